/*
 * Shows a two-mode screen: a list of tag collections, and the tags inside one selected collection.
 * onCreateView builds the binding, wires two vertical RecyclerViews to their adapters, observes
 * the repository's LiveData of all tag collections and starts in collection mode. Selecting a
 * collection loads its tags by id string, keeps only the current organization's tags, sorts them
 * and switches to tags mode through setTagsMode. SAVE from the add-tag view either sends a new tag
 * to the REST client for the selected collection or creates a new collection. Three local
 * broadcast receivers are registered in onResume and unregistered in onPause.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.TagCollectionControl;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.data.TagCollectionListItem;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.FragmentCustomTagDashboardPhoneBinding;
import app.download2.AppUtilKt;
import app.listeners.CustomTagListener;
import app.listeners.TagActionListener;
import app.listeners.TagCollectionCallback;
import app.services.FirebaseBridge;
import app.stats.CustomTagType;
import app.stats.ItemAction;
import app.ui.DialogHelper;
import app.ui.UiUpdateCallback;
import app.ui.listeners.DispatchCallback;
import app.ui.listeners.LazyDependencyFactory;
import app.ui3.LiveDataObserver;
import app.ui4.CustomTagDashboardAdapter;
import app.ui4.TagCollectionAdapter;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.EmptyList;

import java.util.ArrayList;
import java.util.List;

public final class CustomTagsDashboardFragment extends Fragment implements TagCollectionCallback, CustomTagListener, TagActionListener {
    public static final FirebaseBridge DEFAULT_ARGS = new FirebaseBridge(27, 0);
    /**
     * Passed with the fixed screen name to logScreenView in onCreate.
     */
    public final String screenTag = CustomTagsDashboardFragment.class.getCanonicalName();
    /**
     * Non-null only between onCreateView and onDestroyView. setTagsMode, onTagCollectionSelected
     * and onAction dereference it without a check, so they must only run while the view exists.
     */
    public FragmentCustomTagDashboardPhoneBinding binding;
    /**
     * Each Lazy resolves on its first getValue and then returns the same object. The integer picks
     * which dependency the factory builds; the getters' casts show 8 is the REST client, 7 the
     * repository, 0 the collection control, 3 the dialog helper and 1 the organization id.
     */
    public final Lazy restClient = LazyKt.lazy(new CustomTagsDependencyFactory(this, 8));
    public final Lazy repository = LazyKt.lazy(new CustomTagsDependencyFactory(this, 7));
    public final Lazy helper = LazyKt.lazy(new CustomTagsDependencyFactory(this, 6));
    public final Lazy tagCollectionControl = LazyKt.lazy(new CustomTagsDependencyFactory(this, 0));
    public final Lazy tagNavigator = LazyKt.lazy(new CustomTagsDependencyFactory(this, 3));
    public final Lazy currentOrganizationId = LazyKt.lazy(new CustomTagsDependencyFactory(this, 1));
    public final Lazy progressController = LazyKt.lazy(new CustomTagsDependencyFactory(this, 2));
    /**
     * Lazy keeps one receiver instance, so the object unregistered in onPause is the same one
     * registered in onResume.
     */
    public final Lazy updateTagReceiver = LazyKt.lazy(new CustomTagsDependencyFactory(this, 5));
    public final Lazy insertTagReceiver = LazyKt.lazy(new CustomTagsDependencyFactory(this, 4));
    /**
     * Unlike the others, this receiver comes from a shared factory constant instead of one bound
     * to this fragment.
     */
    public final Lazy createCollectionReceiver = LazyKt.lazy(LazyDependencyFactory.CREATE_COLLECTION_RECEIVER);
    /**
     * Created in onCreateView and set to null in onDestroyView, which is why every use checks for
     * null.
     */
    public TagCollectionAdapter tagCollectionAdapter;
    public CustomTagDashboardAdapter tagListAdapter;
    /**
     * Id of the last selected collection, or 0 when its id was null; openTagEditor passes it to
     * the edit dialog.
     */
    public int selectedCollectionId;
    /**
     * Mirrors the last setTagsMode argument; onAction reads it to choose between creating a tag
     * and creating a collection.
     */
    public boolean showingTags;
    /**
     * SAVE creates a tag only when this is non-null in tags mode; onCreateView resets it to null.
     */
    public CustomTag editingTag;

    /**
     * Type 2 is RELATIVE_TO_PARENT, so X moves from -1.0 (one parent width to the left) to 0 over
     * 200 ms with acceleration. setTagsMode uses it when returning to the collection list.
     */
    public static TranslateAnimation createSlideFromLeftAnimation() {
        TranslateAnimation animation = new TranslateAnimation(2, -1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
        animation.setDuration(200L);
        animation.setInterpolator(new AccelerateInterpolator());
        return animation;
    }

    /**
     * Same dialog as openCollectionEditor, but with the last argument false instead of true.
     */
    public void openCollectionDetails(TagCollectionListItem collection) {
        DialogHelper nav = getTagNavigator();
        FragmentActivity requireActivity = requireActivity();
        nav.showDuplicateTagCollectionDialog(requireActivity, collection, false);
    }

    /**
     * Has three paths: null selection, a collection with no tag ids, and one with tag ids. Only
     * the last loads tags and slides in from the right; all three end in tags mode.
     */
    @Override
    public void onTagCollectionSelected(TagCollectionListItem selected) {
        // A null selection clears the tag list and shows noMemberData. It still enters tags mode
        // below.
        if (selected == null) {
            CustomTagDashboardAdapter adapter = this.tagListAdapter;
            if (adapter != null) {
                adapter.clearItems();
            }
            FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
            statGameSettingsBinding.noMemberData.setVisibility(View.VISIBLE);
        } else {
            Integer id = selected.getId();
            // A null id becomes 0, so a collection without an id sets selectedCollectionId to 0.
            int i = id != null ? id : 0;
            this.selectedCollectionId = i;
            CustomTagDashboardAdapter adapter2 = this.tagListAdapter;
            if (adapter2 != null) {
                // The adapter receives the collection id itself, not a list position.
                adapter2.selectedIndex = i;
            }

            String tagIds = selected.getTagIds();
            boolean isEmpty = true;
            // Empty means tagIds is null or has length 0; both take the empty branch.
            if (tagIds != null && tagIds.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                // Empty collection: the old tag rows are cleared and the empty-state text is
                // shown, with no slide animation.
                CustomTagDashboardAdapter adapter3 = this.tagListAdapter;
                if (adapter3 != null) {
                    adapter3.clearItems();
                }
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding2 = this.binding;
                statGameSettingsBinding2.noMemberData.setVisibility(View.VISIBLE);
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding3 = this.binding;
                statGameSettingsBinding3.tagListTitle.setText("TAGS");
            } else {
                DBRepository repository = getRepository();
                String tagIds2 = selected.getTagIds();
                if (tagIds2 == null) {
                    tagIds2 = "";
                }
                // When the repository returns null, the adapter keeps its old rows, yet the
                // empty-state text is still hidden below.
                List<CustomTag> cached = repository.getCustomTagByIds(tagIds2);
                if (cached != null) {
                    CustomTagDashboardAdapter adapter4 = this.tagListAdapter;
                    if (adapter4 != null) {
                        // Only tags of the current organization are shown
                        ArrayList<CustomTag> collection = new ArrayList<>();
                        for (CustomTag tag : cached) {
                            Integer organizationId = tag.getOrganizationId();
                            // Tags with a null organization id are dropped. Example: current
                            // organization 5 and tags with ids 5, 7 and null; only the first is
                            // kept.
                            if (organizationId != null && organizationId.intValue() == getCurrentOrganizationId()) {
                                collection.add(tag);
                            }
                        }
                        // The filtered tags are sorted with the comparator of kind 9 before the
                        // adapter receives them.
                        CustomTagDashboardAdapter.updateItems(adapter4, kotlin.collections.CollectionsKt.sortedWith(collection, new SortComparator(9)));
                    }
                }
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding4 = this.binding;
                // Hidden even when filtering left no tags, so an all-foreign collection shows an
                // empty list without the empty-state text.
                statGameSettingsBinding4.noMemberData.setVisibility(View.GONE);
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding5 = this.binding;
                statGameSettingsBinding5.tagListTitle.setText("TAGS");

                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding6 = this.binding;
                View container = (ConstraintLayout) statGameSettingsBinding6.rootContainer;
                // Mirror of createSlideFromLeftAnimation: X moves from +1.0 parent width to 0 over
                // 200 ms.
                TranslateAnimation animation = new TranslateAnimation(2, 1.0f, 2, 0.0f, 2, 0.0f, 2, 0.0f);
                animation.setDuration(200L);
                animation.setInterpolator(new AccelerateInterpolator());
                // setAnimation attaches the animation to the root container rather than starting
                // it the way startAnimation would.
                container.setAnimation(animation);
            }
        }
        // Reached on every path, so a null or empty selection still switches to the tags holder.
        setTagsMode(true);
    }

    public void showTagButtons(CustomTag tag) {
        // Reveals cancelBtn and okayBtn; setTagsMode does not change either of them.
        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
        ((Button) statGameSettingsBinding.cancelBtn).setVisibility(View.VISIBLE);
        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding2 = this.binding;
        ((Button) statGameSettingsBinding2.okayBtn).setVisibility(View.VISIBLE);
    }

    public int getCurrentOrganizationId() {
        // The lazy value is cast to Number and unboxed on each call.
        return ((Number) this.currentOrganizationId.getValue()).intValue();
    }

    public DialogHelper getTagNavigator() {
        return (DialogHelper) this.tagNavigator.getValue();
    }

    public void openCollectionEditor(TagCollectionListItem collection) {
        DialogHelper nav = getTagNavigator();
        FragmentActivity requireActivity = requireActivity();
        nav.showDuplicateTagCollectionDialog(requireActivity, collection, true);
    }

    public DBRepository getRepository() {
        return (DBRepository) this.repository.getValue();
    }

    /**
     * Has no body; onTagClicked routes here, so a plain tag-row click changes nothing.
     */
    public void onTagSelected(CustomTag tag) {
    }

    /**
     * Tags mode shows membersHolder and hides tagCollectionHolder; collection mode does the opposite.
     * Both are set on every call, so repeating a call leaves visibility unchanged.
     */
    public void setTagsMode(boolean tagsMode) {
        this.showingTags = tagsMode;
        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
        ((ConstraintLayout) statGameSettingsBinding.membersHolder).setVisibility(tagsMode ? View.VISIBLE : View.GONE);
        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding2 = this.binding;
        ((ConstraintLayout) statGameSettingsBinding2.tagCollectionHolder).setVisibility(tagsMode ? View.GONE : View.VISIBLE);
        // Leaving tags mode clears the collection selection, retitles the list and slides the root
        // in from the left. This is skipped while tagCollectionAdapter is null; in onCreateView
        // the adapter is set first, so the initial call animates too.
        if (!tagsMode) {
            TagCollectionAdapter adapter = this.tagCollectionAdapter;
            if (adapter != null) {
                adapter.clearSelection();
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding3 = this.binding;
                statGameSettingsBinding3.tagListTitle.setText("TAG LISTS");
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding4 = this.binding;
                ((ConstraintLayout) statGameSettingsBinding4.rootContainer).setAnimation(createSlideFromLeftAnimation());
            }
        }
        // Entering tags mode only sets the title; membersHolder visibility is handled above.
        if (tagsMode) {
            FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding5 = this.binding;
            statGameSettingsBinding5.tagListTitle.setText("TAGS");
        }
    }

    /**
     * Handles the add-tag view's actions. SAVE needs non-empty text and then creates either a tag
     * or a collection. DELETE hides the view. Every other action is ignored.
     */
    @Override
    public void onAction(ItemAction action) {
        switch (action) {
            case SAVE:
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
                // Only length is checked, so whitespace such as " " counts as text and passes.
                String text = ((AddCustomTagView) statGameSettingsBinding.addTagContainer).getText();
                boolean hasText = true;
                if (text.length() <= 0) {
                    hasText = false;
                }
                if (hasText) {
                    // Both conditions must hold; in tags mode with editingTag null, SAVE creates a
                    // collection instead of a tag.
                    if (this.showingTags && this.editingTag != null) {
                        FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding2 = this.binding;
                        CustomTag customTag = this.editingTag;
                        // editingTag is renamed in place before its fields are read for the insert
                        // request.
                        customTag.setName(((AddCustomTagView) statGameSettingsBinding2.addTagContainer).getText());
                        CustomTag tag = this.editingTag;
                        RestClientController restClientController = (RestClientController) this.restClient.getValue();
                        String name = tag.getName();
                        Integer organizationId = tag.getOrganizationId();
                        // Null organization id and creator become 0, and a null color code becomes
                        // "", because the REST call takes non-null values.
                        int organizationId2 = organizationId != null ? organizationId.intValue() : 0;
                        String colorCode = tag.getColorCode();
                        if (colorCode == null) {
                            colorCode = "";
                        }
                        Integer createdBy = tag.getCreatedBy();
                        int createdBy2 = createdBy != null ? createdBy.intValue() : 0;
                        TagCollectionAdapter tagCollectionAdapter = this.tagCollectionAdapter;
                        // The collection the new tag joins is the adapter's selected item, or null
                        // when the adapter is gone or nothing is selected.
                        TagCollectionListItem selectedTag = tagCollectionAdapter != null ? tagCollectionAdapter.selectedTag : null;
                        restClientController.insertCustomTagAndAddToCollection(name, 1, organizationId2, colorCode, createdBy2, selectedTag, CustomTagType.NORMAL_CUSTOM_TAG.getType(), null);
                    } else {
                        ((TagCollectionControl) this.tagCollectionControl.getValue()).createTagCollection(text, EmptyList.INSTANCE);
                    }

                    // After either save path the input is cleared, its icon reset and the view
                    // hidden. On empty text none of this runs, so the view stays open for
                    // correction.
                    FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding3 = this.binding;
                    ((AddCustomTagView) statGameSettingsBinding3.addTagContainer).clearText();
                    FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding4 = this.binding;
                    ((AddCustomTagView) statGameSettingsBinding4.addTagContainer).resetIcon();
                    FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding5 = this.binding;
                    ((AddCustomTagView) statGameSettingsBinding5.addTagContainer).setVisibility(View.GONE);
                } else {
                    Context requireContext = requireContext();
                    // Shown instead of saving; the typed state of the view is left as it was.
                    AppUtilKt.showToastAsync(requireContext, "Tag name cannot be empty", false);
                }
                return;
            case DELETE:
                // DELETE hides the view and resets its icon but does not clear its text.
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding6 = this.binding;
                ((AddCustomTagView) statGameSettingsBinding6.addTagContainer).setVisibility(View.GONE);
                FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding7 = this.binding;
                ((AddCustomTagView) statGameSettingsBinding7.addTagContainer).resetIcon();
                return;
            default:
                return;
        }
    }

    public void openCollectionMembers(TagCollectionListItem collection) {
        DialogHelper nav = getTagNavigator();
        FragmentActivity requireActivity = requireActivity();
        // Despite the method name, the collection goes to the navigator's deleteTagCollection.
        nav.deleteTagCollection(requireActivity, collection);
    }

    public void openTagEditor(CustomTag tag) {
        DialogHelper nav = getTagNavigator();
        FragmentActivity requireActivity = requireActivity();
        // The dialog receives selectedCollectionId, which is 0 before any collection is selected
        // or when its id was null.
        nav.showEditTagDialog(requireActivity, tag, this.selectedCollectionId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so once per fragment instance rather than on each view recreation.
        AnalyticsUtils.INSTANCE.logScreenView("CustomTagsDashboardPhoneScreen", this.screenTag);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching; the fragment manager attaches the returned root.
        View inflate = inflater.inflate(R.layout.fragment_custom_tag_dashboard_phone, container, false);
        // i always holds the id of the view being looked up. If members_list_rv is absent, i is
        // R.id.members_list_rv and the exception at the end names that resource.
        int i = R.id.add_tag_container;
        AddCustomTagView addTagContainer = (AddCustomTagView) ViewBindings.findChildViewById(inflate, R.id.add_tag_container);
        if (addTagContainer != null) {
            i = R.id.cancel_btn;
            Button cancelBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.cancel_btn);
            if (cancelBtn != null) {
                i = R.id.create_new_tag;
                ImageView createNewTag = (ImageView) ViewBindings.findChildViewById(inflate, R.id.create_new_tag);
                if (createNewTag != null) {
                    i = R.id.file_inprogress;
                    TextView fileInprogress = (TextView) ViewBindings.findChildViewById(inflate, R.id.file_inprogress);
                    if (fileInprogress != null) {
                        i = R.id.file_progress;
                        ProgressBar fileProgress = (ProgressBar) ViewBindings.findChildViewById(inflate, R.id.file_progress);
                        if (fileProgress != null) {
                            i = R.id.file_progress_container;
                            ConstraintLayout fileProgressContainer = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.file_progress_container);
                            if (fileProgressContainer != null) {
                                // The root is passed to the binding twice, so rootContainer, which
                                // both slide animations target, is the root layout itself.
                                ConstraintLayout root2 = (ConstraintLayout) inflate;
                                i = R.id.image_back;
                                ImageView imageBack = (ImageView) ViewBindings.findChildViewById(inflate, R.id.image_back);
                                if (imageBack != null) {
                                    i = R.id.loading_thumbnail;
                                    AVLoadingIndicatorView loadingThumbnail = (AVLoadingIndicatorView) ViewBindings.findChildViewById(inflate, R.id.loading_thumbnail);
                                    if (loadingThumbnail != null) {
                                        i = R.id.members_holder;
                                        ConstraintLayout membersHolder = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.members_holder);
                                        if (membersHolder != null) {
                                            i = R.id.members_list_rv;
                                            RecyclerView membersListRv = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.members_list_rv);
                                            if (membersListRv != null) {
                                                i = R.id.no_collection_data;
                                                TextView noCollectionData = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_collection_data);
                                                if (noCollectionData != null) {
                                                    i = R.id.no_member_data;
                                                    TextView noMemberData = (TextView) ViewBindings.findChildViewById(inflate, R.id.no_member_data);
                                                    if (noMemberData != null) {
                                                        i = R.id.okay_btn;
                                                        Button okayBtn = (Button) ViewBindings.findChildViewById(inflate, R.id.okay_btn);
                                                        if (okayBtn != null) {
                                                            i = R.id.tag_collection_holder;
                                                            ConstraintLayout tagCollectionHolder = (ConstraintLayout) ViewBindings.findChildViewById(inflate, R.id.tag_collection_holder);
                                                            if (tagCollectionHolder != null) {
                                                                i = R.id.tag_collection_list_rv;
                                                                RecyclerView tagCollectionListRv = (RecyclerView) ViewBindings.findChildViewById(inflate, R.id.tag_collection_list_rv);
                                                                if (tagCollectionListRv != null) {
                                                                    i = R.id.tag_list_title;
                                                                    TextView tagListTitle = (TextView) ViewBindings.findChildViewById(inflate, R.id.tag_list_title);
                                                                    if (tagListTitle != null) {
                                                                        i = R.id.teams_label;
                                                                        TextView teamsLabel = (TextView) ViewBindings.findChildViewById(inflate, R.id.teams_label);
                                                                        if (teamsLabel != null) {
                                                                            this.binding = new FragmentCustomTagDashboardPhoneBinding(root2, addTagContainer, cancelBtn, createNewTag, fileInprogress, fileProgress, fileProgressContainer, root2, imageBack, loadingThumbnail, membersHolder, membersListRv, noCollectionData, noMemberData, okayBtn, tagCollectionHolder, tagCollectionListRv, tagListTitle, teamsLabel);
                                                                            // 1 is SCREEN_ORIENTATION_PORTRAIT; the activity is
                                                                            // locked to portrait each time this view is built.
                                                                            requireActivity().setRequestedOrientation(1);
                                                                            FragmentCustomTagDashboardPhoneBinding statGameSettingsBinding = this.binding;
                                                                            FragmentActivity requireActivity = requireActivity();
                                                                            this.tagListAdapter = new CustomTagDashboardAdapter(requireActivity, this);
                                                                            RecyclerView recyclerView = (RecyclerView) statGameSettingsBinding.membersListRv;
                                                                            // 1 is VERTICAL and false means not reversed; the
                                                                            // collection list uses the same layout.
                                                                            recyclerView.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                                                                            RecyclerView recyclerView2 = (RecyclerView) statGameSettingsBinding.membersListRv;
                                                                            recyclerView2.setAdapter((CustomTagDashboardAdapter) this.tagListAdapter);
                                                                            Context requireContext = requireContext();
                                                                            this.tagCollectionAdapter = new TagCollectionAdapter(requireContext, this);
                                                                            RecyclerView recyclerView3 = (RecyclerView) statGameSettingsBinding.tagCollectionListRv;
                                                                            recyclerView3.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                                                                            RecyclerView recyclerView4 = (RecyclerView) statGameSettingsBinding.tagCollectionListRv;
                                                                            recyclerView4.setAdapter((TagCollectionAdapter) this.tagCollectionAdapter);
                                                                            LiveData allTagCollectionsLiveData = getRepository().getAllTagCollectionsLiveData();
                                                                            LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
                                                                            // Observing with the view lifecycle owner stops
                                                                            // updates at onDestroyView, before the binding is
                                                                            // nulled. The callback captures this view's binding.
                                                                            allTagCollectionsLiveData.observe(viewLifecycleOwner, new LiveDataObserver(10, new DispatchCallback(8, statGameSettingsBinding, this)));
                                                                            AddCustomTagView addCustomTagView = (AddCustomTagView) statGameSettingsBinding.addTagContainer;
                                                                            FragmentActivity requireActivity3 = requireActivity();
                                                                            // The add-tag view gets its activity and then its
                                                                            // listeners, including this fragment for onAction.
                                                                            addCustomTagView.setActivity(requireActivity3);
                                                                            ((AddCustomTagView) statGameSettingsBinding.addTagContainer).setActionListener(this);
                                                                            ((AddCustomTagView) statGameSettingsBinding.addTagContainer).setListener(new UiUpdateCallback(this, 4));
                                                                            // Starts on the collection list. Because
                                                                            // tagCollectionAdapter is already set, this also
                                                                            // clears the selection and attaches the
                                                                            // slide-from-left animation.
                                                                            setTagsMode(false);
                                                                            // Cleared so that a recreated view creates
                                                                            // collections on SAVE until editingTag is set again.
                                                                            this.editingTag = null;
                                                                            ((ImageView) statGameSettingsBinding.imageBack).setOnClickListener(new TagDialogClickListener(this, statGameSettingsBinding, 0));
                                                                            ((ImageView) statGameSettingsBinding.createNewTag).setOnClickListener(new TagDialogClickListener(this, statGameSettingsBinding, 1));
                                                                            ((Button) statGameSettingsBinding.okayBtn).setOnClickListener(new TagDialogClickListener(this, statGameSettingsBinding, 2));
                                                                            ((Button) statGameSettingsBinding.cancelBtn).setOnClickListener(new TagDialogClickListener(statGameSettingsBinding, this));
                                                                            // Reached only when every lookup succeeded.
                                                                            ConstraintLayout root = statGameSettingsBinding.getRoot();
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
        // Reached only when a lookup returned null; i then names the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Adapters are nulled with the binding so the null checks elsewhere skip work while no
        // view exists.
        this.binding = null;
        this.tagCollectionAdapter = null;
        this.tagListAdapter = null;
    }

    @Override
    public void onPause() {
        // Unregisters the same three instances registered in onResume, so receivers are active
        // only while the fragment is resumed.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((BroadcastReceiver) this.updateTagReceiver.getValue());
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((BroadcastReceiver) this.insertTagReceiver.getValue());
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver((BroadcastReceiver) this.createCollectionReceiver.getValue());
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each receiver is registered under its own action string on the app-local broadcast
        // manager.
        AppHelpers.registerReceiver("update_custom_tag_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.updateTagReceiver.getValue());
        AppHelpers.registerReceiver("insert_custom_tag_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.insertTagReceiver.getValue());
        AppHelpers.registerReceiver("create_tag_collection_receiver", LocalBroadcastManager.getInstance(requireContext()), (BroadcastReceiver) this.createCollectionReceiver.getValue());
    }

    // Row buttons of TagCollectionAdapter and CustomTagDashboardAdapter (TagClickListener kinds 0-2).
    @Override
    public void onTagPrimaryAction(TagCollectionListItem tagCollection) { openCollectionDetails(tagCollection); }

    /**
     * Same dialog as the primary action, but with the last argument true.
     */
    @Override
    public void onTagSecondaryAction(TagCollectionListItem tagCollection) { openCollectionEditor(tagCollection); }

    /**
     * The third row button leads to the delete flow.
     */
    @Override
    public void onTagTertiaryAction(TagCollectionListItem tagCollection) { openCollectionMembers(tagCollection); }

    /**
     * Removal here only reveals cancelBtn and okayBtn; nothing is deleted in this method.
     */
    @Override
    public void onTagRemoved(CustomTag tag) { showTagButtons(tag); }

    @Override
    public void onTagClicked(CustomTag tag) { onTagSelected(tag); }

    /**
     * The tag's edit button opens the editor for the selected collection.
     */
    @Override
    public void onTagActionClicked(CustomTag tag) { openTagEditor(tag); }
}
