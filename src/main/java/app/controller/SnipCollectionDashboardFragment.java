/*
 * Shows the tags of the selected tag collection in a vertical list, lets the user add a tag to
 * that collection, saves the edited list back, and opens dialogs for collections and tags.
 * Services and ids are built lazily on first use through ServiceProvider and cached in the Lazy
 * fields. onCreateView creates the binding and adapter, forces landscape and observes the
 * repository's collection LiveData; onDestroyView restores the orientation and drops both, so any
 * method that dereferences binding must run between the two. Both loading paths here filter tags
 * to the current organization and sort them before handing them to the adapter, and the
 * noMemberData label is shown whenever the adapter ends up with no items.
 * TagDashboardClickListener drives the three header buttons and reads and writes editingTag,
 * selectedCollection and adapter directly, which is why those fields are public.
 */
package app.controller;

import kotlin.collections.CollectionsKt;
import app.ui.DialogHelper;
import app.ui.UiUpdateCallback;


import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.stats.CustomTagType;
import app.stats.ItemAction;

import app.ui2.FragmentResponseCallback;

import app.download2.AppUtilKt;

import app.upload.SnipsComparator;

import app.ui3.LiveDataObserver;

import app.listeners.ActionCallback;

import app.ui4.CustomTagDashboardAdapter;

import app.binding.FragmentSnipCollectionDashboardBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;
import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

import app.listeners.TagCollectionCallback;
import app.listeners.CustomTagListener;
import app.listeners.TagActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

/**
 * Acts as its own listener: it is passed to the CustomTagDashboardAdapter constructor and to
 * AddCustomTagView.setActionListener, so row buttons and input actions land in the interface
 * methods below.
 */
