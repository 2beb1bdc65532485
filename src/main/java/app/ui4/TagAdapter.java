/*
 * Shows a list of custom tags and playbooks in a RecyclerView. Each row is bound either as a
 * playbook card (tag type 3) or as a tag row with its tagged players and a color tint. Callers
 * pass a full list to submitTags, which diffs it against the current rows and keeps a copy in
 * snapshot for later filterByIds calls. It also loads the game's tagged players from the
 * repository; in tag mode it hands the diff to a background loader job instead of dispatching it
 * at once. onBindViewHolder reads items, taggedUsers, filterTags and selectedEntries to set
 * visibility, colors and click handlers, and can add to taggedUsers and selectedEntries while
 * binding. Binding needs the activity field, which submitTags assigns.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.Pair;
import kotlinx.coroutines.CoroutineScopeKt;
import android.app.Activity;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui3.ActionClickListener;
import app.binding.TagItemBinding;
import app.listeners.DialogResultListener;
import app.diff.CustomTagDiffCallback;
import app.download2.CustomTagPlayerSummary;
import app.ui5.ClickHandler;
import app.viewholder.SectionViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

/**
 * Each row is held in a SectionViewHolder wrapping a TagItemBinding built in onCreateViewHolder.
 */
public final class TagAdapter extends RecyclerView.Adapter<SectionViewHolder> {
    /**
     * Team id passed to getBookmarkTaggedUsers when a tag row matches a filter tag during bind.
     */
    public int teamId;
    /**
     * Game id used by submitTags to query tagged players; it is read at submit time, so it must
     * already hold the wanted game when submitTags is called.
     */
    public int gameId;
    /**
     * When true, rows show the delete button and hide the player list and team icon; it is
     * reassigned on every submitTags call.
     */
    public boolean playbookMode;
    public DialogResultListener listener;
    /**
     * CustomTag entries read during bind: a tag row whose id matches one of them is added to the
     * selection and pulls in bookmark players, and null turns that matching off. submitTags passes
     * its own filter list to the loader and does not write this field.
     */
    public List filterTags;
    public boolean loading;
    /** Rows can be picked by a tap (TagClickListener kind 0); the tagging screen turns it on. */
    public boolean selectionEnabled;
    /**
     * Background job started by submitTags in tag mode; while it is active, the last submission's
     * rows count as not yet shown, and the next submitTags or filterByIds call cancels it.
     */
    public Job updateJob;
    public int selectedPosition;
    /**
     * Supplies resources and context for colors, layout managers and Glide; assigned by
     * submitTags.
     */
    public Activity activity;
    /**
     * Rows currently displayed; getItemCount, getItemId and onBindViewHolder all index into it.
     */
    public final ArrayList items = new ArrayList<>();
    /**
     * Full list from the last submitTags; filterByIds leaves it intact, so a later filter can
     * bring back rows that an earlier filter dropped.
     */
    public final ArrayList snapshot = new ArrayList<>();
    /**
     * CustomTagPlayerSummary rows, replaced by the game's players on each submitTags and extended
     * during bind with bookmark players that are not already present by equals.
     */
    public final ArrayList taggedUsers = new ArrayList<>();
    /**
     * Selected tags, each paired with the adapter position it had when added; the color checks
     * compare by tag id, so a tag still counts as selected after its position changes.
     */
    public final ArrayList<Pair<CustomTag, Integer>> selectedEntries = new ArrayList<>();
    /**
     * Four state sets matched index by index with the four colors from parseColorStates;
     * ColorStateList needs both arrays to be the same length, so changing one means changing the
     * other.
     */
    public final int[][] colorStates = {{android.R.attr.state_enabled}, {-android.R.attr.state_enabled},
            {-android.R.attr.state_checked}, {android.R.attr.state_pressed}};
    /**
     * Each Lazy is built on first getValue by ActivityServiceFactory, given this adapter and a
     * kind number; getRepository reads repositoryLazy.
     */
    public final Lazy dbLazy = LazyKt.lazy(new ActivityServiceFactory(this, 3));
    public final Lazy repositoryLazy = LazyKt.lazy(new ActivityServiceFactory(this, 1));
    public final Lazy viewLazy = LazyKt.lazy(new ActivityServiceFactory(this, 2));
    public final Lazy executorLazy = LazyKt.lazy(new ActivityServiceFactory(this, 0));

