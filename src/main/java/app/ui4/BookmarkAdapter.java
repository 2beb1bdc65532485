/*
 * Backs a RecyclerView of bookmark cards. Each row shows a display number, a label built from user
 * names and tag names (or a time, or "No_tag"), up to three color swatches, an optional
 * team-colored background, a selected icon and a delete marker. Callers push data through
 * setBookmarksWithNumbers or setBookmarks, which diff the old list against the new one, and
 * through setTagMappings and setSelectedItems. onBindViewHolder then reads those shared lists and
 * the itemNumbers map for each row. setTagMappings sends no notification, so changed mappings
 * appear only on rows bound afterwards, such as after the next bookmark update.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import app.binding.ConstraintItemBinding;
import app.diff.BookmarkDiffCallback;
import app.listeners.BookmarkActionListener;
import app.viewholder.CardViewHolder;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class BookmarkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used for color lookups and resources during binding.
     */
    public final Context context;
    /**
     * Every setter below resets this to false. While this or selectMode is true, the delete text
     * is visible on each row.
     */
    public boolean editMode;
    public boolean selectMode;
    public BookmarkActionListener listener;
    public final String logTag;
    /**
     * Kotlin Lazy whose value is created on the first getValue() call in onBindViewHolder and cast
     * to DBRepository there.
     */
    public final Lazy repository;
    /**
     * Filled by setBookmarksWithNumbers with the same elements as bookmarks. setBookmarks leaves
     * it unchanged.
     */
    public final ArrayList items;
    /**
     * Rows whose bookmark is found here by equals are drawn at alpha 0.5.
     */
    public final ArrayList dimmedItems;
    /**
     * The row source: getItemCount, onBindViewHolder and selectItem all index into this list.
     */
    public final ArrayList bookmarks;
    /**
     * Holds every mapping. Each bind filters it down to the mappings whose bookmark id equals the
     * row's id.
     */
    public final ArrayList tagMappings;
    /**
     * Compared by bookmark id, not by equals, when deciding whether a row is drawn as selected.
     */
    public final ArrayList selectedItems;
    /**
     * Maps bookmark id to its 1-based position in the list given to setBookmarksWithNumbers.
     */
    public final HashMap itemNumbers;
    /**
     * Starts at 0, so the first row shows the selected icon until selectItem moves it.
     */
    public int selectedPosition;

    public BookmarkAdapter(final Context context) {
        super();
        this.context = context;
        // Used as the Log tag when color swatches are applied.
        this.logTag = BookmarkAdapter.class.getCanonicalName();
        this.repository = LazyKt.lazy(new AdapterCallback(this, 0));
        this.items = new ArrayList();
        this.dimmedItems = new ArrayList();
        this.bookmarks = new ArrayList();
        this.tagMappings = new ArrayList();
        this.selectedItems = new ArrayList();
        this.itemNumbers = new HashMap();
    }

    /**
     * Clears first, then copies the given list, so later changes to the caller's list do not reach
     * the adapter.
     */
    public final void setTagMappings(final ArrayList list) {
        this.tagMappings.clear();
        this.tagMappings.addAll(CollectionsKt.toList(list));
    }

    public final void setBookmarksWithNumbers(final List newData, final boolean selectMode) {
        // The diff has to be computed before bookmarks is replaced. Otherwise it would compare the
        // new list with itself and report no changes.
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BookmarkDiffCallback(this.bookmarks, newData));
        // Outside select mode the selection is dropped. In select mode it is kept, so selections
        // survive a refresh.
        if (!selectMode) {
            this.selectedItems.clear();
        }

        // Display numbers start at 1 and are keyed by bookmark id
        this.itemNumbers.clear();
        // For ids [7, 3, 9] the loop yields {7=1, 3=2, 9=3}. If an id repeats, its later position
        // overwrites the earlier one.
        int index = 0;
        Iterator iterator = newData.iterator();

        while (iterator.hasNext()) {
            Object element = iterator.next();
            int number = index + 1;

            BookmarksItem bookmark = (BookmarksItem) element;
            HashMap numbers = this.itemNumbers;
            Integer id = bookmark.getId();
            // A null id throws here, before any list is replaced, so the adapter keeps its
            // previous data.
            Objects.requireNonNull(id);
            numbers.put(id, number);
            index = number;
        }

        this.items.clear();
        this.items.addAll((Collection) newData);
        this.bookmarks.clear();
        this.bookmarks.addAll((Collection) newData);
        this.editMode = false;
        this.selectMode = selectMode;
        // Sends a full refresh and then the diff's finer notifications for the same change.
        this.notifyDataSetChanged();
        result.dispatchUpdatesTo(this);
    }

    /**
     * Replaces the selection and rebinds every row without a diff, so rows switch between the
     * selected and normal grey.
     */
    public final void setSelectedItems(final List newData) {
        this.selectedItems.clear();
        this.selectedItems.addAll((Collection) newData);
        this.editMode = false;
        this.notifyDataSetChanged();
    }

    /**
     * Like setBookmarksWithNumbers but leaves itemNumbers and items alone. A bookmark whose id was
     * never numbered shows "null" as its number.
     */
    public final void setBookmarks(final List list, final boolean selectMode) {
        DiffUtil.DiffResult result = DiffUtil.calculateDiff(new BookmarkDiffCallback(this.bookmarks, list));
        if (!selectMode) {
            this.selectedItems.clear();
        }

        this.bookmarks.clear();
        this.bookmarks.addAll((Collection) list);
        this.editMode = false;
        this.selectMode = selectMode;
        this.notifyDataSetChanged();
        result.dispatchUpdatesTo(this);
    }

    /**
     * Finds the bookmark by equals and redraws the old and new rows only when the position
     * changed. Returns -1 when the bookmark is absent, and -1 is then stored as the selection.
     */
    public final int selectItem(final BookmarksItem bookmark) {
        int previousPosition = this.selectedPosition;
        this.selectedPosition = this.bookmarks.indexOf(bookmark);
        if (previousPosition != this.selectedPosition) {
            this.notifyItemChanged(previousPosition);
            this.notifyItemChanged(this.selectedPosition);
        }

        return this.selectedPosition;
    }

    /**
     * Fallback swatch state: the container stays visible with only the single fourth swatch shown
     * in black.
     */
    public final void resetColorTags(ConstraintItemBinding viewBinding) {
        viewBinding.linearLayout.setVisibility(View.VISIBLE);
        viewBinding.fourthText.setVisibility(View.VISIBLE);
        viewBinding.firstText.setVisibility(View.VISIBLE);
        viewBinding.sixthText.setVisibility(View.GONE);
        viewBinding.seventhText.setVisibility(View.GONE);
        viewBinding.fifthText.setVisibility(View.GONE);
        viewBinding.fourthText.setBackgroundColor(Color.parseColor("#" + "000000"));
    }

    @Override
    public final int getItemCount() {
        return this.bookmarks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CardViewHolder cardViewHolder = (CardViewHolder) holder;
        // With an empty list there is nothing to index, and the holder keeps whatever it last
        // showed.
        if (!this.bookmarks.isEmpty()) {
            Object obj = this.bookmarks.get(position);
            final BookmarksItem item = (BookmarksItem) obj;
            ConstraintItemBinding binding = cardViewHolder.binding;

            // A missing map entry prints as "null". A null item id throws before the lookup.
            binding.firstText.setText(String.valueOf(this.itemNumbers.get(Objects.requireNonNull(item.getId()))));
            ArrayList arrayList = this.tagMappings;
            // Keeps only this bookmark's mappings. For example, id 5 with mappings for ids 5, 2
            // and 5 keeps two.
            ArrayList filterList = new ArrayList();
            for (Object obj2 : arrayList) {
                if (Objects.equals(((BookmarkTagMapping) obj2).getBookmarkId(), item.getId())) {
                    filterList.add(obj2);
                }
            }
            List<BookmarkTagMapping> tagMappingsList = CollectionsKt.toList(filterList);
            List<String> userNameList = new ArrayList<>();

            // Collects color codes of the mappings that have one, comma-joined in mapping order.
            String colorTag = "";
            if (!tagMappingsList.isEmpty()) {
                String tagToSet = "";
                // Both branches add the mapping's name to the label and query user names. Only
                // mappings with a color code also add to colorTag.
                for (BookmarkTagMapping tagMapping : tagMappingsList) {
                    if (tagMapping.getColorCode() != null) {
                        if (colorTag.length() == 0) {
                            colorTag = String.valueOf(tagMapping.getColorCode());
                        } else {
                            colorTag += "," + tagMapping.getColorCode();
                        }
                        if (tagToSet.length() == 0) {
                            tagToSet = String.valueOf(tagMapping.getName());
                        } else {
                            tagToSet += "," + tagMapping.getName();
                        }
                        // A null bookmark id or custom tag id is passed to the repository as 0.
                        // This runs one query per mapping on each bind.
                        userNameList.addAll(CollectionsKt.toList(((DBRepository) this.repository.getValue()).getUserNameByBookmark(item.getId() != null ? item.getId() : 0, tagMapping.getCustomTagId() != null ? tagMapping.getCustomTagId() : 0)));
                    } else {
                        if (tagToSet.length() == 0) {
                            tagToSet = String.valueOf(tagMapping.getName());
                        } else {
                            tagToSet += "," + tagMapping.getName();
                        }
                        userNameList.addAll(CollectionsKt.toList(((DBRepository) this.repository.getValue()).getUserNameByBookmark(item.getId() != null ? item.getId() : 0, tagMapping.getCustomTagId() != null ? tagMapping.getCustomTagId() : 0)));
                    }
                }
                String userNames = "";
                if (!userNameList.isEmpty()) {
                    // Joins all queried user names with commas, in mapping order.
                    for (String username : CollectionsKt.toList(userNameList)) {
                        if (userNames == null || userNames.isEmpty()) {
                            userNames = username;
                        } else {
                            userNames += "," + username;
                        }
                    }
                }
                // Fall back to the user names stored on the tag mappings
                if (userNames.isEmpty()) {
                    for (BookmarkTagMapping tagMapping : tagMappingsList) {
                        if (tagMapping.getUserNames() != null && tagMapping.getUserNames().length() > 0) {
                            if (userNames.length() == 0) {
                                userNames = String.valueOf(tagMapping.getUserNames());
                            } else {
                                userNames += "," + tagMapping.getUserNames();
                            }
                        }
                    }
                }
                // User names come first. Names "u1,u2" with tags "Red,Blue" give the label
                // "u1,u2,Red,Blue".
                if (!userNames.isEmpty()) {
                    tagToSet = userNames + "," + tagToSet;
                }
                binding.thirdtext.setText(tagToSet);

                // A null tag name becomes the text "null", so this is reached only when every name
                // is an empty string and no user names were found.
                if (tagToSet.length() == 0) {
                    // Bookmark date minus duration, in seconds. The cast to long happens before
                    // the multiply, so 1000.7 − 0.5 = 1000.2 becomes 1000, i.e. 1,000,000 ms.
                    double currentDate = (item.getBookmarkDate() != null ? item.getBookmarkDate().doubleValue() : 0.0) - (item.getDuration() != null ? item.getDuration().doubleValue() : 0.0);
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    calendar.setTimeInMillis((long) currentDate * 1000);
                    // Splitting on spaces gives [month, day, year, hh:mm:ss, field for A]. The
                    // label joins the last two fields and upper-cases them.
                    String[] dateParts = (String[]) StringsKt.split(DateFormat.format("MMM dd yyyy hh:mm:ss A", calendar).toString(), new String[]{" "}, false, 0).toArray(new String[0]);
                    String dateAndMonth = dateParts[3] + " " + dateParts[4];
                    String tagToSet1 = dateAndMonth.toUpperCase(Locale.ROOT);
                    binding.thirdtext.setText(tagToSet1);
                }
            } else {
                // A bookmark with no mappings shows this literal label. colorTag then stays empty
                // and the bookmark's own color code decides the swatch.
                binding.thirdtext.setText("No_tag");
            }

            if (colorTag.length() > 0) {
                ArrayList arrayList1 = new ArrayList();

                // Trailing commas are removed first. "FF0000,00FF00," becomes ["FF0000",
                // "00FF00"], while an inner empty entry from ",," is skipped below.
                List<String> split = (List<String>) StringsKt.split(StringsKt.trimEnd(colorTag, ','), new String[]{","}, false, 0);

                for (String color : split) {
                    if (color.length() > 0) {
                        // Only six-character codes are drawn. Color.parseColor throws
                        // IllegalArgumentException if such a code is not hex.
                        if (color.length() == 6) {
                            arrayList1.add(color);
                            // Logs every code gathered so far, so the first code is logged once
                            // per later code as well.
                            for (Object loggedColor : arrayList1) {
                                Log.d(logTag, "setColorTag: " + loggedColor);
                            }
                            // Swatches replace the single fourth swatch. The three slots fill in
                            // the order fifth, seventh, sixth.
                            binding.linearLayout.setVisibility(View.VISIBLE);
                            binding.fourthText.setVisibility(View.GONE);
                            switch (arrayList1.size()) {
                                case 1:
                                    binding.fifthText.setVisibility(View.VISIBLE);
                                    binding.seventhText.setVisibility(View.GONE);
                                    binding.sixthText.setVisibility(View.GONE);
                                    binding.fifthText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(0)));
                                    break;
                                case 2:
                                    binding.fifthText.setVisibility(View.VISIBLE);
                                    binding.seventhText.setVisibility(View.VISIBLE);
                                    binding.sixthText.setVisibility(View.GONE);
                                    binding.fifthText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(0)));
                                    binding.seventhText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(1)));
                                    break;
                                case 3:
                                    binding.fifthText.setVisibility(View.VISIBLE);
                                    binding.seventhText.setVisibility(View.VISIBLE);
                                    binding.sixthText.setVisibility(View.VISIBLE);
                                    binding.fifthText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(0)));
                                    binding.seventhText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(1)));
                                    binding.sixthText.setBackgroundColor(Color.parseColor('#' + (String) arrayList1.get(2)));
                                    break;
                                // From a fourth valid code on, the swatches set for the first
                                // three are left as they are.
                                default:
                                    break;
                            }
                        } else {
                            // A non-empty code of another length switches back to the black single
                            // swatch. A later valid code turns the multi-swatch view back on.
                            resetColorTags(binding);
                        }
                    }
                }
            } else if (((BookmarksItem) this.bookmarks.get(position)).getColorCode() != null) {
                // Only the last color code of the bookmark is shown
                String color = (String) CollectionsKt.first(StringsKt.split(StringsKt.trimEnd(String.valueOf(((BookmarksItem) this.bookmarks.get(position)).getColorCode()), ','), new String[]{","}, false, 0));
                // Only the first comma-separated entry of the bookmark's own color code is used
                // here, and the three multi-swatches are hidden.
                binding.linearLayout.setVisibility(View.VISIBLE);
                binding.sixthText.setVisibility(View.GONE);
                binding.seventhText.setVisibility(View.GONE);
                binding.fifthText.setVisibility(View.GONE);
                // Codes "1" to "5" select fixed swatch colors. Any other value gives a black
                // swatch.
                switch (color) {
                    case "1":
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "72C6AC"));
                        break;
                    case "2":
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "D94838"));
                        break;
                    case "3":
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "4764AB"));
                        break;
                    case "4":
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "F09A46"));
                        break;
                    case "5":
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "725DA5"));
                        break;
                    default:
                        binding.linearLayout.setVisibility(View.VISIBLE);
                        binding.fourthText.setVisibility(View.VISIBLE);
                        binding.fourthText.setBackgroundColor(Color.parseColor("#" + "000000"));
                        break;
                }
            } else {
                resetColorTags(binding);
            }

            // Only the row at selectedPosition shows the selected icon.
            binding.imageView.setVisibility(View.GONE);

            // The container and the delete text get the same item and position, with a different
            // final argument for each target.
            binding.templeteContainer.setOnClickListener(new BookmarkClickListener(this, item, position, 0));

            binding.secondText.setOnClickListener(new BookmarkClickListener(this, item, position, 1));

            if (position == this.selectedPosition) {
                binding.imageView.setVisibility(View.VISIBLE);
            } else {
                binding.imageView.setVisibility(View.GONE);
            }
            // Tint and text color are reset first, so a team color from a recycled row does not
            // carry over.
            binding.templeteContainer.setBackgroundTintList(null);
            binding.thirdtext.setTextColor(ResourcesCompat.getColor(this.context.getResources(), R.color.colorBlack, null));
            // Selected rows get the lighter grey and a blank delete text. Team colors apply only
            // to rows that are not selected.
            if (this.selectedItems.stream().anyMatch(selected -> Objects.equals(((BookmarksItem) selected).getId(), item.getId()))) {
                binding.templeteContainer.setBackgroundColor(this.context.getColor(R.color.colorGrey_737376));
                binding.secondText.setText(" ");
            } else {
                binding.templeteContainer.setBackgroundColor(this.context.getColor(R.color.colorGrey_535354));
                binding.secondText.setText("X");
                item.is_home_snip();
                // A value of 1 uses the home team color. Any other value uses the away color if
                // present. A home row with no team color keeps the plain grey.
                if (item.is_home_snip() == 1) {
                    if (item.getTeam_color() != null) {
                        String colorHex = item.getTeam_color();
                        // A four-character value gets "000" appended. "#FFF" becomes "#FFF000",
                        // which parseColor reads as #RRGGBB.
                        if (colorHex != null && colorHex.length() == 4) {
                            colorHex = item.getTeam_color() + "000";
                        } else {
                            colorHex = String.valueOf(item.getTeam_color());
                        }
                        binding.templeteContainer.setBackgroundColor(Color.parseColor(colorHex));
                        // Light backgrounds (luminance ≥ 0.5) get black label text and darker ones
                        // get white. "#FFF000" gives black.
                        binding.thirdtext.setTextColor(ResourcesCompat.getColor(this.context.getResources(), ((((double) Color.luminance(Color.parseColor(colorHex)) >= 0.5d)) ? R.color.colorBlack : R.color.colorWhite), null));
                        binding.templeteContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                    }
                } else if (item.getAway_team_color() != null) {
                    String colorHex = item.getAway_team_color();
                    if (colorHex != null && colorHex.length() == 4) {
                        colorHex = item.getAway_team_color() + "000";
                    } else {
                        colorHex = String.valueOf(item.getAway_team_color());
                    }
                    binding.templeteContainer.setBackgroundColor(Color.parseColor(colorHex));
                    binding.thirdtext.setTextColor(ResourcesCompat.getColor(this.context.getResources(), ((((double) Color.luminance(Color.parseColor(colorHex)) >= 0.5d)) ? R.color.colorBlack : R.color.colorWhite), null));
                    binding.templeteContainer.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(colorHex)));
                }
            }

            // The delete text is shown only in edit or select mode. When shown it reads "X",
            // or a blank for selected items.
            if (!this.editMode && !this.selectMode) {
                binding.secondText.setVisibility(View.GONE);
            } else {
                binding.secondText.setVisibility(View.VISIBLE);
                if (!this.selectedItems.stream().anyMatch(selected -> Objects.equals(((BookmarksItem) selected).getId(), item.getId()))) {
                    binding.secondText.setText("X");
                }
            }
            // contains uses equals, so a different item object with equal content is dimmed as
            // well.
            if (this.dimmedItems.contains(item)) {
                binding.templeteContainer.setAlpha(0.5f);
            } else {
                binding.templeteContainer.setAlpha(1.0f);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the row layout without attaching it, then looks up each required child in turn
        // before wrapping them in the binding.
        View view = AppHelpers.inflateView(parent, "parent", R.layout.bookmark_item_adapter, parent, false);
        // Holds the id being looked up, so when a lookup fails it names the first child that is
        // absent.
        int missingId = R.id.bookmark_itemnumber;
        TextView itemNumber = (TextView) ViewBindings.findChildViewById(view, R.id.bookmark_itemnumber);
        if (itemNumber != null) {
            missingId = R.id.bookmarkdelete;
            TextView deleteText = (TextView) ViewBindings.findChildViewById(view, R.id.bookmarkdelete);
            if (deleteText != null) {
                missingId = R.id.bookmarklabel;
                ConstraintLayout label = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bookmarklabel);
                if (label != null) {
                    missingId = R.id.bookmarknumber;
                    TextView bookmarkNumber = (TextView) ViewBindings.findChildViewById(view, R.id.bookmarknumber);
                    if (bookmarkNumber != null) {
                        missingId = R.id.bookmarkselected;
                        ImageView selectedIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.bookmarkselected);
                        if (selectedIcon != null) {
                            missingId = R.id.color_tag_container;
                            LinearLayout colorTagContainer = (LinearLayout) ViewBindings.findChildViewById(view, R.id.color_tag_container);
                            if (colorTagContainer != null) {
                                missingId = R.id.tag_colour;
                                TextView tagColour = (TextView) ViewBindings.findChildViewById(view, R.id.tag_colour);
                                if (tagColour != null) {
                                    missingId = R.id.tag_colour_one;
                                    TextView tagColourOne = (TextView) ViewBindings.findChildViewById(view, R.id.tag_colour_one);
                                    if (tagColourOne != null) {
                                        missingId = R.id.tag_colour_three;
                                        TextView tagColourThree = (TextView) ViewBindings.findChildViewById(view, R.id.tag_colour_three);
                                        if (tagColourThree != null) {
                                            missingId = R.id.tag_colour_two;
                                            TextView tagColourTwo = (TextView) ViewBindings.findChildViewById(view, R.id.tag_colour_two);
                                            if (tagColourTwo != null) {
                                                ConstraintItemBinding binding = new ConstraintItemBinding((ConstraintLayout) view, itemNumber, deleteText, label,
                                                        bookmarkNumber, selectedIcon, colorTagContainer, tagColour, tagColourOne, tagColourThree, tagColourTwo, 0);
                                                return new CardViewHolder(binding);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message includes the resource name of that
        // id.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
