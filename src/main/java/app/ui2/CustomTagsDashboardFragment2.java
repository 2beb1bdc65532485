/*
 * Shows a dashboard of tag collections beside the custom tags of the selected collection.
 * onCreateView binds the layout, builds both adapters with this fragment as their listener, and
 * observes all tag collections from the repository for the life of the view. Selecting a
 * collection loads its tags by id, keeps those of the current organization, sorts them and feeds
 * the tag adapter. The add-tag editor's SAVE action renames the editing tag and sends it to the
 * REST controller for the selected collection. Dialogs go through a lazily obtained DialogHelper,
 * and a broadcast receiver is registered only between onResume and onPause.
 */
package app.ui2;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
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

import app.binding.FragmentCustomTagDashboardNewBinding;
import app.download2.AppUtilKt;
import app.listeners.CustomTagListener;
import app.listeners.TagActionListener;
import app.listeners.TagCollectionCallback;
import app.stats.CustomTagType;
import app.stats.ItemAction;
import app.ui.DialogHelper;
import app.ui.UiUpdateCallback;
import app.ui.listeners.DispatchCallback;
import app.ui3.LiveDataObserver;
import app.ui4.CustomTagDashboardAdapter;
import app.ui4.TagCollectionAdapter;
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
import java.util.ArrayList;
import java.util.List;

public final class CustomTagsDashboardFragment2 extends Fragment implements TagCollectionCallback, CustomTagListener, TagActionListener {
    public static final int INITIAL_VALUE;
    /**
     * Passed as the screen class when the screen view is logged in onCreate.
     */
    public final String className;
    /**
     * Non-null only between onCreateView and onDestroyView; the handlers use checkNotNull on it,
     * so calling them outside that window throws.
     */
    public FragmentCustomTagDashboardNewBinding binding;
    public final kotlin.Lazy restClient;
    public final kotlin.Lazy dbRepository;
    public final kotlin.Lazy extraDependency;
    public final kotlin.Lazy otherDependency;
    public final kotlin.Lazy tagActions;
    public final kotlin.Lazy organizationIdProvider;
    public final kotlin.Lazy spareDependency;
    /**
     * Id of the last selected collection, or 0 when that item had no id; it is passed to the
     * edit-tag dialog.
     */
    public int collectionId;
    /**
     * The same receiver instance is registered in onResume and unregistered in onPause, which is
     * what lets the unregister call find it.
     */
    public final kotlin.Lazy updateReceiver;
    /**
     * Both adapters are created in onCreateView and set to null in onDestroyView, which is why
     * callers null-check them before use.
     */
    public TagCollectionAdapter collectionAdapter;
    public CustomTagDashboardAdapter tagAdapter;
    /**
     * The tag whose name the SAVE action overwrites; DELETE clears it, and while it is null SAVE
     * with text changes nothing.
     */
    public CustomTag editingTag;

    static {
        INITIAL_VALUE = 0;
    }

