/*
 * Binds bookmark rows in a RecyclerView. Each row shows its 1-based list number and a label built
 * from user names and tag names, or the clip start time when there is no label. It also shows up
 * to three tag color swatches or one indexed color, plus checked, selected, dimmed and
 * team-colored states. Callers push data through updateBookmarks, setTagMappings and
 * setCheckedItems. onBindViewHolder then reads the shared items, tagMappings, positionMap,
 * checkedItems and selectedItems lists and the isUpdating and showDelete flags for every row. Rows
 * pick up new tag mappings only on their next rebind, because setTagMappings requests no redraw.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import android.content.Context;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ConstraintItemBinding;
import app.diff.BookmarkDiffCallback;
import app.viewholder.ListItemViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import app.listeners.BookmarkActionListener;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public final class BookmarksAdapter extends RecyclerView.Adapter<ListItemViewHolder> {

    /**
     * Used only to resolve color resources while binding; the constructor supplies a
     * FragmentActivity.
     */
    @NotNull
    public final Context context;
    /**
     * Receives the same contents as items on each updateBookmarks call; items is the list the
     * adapter actually counts and binds.
     */
    @NotNull
    public final ArrayList bookmarks = new ArrayList();
    @Nullable
    public BookmarkActionListener selectionListener;
    /**
     * Bookmarks found here are drawn at half opacity; membership uses contains, so it depends on
     * BookmarksItem equality.
     */
    @NotNull
    public final ArrayList selectedItems = new ArrayList();
    /**
     * Together with showDelete, decides whether the delete text is visible; updateBookmarks and
     * setCheckedItems both reset it to false.
     */
    public boolean isUpdating;
    /**
     * Rows in display order; getItemCount and onBindViewHolder read it, and it is the old side of
     * the diff in updateBookmarks.
     */
    @NotNull
    public final ArrayList items = new ArrayList();
    /**
     * All bookmark-to-tag mappings for every row; each bind filters them by the row's bookmark id.
     */
    @NotNull
    public final ArrayList tagMappings = new ArrayList();
    /**
     * Checked rows get the dim background and a blank delete text instead of "X".
     */
    @NotNull
    public final ArrayList checkedItems = new ArrayList();
    /**
     * Copied from the isDelete argument of updateBookmarks.
     */
    public boolean showDelete;
    /**
     * Bookmark id to 1-based row number, rebuilt on every updateBookmarks; a bound row whose id is
     * absent shows the text "null".
     */
    @NotNull
    public final HashMap positionMap = new HashMap();
    /**
     * Row index whose selection image is shown; the constructor sets -1, which matches no row.
     */
    public int selectedPosition;
    /**
     * Lazy holder for the DBRepository that supplies user names per bookmark and tag.
     */
    public final Lazy repository;

    /**
     * Replaces the mappings with a copy of the argument, so later changes to the caller's list do
     * not reach the adapter.
     */
    public final void setTagMappings(@NotNull ArrayList list) {
        this.tagMappings.clear();
        this.tagMappings.addAll(CollectionsKt.toList(list));
    }

    /**
     * Replaces the displayed bookmarks with list. A delete refresh (isDelete true) keeps the
     * current checked items and turns on the delete text; any other refresh clears the checks.
     * Every element must be a BookmarksItem with a non-null id, or the numbering loop throws.
     */
    public final void updateBookmarks(@NotNull List list, boolean isDelete) {
        // The diff has to be computed before items is overwritten below, because it compares the
        // old items with the new list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new BookmarkDiffCallback(this.items, list));
        if (!isDelete) {
            this.checkedItems.clear();
        }

        // Numbers are rebuilt from scratch so ids no longer in the list do not keep old positions.
        this.positionMap.clear();
        int specifier = 0;

        // Maps each bookmark id to its 1-based position in the list
        for (Object item : list) {
            // Positions start at 1, e.g. a list of ids [7, 3] gives the map {7:1, 3:2}.
            int position = specifier + 1;
            // Guards the counter against wrapping past Integer.MAX_VALUE into a negative value.
            if (specifier < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
            }

            BookmarksItem bookmark = (BookmarksItem) item;
            Integer id = bookmark.getId();
            Objects.requireNonNull(id);
            // A repeated id keeps the position of its last occurrence, since put overwrites.
            positionMap.put(id, position);
            specifier = position;
        }

        // Both lists are refilled from the same argument after the diff has been taken.
        bookmarks.clear();
        bookmarks.addAll(list);
        items.clear();
        items.addAll(list);
        // Leaves update mode and records the delete mode before the redraw, so every rebound row
        // sees the new flags.
        isUpdating = false;
        showDelete = isDelete;
        notifyDataSetChanged();
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Replaces the checked set, leaves update mode and redraws every row so backgrounds and delete
     * text match; BookmarksItem equality decides which rows count as checked.
     */
    public final void setCheckedItems(@NotNull List newData) {
        this.checkedItems.clear();
        this.checkedItems.addAll(newData);
        this.isUpdating = false;
        this.notifyDataSetChanged();
    }

    /**
     * Returns a row to its no-tag-color state: swatch row and the single fourthText swatch
     * visible, the three multi-color swatches hidden, fourthText given color int -1. Used when a
     * row has no colors or a tag color code is not six characters long.
     */
    public final void resetColorTags(ConstraintItemBinding binding) {
        binding.linearLayout.setVisibility(View.VISIBLE);
        binding.fourthText.setVisibility(View.VISIBLE);
        binding.sixthText.setVisibility(View.GONE);
        binding.seventhText.setVisibility(View.GONE);
        binding.fifthText.setVisibility(View.GONE);
        binding.fourthText.setBackgroundColor(-1);
    }

    /**
     * Counts items, not bookmarks.
     */
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(@NotNull ListItemViewHolder holder, int position) {
        // Guards the get below against an empty list.
        if (!this.items.isEmpty()) {
            BookmarksItem item = (BookmarksItem) this.items.get(position);
            ConstraintItemBinding binding = holder.binding;
            Integer id = item.getId();
            Objects.requireNonNull(id);
            // The number comes from positionMap, e.g. id 7 at index 0 shows "1".
            binding.firstText.setText(String.valueOf(this.positionMap.get(id)));
            List itemMapTag = new ArrayList();
            // Keeps only the mappings whose bookmark id equals this item's id.
            for (Object mapping : this.tagMappings) {
                if (Objects.equals(((BookmarkTagMapping) mapping).getBookmarkId(), item.getId())) {
                    itemMapTag.add(mapping);
                }
            }
            // User names returned by the repository for each of this row's mappings.
            List list = new ArrayList();
            TextView tagText = binding.thirdtext;
            String tagStringColor;
            // With mappings, names are joined by commas and colored mappings also add their code,
            // e.g. (Goal, AABBCC) and (Foul, no color) give tagString "Goal,Foul" and
            // tagStringColor "AABBCC".
            if (!itemMapTag.isEmpty()) {
                tagStringColor = "";
                String tagString = "";
                for (Object element : itemMapTag) {
                    BookmarkTagMapping tag = (BookmarkTagMapping) element;
                    // Only mappings with a color code feed tagStringColor; both branches still
                    // append the name and query user names.
                    if (tag.getColorCode() != null) {
                        if (tagStringColor.length() == 0) {
                            tagStringColor = String.valueOf(tag.getColorCode());
                        } else {
                            String colorCode = tag.getColorCode();
                            tagStringColor = tagStringColor + "," + colorCode;
                        }
                        if (tagString.length() == 0) {
                            tagString = String.valueOf(tag.getName());
                        } else {
                            String name = tag.getName();
                            tagString = tagString + "," + name;
                        }
                        // Queried once per mapping with the bookmark id and the mapping's custom
                        // tag id, each null turned into 0, so a row with three mappings makes
                        // three repository calls while binding.
                        DBRepository repo = (DBRepository) this.repository.getValue();
                        Integer bookmarkId = item.getId();
                        int bookmarkIdValue = bookmarkId != null ? bookmarkId : 0;
                        Integer customTagId = tag.getCustomTagId();
                        list.addAll(CollectionsKt.toList(repo.getUserNameByBookmark(bookmarkIdValue,
                                customTagId != null ? customTagId : 0)));
                    } else {
                        if (tagString.length() == 0) {
                            tagString = String.valueOf(tag.getName());
                        } else {
                            String name = tag.getName();
                            tagString = tagString + "," + name;
                        }
                        DBRepository repo = (DBRepository) this.repository.getValue();
                        Integer bookmarkId = item.getId();
                        int bookmarkIdValue = bookmarkId != null ? bookmarkId : 0;
                        Integer customTagId = tag.getCustomTagId();
                        list.addAll(CollectionsKt.toList(repo.getUserNameByBookmark(bookmarkIdValue,
                                customTagId != null ? customTagId : 0)));
                    }
                }
                String userNames;
                // Joins the repository names with commas in the order returned, e.g. [u1, u2]
                // becomes "u1,u2".
                if (!list.isEmpty()) {
                    userNames = "";
                    for (Object element : CollectionsKt.toList(list)) {
                        String name = (String) element;
                        if (userNames.length() != 0) {
                            name = userNames + "," + name;
                        }
                        userNames = name;
                    }
                } else {
                    userNames = "";
                }

                // Without user names from the database, fall back to the names stored on the mappings
                if (userNames.length() == 0) {
                    for (Object element : itemMapTag) {
                        BookmarkTagMapping tag = (BookmarkTagMapping) element;
                        String tagUserNames = tag.getUserNames();
                        // Null or empty per-mapping names are skipped, so no empty entries appear
                        // between commas.
                        if (tagUserNames != null && tagUserNames.length() > 0) {
                            if (userNames.length() == 0) {
                                userNames = String.valueOf(tag.getUserNames());
                                continue;
                            }
                            String moreUserNames = tag.getUserNames();
                            userNames = userNames + "," + moreUserNames;
                        }
                    }
                }

                // User names go first: users "u1,u2" and tags "Goal" make the label "u1,u2,Goal".
                if (userNames != null && userNames.length() != 0) {
                    tagString = userNames + "," + tagString;
                }

                tagText.setText(tagString);
                // The label can still be empty when every mapping name is an empty string; the
                // start time replaces it then.
                if (tagString.length() == 0) {
                    // Show the time the clip starts at (bookmark time minus duration), e.g. "03:15:42 PM"
                    Number bookmarkDate = item.getBookmarkDate();
                    // Bookmark date and duration are treated as seconds; a null in either counts
                    // as 0.
                    double bookmarkSeconds = (bookmarkDate == null ? Integer.valueOf(0) : bookmarkDate).doubleValue();
                    Number duration = item.getDuration();
                    double startSeconds = bookmarkSeconds - (duration == null ? Integer.valueOf(0) : duration).doubleValue();
                    Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                    // The cast truncates startSeconds to whole seconds before scaling to
                    // milliseconds, e.g. 1000.9 becomes 1000000 ms.
                    calendar.setTimeInMillis((long) startSeconds * 1000);
                    // Splitting the formatted date on spaces yields month, day, year, time and the
                    // AM/PM marker; parts 3 and 4 are the time and the marker, so the pattern must
                    // keep producing five parts.
                    String[] dateParts = (String[]) StringsKt.split(DateFormat.format("MMM dd yyyy hh:mm:ss A", calendar).toString(), new String[]{" "}, false, 0).toArray(new String[0]);
                    String timeText = (String.valueOf(dateParts[3]) + " " + dateParts[4]).toUpperCase(Locale.ROOT);
                    tagText.setText(timeText);
                }
            } else {
                // Show the time the clip starts at (bookmark time minus duration), e.g. "03:15:42 PM"
                Number bookmarkDate = item.getBookmarkDate();
                double bookmarkSeconds = (bookmarkDate == null ? Integer.valueOf(0) : bookmarkDate).doubleValue();
                Number duration = item.getDuration();
                double startSeconds = bookmarkSeconds - (duration == null ? Integer.valueOf(0) : duration).doubleValue();
                Calendar calendar = Calendar.getInstance(Locale.ENGLISH);
                calendar.setTimeInMillis((long) startSeconds * 1000);
                String[] dateParts = (String[]) StringsKt.split(DateFormat.format("MMM dd yyyy hh:mm:ss A", calendar).toString(), new String[]{" "}, false, 0).toArray(new String[0]);
                String timeText = (String.valueOf(dateParts[3]) + " " + dateParts[4]).toUpperCase(Locale.ROOT);
                tagText.setText(timeText);
                // No mappings means no tag colors, so the color logic below falls back to the
                // item's own color code.
                tagStringColor = "";
            }

            View fourthText = binding.fourthText;
            View fifthText = binding.fifthText;
            View seventhText = binding.seventhText;
            View sixthText = binding.sixthText;
            View linearLayout = binding.linearLayout;
            // Tag colors take precedence over the item's own color code.
            if (tagStringColor.length() > 0) {
                ArrayList colorCodes = new ArrayList();
                // Trailing commas are trimmed, the rest is split and empty entries are skipped.
                // Each six-character code fills the next swatch: fifthText, then seventhText, then
                // sixthText; a fourth or later code changes nothing. "AABBCC,112233" shows two
                // swatches. Any other nonempty length calls resetColorTags, and a later
                // six-character code can turn the swatches on again.
                for (String colorCode : (List<String>) StringsKt.split(StringsKt.trimEnd(tagStringColor, ','), new String[]{","}, false, 0)) {
                    if (colorCode.length() > 0) {
                        if (colorCode.length() == 6) {
                            colorCodes.add(colorCode);
                            linearLayout.setVisibility(View.VISIBLE);
                            fourthText.setVisibility(View.GONE);
                            if (colorCodes.size() == 1) {
                                fifthText.setVisibility(View.VISIBLE);
                                seventhText.setVisibility(View.GONE);
                                sixthText.setVisibility(View.GONE);
                                // Color.parseColor throws IllegalArgumentException if the six
                                // characters are not hex digits.
                                fifthText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(0)));
                                continue;
                            }
                            if (colorCodes.size() == 2) {
                                fifthText.setVisibility(View.VISIBLE);
                                seventhText.setVisibility(View.VISIBLE);
                                sixthText.setVisibility(View.GONE);
                                fifthText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(0)));
                                seventhText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(1)));
                                continue;
                            }
                            // Each step repaints all earlier swatches as well, so the state
                            // written last is what the row shows.
                            if (colorCodes.size() == 3) {
                                fifthText.setVisibility(View.VISIBLE);
                                seventhText.setVisibility(View.VISIBLE);
                                sixthText.setVisibility(View.VISIBLE);
                                fifthText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(0)));
                                seventhText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(1)));
                                sixthText.setBackgroundColor(Color.parseColor("#" + colorCodes.get(2)));
                            }
                            continue;
                        }
                        this.resetColorTags(binding);
                    }
                }
            } else if (((BookmarksItem) this.items.get(position)).getColorCode() != null) {
                // Only the first comma-separated entry of the item's color code is used, e.g.
                // "3,1" selects case "3".
                String colorIndex = (String) CollectionsKt.firstOrNull(StringsKt.split(StringsKt.trimEnd(String.valueOf(((BookmarksItem) this.items.get(position))
                        .getColorCode()), ','), new String[]{","}, false, 0));
                linearLayout.setVisibility(View.VISIBLE);
                sixthText.setVisibility(View.GONE);
                seventhText.setVisibility(View.GONE);
                fifthText.setVisibility(View.GONE);
                if (colorIndex != null) {
                    // Values "1" to "5" each give fourthText a fixed color; any other value falls
                    // back to the default swatch color, as does a missing first entry.
                    switch (colorIndex) {
                        case "1":
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#72C6AC"));
                            break;
                        case "2":
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#D94838"));
                            break;
                        case "3":
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#4764AB"));
                            break;
                        case "4":
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#F09A46"));
                            break;
                        case "5":
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#725DA5"));
                            break;
                        default:
                            linearLayout.setVisibility(View.VISIBLE);
                            fourthText.setVisibility(View.VISIBLE);
                            fourthText.setBackgroundColor(Color.parseColor("#ffffff"));
                            break;
                    }
                } else {
                    linearLayout.setVisibility(View.VISIBLE);
                    fourthText.setVisibility(View.VISIBLE);
                    fourthText.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            } else {
                // Neither tag colors nor an item color: back to the default swatch state.
                this.resetColorTags(binding);
            }

            ImageView imageView = binding.imageView;
            // Hidden first, so a recycled view does not keep the selection image from another row.
            imageView.setVisibility(View.GONE);
            View container = binding.templeteContainer;
            // The row container and the delete text each get their own listener built from the
            // binding, this adapter, the item and its index; the two differ only in the last
            // argument.
            container.setOnClickListener(new BookmarksRowClickListener(binding, this, item, position, 0));
            TextView secondText = binding.secondText;
            secondText.setOnClickListener(new BookmarksRowClickListener(binding, this, item, position, 1));
            // Compares the list index, not the 1-based number from positionMap.
            if (position == this.selectedPosition)
                imageView.setVisibility(View.VISIBLE);
            else
                imageView.setVisibility(View.GONE);

            // Checked rows get the dim background and a blank delete text, others the bright
            // background and "X"; a team color below overrides this background.
            if (this.checkedItems.contains(item)) {
                container.setBackgroundColor(this.context.getColor(R.color.colorDarkGreyDim1));
                secondText.setText(" ");
            } else {
                container.setBackgroundColor(this.context.getColor(R.color.ai_bright_green));
                secondText.setText("X");
            }

            item.is_home_snip();
            // Home snips take team_color, others away_team_color. A four-character value such as
            // "#1A2" is padded to "#1A2000" before parsing; other values are parsed as given and
            // must be a format Color.parseColor accepts.
            if (item.is_home_snip() == 1) {
                if (item.getTeam_color() != null) {
                    String teamColor = item.getTeam_color();
                    if (teamColor != null && teamColor.length() == 4)
                        container.setBackgroundColor(Color.parseColor(item.getTeam_color() + "000"));
                    else
                        container.setBackgroundColor(Color.parseColor(item.getTeam_color()));
                }
            } else if (item.getAway_team_color() != null) {
                String awayTeamColor = item.getAway_team_color();
                if (awayTeamColor != null && awayTeamColor.length() == 4)
                    container.setBackgroundColor(Color.parseColor(item.getAway_team_color() + "000"));
                else
                    container.setBackgroundColor(Color.parseColor(item.getAway_team_color()));
            }

            // The delete button is shown in update or delete mode, keeping the text set above
            // ("X", or a blank for checked rows).
            if (!this.isUpdating && !this.showDelete) {
                secondText.setVisibility(View.GONE);
            } else {
                secondText.setVisibility(View.VISIBLE);
            }

            // Selected items stay visible but at half opacity; everything else is set fully
            // opaque, which also undoes dimming on recycled views.
            if (this.selectedItems.contains(item))
                container.setAlpha(0.5F);
            else
                container.setAlpha(1.0F);
        }
    }

    /**
     * Inflates the row layout and checks, one at a time, each child view the binding needs.
     * missingId is advanced before each lookup, so when one returns null the exception names the
     * first missing view, e.g. a layout without bookmarkdelete reports that id.
     */
    @NotNull
    @Override
    public ListItemViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view = AppHelpers.inflateView(parent, "parent", R.layout.bookmark_item_adapter_new, parent, false);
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
                        ImageView selectedImage = (ImageView) ViewBindings.findChildViewById(view, R.id.bookmarkselected);
                        if (selectedImage != null) {
                            missingId = R.id.color_tag_container;
                            LinearLayout colorTagContainer = (LinearLayout) ViewBindings.findChildViewById(view,
                                    R.id.color_tag_container);
                            if (colorTagContainer != null) {
                                missingId = R.id.tag_colour;
                                TextView tagColour = (TextView) ViewBindings.findChildViewById(view, R.id.tag_colour);
                                if (tagColour != null) {
                                    missingId = R.id.tag_colour_one;
                                    TextView tagColourOne = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tag_colour_one);
                                    if (tagColourOne != null) {
                                        missingId = R.id.tag_colour_three;
                                        TextView tagColourThree = (TextView) ViewBindings.findChildViewById(view,
                                                R.id.tag_colour_three);
                                        if (tagColourThree != null) {
                                            missingId = R.id.tag_colour_two;
                                            TextView tagColourTwo = (TextView) ViewBindings.findChildViewById(view,
                                                    R.id.tag_colour_two);
                                            if (tagColourTwo != null) {
                                                // All ten child views were found; the inflated root
                                                // must be a ConstraintLayout for this cast to
                                                // succeed.
                                                ConstraintItemBinding binding = new ConstraintItemBinding((ConstraintLayout) view,
                                                        itemNumber, deleteText, label, bookmarkNumber, selectedImage,
                                                        colorTagContainer, tagColour, tagColourOne, tagColourThree,
                                                        tagColourTwo, 1);
                                                return new ListItemViewHolder(binding);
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
        // Reached only when a lookup failed; getResourceName turns the stored id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the FragmentActivity as the Context used for color lookups.
     */
    public BookmarksAdapter(@NotNull FragmentActivity context) {
        super();
        this.context = context;
        // The repository is not created here; the Lazy builds it on the first bind that needs user
        // names.
        this.repository = kotlin.LazyKt.lazy(new AdapterCallback(this, 1));
        // Starts at -1 so no row begins with the selection image shown.
        this.selectedPosition = -1;
    }
}
