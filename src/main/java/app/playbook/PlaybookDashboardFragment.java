/*
 * Shows a full-screen, non-cancellable dialog for browsing a playbook hierarchy. When no playbook
 * token is stored it connects through an embedded web page; otherwise it fetches playbooks over
 * REST. onCreateView binds the required views, and each onResume rebuilds the list adapter, click
 * handlers, parent-playbook LiveData observation and broadcast receivers, which onPause
 * unregisters again. A list selection arrives in onPlaybookSelected, which updates the root and
 * current playbook, checks the saved children against the playbook's id lists and timestamps, and
 * calls loadPlaybookItems when the local copy is stale. Requests are enqueued with callbacks that
 * hold this fragment, while one shared loading dialog covers them.
 */
package app.playbook;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import app.ui.PageWebViewClient;

import app.ui.FullScreenProgressDialog;

import kotlin.collections.ArraysKt;


import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.stats.PlaybookNodeType;

import app.ui2.ActionClickListener;

import com.bumptech.glide.Glide;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.PlayBook.Playbook;
import com.garlato.snipbackai.data.PlayBook.PlaybookResponseItem;
import com.garlato.snipbackai.data.PlayBook.SavePlaybook;
import com.garlato.snipbackai.data.PlayBook.SavePlaybookItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import app.download2.AppUtilKt;

import listeners.OnPlaybookSelectedListener;


import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import app.ui3.LiveDataObserver;

import app.listeners.ActionCallback;


import kotlin.text.StringsKt;

import app.playbook.PlaybookSelector;

import app.binding.PlaybookDashboardBinding;


import retrofit2.Call;

/**
 * Implements OnPlaybookSelectedListener so the adapter built in onResume can report list taps back
 * through onPlaybookSelected.
 */