    // Same color for every state; falls back to the default red when the hex code can't be parsed
    public static int[] parseColorStates(String hex) {
        int[] colors;
        try {
            colors = new int[]{Color.parseColor("#" + hex), Color.parseColor("#" + hex), Color.parseColor("#" + hex),
                    Color.parseColor("#" + hex)};
        } catch (Exception e) {
            colors = new int[]{Color.parseColor("#F53A27"), Color.parseColor("#F53A27"), Color.parseColor("#F53A27"),
                    Color.parseColor("#F53A27")};
        }
        return colors;
    }

    /**
     * The repository is created on the first call and reused afterwards, because the Lazy caches
     * its value.
     */
    public final DBRepository getRepository() {
        return (DBRepository) repositoryLazy.getValue();
    }

    /**
     * Tints a selected tag row: the text and the tag container background, plus the team icon when
     * a player list adapter is attached. A blank or null code falls back to white text on the
     * red_tag color list. Example: "000000" has luminance 0, below 0.5, so the text is white;
     * "FFFFFF" has luminance 1.0, so the text is black.
     */
    public final void applyTagColors(TagItemBinding binding, String colorCode) {
        boolean noColor = colorCode == null || StringsKt.isBlank(colorCode);
        int textColor = R.color.colorWhite;
        int[][] states = this.colorStates;
        if (noColor) {
            TextView tagName = (TextView) binding.txtTagName;
            tagName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorWhite, null));
            View tagContainer = (ConstraintLayout) binding.tagContainer;
            tagContainer.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(activity.getResources(), R.color.red_tag, null));
        } else {
            TextView tagName = (TextView) binding.txtTagName;
            Resources resources = activity.getResources();
            // Dark backgrounds get white text, light or unparsable ones black
            try {
                // When parsing fails here, parseColorStates below also fails on the same code and
                // tints the background with its default red.
                if (!(Color.luminance(Color.parseColor("#" + colorCode)) < 0.5)) {
                    textColor = R.color.colorBlack;
                }
            } catch (Exception e) {
                textColor = R.color.colorBlack;
            }
            tagName.setTextColor(ResourcesCompat.getColor(resources, textColor, null));
            ((ConstraintLayout) binding.tagContainer).setBackgroundTintList(
                    new ColorStateList(states, parseColorStates(colorCode)));
        }
        // The team icon is tinted only when teamMembersList has an adapter; a bind attaches one
        // when the tag has players, and a reused view keeps the adapter from its earlier row.
        if (((RecyclerView) binding.teamMembersList).getAdapter() != null) {
            if (colorCode == null || StringsKt.isBlank(colorCode)) {
                View selectedTeams = (ImageView) binding.selectedTeams;
                selectedTeams.setBackgroundTintList(
                        ResourcesCompat.getColorStateList(activity.getResources(), R.color.red_tag, null));
            } else {
                ImageView selectedTeams = (ImageView) binding.selectedTeams;
                String iconColor;
                try {
                    // The icon tint follows the background's luminance: the first code is used on
                    // dark backgrounds and the second on light or unparsable ones, the same split
                    // as the text color above.
                    if (Color.luminance(Color.parseColor("#" + colorCode)) < 0.5) {
                        iconColor = "FFFFFFFF";
                    } else {
                        iconColor = "FF000000";
                    }
                } catch (Exception e) {
                    iconColor = "FF000000";
                }
                int[] iconColors = parseColorStates(iconColor);
                selectedTeams.setImageTintList(new ColorStateList(states, iconColors));
                ((ImageView) binding.selectedTeams).setBackgroundTintList(
                        new ColorStateList(states, parseColorStates(colorCode)));
            }
        }
    }

    /**
     * Playbook counterpart of applyTagColors, acting only on the playbook name and info holder.
     * The text starts black and turns white only when the code parses with a luminance below 0.5,
     * so a parse failure keeps it black.
     */
    public final void applyPlaybookColors(TagItemBinding binding, String colorCode) {
        boolean noColor = colorCode == null || StringsKt.isBlank(colorCode);
        int whiteText = R.color.colorWhite;
        if (noColor) {
            TextView playbookName = (TextView) binding.txtPlaybookName;
            playbookName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorWhite, null));
            View playbookInfoHolder = (ConstraintLayout) binding.playbookInfoHolder;
            playbookInfoHolder.setBackgroundTintList(
                    ResourcesCompat.getColorStateList(activity.getResources(), R.color.red_tag, null));
        } else {
            TextView playbookName = (TextView) binding.txtPlaybookName;
            Resources resources = activity.getResources();
            int textColor = R.color.colorBlack;
            try {
                // Example: "1A1A1A" has a luminance far below 0.5, so the playbook name turns
                // white.
                textColor = !(Color.luminance(Color.parseColor("#" + colorCode)) < 0.5) ? R.color.colorBlack : whiteText;
            } catch (Exception e) {
            }
            playbookName.setTextColor(ResourcesCompat.getColor(resources, textColor, null));
            View playbookInfoHolder = (ConstraintLayout) binding.playbookInfoHolder;
            int[] colors = parseColorStates(colorCode);
            int[][] states = this.colorStates;
            playbookInfoHolder.setBackgroundTintList(new ColorStateList(states, colors));
        }
    }

    /**
     * Clears the tints so an unselected row does not keep another row's colors when its view is
     * reused, and sets black text instead of leaving whatever the last bind chose.
     */
    public final void resetTagColors(TagItemBinding binding) {
        TextView tagName = (TextView) binding.txtTagName;
        tagName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorBlack, null));
        ((ImageView) binding.selectedTeams).setImageTintList(null);
        ((ConstraintLayout) binding.tagContainer).setBackgroundTintList(null);
        ((ImageView) binding.selectedTeams).setBackgroundTintList(null);
    }

    /**
     * Same reset for playbook rows; it also clears the tag container and team icon tints, because
     * the same view may have shown a tag row before.
     */
    public final void resetPlaybookColors(TagItemBinding binding) {
        TextView playbookName = (TextView) binding.txtPlaybookName;
        playbookName.setTextColor(ResourcesCompat.getColor(activity.getResources(), R.color.colorBlack, null));
        ((ImageView) binding.selectedTeams).setImageTintList(null);
        ((ConstraintLayout) binding.tagContainer).setBackgroundTintList(null);
        ((ConstraintLayout) binding.playbookInfoHolder).setBackgroundTintList(null);
        ((ImageView) binding.selectedTeams).setBackgroundTintList(null);
    }

    /**
     * Replaces the rows with data. The diff is computed against the old items before they are
     * cleared, because calculateDiff reads both lists at call time. The lists are swapped before
     * any update is dispatched, so the binds it triggers see the new rows. In playbook mode the
     * update goes out at once; in tag mode a TagPlayerRosterLoader on the IO dispatcher gets
     * filterTags and the diff.
     */
    public final void submitTags(FragmentActivity activity, List data, boolean playbookMode, List filterTags) {
        this.activity = activity;
        Job job = this.updateJob;
        // A submission still loading its players was never shown: the list view is told of the
        // whole new list instead of a change against rows it never had.
        boolean undelivered = job != null && job.isActive();
        if (job != null && job.isActive()) {
            Job runningJob = this.updateJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CustomTagDiffCallback(items, data));
        items.clear();
        // snapshot gets its own copy of the elements, so filterByIds can rewrite items without
        // touching it.
        snapshot.clear();
        items.addAll(data);
        snapshot.addAll(data);
        this.playbookMode = playbookMode;
        // This query runs on the calling thread; an empty result leaves taggedUsers empty.
        Collection summariesFromDb = getRepository().getCustomTagPlayersByGameid(gameId);
        taggedUsers.clear();
        if (!summariesFromDb.isEmpty()) {
            taggedUsers.addAll(summariesFromDb);
        }
        if (playbookMode) {
            // Example: a diff from three old rows to five new ones would describe edits to rows
            // the list view never received, so a full refresh is sent instead.
            if (undelivered) notifyDataSetChanged(); else diffResult.dispatchUpdatesTo(this);
        } else {
            Job previousJob = this.updateJob;
            if (previousJob != null && previousJob.isActive()) {
                Job runningJob = this.updateJob;
                if (runningJob != null) {
                    runningJob.cancel(null);
                }
            }
            // The job runs in a fresh scope on the IO dispatcher, not tied to the activity. When
            // the previous submission was undelivered, the loader gets null instead of a diff
            // against rows that were never dispatched.
            this.updateJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TagPlayerRosterLoader(this, filterTags, undelivered ? null : diffResult).load(continuation));
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    /**
     * Uses the tag id as the stable id; a tag with a null id falls back to its position, so a null
     * id at position 4 gives 4.
     */
    @Override
    public final long getItemId(int position) {
        Integer id = ((CustomTag) items.get(position)).getId();
        return id != null ? id.intValue() : position;
    }

    /**
     * Narrows the visible rows to snapshot entries whose id is in ids, keeping snapshot order; a
     * null list empties the display while snapshot stays intact. Example: snapshot ids [1, 2, 3]
     * with ids [3, 1] show rows 1 and 3 in that order. A repeated id does not duplicate a row,
     * because the loop walks snapshot.
     */
    public final void filterByIds(List ids) {
        Job job = this.updateJob;
        // As in submitTags: rows of a submission still loading were never shown.
        boolean undelivered = job != null && job.isActive();
        if (job != null && job.isActive()) {
            Job runningJob = this.updateJob;
            if (runningJob != null) {
                runningJob.cancel(null);
            }
        }
        if (ids == null) {
            // A diff against an empty list yields a removal for every current row.
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CustomTagDiffCallback(items, new ArrayList<>()));
            items.clear();
            if (undelivered) notifyDataSetChanged(); else diffResult.dispatchUpdatesTo(this);
        } else {
            ArrayList filteredList = new ArrayList<>();
            for (Object element : snapshot) {
                // The Integer id is matched through equals, so a tag with a null id is kept only
                // if ids holds null.
                if (CollectionsKt.contains(ids, ((CustomTag) element).getId())) {
                    filteredList.add(element);
                }
            }
            DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CustomTagDiffCallback(items, filteredList));
            items.clear();
            items.addAll(filteredList);
            if (undelivered) notifyDataSetChanged(); else diffResult.dispatchUpdatesTo(this);
        }
    }

    /**
     * Binds a row in three steps: visibility for the whole mode, then either the playbook layout
     * for type 3 tags or the tag layout with players, filter selection and colors, then click
     * handlers. Every visibility, tint and listener is set on each bind, because views are reused
     * between rows of both kinds.
     */
    @Override
    public final void onBindViewHolder(SectionViewHolder holder, int position) {
        TagItemBinding binding = holder.binding;
        // Mode visibility comes first; the later steps for each row type override parts of it.
        if (playbookMode) {
            ((ImageView) binding.deleteBtn).setVisibility(View.VISIBLE);
            ((ImageView) binding.selectedTeams).setVisibility(View.GONE);
            ((RecyclerView) binding.teamMembersList).setVisibility(View.GONE);
        } else {
            ((ImageView) binding.deleteBtn).setVisibility(View.GONE);
            ((ImageView) binding.selectedTeams).setVisibility(View.VISIBLE);
            ((RecyclerView) binding.teamMembersList).setVisibility(View.VISIBLE);
        }
        CustomTag tag = (CustomTag) items.get(position);
        int type = tag.getType();
        if (type == 3) {
            // The row counts as selected when any entry in selectedEntries has this tag's id.
            boolean selected = false;
            for (Object entry : selectedEntries) {
                if (Objects.equals(((CustomTag) ((Pair) entry).getFirst()).getId(), tag.getId())) {
                    selected = true;
                    break;
                }
            }
            if (selected) {
                applyPlaybookColors(binding, tag.getColorCode());
            } else {
                resetPlaybookColors(binding);
            }
            ((ConstraintLayout) binding.tagContainer).setVisibility(View.GONE);
            ((ImageView) binding.selectedTeams).setVisibility(View.GONE);
            ((ConstraintLayout) binding.playbookInfoHolder).setVisibility(View.VISIBLE);
            ((TextView) binding.txtPlaybookName).setText(tag.getName());
            // The playbook is looked up by tag id once for the row click and again for the image
            // click; a null id gives no playbook, which hides both the expand button and the image
            // below.
            Integer id = tag.getId();
            Playbook pbById;
            if (id != null) {
                pbById = getRepository().getPlaybooksById(id.intValue());
            } else {
                pbById = null;
            }
            binding.getRoot().setOnClickListener(new DialogActionListener(pbById, this, tag, position, holder, binding, 1));
            Integer imageId = tag.getId();
            Playbook pb;
            if (imageId != null) {
                pb = getRepository().getPlaybooksById(imageId.intValue());
            } else {
                pb = null;
            }
            ((ImageView) binding.playbookImage).setOnClickListener(new ActionClickListener(pb, this, tag, 5));
            // Playbooks with sections, plays or grids can be expanded; otherwise only the image is shown
            String sectionIds = pbById != null ? pbById.getChild_playbook_section_ids() : null;
            if (sectionIds == null || sectionIds.length() == 0) {
                String playIds = pbById != null ? pbById.getPlay_ids() : null;
                if (playIds == null || playIds.length() == 0) {
                    String playGridIds = pbById != null ? pbById.getPlay_grid_ids() : null;
                    if (playGridIds == null || playGridIds.length() == 0) {
                        ((ImageView) binding.expandBtn).setVisibility(View.GONE);
                        String images = pb != null ? pb.getImages() : null;
                        if (images == null || images.length() == 0) {
                            ((ImageView) binding.playbookImage).setVisibility(View.GONE);
                        } else {
                            String imagesToLoad = pb != null ? pb.getImages() : null;
                            if (imagesToLoad == null || imagesToLoad.length() == 0) {
                                ((ImageView) binding.playbookImage).setVisibility(View.GONE);
                            } else {
                                ((ImageView) binding.playbookImage).setVisibility(View.VISIBLE);
                                // Glide loads the images string into the playbook image, with the
                                // request tied to the activity's lifecycle.
                                Activity boundActivity = this.activity;
                                com.bumptech.glide.Glide.with(boundActivity)
                                        .load(pb != null ? pb.getImages() : null)
                                        .into((ImageView) binding.playbookImage);
                            }
                        }
                    } else {
                        ((ImageView) binding.expandBtn).setVisibility(View.VISIBLE);
                        ((ImageView) binding.playbookImage).setVisibility(View.GONE);
                    }
                } else {
                    ((ImageView) binding.expandBtn).setVisibility(View.VISIBLE);
                    ((ImageView) binding.playbookImage).setVisibility(View.GONE);
                }
            } else {
                ((ImageView) binding.expandBtn).setVisibility(View.VISIBLE);
                ((ImageView) binding.playbookImage).setVisibility(View.GONE);
            }
            ((ImageView) binding.expandBtn).setOnClickListener(new CustomTagClickListener(this, tag, binding, 0));
        } else {
            ((ConstraintLayout) binding.tagContainer).setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding.playbookInfoHolder).setVisibility(View.GONE);
            ((ImageView) binding.selectedTeams).setVisibility(View.VISIBLE);
            ((TextView) binding.txtTagName).setText(tag.getName());
            // The color swatch comes from Utils.getColourDrawable, built from the tag's color
            // code.
            Drawable teamDrawable = Utils.getColourDrawable(activity, tag.getColorCode());
            ((ImageView) binding.selectedColor).setImageDrawable(teamDrawable);
            // Players for this row are the taggedUsers entries with a matching tagId. With none,
            // the list is hidden, overriding the VISIBLE set at the top; otherwise a new
            // MemberAdapter and layout manager are attached on every bind.
            if (!playbookMode) {
                ArrayList players = new ArrayList<>();
                for (Object element : taggedUsers) {
                    if (Objects.equals(((CustomTagPlayerSummary) element).tagId, tag.getId())) {
                        players.add(element);
                    }
                }
                if (!players.isEmpty()) {
                    MemberAdapter memberAdapter = new MemberAdapter(players);
                    RecyclerView teamMembersList = (RecyclerView) binding.teamMembersList;
                    teamMembersList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                    ((RecyclerView) binding.teamMembersList).setAdapter(memberAdapter);
                } else {
                    ((RecyclerView) binding.teamMembersList).setVisibility(View.GONE);
                }
            }
            // If filterTags holds this tag's id, bookmark players for teamId and the first
            // matching filter's id (0 when that id is null) are merged into taggedUsers, and the
            // tag joins selectedEntries with this position. Players merged here were not in the
            // list built above, so they appear when the row is bound again.
            if (!playbookMode) {
                ArrayList matchingFilters;
                if (filterTags != null) {
                    matchingFilters = new ArrayList<>();
                    for (Object element : filterTags) {
                        if (Objects.equals(((CustomTag) element).getId(), tag.getId())) {
                            matchingFilters.add(element);
                        }
                    }
                } else {
                    matchingFilters = null;
                }
                if (matchingFilters != null && !matchingFilters.isEmpty()) {
                    DBRepository repository = getRepository();
                    Integer filterId = ((CustomTag) CollectionsKt.first(matchingFilters)).getId();
                    List<CustomTagPlayerSummary> bookmarkTaggedUsers = repository.getBookmarkTaggedUsers(teamId,
                            filterId != null ? filterId.intValue() : 0);
                    // Players already present by equals are skipped, so repeated binds of the same
                    // row do not add the same players again.
                    if (!bookmarkTaggedUsers.isEmpty()) {
                        for (CustomTagPlayerSummary user : bookmarkTaggedUsers) {
                            boolean known = false;
                            for (Object element : taggedUsers) {
                                if (Objects.equals(element, user)) {
                                    known = true;
                                    break;
                                }
                            }
                            if (!known) {
                                taggedUsers.add(user);
                            }
                        }
                    }
                    // This check compares the whole tag by equals, unlike the id comparison used
                    // for coloring.
                    boolean alreadySelected = false;
                    for (Object entry : selectedEntries) {
                        if (Objects.equals(((Pair) entry).getFirst(), tag)) {
                            alreadySelected = true;
                            break;
                        }
                    }
                    if (!alreadySelected) {
                        Pair previousEntry = null;
                        for (Object entry : selectedEntries) {
                            if (Objects.equals(((Pair) entry).getFirst(), tag)) {
                                previousEntry = (Pair) entry;
                                break;
                            }
                        }
                        if (previousEntry != null) {
                            notifyItemChanged(((Number) previousEntry.getSecond()).intValue());
                        }
                        // The position recorded is the one at bind time; it is not updated if the
                        // row later moves.
                        selectedEntries.add(new Pair(tag, Integer.valueOf(position)));
                    }
                }
                // Coloring compares by id, so an entry added just above tints this row on the same
                // bind.
                boolean selected = false;
                for (Object entry : selectedEntries) {
                    if (Objects.equals(((CustomTag) ((Pair) entry).getFirst()).getId(), tag.getId())) {
                        selected = true;
                        break;
                    }
                }
                if (selected) {
                    applyTagColors(binding, tag.getColorCode());
                } else {
                    resetTagColors(binding);
                }
            }
            // The swatch is clickable only in playbook mode; otherwise its listener is removed and
            // clickability is turned off, so a reused view does not keep a handler from a
            // playbook-mode bind.
            if (playbookMode) {
                ((ImageView) binding.selectedColor).setOnClickListener(new CustomTagClickListener(this, tag, binding, 1));
            } else {
                ((ImageView) binding.selectedColor).setOnClickListener(null);
                ((ImageView) binding.selectedColor).setClickable(false);
            }
            ((ImageView) binding.deleteBtn).setOnClickListener(new SwitchClickListener(position, this, tag));
            ((ImageView) binding.selectedTeams).setOnClickListener(new ClickHandler(4, this, tag));
            // Row taps go to TagClickListener with kind 0, together with the position, holder and
            // binding.
            binding.getRoot().setOnClickListener(new TagClickListener(this, tag, position, holder, binding, 0));
        }
    }

    /**
     * Inflates the row layout without attaching it to parent, then looks up each of the eleven
     * child views in turn. missingId always holds the id currently being looked up, so the first
     * absent view is the one reported.
     */
    @Override
    public final SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View root = AppHelpers.inflateView(parent, "parent", R.layout.custom_tag_item_adapter, parent, false);
        int missingId = R.id.delete_btn;
        ImageView deleteBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.delete_btn);
        if (deleteBtn != null) {
            missingId = R.id.expand_btn;
            ImageView expandBtn = (ImageView) ViewBindings.findChildViewById(root, R.id.expand_btn);
            if (expandBtn != null) {
                missingId = R.id.playbook_image;
                ImageView playbookImage = (ImageView) ViewBindings.findChildViewById(root, R.id.playbook_image);
                if (playbookImage != null) {
                    missingId = R.id.playbook_info_holder;
                    ConstraintLayout playbookInfoHolder = (ConstraintLayout) ViewBindings.findChildViewById(root,
                            R.id.playbook_info_holder);
                    if (playbookInfoHolder != null) {
                        missingId = R.id.selected_color;
                        ImageView selectedColor = (ImageView) ViewBindings.findChildViewById(root, R.id.selected_color);
                        if (selectedColor != null) {
                            missingId = R.id.selected_teams;
                            ImageView selectedTeams = (ImageView) ViewBindings.findChildViewById(root,
                                    R.id.selected_teams);
                            if (selectedTeams != null) {
                                missingId = R.id.tag_container;
                                ConstraintLayout tagContainer = (ConstraintLayout) ViewBindings.findChildViewById(root,
                                        R.id.tag_container);
                                if (tagContainer != null) {
                                    missingId = R.id.tag_info_holder;
                                    ConstraintLayout tagInfoHolder = (ConstraintLayout) ViewBindings
                                            .findChildViewById(root, R.id.tag_info_holder);
                                    if (tagInfoHolder != null) {
                                        missingId = R.id.team_members_list;
                                        RecyclerView teamMembersList = (RecyclerView) ViewBindings
                                                .findChildViewById(root, R.id.team_members_list);
                                        if (teamMembersList != null) {
                                            missingId = R.id.txt_playbook_name;
                                            TextView txtPlaybookName = (TextView) ViewBindings.findChildViewById(root,
                                                    R.id.txt_playbook_name);
                                            if (txtPlaybookName != null) {
                                                missingId = R.id.txt_tag_name;
                                                TextView txtTagName = (TextView) ViewBindings.findChildViewById(root,
                                                        R.id.txt_tag_name);
                                                if (txtTagName != null) {
                                                    TagItemBinding binding = new TagItemBinding((ConstraintLayout) root,
                                                            deleteBtn, expandBtn, playbookImage, playbookInfoHolder,
                                                            selectedColor, selectedTeams, tagContainer, tagInfoHolder,
                                                            teamMembersList, txtPlaybookName, txtTagName, 5);
                                                    return new SectionViewHolder(binding);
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
        }
        // Reached only when a lookup returned null; for example, if delete_btn is found but
        // expand_btn is not, the message names expand_btn's resource.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