    public CustomTagsDashboardFragment2() {
        this.className = CustomTagsDashboardFragment2.class.getCanonicalName();
        // Each dependency comes from the same factory type with its own selector argument, is
        // built on the first getValue, and is cached for every later call.
        this.restClient = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 7));
        this.dbRepository = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 6));
        this.extraDependency = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 5));
        this.otherDependency = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 0));
        this.tagActions = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 3));
        this.organizationIdProvider = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 1));
        this.spareDependency = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 2));
        this.updateReceiver = kotlin.LazyKt.lazy(new TabletCustomTagsDependencyFactory(this, 4));
    }

    /**
     * Opens the same dialog as onDuplicateTagCollection, but with the flag false instead of true.
     */
    public final void onEditTagCollection(TagCollectionListItem item) {
        DialogHelper dialogHelper = dialogHelper();
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        dialogHelper.showDuplicateTagCollectionDialog(requireActivity, item, false);
    }

    @Override
    public final void onTagCollectionSelected(TagCollectionListItem item) {
        // A null selection empties the tag list and shows the no-members text; the tag adapter may
        // already be gone, but the binding must exist.
        if (item == null) {
            CustomTagDashboardAdapter customTagAdapter2 = this.tagAdapter;
            if (customTagAdapter2 != null) {
                customTagAdapter2.clearItems();
            }
            FragmentCustomTagDashboardNewBinding screenMainBinding = this.binding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding);
            screenMainBinding.noMemberData.setVisibility(View.VISIBLE);
        } else {
            Integer id = item.getId();
            // For an item with id 12, collectionId and the adapter's selectedIndex both become 12;
            // a null id gives 0.
            int intValue = id != null ? id.intValue() : 0;
            this.collectionId = intValue;
            CustomTagDashboardAdapter customTagAdapter2 = this.tagAdapter;
            if (customTagAdapter2 != null) {
                // selectedIndex receives the collection id, not a position in the list.
                customTagAdapter2.selectedIndex = intValue;
            }
            String tagIds = item.getTagIds();
            // Only a non-null, non-empty id list leads to the repository lookup; anything else
            // takes the empty-state branch below.
            if (tagIds != null && tagIds.length() != 0) {
                DBRepository dBRepository = (DBRepository) this.dbRepository.getValue();
                String tagIds2 = item.getTagIds();
                // Because tagIds was checked just above, the empty-string fallback is not used on
                // this path.
                List<CustomTag> customTagByIds = dBRepository.getCustomTagByIds(tagIds2 == null ? "" : tagIds2);
                // A null lookup result leaves the adapter's current items in place.
                if (customTagByIds != null) {
                    CustomTagDashboardAdapter customTagAdapter23 = this.tagAdapter;
                    if (customTagAdapter23 != null) {
                        // Keep only the tags of the current organization
                        ArrayList arrayList = new ArrayList<>();
                        for (CustomTag customTag : customTagByIds) {
                            Integer organizationId = customTag.getOrganizationId();
                            // Read for every tag from the cached lazy value. With current
                            // organization 3 and tags from organizations 3, 5 and null, only the
                            // first tag is kept.
                            int currentId = currentOrganizationId();
                            if (organizationId != null && organizationId.intValue() == currentId) {
                                arrayList.add(customTag);
                            }
                        }
                        // The filtered tags are sorted with SortComparator(4) before they replace
                        // the adapter's items.
                        CustomTagDashboardAdapter.updateItems(customTagAdapter23, kotlin.collections.CollectionsKt.sortedWith(arrayList, new SortComparator(4)));
                    }
                }
                FragmentCustomTagDashboardNewBinding screenMainBinding4 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding4);
                // Hidden whenever the collection lists tag ids, whatever number of tags survive
                // the organization filter and even when the lookup returned null.
                screenMainBinding4.noMemberData.setVisibility(View.GONE);
            } else {
                // Reached when tagIds is null or empty: the list is cleared and the no-members
                // text is shown.
                CustomTagDashboardAdapter customTagAdapter22 = this.tagAdapter;
                if (customTagAdapter22 != null) {
                    customTagAdapter22.clearItems();
                }
                FragmentCustomTagDashboardNewBinding screenMainBinding3 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding3);
                screenMainBinding3.noMemberData.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Only makes playersHolder visible; the tag argument is not read, and the binding must still
     * exist.
     */
    public final void onCustomTagDeleteRequested(CustomTag tag) {
        FragmentCustomTagDashboardNewBinding screenMainBinding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding);
        screenMainBinding.playersHolder.setVisibility(View.VISIBLE);
    }

    /**
     * The provider yields a boxed Number, which is unboxed to int for comparison with each tag's
     * organization id.
     */
    public final int currentOrganizationId() {
        return ((Number) this.organizationIdProvider.getValue()).intValue();
    }

    /**
     * The tagActions lazy supplies the DialogHelper behind every edit, duplicate and delete dialog
     * here.
     */
    public final DialogHelper dialogHelper() {
        return (DialogHelper) this.tagActions.getValue();
    }

    // Reloads the tags of the selected collection, or empties the list when none is selected
    public final void refreshCustomTags() {
        TagCollectionAdapter tagCollectionAdapter = this.collectionAdapter;
        // Null when the adapter has been released or nothing is selected; either case empties the
        // tag list below.
        TagCollectionListItem selectedTag = tagCollectionAdapter != null ? tagCollectionAdapter.selectedTag : null;
        if (selectedTag != null) {
            DBRepository dBRepository = (DBRepository) this.dbRepository.getValue();
            String tagIds = selectedTag.getTagIds();
            // A null tagIds is replaced by an empty string before the lookup, so this path, unlike
            // selection, does not check for an empty id list first.
            List<CustomTag> customTagByIds2 = dBRepository.getCustomTagByIds(tagIds == null ? "" : tagIds);
            if (customTagByIds2 != null) {
                CustomTagDashboardAdapter customTagAdapter24 = this.tagAdapter;
                if (customTagAdapter24 != null) {
                    ArrayList arrayList2 = new ArrayList<>();
                    for (CustomTag customTag2 : customTagByIds2) {
                        Integer organizationId = customTag2.getOrganizationId();
                        int currentId = currentOrganizationId();
                        if (organizationId != null && organizationId.intValue() == currentId) {
                            arrayList2.add(customTag2);
                        }
                    }
                    // Uses SortComparator(5), a different selector from the one used when a
                    // collection is selected.
                    CustomTagDashboardAdapter.updateItems(customTagAdapter24, kotlin.collections.CollectionsKt.sortedWith(arrayList2, new SortComparator(5)));
                }
            }
        } else {
            CustomTagDashboardAdapter customTagAdapter25 = this.tagAdapter;
            if (customTagAdapter25 != null) {
                // With no selection, the adapter is handed an empty list rather than being cleared
                // through clearItems.
                CustomTagDashboardAdapter.updateItems(customTagAdapter25, kotlin.collections.EmptyList.INSTANCE);
            }
        }
    }

    /**
     * Same dialog as editing, with the flag set to true.
     */
    public final void onDuplicateTagCollection(TagCollectionListItem item) {
        DialogHelper dialogHelper = dialogHelper();
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        dialogHelper.showDuplicateTagCollectionDialog(requireActivity, item, true);
    }

    /**
     * Tag clicks are accepted but ignored.
     */
    public final void onCustomTagClicked(CustomTag tag) {
    }

    @Override
    public final void onAction(ItemAction action) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(action, "action");
        switch (action) {
            // DELETE only hides the editor and forgets editingTag; no repository or REST call is
            // made here.
            case DELETE: {
                FragmentCustomTagDashboardNewBinding screenMainBinding6 = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding6);
                screenMainBinding6.addCustomTagView.setVisibility(View.GONE);
                this.editingTag = null;
                break;
            }
            case SAVE: {
                FragmentCustomTagDashboardNewBinding screenMainBinding = this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding);
                // An empty editor text skips to the "Tag name cannot be empty" toast after this
                // block.
                int length = screenMainBinding.addCustomTagView.getText().length();
                if (length > 0) {
                    CustomTag currentTag = this.editingTag;
                    // Without an editingTag, SAVE breaks out at once, and the text and the editor
                    // stay as they are.
                    if (currentTag != null) {
                        FragmentCustomTagDashboardNewBinding screenMainBinding3 = this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding3);
                        // The new name is written into the tag before the collection check, so the
                        // in-memory tag is renamed even when the toast path follows.
                        currentTag.setName(screenMainBinding3.addCustomTagView.getText());
                        CustomTag customTag2 = this.editingTag;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(customTag2);
                        TagCollectionAdapter tagCollectionAdapter = this.collectionAdapter;
                        TagCollectionListItem tagCollectionListItem = tagCollectionAdapter != null ? tagCollectionAdapter.selectedTag : null;
                        // A missing collection selection gives a toast and sends no request, but
                        // the editor is still cleared and hidden afterwards.
                        if (tagCollectionListItem == null) {
                            Context requireContext2 = requireContext();
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                            AppUtilKt.showToastAsync(requireContext2, "A tag collection must be selected.", false);
                        } else {
                            // The loading dialog is passed on to the REST controller with the
                            // request; this method shows it but does not dismiss it.
                            AlertDialog loadingDialog = Utils.createLoadingDialog(getActivity());
                            ColorDrawable colorDrawable = new ColorDrawable(0);
                            // Wraps a fully transparent color with insets of 15 dp left, 80 dp
                            // top, 15 dp right and 60 dp bottom, so the dialog window draws
                            // nothing in those margins.
                            InsetDrawable insetDrawable = new InsetDrawable(colorDrawable, AppUtilKt.dpToPx(15), AppUtilKt.dpToPx(80),
                                    AppUtilKt.dpToPx(15), AppUtilKt.dpToPx(60));
                            Window window = loadingDialog.getWindow();
                            if (window != null) {
                                window.setBackgroundDrawable(insetDrawable);
                            }
                            loadingDialog.show();
                            RestClientController restClientController = (RestClientController) this.restClient.getValue();
                            String name = customTag2.getName();
                            kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                            Integer organizationId = customTag2.getOrganizationId();
                            // Null fields get defaults before the call: organization id and
                            // creator become 0, and the color code becomes an empty string.
                            int organizationIdValue = organizationId != null ? organizationId.intValue() : 0;
                            String colorCode = customTag2.getColorCode();
                            String colorCodeValue = colorCode == null ? "" : colorCode;
                            Integer createdBy = customTag2.getCreatedBy();
                            restClientController.insertCustomTagAndAddToCollection(name, 1, organizationIdValue, colorCodeValue,
                                    createdBy != null ? createdBy.intValue() : 0, tagCollectionListItem,
                                    CustomTagType.NORMAL_CUSTOM_TAG.getType(), loadingDialog);
                        }
                        // Runs after both the toast path and the request path, so the editor
                        // always ends empty and hidden once a non-empty SAVE with an editing tag
                        // is handled.
                        FragmentCustomTagDashboardNewBinding screenMainBinding4 = this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding4);
                        screenMainBinding4.addCustomTagView.clearText();
                        FragmentCustomTagDashboardNewBinding screenMainBinding5 = this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding5);
                        screenMainBinding5.addCustomTagView.setVisibility(View.GONE);
                        break;
                    }
                    break;
                }
                // Reached only when the editor text is empty.
                Context requireContext = requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                AppUtilKt.showToastAsync(requireContext, "Tag name cannot be empty", false);
                break;
            }
            default:
                break;
        }
    }

    public final void onDeleteTagCollection(TagCollectionListItem item) {
        DialogHelper dialogHelper = dialogHelper();
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        dialogHelper.deleteTagCollection(requireActivity, item);
    }

    @Override 
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Logged once for each fragment creation, not on each view recreation.
        AnalyticsUtils.INSTANCE.logScreenView("CustomTagsDashBoardNewScreen", this.className);
    }

    @Override 
    public final View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.fragment_custom_tag_dashboard_new, viewGroup, false);
        // i always holds the id being looked up; when any lookup returns null, control falls
        // through to the final throw, which names that id.
        int i = R.id.add_custom_tag_view;
        AddCustomTagView addCustomTagView = (AddCustomTagView) ViewBindings.findChildViewById(inflate, R.id.add_custom_tag_view);
        if (addCustomTagView != null) {
            i = R.id.cancel_delete_tag;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(inflate, R.id.cancel_delete_tag);
            if (imageView != null) {
                i = R.id.confirm_delete_tag;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.confirm_delete_tag);
                if (imageView2 != null) {
                    i = R.id.create_tag_btn;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.create_tag_btn);
                    if (imageView3 != null) {
                        i = R.id.create_tag_collection_btn;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.create_tag_collection_btn);
                        if (imageView4 != null) {
                            i = R.id.delete_confirmation_holder;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.delete_confirmation_holder);
                            if (linearLayout != null) {
                                i = R.id.file_inprogress;
                                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.file_inprogress);
                                if (textView != null) {
                                    i = R.id.file_progress;
                                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.file_progress);
                                    if (progressBar != null) {
                                        i = R.id.file_progress_container;
                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.file_progress_container);
                                        if (constraintLayout != null) {
                                            // The inflated root serves both as the binding's root
                                            // and as one of its named views, so it is passed
                                            // twice.
                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) inflate;
                                            i = R.id.image_back;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_back);
                                            if (imageView5 != null) {
                                                i = R.id.loading_thumbnail;
                                                AVLoadingIndicatorView aVLoadingIndicatorView = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, R.id.loading_thumbnail);
                                                if (aVLoadingIndicatorView != null) {
                                                    i = R.id.members_list_rv;
                                                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.members_list_rv);
                                                    if (recyclerView != null) {
                                                        i = R.id.no_collection_data;
                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_collection_data);
                                                        if (textView2 != null) {
                                                            i = R.id.no_member_data;
                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_member_data);
                                                            if (textView3 != null) {
                                                                i = R.id.players_holder;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.players_holder);
                                                                if (constraintLayout3 != null) {
                                                                    i = R.id.tag_collection_list_rv;
                                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tag_collection_list_rv);
                                                                    if (recyclerView2 != null) {
                                                                        i = R.id.tag_list_guideline;
                                                                        Guideline guideline = (Guideline) ViewBindings.findChildViewById(inflate, R.id.tag_list_guideline);
                                                                        if (guideline != null) {
                                                                            i = R.id.tag_list_header;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, R.id.tag_list_header);
                                                                            if (textView4 != null) {
                                                                                i = R.id.teams_label;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, R.id.teams_label);
                                                                                if (textView5 != null) {
                                                                                    i = R.id.teams_list_headers;
                                                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(inflate, R.id.teams_list_headers);
                                                                                    if (linearLayout2 != null) {
                                                                                        // The binding is stored before anything else uses
                                                                                        // this.binding; onDestroyView sets it back to null.
                                                                                        this.binding = new FragmentCustomTagDashboardNewBinding(constraintLayout2, addCustomTagView, imageView, imageView2, imageView3, imageView4, linearLayout, progressBar, constraintLayout, constraintLayout2, imageView5, aVLoadingIndicatorView, recyclerView, textView2, textView3, constraintLayout3, recyclerView2, guideline, textView4);
                                                                                        // Orientation 0 is the landscape constant of
                                                                                        // ActivityInfo, applied to the host activity each
                                                                                        // time the view is created.
                                                                                        requireActivity().setRequestedOrientation(0);
                                                                                        FragmentCustomTagDashboardNewBinding screenMainBinding = this.binding;
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding);
                                                                                        FragmentActivity requireActivity = requireActivity();
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                                                                        // The tag adapter reports row events back to this
                                                                                        // fragment; its list uses a vertical
                                                                                        // LinearLayoutManager.
                                                                                        this.tagAdapter = new CustomTagDashboardAdapter(requireActivity, this);
                                                                                        Context requireContext = requireContext();
                                                                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(requireContext, 1, false);
                                                                                        RecyclerView recyclerView3 = screenMainBinding.membersListRv;
                                                                                        recyclerView3.setLayoutManager(linearLayoutManager);
                                                                                        recyclerView3.setAdapter(this.tagAdapter);
                                                                                        Context requireContext2 = requireContext();
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                                                                                        // The collection adapter also reports to this
                                                                                        // fragment, and its selectedTag is what
                                                                                        // refreshCustomTags and SAVE read.
                                                                                        this.collectionAdapter = new TagCollectionAdapter(requireContext2, this);
                                                                                        Context requireContext3 = requireContext();
                                                                                        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(requireContext3, 1, false);
                                                                                        RecyclerView recyclerView4 = screenMainBinding.tagCollectionListRv;
                                                                                        recyclerView4.setLayoutManager(linearLayoutManager2);
                                                                                        recyclerView4.setAdapter(this.collectionAdapter);
                                                                                        DBRepository dBRepository = (DBRepository) this.dbRepository.getValue();
                                                                                        LiveData liveDataGetAllTagCollectionsLiveData = dBRepository.getAllTagCollectionsLiveData();
                                                                                        LifecycleOwner lifecycleOwnerViewLifecycleOwner = getViewLifecycleOwner();
                                                                                        DispatchCallback dispatchCallback = new DispatchCallback(7, screenMainBinding, this);
                                                                                        // Observing with the view lifecycle owner ends
                                                                                        // delivery when the view is destroyed, and each new
                                                                                        // view adds its own observer.
                                                                                        liveDataGetAllTagCollectionsLiveData.observe(lifecycleOwnerViewLifecycleOwner, new LiveDataObserver(9, dispatchCallback));

                                                                                        AddCustomTagView addCustomTagView2 = screenMainBinding.addCustomTagView;
                                                                                        FragmentActivity requireActivity2 = requireActivity();
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                                                                                        // The editor gets the activity, sends SAVE and
                                                                                        // DELETE to onAction, and reports other updates
                                                                                        // through a UiUpdateCallback.
                                                                                        addCustomTagView2.setActivity(requireActivity2);
                                                                                        addCustomTagView2.setActionListener(this);
                                                                                        addCustomTagView2.setListener(new UiUpdateCallback(this, 3));

                                                                                        FragmentCustomTagDashboardNewBinding screenMainBinding2 = this.binding;
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding2);
                                                                                        // Back and create-collection buttons use
                                                                                        // TabletCustomTagsClickListener, while the
                                                                                        // create-tag, confirm-delete and cancel-delete
                                                                                        // buttons use TagClickListener variants holding this
                                                                                        // binding.
                                                                                        screenMainBinding2.imageBack.setOnClickListener(new TabletCustomTagsClickListener(this, 0));
                                                                                        TagClickListener thumbnailClickListener = new TagClickListener(screenMainBinding2, this, 0);
                                                                                        screenMainBinding2.createTagBtn.setOnClickListener(thumbnailClickListener);
                                                                                        screenMainBinding2.createTagCollectionBtn.setOnClickListener(new TabletCustomTagsClickListener(this, 1));
                                                                                        TagClickListener closeClickListener = new TagClickListener(this, screenMainBinding2);
                                                                                        screenMainBinding2.confirmDeleteTag.setOnClickListener(closeClickListener);
                                                                                        TagClickListener avatarClickListener = new TagClickListener(screenMainBinding2, this, 2);
                                                                                        screenMainBinding2.cancelDeleteTag.setOnClickListener(avatarClickListener);
                                                                                        FragmentCustomTagDashboardNewBinding screenMainBinding3 = this.binding;
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNull(screenMainBinding3);
                                                                                        ConstraintLayout root = screenMainBinding3.rootView;
                                                                                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                        return root;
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
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached when a required child view is missing, so a layout without one of these ids
        // fails at inflation instead of later.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override 
    public final void onDestroyView() {
        super.onDestroyView();
        // Clearing these drops references to the destroyed views; later handler calls must happen
        // only after the next onCreateView.
        this.binding = null;
        this.collectionAdapter = null;
        this.tagAdapter = null;
    }

    @Override 
    public final void onPause() {
        // Unregistered before super.onPause, so no update is delivered while the fragment is
        // pausing.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((BroadcastReceiver) this.updateReceiver.getValue());
        super.onPause();
    }

    @Override 
    public final void onResume() {
        super.onResume();
        // Registered after super.onResume through AppHelpers, using the string
        // "update_custom_tag_receiver" and the lazily built receiver.
        AppHelpers.registerReceiver("update_custom_tag_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.updateReceiver.getValue());
    }

    public final void onEditCustomTag(CustomTag tag) {
        DialogHelper dialogHelper = dialogHelper();
        FragmentActivity requireActivity = requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Passes the last selected collection id, which is 0 when nothing has been selected yet.
        dialogHelper.showEditTagDialog(requireActivity, tag, this.collectionId);
    }

    // Row buttons of TagCollectionAdapter and CustomTagDashboardAdapter (TagClickListener kinds 0-2).
    @Override
    public void onTagPrimaryAction(TagCollectionListItem tagCollection) { onEditTagCollection(tagCollection); }

    /**
     * Duplication opens the duplicate dialog with the flag true.
     */
    @Override
    public void onTagSecondaryAction(TagCollectionListItem tagCollection) { onDuplicateTagCollection(tagCollection); }

    @Override
    public void onTagTertiaryAction(TagCollectionListItem tagCollection) { onDeleteTagCollection(tagCollection); }

    /**
     * Removal only reveals playersHolder; nothing is deleted at this point.
     */
    @Override
    public void onTagRemoved(CustomTag tag) { onCustomTagDeleteRequested(tag); }

    @Override
    public void onTagClicked(CustomTag tag) { onCustomTagClicked(tag); }

    /**
     * The row's action button opens the edit dialog for that tag.
     */
    @Override
    public void onTagActionClicked(CustomTag tag) { onEditCustomTag(tag); }
}