public final class SnipCollectionDashboardFragment
extends Fragment
implements TagCollectionCallback,
CustomTagListener,
TagActionListener {
    /**
     * Fixed at 0 by the static block and read by TagDashboardClickListener.
     */
    public static final int DEFAULT_INDEX;
    /**
     * Passed with the screen label to analytics in onCreate.
     */
    public final String screenName = SnipCollectionDashboardFragment.class.getCanonicalName();
    /**
     * Non-null only from onCreateView until onDestroyView; every Objects.requireNonNull(binding)
     * below throws NullPointerException if reached outside that window.
     */
    public FragmentSnipCollectionDashboardBinding binding;
    /**
     * Read once in onCreate from the "is_home_org" preference (false if absent); onAction(SAVE)
     * uses it to choose the CustomTagType sent to the server.
     */
    public boolean isHomeOrg;
    /**
     * Shares the lifetime of binding, which is why callers null-check it before use.
     */
    public CustomTagDashboardAdapter adapter;
    /**
     * The tag being created: TagDashboardClickListener kind 0 sets it to a new tag with
     * organization and creator filled in, onAction(DELETE) clears it, and onAction(SAVE) does
     * nothing while it is null.
     */
    public CustomTag editingTag;
    /**
     * Id of the last non-null collection passed to onTagCollectionSelected, or 0 when that
     * collection's id is null; editTag forwards it to the edit dialog.
     */
    public int selectedCollectionId;
    /**
     * Null means no collection is chosen: refreshCollectionState then empties the list, SAVE shows
     * a toast, and the save button skips the update.
     */
    public TagCollectionListItem selectedCollection;
    /**
     * -1 is ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED; onCreateView replaces it with the
     * activity's actual orientation before forcing landscape.
     */
    private int previousOrientation = -1;
    /**
     * Each holder calls its ServiceProvider only on the first getValue and then returns the cached
     * value; the type of each value is fixed only by the cast where it is read, for example
     * RestClientController here and Number for organizationIdHolder and createdByHolder.
     */
    public final Lazy restClientHolder = LazyKt.lazy(new ServiceProvider(this, 7));
    public final Lazy dbRepositoryHolder = LazyKt.lazy(new ServiceProvider(this, 6));
    public final Lazy prefsHolder = LazyKt.lazy(new ServiceProvider(this, 5));
    public final Lazy controlHolder = LazyKt.lazy(new ServiceProvider(this, 0));
    public final Lazy dialogHelperHolder = LazyKt.lazy(new ServiceProvider(this, 3));
    public final Lazy organizationIdHolder = LazyKt.lazy(new ServiceProvider(this, 1));
    public final Lazy createdByHolder = LazyKt.lazy(new ServiceProvider(this, 2));
    /**
     * Lazy caching returns the same receiver instance to onResume and onPause, so the unregister
     * call matches the one that was registered.
     */
    public final Lazy updateReceiverHolder = LazyKt.lazy(new ServiceProvider(this, 4));

    static {
        DEFAULT_INDEX = 0;
    }

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public SnipCollectionDashboardFragment() {
    }

    /**
     * Unboxes the cached organization id; the filter loops call it once per tag, but the Lazy
     * resolves it only once.
     */
    public final int getOrganizationId4() {
        return ((Number)this.organizationIdHolder.getValue()).intValue();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences)this.prefsHolder.getValue();
    }

    /**
     * Replaces the adapter's items with the stored tags of selectedCollection, discarding any
     * unsaved changes in the adapter; the cancel button of TagDashboardClickListener relies on
     * this to undo edits.
     */
    public final void refreshCollectionState() {
        TagCollectionListItem tagCollectionListItem = this.selectedCollection;
        if (tagCollectionListItem != null) {
            DBRepository dBRepository = (DBRepository)this.dbRepositoryHolder.getValue();
            String string = tagCollectionListItem.getTagIds();
            // A null id string is turned into "" so the repository never receives null.
            Iterable<CustomTag> customTagByIds = dBRepository.getCustomTagByIds(string != null ? string : "");
            CustomTagDashboardAdapter customTagAdapter2;
            // If the repository returns null, the adapter keeps its previous items and the label
            // check below is based on those.
            if (customTagByIds != null && (customTagAdapter2 = this.adapter) != null) {
                // keep only the tags of the current organization
                ArrayList<CustomTag> filtered = new ArrayList<>();
                for (CustomTag customTag : customTagByIds) {
                    Integer organizationId = customTag.getOrganizationId();
                    // Comparing an Integer with an int unboxes it, so values are compared; for
                    // organization 12 and tags with organizations 12, null and 7, only the first
                    // is kept.
                    if (organizationId != null && organizationId == this.getOrganizationId4()) {
                        filtered.add(customTag);
                    }
                }
                // The sorted copy, not the filtered list, goes to the adapter; this path orders
                // with SnipsComparator(8) while onTagCollectionSelected uses SnipsComparator(7),
                // so the same tags may appear in a different order depending on which path loaded
                // them.
                CustomTagDashboardAdapter.updateItems(customTagAdapter2, CollectionsKt.sortedWith(filtered, new SnipsComparator(8)));
            }
            CustomTagDashboardAdapter currentAdapter = this.adapter;
            Collection<CustomTag> items = currentAdapter != null ? currentAdapter.items : null;
            // The label is visible when the adapter is gone, has a null list, or has an empty
            // list, and hidden only when tags are shown.
            if (items == null || items.isEmpty()) {
                FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
                Objects.requireNonNull(layoutAddNewUserBinding);
                TextView textView = layoutAddNewUserBinding.noMemberData;
                textView.setVisibility(View.VISIBLE);
            } else {
                FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
                Objects.requireNonNull(layoutAddNewUserBinding);
                TextView textView = layoutAddNewUserBinding.noMemberData;
                textView.setVisibility(View.GONE);
            }
        } else {
            // Without a selected collection the label is shown and the adapter is emptied, so no
            // previous collection's tags remain visible.
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding);
            TextView textView = layoutAddNewUserBinding.noMemberData;
            textView.setVisibility(View.VISIBLE);
            CustomTagDashboardAdapter customTagAdapter2 = this.adapter;
            if (customTagAdapter2 != null) {
                // Kotlin's shared immutable empty list is used as the replacement contents.
                List emptyItems = EmptyList.INSTANCE;
                CustomTagDashboardAdapter.updateItems(customTagAdapter2, emptyItems);
            }
        }
    }

    /**
     * requireActivity throws IllegalStateException if the fragment is not attached, so this must
     * only run while the fragment is on screen.
     */
    public void confirmCollectionDelete(TagCollectionListItem tagCollectionListItem) {
        DialogHelper dialogHelper = (DialogHelper)this.dialogHelperHolder.getValue();
        FragmentActivity fragmentActivity = this.requireActivity();
        dialogHelper.deleteTagCollection(fragmentActivity, tagCollectionListItem);
    }

    /**
     * Passes selectedCollectionId along with the tag, which is 0 if no collection has been
     * selected yet.
     */
    public void editTag(CustomTag customTag) {
        DialogHelper dialogHelper = (DialogHelper)this.dialogHelperHolder.getValue();
        FragmentActivity fragmentActivity = this.requireActivity();
        dialogHelper.showEditTagDialog(fragmentActivity, customTag, this.selectedCollectionId);
    }

    /**
     * The tag id is sent as a decimal string and the request is queued asynchronously; the reply
     * is handled by FragmentResponseCallback, not here.
     */
    public void generateWebToken(CustomTag customTag) {
        ((RestClientController)this.restClientHolder.getValue()).createEncodedTokenForWeb(String.valueOf(customTag.getId())).enqueue(new FragmentResponseCallback(this, 5));
    }

    @Override
    public void onTagCollectionSelected(TagCollectionListItem tagCollectionListItem) {
        // A null selection clears the list and shows the empty label without changing
        // selectedCollectionId.
        if (tagCollectionListItem == null) {
            CustomTagDashboardAdapter customTagAdapter2 = this.adapter;
            if (customTagAdapter2 != null) {
                customTagAdapter2.clearItems();
            }
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding);
            TextView textView = layoutAddNewUserBinding.noMemberData;
            textView.setVisibility(View.VISIBLE);
            return;
        }
        Integer id = tagCollectionListItem.getId();
        // A collection with a null id is recorded as 0, the same value as the field's initial
        // state.
        int collectionId = id != null ? id : 0;
        this.selectedCollectionId = collectionId;
        CustomTagDashboardAdapter customTagAdapter2 = this.adapter;
        if (customTagAdapter2 != null) {
            // The adapter's selectedIndex receives the collection id itself, not a list position.
            customTagAdapter2.selectedIndex = collectionId;
        }
        String tagIds = tagCollectionListItem.getTagIds();
        // Both a null and an empty id string take the else branch, which clears the list.
        if (tagIds != null && tagIds.length() != 0) {
            DBRepository dBRepository = (DBRepository)this.dbRepositoryHolder.getValue();
            String currentTagIds = tagCollectionListItem.getTagIds();
            Iterable<CustomTag> customTagByIds = dBRepository.getCustomTagByIds(currentTagIds == null ? "" : currentTagIds);
            if (customTagByIds != null) {
                CustomTagDashboardAdapter currentAdapter = this.adapter;
                if (currentAdapter != null) {
                    // keep only the tags of the current organization
                    ArrayList<CustomTag> filtered = new ArrayList<>();
                    for (CustomTag customTag : customTagByIds) {
                        Integer organizationId = customTag.getOrganizationId();
                        if (organizationId != null && organizationId == this.getOrganizationId4()) {
                            filtered.add(customTag);
                        }
                    }
                    // Same organization filter as refreshCollectionState, but sorted with
                    // SnipsComparator(7).
                    CustomTagDashboardAdapter.updateItems(currentAdapter, CollectionsKt.sortedWith(filtered, new SnipsComparator(7)));
                }
            }
            // label1 is shown when no tag survives the organization filter.
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding);
            TextView textView = layoutAddNewUserBinding.noMemberData;
            CustomTagDashboardAdapter shownAdapter = this.adapter;
            // Mirrors the rule in refreshCollectionState: the label is hidden only when the
            // adapter holds at least one tag.
            textView.setVisibility(shownAdapter != null && shownAdapter.items != null && !shownAdapter.items.isEmpty() ? View.GONE : View.VISIBLE);
        } else {
            // A collection with no tag ids shows nothing, even if the adapter held tags from a
            // previous collection.
            CustomTagDashboardAdapter currentAdapter = this.adapter;
            if (currentAdapter != null) {
                currentAdapter.clearItems();
            }
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding);
            TextView textView = layoutAddNewUserBinding.noMemberData;
            textView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged once per fragment creation, not each time the view is rebuilt.
        AnalyticsUtils.INSTANCE.logScreenView("CustomTagsDashBoardNewScreen", this.screenName);
        // Read before any view exists, so onAction(SAVE) always sees a value.
        this.isHomeOrg = this.getPrefs().getBoolean("is_home_org", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_snip_collection_dashboard, container, false);
        // missingId holds the id of the view being looked up, reported if it is absent
        int missingId;
        // Each lookup stores its id in missingId before searching, so the first break jumps
        // straight to the throw after this labeled block with that id; returning from inside the
        // block is the only success path.
        bind: {
            missingId = R.id.add_custom_tag_view;
            AddCustomTagView addCustomTagView = (AddCustomTagView)ViewBindings.findChildViewById(view, R.id.add_custom_tag_view);
            if (addCustomTagView == null) break bind;
            missingId = R.id.cancel_delete_tag;
            ImageView cancelDeleteTag = (ImageView)ViewBindings.findChildViewById(view, R.id.cancel_delete_tag);
            if (cancelDeleteTag == null) break bind;
            missingId = R.id.confirm_delete_tag;
            ImageView confirmDeleteTag = (ImageView)ViewBindings.findChildViewById(view, R.id.confirm_delete_tag);
            if (confirmDeleteTag == null) break bind;
            missingId = R.id.create_tag_btn;
            ImageView createTagBtn = (ImageView)ViewBindings.findChildViewById(view, R.id.create_tag_btn);
            if (createTagBtn == null) break bind;
            missingId = R.id.delete_confirmation_holder;
            LinearLayout deleteConfirmationHolder = (LinearLayout)ViewBindings.findChildViewById(view, R.id.delete_confirmation_holder);
            if (deleteConfirmationHolder == null) break bind;
            missingId = R.id.file_inprogress;
            TextView fileInprogress = (TextView)ViewBindings.findChildViewById(view, R.id.file_inprogress);
            if (fileInprogress == null) break bind;
            missingId = R.id.file_progress;
            ProgressBar fileProgress = (ProgressBar)ViewBindings.findChildViewById(view, R.id.file_progress);
            if (fileProgress == null) break bind;
            missingId = R.id.file_progress_container;
            // Some views, such as this container, the guideline, the step-1 label and the divider
            // lines, are only checked for presence and not passed to the binding.
            if ((ConstraintLayout)ViewBindings.findChildViewById(view, R.id.file_progress_container) == null) break bind;
            // The inflated root itself must be a ConstraintLayout; any other root type makes this
            // cast throw ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout)view;
            missingId = R.id.image_back;
            ImageView imageBack = (ImageView)ViewBindings.findChildViewById(view, R.id.image_back);
            if (imageBack == null) break bind;
            missingId = R.id.loading_thumbnail;
            AVLoadingIndicatorView loadingThumbnail = (AVLoadingIndicatorView)ViewBindings.findChildViewById(view, R.id.loading_thumbnail);
            if (loadingThumbnail == null) break bind;
            missingId = R.id.members_list_rv;
            RecyclerView membersListRv = (RecyclerView)ViewBindings.findChildViewById(view, R.id.members_list_rv);
            if (membersListRv == null) break bind;
            missingId = R.id.no_member_data;
            TextView noMemberData = (TextView)ViewBindings.findChildViewById(view, R.id.no_member_data);
            if (noMemberData == null) break bind;
            missingId = R.id.players_holder;
            ConstraintLayout playersHolder = (ConstraintLayout)ViewBindings.findChildViewById(view, R.id.players_holder);
            if (playersHolder == null) break bind;
            missingId = R.id.tag_list_guideline;
            if ((Guideline)ViewBindings.findChildViewById(view, R.id.tag_list_guideline) == null) break bind;
            missingId = R.id.tag_list_step1_label;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step1_label) == null) break bind;
            missingId = R.id.tag_list_step1_line;
            if (ViewBindings.findChildViewById(view, R.id.tag_list_step1_line) == null) break bind;
            missingId = R.id.tag_list_step1_no_tag;
            TextView tagListStep1NoTag = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step1_no_tag);
            if (tagListStep1NoTag == null) break bind;
            missingId = R.id.tag_list_step2_label;
            TextView tagListStep2Label = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step2_label);
            if (tagListStep2Label == null) break bind;
            missingId = R.id.tag_list_step2_line;
            if (ViewBindings.findChildViewById(view, R.id.tag_list_step2_line) == null) break bind;
            missingId = R.id.tag_list_step2_no_tag;
            TextView tagListStep2NoTag = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step2_no_tag);
            if (tagListStep2NoTag == null) break bind;
            missingId = R.id.tag_list_step3_label;
            TextView tagListStep3Label = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step3_label);
            if (tagListStep3Label == null) break bind;
            missingId = R.id.tag_list_step3_line;
            if (ViewBindings.findChildViewById(view, R.id.tag_list_step3_line) == null) break bind;
            missingId = R.id.tag_list_step3_no_tag;
            if ((TextView)ViewBindings.findChildViewById(view, R.id.tag_list_step3_no_tag) == null) break bind;
            missingId = R.id.tag_list_subtitle;
            TextView tagListSubtitle = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_subtitle);
            if (tagListSubtitle == null) break bind;
            missingId = R.id.tag_list_title;
            TextView tagListTitle = (TextView)ViewBindings.findChildViewById(view, R.id.tag_list_title);
            if (tagListTitle == null) break bind;
            missingId = R.id.tag_list_title_line;
            if (ViewBindings.findChildViewById(view, R.id.tag_list_title_line) == null) break bind;
            missingId = R.id.teams_label;
            TextView teamsLabel = (TextView)ViewBindings.findChildViewById(view, R.id.teams_label);
            if (teamsLabel == null) break bind;
            // The argument order must match the binding constructor's parameter order, because
            // several arguments share the type TextView or ImageView and would be silently swapped
            // otherwise.
            this.binding = new FragmentSnipCollectionDashboardBinding(rootLayout, addCustomTagView, cancelDeleteTag, confirmDeleteTag, createTagBtn, deleteConfirmationHolder, fileInprogress, fileProgress, imageBack, loadingThumbnail, membersListRv, noMemberData, playersHolder, tagListStep1NoTag, tagListStep2Label, tagListStep2NoTag, tagListStep3Label, tagListSubtitle, tagListTitle, teamsLabel);
            // The current orientation is saved before it is overwritten; 0 is
            // SCREEN_ORIENTATION_LANDSCAPE, and onDestroyView puts the saved value back.
            this.previousOrientation = this.requireActivity().getRequestedOrientation();
            this.requireActivity().setRequestedOrientation(0);
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding);
            FragmentActivity activity = this.requireActivity();
            // The fragment is the adapter's callback target, which routes row buttons to the
            // interface methods below.
            this.adapter = new CustomTagDashboardAdapter(activity, this);
            Context context = this.requireContext();
            // Orientation 1 is LinearLayoutManager.VERTICAL, and false keeps the normal,
            // non-reversed order.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context, 1, false);
            RecyclerView recyclerView = layoutAddNewUserBinding.membersListRv;
            recyclerView.setLayoutManager(linearLayoutManager);
            CustomTagDashboardAdapter customTagAdapter2 = this.adapter;
            if (customTagAdapter2 != null) {
                // Stable ids must be set before setAdapter, because
                // RecyclerView.Adapter.setHasStableIds throws IllegalStateException once observers
                // are registered.
                customTagAdapter2.setHasStableIds(true);
            }
            recyclerView.setAdapter(this.adapter);
            // Observing with the view lifecycle owner stops updates at onDestroyView and avoids
            // duplicate observers when the view is recreated from the back stack.
            LiveData allLiveCollectionData = ((DBRepository)this.dbRepositoryHolder.getValue()).getAllLiveCollectionData();
            LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
            ActionCallback observer = new ActionCallback(this, 12);
            allLiveCollectionData.observe(viewLifecycleOwner, new LiveDataObserver(22, observer));
            AddCustomTagView tagInputView = layoutAddNewUserBinding.addCustomTagView;
            FragmentActivity activity1 = this.requireActivity();
            // The input view gets the activity, this fragment as its action listener (onAction),
            // and a separate UiUpdateCallback listener.
            tagInputView.setActivity(activity1);
            tagInputView.setActionListener(this);
            tagInputView.setListener(new UiUpdateCallback(this, 8));
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding2 = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding2);
            ((ImageView)layoutAddNewUserBinding2.imageBack).setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
            // createTagBtn starts a new tag (kind 0), confirmDeleteTag saves the collection (kind 1),
            // and cancelDeleteTag cancels (kind 2).
            layoutAddNewUserBinding2.createTagBtn.setOnClickListener(new TagDashboardClickListener(layoutAddNewUserBinding2, this, 0));
            // The two-argument constructor always builds kind 1, the save handler.
            layoutAddNewUserBinding2.confirmDeleteTag.setOnClickListener(new TagDashboardClickListener(this, layoutAddNewUserBinding2));
            layoutAddNewUserBinding2.cancelDeleteTag.setOnClickListener(new TagDashboardClickListener(layoutAddNewUserBinding2, this, 2));
            FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding3 = this.binding;
            Objects.requireNonNull(layoutAddNewUserBinding3);
            ConstraintLayout root = layoutAddNewUserBinding3.rootLayout;
            return root;
        }
        // Reached only by a break above; the resource name of the last missingId makes the failing
        // view identifiable in the crash message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the orientation saved in onCreateView before the view is forced to landscape
        // again by a later onCreateView.
        this.requireActivity().setRequestedOrientation(this.previousOrientation);
        // The fragment can outlive its view on the back stack, so the view references are dropped
        // here and later access fails through requireNonNull.
        this.binding = null;
        this.adapter = null;
    }

    @Override
    public void onPause() {
        // Unregisters before super.onPause, pairing with the registration in onResume so the
        // receiver is active only while the fragment is resumed.
        LocalBroadcastManager.getInstance((Context)this.requireContext()).unregisterReceiver((BroadcastReceiver)this.updateReceiverHolder.getValue());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The receiver is registered under the name "update_custom_tag_receiver" through
        // AppHelpers on each resume.
        AppHelpers.registerReceiver("update_custom_tag_receiver", LocalBroadcastManager.getInstance((Context)this.requireContext()), (BroadcastReceiver)this.updateReceiverHolder.getValue());
    }

    @Override
    public void onAction(ItemAction action) {
        // Only DELETE and SAVE are handled; any other action is ignored.
        switch (action) {
            case DELETE: {
                FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
                Objects.requireNonNull(layoutAddNewUserBinding);
                AddCustomTagView addCustomTagView = layoutAddNewUserBinding.addCustomTagView;
                addCustomTagView.setVisibility(View.GONE);
                // Clearing editingTag means a later SAVE does nothing until the create button
                // makes a new tag.
                this.editingTag = null;
                return;
            }
            case SAVE: {
                FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
                Objects.requireNonNull(layoutAddNewUserBinding);
                AddCustomTagView addCustomTagView = layoutAddNewUserBinding.addCustomTagView;
                int textLength = addCustomTagView.getText().length();
                // Empty input ends in the toast below; with no tag being created nothing is saved.
                if (textLength > 0) {
                    CustomTag customTag = this.editingTag;
                    if (customTag != null) {
                        layoutAddNewUserBinding = this.binding;
                        Objects.requireNonNull(layoutAddNewUserBinding);
                        // The typed name is written into editingTag before the collection check,
                        // so the tag keeps it even when the toast branch runs.
                        customTag.setName(layoutAddNewUserBinding.addCustomTagView.getText());
                        CustomTag saveTag = this.editingTag;
                        Objects.requireNonNull(saveTag);
                        TagCollectionListItem targetCollection = this.selectedCollection;
                        if (targetCollection == null) {
                            Context context = this.requireContext();
                            AppUtilKt.showToastAsync(context, "A tag collection must be selected.", false);
                        } else {
                            Utils utils = Utils.INSTANCE;
                            // The loading dialog is shown before the request and handed to
                            // insertCustomTagAndAddToCollection together with it.
                            AlertDialog alertDialog2 = Utils.createLoadingDialog(this.getActivity());
                            ColorDrawable colorDrawable = new ColorDrawable(0);
                            // A transparent drawable inset by 15, 80, 15 and 60 dp on the left,
                            // top, right and bottom becomes the window background, leaving margins
                            // around the dialog content.
                            InsetDrawable insetForeground = new InsetDrawable(colorDrawable, AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(15), AppUtilKt.dipToPixelsInt(60));
                            Window window = alertDialog2.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(insetForeground);
                            }
                            alertDialog2.show();
                            // Home organizations send HOME_BASED_COLLECTION and all others
                            // SNIP_CUSTOM_TAG_COLLECTION_TYPE, as the numeric value returned by
                            // getType.
                            CustomTagType type = this.isHomeOrg ? CustomTagType.HOME_BASED_COLLECTION : CustomTagType.SNIP_CUSTOM_TAG_COLLECTION_TYPE;
                            int typeValue = type.getType();
                            RestClientController restClientController = (RestClientController)this.restClientHolder.getValue();
                            String string = saveTag.getName();
                            Objects.requireNonNull(string);
                            Integer organizationId = saveTag.getOrganizationId();
                            // Null fields get defaults: an organization or creator of null becomes
                            // 0 and a null colour becomes ""; a tag from the create button has
                            // organization and creator set but no colour, so it is sent with "".
                            int organizationValue = organizationId != null ? organizationId : 0;
                            String string2 = saveTag.getColorCode();
                            String string3 = string2 != null ? string2 : "";
                            Integer createdBy = saveTag.getCreatedBy();
                            int createdByValue = createdBy != null ? createdBy : 0;
                            restClientController.insertCustomTagAndAddToCollection(string, 1, organizationValue, string3, createdByValue, targetCollection, typeValue, alertDialog2);
                        }
                        // The input is cleared and hidden after both the toast and the request,
                        // while editingTag stays set to the same tag object.
                        layoutAddNewUserBinding = this.binding;
                        Objects.requireNonNull(layoutAddNewUserBinding);
                        layoutAddNewUserBinding.addCustomTagView.clearText();
                        layoutAddNewUserBinding = this.binding;
                        Objects.requireNonNull(layoutAddNewUserBinding);
                        layoutAddNewUserBinding.addCustomTagView.setVisibility(View.GONE);
                        return;
                    }
                    // Text is present but no tag is being created, so the input stays visible and
                    // nothing is sent.
                    return;
                }
                Context context = this.requireContext();
                // Empty input only shows this toast and leaves the input open.
                AppUtilKt.showToastAsync(context, "Collection name cannot be empty", false);
                return;
            }
            default:
                break;
        }
    }

    // The row buttons of the collection and tag lists (TagCollectionAdapter, CustomTagDashboardAdapter).
    @Override
    public void onTagPrimaryAction(TagCollectionListItem tagCollectionListItem) {
        // Primary and secondary actions open the same dialog, differing only in the boolean
        // passed: false here, true for the secondary action.
        openCollectionEditor(tagCollectionListItem);
    }

    @Override
    public void onTagSecondaryAction(TagCollectionListItem tagCollectionListItem) {
        openCollectionMembers(tagCollectionListItem);
    }

    @Override
    public void onTagTertiaryAction(TagCollectionListItem tagCollectionListItem) {
        confirmCollectionDelete(tagCollectionListItem);
    }

    @Override
    public void onTagRemoved(CustomTag customTag) {
        // Routes to editTag, which opens the edit dialog rather than removing anything itself.
        editTag(customTag);
    }

    @Override
    public void onTagClicked(CustomTag customTag) {
        // Routes to showTagInput, which ignores the tag and only reveals the confirmation bar.
        showTagInput(customTag);
    }

    @Override
    public void onTagActionClicked(CustomTag customTag) {
        // Routes to generateWebToken, which requests a web token for this tag's id.
        generateWebToken(customTag);
    }

    public void openCollectionEditor(TagCollectionListItem tagCollectionListItem) {
        DialogHelper dialogHelper = (DialogHelper)this.dialogHelperHolder.getValue();
        FragmentActivity fragmentActivity = this.requireActivity();
        // false is the only difference from openCollectionMembers.
        dialogHelper.showDuplicateTagCollectionDialog(fragmentActivity, tagCollectionListItem, false);
    }

    public void openCollectionMembers(TagCollectionListItem tagCollectionListItem) {
        DialogHelper dialogHelper = (DialogHelper)this.dialogHelperHolder.getValue();
        FragmentActivity fragmentActivity = this.requireActivity();
        dialogHelper.showDuplicateTagCollectionDialog(fragmentActivity, tagCollectionListItem, true);
    }

    public void showTagInput(CustomTag customTag) {
        FragmentSnipCollectionDashboardBinding layoutAddNewUserBinding = this.binding;
        Objects.requireNonNull(layoutAddNewUserBinding);
        // The bar's two buttons, handled by TagDashboardClickListener kinds 1 and 2, hide it
        // again.
        layoutAddNewUserBinding.deleteConfirmationHolder.setVisibility(View.VISIBLE);
    }
}