public final class PlaybookDashboardFragment extends DialogFragment
        implements OnPlaybookSelectedListener {

    /**
     * Assigned only when onCreateView finds every required view, so onResume, onStart and
     * onPlaybookSelected all depend on onCreateView having succeeded first.
     */
    public PlaybookDashboardBinding binding; // Binding for the layout of the dashboard
    /**
     * Starts at NO_POSITION, so the first selection never matches a real position and always takes
     * the branch that records the new position.
     */
    public int selectedPosition = RecyclerView.NO_POSITION; // Currently selected position in the RecyclerView
    public PlaybookSelector adapter; // Adapter for RecyclerView
    /**
     * Replaced on every selection; its type_id is the lookup key for the repository and becomes
     * the parent_id of saved items.
     */
    public Playbook currentPlaybook; // Currently selected Playbook
    /**
     * Updated only when a selected item has type 1; its type_id becomes playbook_id when saving
     * and picks the fetched item whose updated_at decides staleness.
     */
    public Playbook rootPlaybook; // Last selected root Playbook
    public final ArrayList<PlaybookResponseItem> parentItems = new ArrayList<>();
    // List of all playbook items
    public final ArrayList<PlaybookResponseItem> playbookItems = new ArrayList<>();
    /**
     * tagItems is cleared at the start of both branches of loadPlaybookItems, the three lists
     * below only in the local branch, so they start empty before that call's requests are
     * enqueued.
     */
    public final ArrayList<PlaybookResponseItem> tagItems = new ArrayList<>();
    public  final ArrayList<PlaybookResponseItem> gridItems = new ArrayList<>();
    public  final ArrayList<PlaybookResponseItem> sessionItems = new ArrayList<>();
    public  final ArrayList<PlaybookResponseItem> playItems = new ArrayList<>();

    // Loading dialog shown during data fetch
    public FullScreenProgressDialog loadingDialog;

    // The parent playbooks observed since the last resume
    public LiveData allParentLiveData;

    public long lastSyncTime = 0;
    /**
     * This flag and the values below are copied from the fragment arguments on every onResume;
     * missing int and long keys read as 0 and missing booleans as false.
     */
    public boolean isEditTag = false;
    public boolean isFloatingWindow = false;
    public boolean isFromSnipper = false;
    public int bookmarkId;
    public int gameId;
    public int preferredView;
    public int isTeamSnip;
    public long bookmarkTime;
    /**
     * Each dependency is built on first use by PlaybookLazyInit with its own selector value; the
     * typed getters below cast the stored value.
     */
    public final Lazy restClient = LazyKt.lazy(new PlaybookLazyInit(this, 6));

    public final Lazy repository = LazyKt.lazy(new PlaybookLazyInit(this, 5));

    public final Lazy prefs = LazyKt.lazy(new PlaybookLazyInit(this, 4));

    /**
     * Lazy keeps one instance per receiver, so the object onPause unregisters is the same one
     * onResume registered.
     */
    public final Lazy playbookTokenReceiver = LazyKt.lazy(new PlaybookLazyInit(this, 3));

    public final Lazy bookmarkListReceiver = LazyKt.lazy(new PlaybookLazyInit(this, 0));

    public final Lazy insertBookmarkReceiver = LazyKt.lazy(new PlaybookLazyInit(this, 2));

    /**
     * With false, reads the stored playbook for currentPlaybook and enqueues one request per id in
     * its section, play and grid id lists, each handled by PlaybookChildCallback. With true,
     * enqueues one request per fetched playbook item, each handled by PlaybookListCallback.
     * onPlaybookSelected only ever passes false.
     */
    public final void loadPlaybookItems( boolean isApiDataMissing) {
        showLoading("Fetching playbook tags...");
        if (!isApiDataMissing) {
            tagItems.clear();
            gridItems.clear();
            sessionItems.clear() ;
            playItems.clear();
            // Falls back to id 0 when there is no current playbook or it has no type_id; the
            // result may be null, which every check below guards against.
            Playbook parentId = getRepository().getPlaybooksById(currentPlaybook!=null && currentPlaybook.getType_id()!=null? currentPlaybook.getType_id():DEFAULT_VALUE);
            boolean hasValidSectionData = false;
            boolean hasValidPlayData = false;
            boolean hasValidGridData = false;
            // True only when the section id string exists and is empty. The nesting means the
            // toast appears only when all three strings are present and empty: "", "", "" shows
            // it, but "3", "", "" does not.
            hasValidSectionData = (parentId != null && parentId.getChild_playbook_section_ids() != null) && (parentId.getChild_playbook_section_ids().length() == 0 ? 1 : 0) == 1 ;
            if (hasValidSectionData) {
                hasValidPlayData = (parentId != null && parentId.getPlay_ids() != null) && (parentId.getPlay_ids().length() == 0 ? 1 : 0) == 1;
                if (hasValidPlayData) {
                    hasValidGridData = (parentId != null && parentId.getPlay_grid_ids() != null) && (parentId.getPlay_grid_ids().length() == 0 ? 1 : 0) == 1;
                    if (hasValidGridData) {
                        AppUtilKt.showToastAsync(requireActivity(), "No Playbook tag found", false);
                    }
                }
            }
            // Same test as above; negated, requests are sent when the section ids are non-empty,
            // while a null string reaches the dismiss in the inner else.
            boolean hasSectionipsRestapi =( parentId != null && parentId.getChild_playbook_section_ids() != null) && (parentId.getChild_playbook_section_ids().length() == 0 ? 1 : 0) == 1 ;
            if (!hasSectionipsRestapi) {
                showLoading("Fetching playbook tags...");
                if (parentId!=null && parentId.getChild_playbook_section_ids()!=null) {
                    // Splits on commas, so "12,15" gives two requests for 12 and 15.
                    // Integer.parseInt throws NumberFormatException on any piece that is not a
                    // plain integer, such as " 15" from "12, 15" or "" from a trailing comma.
                    List<String> parentSectionIds = StringsKt.split(parentId.getChild_playbook_section_ids(), new String[]{","}, false, 0);
                    for (String parentSectionId : parentSectionIds) {
                        // Requests are asynchronous, so the loop only enqueues them and results
                        // come back later through the callback.
                        Call call = getRestClient().getPlayBookSessionsDataFromPlaybook(Integer.parseInt(parentSectionId));
                        call.enqueue(new PlaybookChildCallback(parentId, this));
                    }
                } else {
                    // The dialog is a single shared instance, so this dismiss hides it whatever
                    // requests an earlier block has already enqueued.
                    dismissLoading();
                }
            }else {
                dismissLoading();
            }

            // Play ids go through the same empty, null and non-empty handling as the section ids
            // above.
            boolean hasPlayidsRestApi =( parentId != null && parentId.getPlay_ids() != null) && (parentId.getPlay_ids().length() == 0 ? 1 : 0) == 1;
            if (!hasPlayidsRestApi) {
                showLoading("Fetching playbook tags...");
                if (parentId != null && parentId.getPlay_ids() != null) {
                    List<String> parentplayIds = StringsKt.split(parentId.getPlay_ids(), new String[]{","}, false, 0);
                    for (String parentplayId : parentplayIds) {
                        Call call = getRestClient().getPlayBookPlayDataFromPlaybook(Integer.parseInt(parentplayId));
                        call.enqueue(new PlaybookChildCallback(this, parentId, 1));
                    }
                } else {
                    dismissLoading();
                }
            }else {
                dismissLoading();
            }
            // Grid ids go through the same handling, each with its own PlaybookChildCallback.
            boolean hasPlayGridsRestApi =( parentId != null && parentId.getPlay_grid_ids() != null) && (parentId.getPlay_grid_ids().length() == 0 ? 1 : 0) == 1 ;
            if (!hasPlayGridsRestApi) {
                showLoading("Fetching playbook tags...");
                if (parentId != null && parentId.getPlay_grid_ids() != null) {
                    List<String> parentgridIds = StringsKt.split(parentId.getPlay_grid_ids(), new String[]{","}, false, 0);
                    for (String parentgridId : parentgridIds) {
                        Call call = getRestClient().getPlayBookGridDataFromPlaybook(Integer.parseInt(parentgridId));
                        call.enqueue(new PlaybookChildCallback(this, parentId , 2));
                    }
                } else {
                    dismissLoading();
                }
            }else {
                dismissLoading();
            }

        } else {
            // API se data laane ka logic
            tagItems.clear();
            // One request per fetched item; an item with a null id requests id 0.
            for (PlaybookResponseItem item : playbookItems) {
                // Har item ka ID nikal kar API se child Playbooks fetch karein
                int id = item.getId() !=null ? item.getId() :0;
                Call call = getRestClient().getPlayBookDataFromPlaybook(id);
                call.enqueue(new PlaybookListCallback(this, 0));
            }
        }
    }

    /**
     * Enqueues two independent requests, one for all playbooks and one by organisation, each with
     * its own PlaybookListCallback selector. Both showLoading calls reuse the same dialog, so only
     * one is visible, and the two responses may arrive in either order.
     */
    public final void fetchAllPlaybooks() {
        showLoading("Fetching playbook tags...");
        Call call = getRestClient().getPlayBookDataFromPlaybook();

        call.enqueue(new PlaybookListCallback(this, 2));
        showLoading("Fetching playbook tags...");
        Call call2 = getRestClient().getPlayBookDataByOrgId();


       call2.enqueue(new PlaybookListCallback(this, 1));
    }

    /**
     * Converts each fetched item with toSavePlaybook, stamps the user and organisation ids from
     * preferences, and for section, grid and play types also sets the hierarchy fields. Everything
     * is then sent in one batched save request.
     */
    public final void savePlaybookItems(ArrayList<PlaybookResponseItem> playbookItems, int type) {
        ArrayList<SavePlaybook> savePlaybooks = new ArrayList<>();

        for (PlaybookResponseItem item : playbookItems) {
            SavePlaybook savePlaybook = AppUtilKt.toSavePlaybook(item);

            // Add user and organization ids
            savePlaybook.setUser_id(getPrefs().getInt("user_id", DEFAULT_VALUE));
            savePlaybook.setOrganization_id(getPrefs().getInt("org_id", DEFAULT_VALUE));

            // The int type is boxed and compared by equals against the three node types; any other
            // type keeps the type and parent fields as toSavePlaybook set them.
            if (ArraysKt.contains(new Integer[]{
                    PlaybookNodeType.SECTION.getType(),
                    PlaybookNodeType.GRID.getType(),
                    PlaybookNodeType.PLAY.getType()
            }, type)) {
                savePlaybook.setType(type);
                // Worked example: root type_id 7 and current playbook with type_id 12 and type 2
                // give playbook_id 7, parent_id 12, parent_type 2; any missing value becomes 0.
                savePlaybook.setPlaybook_id(rootPlaybook!=null && rootPlaybook.getType_id()!=null?rootPlaybook.getType_id() :DEFAULT_VALUE);
                savePlaybook.setParent_id(currentPlaybook!=null && currentPlaybook.getType_id()!=null? currentPlaybook.getType_id():DEFAULT_VALUE);
                savePlaybook.setParent_type( currentPlaybook!=null && currentPlaybook.getType()!=null? currentPlaybook.getType():DEFAULT_VALUE);
            }

            savePlaybooks.add(savePlaybook);
        }

        // The organisation id appears twice: once on each item and once on the wrapper.
        SavePlaybookItem savePlaybookItem = new SavePlaybookItem(savePlaybooks, getPrefs().getInt("org_id", DEFAULT_VALUE));

        // The save response is handled by PlaybookListCallback with its own selector value.
        getRestClient().savePlayBook(savePlaybookItem).enqueue(new PlaybookListCallback(this, 3));
    }


    /**
     * The first call of any of these getters creates the lazy value; later calls return the same
     * instance.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) prefs.getValue();
    }

    public final DBRepository getRepository() {
        return (DBRepository) repository.getValue();
    }

    public final RestClientController getRestClient() {
        return (RestClientController) restClient.getValue();
    }

    /**
     * Only when the in-memory current playbook has a custom tag does this re-read the stored copy
     * and return that tag's id as text. It returns "" when there is no tag or no stored row. If
     * the stored copy has no tag, String.valueOf receives a null object and returns the text
     * "null".
     */
    public final String getCustomTagId() {
        if (currentPlaybook!=null && currentPlaybook.getCustom_tag()!=null) {
            DBRepository repository = getRepository();
            Playbook playbook = repository.getPlaybooksById(currentPlaybook!=null && currentPlaybook.getType_id()!=null?  currentPlaybook.getType_id():DEFAULT_VALUE);
            if (playbook!=null) {
                return String.valueOf(playbook.getCustom_tag() != null ? playbook.getCustom_tag().getId() : null);
            }
        }
        return "";
    }

    public final void dismissLoading(){
        // Does nothing when no dialog has been created yet, so it can be called before any
        // showLoading.
        if (loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    /**
     * Show loading dialog with specific message.
     */
    public final void showLoading(String message) {
        // Built once and reused, so repeated calls only change the message on the one dialog.
        // requireActivity throws if the fragment is not attached.
        if (loadingDialog == null) {
            loadingDialog = new FullScreenProgressDialog(requireActivity());
        }
        loadingDialog.setMessage(message);
        loadingDialog.setCancelable(false);
        loadingDialog.show();
    }

    /**
     * Sets the root and current playbook, switches the bookmark button and tag image on for type
     * 4, and counts the expected children. If the data is stale it reloads the children, and it
     * always refreshes the adapter with the stored children of the chosen item.
     */
    @Override
    public void onPlaybookSelected(@NonNull Playbook item, int position, boolean backPress) {
        // Handle root playbook selection
        if (item.getType() != null && item.getType() == 1) rootPlaybook = item;
        currentPlaybook = item;


        // Only type 4 items enable the bookmark button and show their image; every other type
        // hides the image and dims the button to half alpha.
        if (item.getType() != null && item.getType() == 4) {
            ((RelativeLayout) binding.imageBtnBookMark).setEnabled(true);
            ((RelativeLayout) binding.imageBtnBookMark).setAlpha(1.0f);

            // A null image URL is passed straight to Glide, which decides what to show.
            String imageURl = currentPlaybook != null ? currentPlaybook.getImages() : null;
            ((ImageView) binding.imgTag).setVisibility(View.VISIBLE);
            Glide.with(requireActivity())
                    // Two R8-renamed request options (.p(), .d(ImagePlaceholders.DEFAULT)) stood here;
                    // the other playbook image loads use a plain load.
                    .load(imageURl )
                    .into((ImageView) binding.imgTag);

        } else {
            ((ImageView) binding.imgTag).setVisibility(View.INVISIBLE);
            ((RelativeLayout) binding.imageBtnBookMark).setEnabled(false);
            ((RelativeLayout) binding.imageBtnBookMark).setAlpha(0.5f);
        }

        // Find current playbook among the fetched playbook items
        PlaybookResponseItem parentId = playbookItems.stream()
                .filter(it -> Objects.equals(it.getId(), currentPlaybook.getType_id()))
                .findFirst()
                .orElse(null);

        // Count child playbooks saved in the local DB
        List<Playbook> savedChildren = getRepository().getPlaybooksByParentId(currentPlaybook!=null && currentPlaybook.getType_id() !=null? currentPlaybook.getType_id():DEFAULT_VALUE);
        // Number of child rows already stored locally; a null result counts as 0.
        int savedChildCount = savedChildren !=null? savedChildren.size():0;

        // The current playbook is dereferenced directly here, which relies on the assignment at
        // the top of this method.
        String playbookPlayIds = currentPlaybook.getPlay_ids();
        int playCount = 0;
        if (playbookPlayIds != null) {
            // Trims before counting so that whitespace alone counts as 0: " 4,9 " becomes "4,9"
            // and counts 2, while null or "" counts 0.
            String trimmedPlayIds = StringsKt.trim((CharSequence) playbookPlayIds).toString();
            if ((trimmedPlayIds.length() == 0 ? 1 : 0) != 1) {
                playCount = StringsKt.split(trimmedPlayIds, new String[]{","}, false, 0).size();
            }
        }
        String playbookSessionIds = currentPlaybook.getChild_playbook_section_ids();
        int sessionCount = 0;
        if (playbookSessionIds != null) {
            String trimed = StringsKt.trim((CharSequence) playbookSessionIds).toString();
            if ((trimed.length() == 0 ? 1 : 0) != 1) {
                sessionCount = StringsKt.split(trimed, new String[]{","}, false, 0).size();
            }
        }

        String playbookGridIds = currentPlaybook.getPlay_grid_ids();
        int gridCount = 0;
        if (playbookGridIds != null) {
            String gridTrimed = StringsKt.trim((CharSequence) playbookGridIds).toString();
            if ((gridTrimed.length() == 0 ? 1 : 0) != 1) {
                gridCount = StringsKt.split(gridTrimed, new String[]{","}, false, 0).size();
            }
        }

        // Expected number of children from the id lists, e.g. 3 grids + 1 section + 2 plays = 6,
        // compared below with the stored child count.
        int postGridCount = gridCount+sessionCount+playCount;

        // Finds the fetched item whose id equals the root playbook's type_id; null if there is no
        // root or no match.
        PlaybookResponseItem rootAPIParent = (PlaybookResponseItem) CollectionsKt.firstOrNull(
                playbookItems.stream()
                        .filter(it -> Objects.equals(it.getId(), rootPlaybook != null ? rootPlaybook.getType_id() : null))
                        .collect(Collectors.toList())
        );

        // Without a matching fetched root, updatedAt is "".
        String updatedAt = rootAPIParent != null && rootAPIParent.getUpdated_at() != null ? rootAPIParent.getUpdated_at() : "";
        // True when the fetched updated_at differs from the timestamp saved on the root. Comparing
        // against a null saved value is always unequal, so a missing root also counts as stale.
        boolean isAPIDataMissing = !updatedAt.equals(rootPlaybook != null ? rootPlaybook.getPlaybook_updated_at() : null);

        // Reload child data unless the saved copy is up to date
        boolean isUpToDate = false;
        // Up to date only when the timestamps match, stored children exist, and their count equals
        // the expected total, e.g. 6 stored against 6 listed.
        if (!isAPIDataMissing) {
            List<Playbook> children = getRepository().getPlaybooksByParentId(currentPlaybook!=null && currentPlaybook.getType_id() !=null? currentPlaybook.getType_id():DEFAULT_VALUE);
            isUpToDate = children != null && !children.isEmpty() && savedChildCount == postGridCount;
        }
        // Type 4 items never trigger a reload; all other stale selections reload through the local
        // branch, even when the timestamps differed.
        if (!isUpToDate && (item.getType() == null || item.getType() != 4)) {
           loadPlaybookItems(false);
        }

        // If already selected, keep selection on back press
        if (selectedPosition == position && backPress) {
            if (backPress) {
                ArrayList<Playbook> list = item.getType_id() !=null? (ArrayList<Playbook>) getRepository().getPlaybooksByParentId(item.getType_id()) : null;
                if (adapter != null) {
                    // The child list is null when the item has no type_id, and PlaybookFolderModel
                    // receives it as is.
                    adapter.updateItems(new PlaybookFolderModel(null, 1, list, 21), position, backPress, false);
                }
            }
        } else {
            selectedPosition = position;
            ArrayList<Playbook> list = item.getType_id() !=null? (ArrayList<Playbook>) getRepository().getPlaybooksByParentId(item.getType_id()) : null;
            if (adapter != null) {
                adapter.updateItems(new PlaybookFolderModel(null, 1, list, 21), position, backPress, false);
            }
        }
    }

    // Sets the dialog style and makes it non-cancellable.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setStyle must run here, before onCreateDialog builds the dialog, or the custom theme is
        // not applied.
        super.onCreate(savedInstanceState);
        // Set fragment style as a custom dialog
        setStyle(DialogFragment.STYLE_NORMAL, R.style.custom_dialog);

        // Back key and outside taps do not close the dialog; only the back button handler set in
        // onResume dismisses it.
        setCancelable(false);    // not cancellable
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Get the created dialog
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // Remove the title bar
        if (dialog.getWindow() != null) {
            // requestFeature has to happen before the dialog's content is set, which is why it
            // runs here rather than after the view is attached.
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }

        // Hide system UI if activity exists
        if (getActivity() != null) {
            // Hides the host activity's system bars while the dialog is created, and only if the
            // fragment is attached.
            AppUtilKt.hideSystemBars(requireActivity());
        }

        return dialog;
    }

    // Inflates the layout and binds its required views
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the root's size is set later in onStart.
        View view = inflater.inflate(R.layout.playbook_dashboard, null, false);
        // Id of the first required view that is missing
        int missingId = R.id.framePlaybookContainer;
        // Each nested check first moves missingId to the view it is about to look up, so the
        // exception at the end names the first absent view.
        WebView framePlaybookContainer = ViewBindings.findChildViewById(view, R.id.framePlaybookContainer);
        if (framePlaybookContainer != null) {
            missingId = R.id.imageBtnBack;
            ImageButton imageBtnBack = ViewBindings.findChildViewById(view, R.id.imageBtnBack);
            if (imageBtnBack != null) {
                missingId = R.id.imageBtnBookMark;
                RelativeLayout imageBtnBookMark = ViewBindings.findChildViewById(view, R.id.imageBtnBookMark);
                if (imageBtnBookMark != null) {
                    missingId = R.id.img_tag;
                    ImageView imgTag = ViewBindings.findChildViewById(view, R.id.img_tag);
                    if (imgTag != null) {
                        missingId = R.id.rv_teamParent;
                        RecyclerView rvTeamParent = ViewBindings.findChildViewById(view, R.id.rv_teamParent);
                        if (rvTeamParent != null) {
                            missingId = R.id.scroll_view;
                            HorizontalScrollView scrollView = ViewBindings.findChildViewById(view, R.id.scroll_view);
                            if (scrollView != null) {
                                missingId = R.id.shadow;
                                View shadow = ViewBindings.findChildViewById(view, R.id.shadow);
                                if (shadow != null) {
                                    missingId = R.id.teams_list_guideline;
                                    Guideline teamsListGuideline = ViewBindings.findChildViewById(view, R.id.teams_list_guideline);
                                    if (teamsListGuideline != null) {
                                        missingId = R.id.txt_label_teams;
                                        TextView txtLabelTeams = ViewBindings.findChildViewById(view, R.id.txt_label_teams);
                                        if (txtLabelTeams != null) {
                                            missingId = R.id.txt_nodata;
                                            TextView txtNodata = ViewBindings.findChildViewById(view, R.id.txt_nodata);
                                            if (txtNodata != null) {
                                                missingId = R.id.txt_nodata_teams;
                                                TextView txtNodataTeams = ViewBindings.findChildViewById(view, R.id.txt_nodata_teams);
                                                if (txtNodataTeams != null) {
                                                    // Reached only when all eleven required views are
                                                    // found.
                                                    binding = new PlaybookDashboardBinding((ConstraintLayout) view, framePlaybookContainer,
                                                            imageBtnBack, imageBtnBookMark, imgTag, rvTeamParent, scrollView, shadow,
                                                            teamsListGuideline, txtLabelTeams, txtNodata, txtNodataTeams);
                                                    return binding.getRoot();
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
        // Any missing view ends here with a NullPointerException carrying that view's resource
        // name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onResume() {
        super.onResume();
        String playbookToken = getPrefs().getString("pref_playbook_token", "");
        // A missing or empty token selects the web connect flow; any other value fetches playbooks
        // directly.
        boolean isTokenInvalid = (playbookToken !=null ? playbookToken : "").length() == 0;
        if (isTokenInvalid) {
            ((WebView) binding.framePlaybookContainer).setVisibility(View.VISIBLE);
            ((ImageView) binding.imgTag).setVisibility(View.GONE);

            // Gives the token listener a weak reference to the activity, so the listener alone
            // does not keep the activity alive.
            FirebaseUtil.INSTANCE.setFirebasePlaybookTokenListener(new WeakReference<>(requireActivity()));
            showLoading("Loading...");
            // An IllegalStateException while loading or configuring the page is swallowed, and the
            // loading dialog stays shown.
            try {
                String str = "https://firstdown.playbooktech.com/users/connect/snipback?email=user@mail.example";
                ((WebView) binding.framePlaybookContainer).loadUrl(str);
                ((WebView) binding.framePlaybookContainer).getSettings().setJavaScriptEnabled(true);
                ((WebView) binding.framePlaybookContainer).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                ((WebView) binding.framePlaybookContainer).getSettings().setAllowContentAccess(true);
                ((WebView) binding.framePlaybookContainer).getSettings().setSupportZoom(false);
                ((WebView) binding.framePlaybookContainer).getSettings().setDomStorageEnabled(true);
                ((WebView) binding.framePlaybookContainer).getSettings().setDatabaseEnabled(true);
                ((WebView) binding.framePlaybookContainer).setWebViewClient(new PageWebViewClient(this, 3));
            } catch (IllegalStateException ignored) {
            }
        }else{
            // With a stored token, loads playbooks over REST instead of showing the web page.
            fetchAllPlaybooks();
        }

        // Initialize RecyclerView after view created
        ((RecyclerView) binding.rvTeamParent).setLayoutManager(new LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false));
        // A fresh adapter is built on every resume and replaces the old one, while
        // selectedPosition keeps its earlier value.
        adapter = new PlaybookSelector(requireActivity());
        ((RecyclerView) binding.rvTeamParent).setAdapter(adapter);

        if (adapter != null) {
            // Routes list selections into onPlaybookSelected.
            adapter.listener = this;
        }

        // Back and bookmark button click handlers
        ((ImageButton) binding.imageBtnBack).setOnClickListener(v -> dismiss());

        ((RelativeLayout) binding.imageBtnBookMark).setOnClickListener(new ActionClickListener(22, this, binding));

        // Each call returns a new LiveData, so the one observed on the last resume is kept to
        // remove its observer first.
        if (allParentLiveData != null) {
            allParentLiveData.removeObservers(getViewLifecycleOwner());
        }
        // The observer reports changes through ActionCallback back into this fragment for as long
        // as the view lifecycle is active.
        allParentLiveData = getRepository().getAllParentLiveData();
        if (allParentLiveData != null) {
            allParentLiveData.observe(getViewLifecycleOwner(), new LiveDataObserver(21, new ActionCallback(this, 10)));
        }
        // requireArguments throws IllegalStateException when the fragment was shown without
        // arguments, so callers must always supply a bundle.
        gameId = requireArguments().getInt("gameId");
        isEditTag = requireArguments().getBoolean("is_edit_tag");
        requireArguments().getBoolean("is_pre_tag");
        // Unlike the reads around it, these two tolerate missing arguments and default to false.
        isFloatingWindow = getArguments()!=null ? getArguments().getBoolean("is_floating_window", false):false;
        isFromSnipper = getArguments()!=null ? getArguments().getBoolean("is_From_Snipper", false):false;
        bookmarkId = requireArguments().getInt("bookmarkId");
        preferredView = requireArguments().getInt("preferred_view");
        isTeamSnip = requireArguments().getInt("is_team_snip");
        bookmarkTime = requireArguments().getLong("bookmarkTime");

        LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
        // Two receivers are registered through AppHelpers with their action names and one directly
        // with an IntentFilter; onPause unregisters all three.
        AppHelpers.registerReceiver("playbook_token_receiver", broadcastManager, (BroadcastReceiver) playbookTokenReceiver.getValue());
        broadcastManager.registerReceiver((BroadcastReceiver) bookmarkListReceiver.getValue(), new IntentFilter("bookmark_list_result"));
        AppHelpers.registerReceiver("insert_bookmark_result", broadcastManager, (BroadcastReceiver) insertBookmarkReceiver.getValue());
    }

    // Sizes the dialog to a square of the screen height minus a margin
    @Override
    public void onStart() {
        super.onStart();
        final Dialog dialog = getDialog();
        if (dialog != null) {
            if(dialog.getWindow() != null) {
                // Wrap-content sizing with a transparent window background leaves only the root
                // view's own drawing visible.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            // Adjust dialog size based on screen dimensions
            ViewGroup.LayoutParams lp = binding.getRoot().getLayoutParams();
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics include the system bar area, so the size is based on the full physical
            // screen height.
            requireActivity().getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int margin = 200;
            // Makes the root a square: a 1080-pixel-tall screen gives 1080 - 200 = 880 by 880
            // pixels.
            lp.width = lp.height = metrics.heightPixels - margin;
            binding.getRoot().setLayoutParams(lp);
        }
    }

    // Shows the dialog while the activity window is temporarily not focusable
    @Override
    public void show(@NonNull FragmentManager manager, String tag) {
        // The activity window is made not focusable before the dialog fragment is shown, and the
        // flag is cleared again right after super.show returns.
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        super.show(manager, tag);
        if (getActivity() != null && getActivity().getWindow() != null)
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
    }

    /**
     * Unregisters the broadcast receivers.
     */
    @Override
    public void onPause() {
      // Unregisters exactly the instances registered in onResume, before the superclass pause
      // runs.
      LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(requireContext());
      broadcastManager.unregisterReceiver((BroadcastReceiver) bookmarkListReceiver.getValue());
      broadcastManager.unregisterReceiver((BroadcastReceiver) playbookTokenReceiver.getValue());
      broadcastManager.unregisterReceiver((BroadcastReceiver) insertBookmarkReceiver.getValue());
      super.onPause();
    }

    /**
     * Fallback used for missing playbook ids, type values and preference defaults throughout the
     * class.
     */
    public static final int DEFAULT_VALUE = 0;

}
