/*
 * Reacts to a radio-group selection in the tag-selection dialog, with the type given at
 * construction choosing which group it serves. Type 0 handles the share-with options: it repaints
 * their backgrounds, stores a tag_type preference and sets the dialog's teamSnipType and tagMode.
 * Any other type handles the collection tabs: it sets the dialog's listType, calls
 * setupTagCollections, swaps the list adapter and toggles the list, empty-state, input and edit
 * views. The playbook tab also observes parent playbook data, then either opens a connect page in
 * a WebView or queues two playbook requests.
 */
package app.ui;


import android.view.View;
import android.content.Context;
import android.content.SharedPreferences;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CustomTagsBinding;
import app.download2.AppUtilKt;
import app.stats.TagCollectionType;
import app.ui.listeners.DispatchCallback;
import app.ui3.LiveDataObserver;
import app.ui4.TagAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;
import com.garlato.snipbackai.firebase.FirebaseUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance is bound to one binding and one dialog, and it writes the dialog's public fields
 * directly. It relies on the dialog being attached, because requireContext and requireActivity
 * throw IllegalStateException otherwise.
 */
public final class CollectionTabCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 for the share-with group, any other value for the
     * collection tabs.
     */
    public final int type;
    /**
     * Views read straight from this binding; other steps read the dialog's own binding field
     * instead, which is checked for initialization at each read.
     */
    public final CustomTagsBinding binding;
    /**
     * Supplies context, preferences, adapters, repository and REST client, and receives the
     * selected tag type, list type and playbook state.
     */
    public final TagSelectionDialog fragment;
    /**
     * Instance state, not shared between listeners: only the LiveData and observer registered by
     * this listener can be removed on a later check. Both stay null until the repository first
     * returns a non-null LiveData.
     */
    private LiveData playbookParentLiveData;
    private LiveDataObserver playbookParentObserver;

    /**
     * Arguments are stored unchecked; a null binding or dialog is rejected only when a selection
     * arrives, by checkNotNullParameter.
     */
    public CollectionTabCheckListener(int i, CustomTagsBinding customTagsBinding, TagSelectionDialog playbookFragment) {
        this.type = i;
        this.binding = customTagsBinding;
        this.fragment = playbookFragment;
    }

    /**
     * i is the id of the newly checked button. In type 0 an id matching no option runs only the
     * null checks and changes nothing.
     */
    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        int type = this.type;
        TagSelectionDialog playbookFragment = this.fragment;
        CustomTagsBinding tagsBinding = this.binding;
        switch (type) {
            case 0: {
                // "Share with" selector: highlights the checked option and stores the tag type
                int noFilter = TagSelectionDialog.NO_FILTER;
                // checkNotNullParameter throws NullPointerException on a null binding or dialog
                // before any view is touched.
                Intrinsics.checkNotNullParameter(tagsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(playbookFragment, "this$0");
                TextView btnTeams = tagsBinding.btnTeams;
                TextView btnBoth = tagsBinding.btnBoth;
                TextView btnPlayers = tagsBinding.btnPlayers;
                TextView btnMyself = tagsBinding.btnMyself;

                // The checked option gets a highlight drawable and the other three are reset to
                // background_video_timer, so only one option stays highlighted. getThemeDrawable
                // is given a fresh requireContext result for each button.
                if (i == R.id.btn_myself) {
                    RadioButton myselfButton = (RadioButton) btnMyself;
                    Context myselfContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(myselfContext, "requireContext(...)");
                    myselfButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_start_bg, myselfContext));
                    RadioButton teamsButton = (RadioButton) btnTeams;
                    Context teamsContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(teamsContext, "requireContext(...)");
                    teamsButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, teamsContext));
                    RadioButton bothButton = (RadioButton) btnBoth;
                    Context bothContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(bothContext, "requireContext(...)");
                    bothButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, bothContext));
                    RadioButton playersButton = (RadioButton) btnPlayers;
                    Context playersContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(playersContext, "requireContext(...)");
                    playersButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, playersContext));
                    // apply writes the preference asynchronously while the two dialog fields
                    // change at once. Stored and assigned values per option: myself 0 with
                    // teamSnipType 0 and tagMode 0, teams 1 with 1 and 0, players 3 with 2 and 3,
                    // both 2 with 1 and 1.
                    SharedPreferences pref = playbookFragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("tag_type", 0);
                    editor.apply();
                    // These fields are only assigned here; nothing in this method reloads the list
                    // after they change.
                    playbookFragment.teamSnipType = 0;
                    playbookFragment.tagMode = 0;
                } else if (i == R.id.btn_teams) {
                    RadioButton myselfButton = (RadioButton) btnMyself;
                    Context myselfContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(myselfContext, "requireContext(...)");
                    myselfButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, myselfContext));
                    RadioButton teamsButton = (RadioButton) btnTeams;
                    Context teamsContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(teamsContext, "requireContext(...)");
                    teamsButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_bg, teamsContext));
                    RadioButton bothButton = (RadioButton) btnBoth;
                    Context bothContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(bothContext, "requireContext(...)");
                    bothButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, bothContext));
                    RadioButton playersButton = (RadioButton) btnPlayers;
                    Context playersContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(playersContext, "requireContext(...)");
                    playersButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, playersContext));
                    SharedPreferences pref = playbookFragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("tag_type", 1);
                    editor.apply();
                    playbookFragment.teamSnipType = 1;
                    playbookFragment.tagMode = 0;
                } else if (i == R.id.btn_players) {
                    RadioButton myselfButton = (RadioButton) btnMyself;
                    Context myselfContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(myselfContext, "requireContext(...)");
                    myselfButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, myselfContext));
                    RadioButton teamsButton = (RadioButton) btnTeams;
                    Context teamsContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(teamsContext, "requireContext(...)");
                    teamsButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, teamsContext));
                    RadioButton bothButton = (RadioButton) btnBoth;
                    Context bothContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(bothContext, "requireContext(...)");
                    bothButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, bothContext));
                    RadioButton playersButton = (RadioButton) btnPlayers;
                    Context playersContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(playersContext, "requireContext(...)");
                    playersButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_bg, playersContext));
                    SharedPreferences pref = playbookFragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("tag_type", 3);
                    editor.apply();
                    playbookFragment.teamSnipType = 2;
                    playbookFragment.tagMode = 3;
                } else if (i == R.id.btn_Both) {
                    RadioButton myselfButton = (RadioButton) btnMyself;
                    Context myselfContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(myselfContext, "requireContext(...)");
                    myselfButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, myselfContext));
                    RadioButton teamsButton = (RadioButton) btnTeams;
                    Context teamsContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(teamsContext, "requireContext(...)");
                    teamsButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, teamsContext));
                    RadioButton bothButton = (RadioButton) btnBoth;
                    Context bothContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(bothContext, "requireContext(...)");
                    bothButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.share_with_end_bg, bothContext));
                    RadioButton playersButton = (RadioButton) btnPlayers;
                    Context playersContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(playersContext, "requireContext(...)");
                    playersButton.setBackground(AppUtilKt.getThemeDrawable(R.drawable.background_video_timer, playersContext));
                    SharedPreferences pref = playbookFragment.getPreferences();
                    Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("tag_type", 2);
                    editor.apply();
                    playbookFragment.teamSnipType = 1;
                    playbookFragment.tagMode = 1;
                }
                return;
            }
            default: {
                // Tag collection tabs: organization, home, playbook and custom tags
                int noFilter = TagSelectionDialog.NO_FILTER;
                Intrinsics.checkNotNullParameter(tagsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(playbookFragment, "this$0");
                // The three title texts are colored before branching and the chosen branch colors
                // its own title again; the playbook title is colored only inside its own branch.
                RadioButton customTagsTitle = (RadioButton) tagsBinding.customTagsTitle;
                Context titleContext = playbookFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(titleContext, "requireContext(...)");
                customTagsTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, titleContext));
                RadioButton homeTagTitle = (RadioButton) tagsBinding.homeTagTitle;
                Context homeContext = playbookFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(homeContext, "requireContext(...)");
                homeTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, homeContext));
                RadioButton imageBtnStop2 = (RadioButton) tagsBinding.orgTagTitle;
                Context organizationContext = playbookFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(organizationContext, "requireContext(...)");
                imageBtnStop2.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, organizationContext));
                // The tag adapter is installed for every tab, and the playbook branch later swaps
                // it for playbookSelector.
                RecyclerView customTagRv = (RecyclerView) tagsBinding.customTagRv;
                customTagRv.setAdapter(playbookFragment.tagAdapter);
                // Tabs are matched against ids read from the inflated views rather than constants,
                // so the branches follow whatever ids the layout assigns.
                int organizationId = imageBtnStop2.getId();

                if (i == organizationId) {
                    // shareOptions can be null, so it is hidden only when present; only the
                    // playbook branch shows it.
                    android.view.View shareOptions = tagsBinding.shareOptions; // the share-with group (a RadioGroup in this layout)
                    if (shareOptions != null) {
                        shareOptions.setVisibility(View.GONE);
                    }
                    playbookFragment.listType = TagCollectionType.ORGANIZATION_COLLECTIONS;
                    playbookFragment.setupTagCollections();
                    Context selectedContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(selectedContext, "requireContext(...)");
                    imageBtnStop2.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, selectedContext));
                    TextInputLayout tagInputLayout = (TextInputLayout) tagsBinding.allTagTitleHolder;
                    tagInputLayout.setVisibility(View.GONE);
                    playbookFragment.setupTagCollections();
                    // binding is a Kotlin lateinit property: if unset,
                    // throwUninitializedPropertyAccessException throws
                    // UninitializedPropertyAccessException and the following throw null is never
                    // reached. Every later read of the dialog's binding repeats this check.
                    CustomTagsBinding editBinding = playbookFragment.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editBinding.editCustomTag.setVisibility(View.GONE);
                    CustomTagsBinding listBinding = playbookFragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) listBinding.customTagRv;
                    TagAdapter listAdapter = playbookFragment.tagAdapter;
                    // 0 is View.VISIBLE and 8 is View.GONE. With 5 adapter items the list shows
                    // and the noData view below hides; with a null adapter the count counts as 0,
                    // so the list hides and noData shows.
                    recyclerView.setVisibility((listAdapter != null ? listAdapter.getItemCount() : 0) > 0 ? 0 : 8);
                    CustomTagsBinding noDataBinding = playbookFragment.binding;
                    if (noDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TagAdapter noDataAdapter = playbookFragment.tagAdapter;
                    noDataBinding.noData.setVisibility((noDataAdapter != null ? noDataAdapter.getItemCount() : 0) > 0 ? 8 : 0);
                    return;
                } else if (i == homeTagTitle.getId()) {
                    android.view.View shareOptions = tagsBinding.shareOptions; // the share-with group (a RadioGroup in this layout)
                    if (shareOptions != null) {
                        shareOptions.setVisibility(View.GONE);
                    }
                    Context selectedContext = playbookFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(selectedContext, "requireContext(...)");
                    homeTagTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, selectedContext));
                    TextInputLayout tagInputLayout = (TextInputLayout) tagsBinding.allTagTitleHolder;
                    tagInputLayout.setVisibility(View.GONE);
                    playbookFragment.listType = TagCollectionType.HOME_COLLECTIONS;
                    playbookFragment.setupTagCollections();
                    playbookFragment.setupTagCollections();
                    CustomTagsBinding editBinding = playbookFragment.binding;
                    if (editBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    editBinding.editCustomTag.setVisibility(View.GONE);
                    CustomTagsBinding listBinding = playbookFragment.binding;
                    if (listBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    RecyclerView recyclerView = (RecyclerView) listBinding.customTagRv;
                    TagAdapter listAdapter = playbookFragment.tagAdapter;
                    recyclerView.setVisibility((listAdapter != null ? listAdapter.getItemCount() : 0) > 0 ? 0 : 8);
                    CustomTagsBinding noDataBinding = playbookFragment.binding;
                    if (noDataBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    TagAdapter noDataAdapter = playbookFragment.tagAdapter;
                    noDataBinding.noData.setVisibility((noDataAdapter != null ? noDataAdapter.getItemCount() : 0) > 0 ? 8 : 0);
                } else {
                    // Any id that is not organization, home or playbook falls to the custom-tags
                    // branch below, including -1, which RadioGroup passes when its selection is
                    // cleared.
                    RadioButton btnSharing = (RadioButton) tagsBinding.playbook;
                    if (i == btnSharing.getId()) {
                        // The mic button and the snip button are hidden on this tab; the snip
                        // button is found by id from the binding's root view.
                        CustomTagsBinding micBinding = playbookFragment.binding;
                        if (micBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) micBinding.imageBtnMic).setVisibility(View.GONE);
                        CustomTagsBinding snipBinding = playbookFragment.binding;
                        if (snipBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((ImageView) snipBinding.getRoot().findViewById(com.garlato.snipbackai.R.id.imgbtn_snip)).setVisibility(View.GONE);
                        // playbookSelector replaces the tag adapter set above, so this list is
                        // served by a different adapter than the other tabs.
                        customTagRv.setAdapter(playbookFragment.playbookSelector);
                        // In floating-window mode the share-with group keeps its current
                        // visibility; otherwise it is shown.
                        if (!playbookFragment.isFloatingWindow) {
                            android.view.View shareOptions = tagsBinding.shareOptions; // the share-with group (a RadioGroup in this layout)
                            if (shareOptions != null) {
                                shareOptions.setVisibility(View.VISIBLE);
                            }
                        }
                        // Clearing the filter and both playbook references means no earlier
                        // selection carries over when this tab is checked again.
                        playbookFragment.filterSelection = 0;
                        playbookFragment.selectedPlaybook = null;
                        playbookFragment.rootPlaybook = null;
                        Context selectedContext = playbookFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(selectedContext, "requireContext(...)");
                        btnSharing.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, selectedContext));
                        TextInputLayout tagInputLayout = (TextInputLayout) tagsBinding.allTagTitleHolder;
                        tagInputLayout.setVisibility(View.GONE);
                        playbookFragment.listType = TagCollectionType.PLAYBOOK;
                        playbookFragment.setupTagCollections();
                        // The observer is bound to the view lifecycle owner, so it stops when the
                        // fragment's view is destroyed. Each time this tab is checked the previous
                        // one is removed and a new one registered; none is added when the
                        // repository returns null.
                        LiveData allParentLiveData = playbookFragment.getRepository().getAllParentLiveData();
                        if (allParentLiveData != null) {
                            if (this.playbookParentLiveData != null && this.playbookParentObserver != null) {
                                this.playbookParentLiveData.removeObserver(this.playbookParentObserver);
                            }
                            LifecycleOwner viewLifecycleOwner = playbookFragment.getViewLifecycleOwner();
                            // New DispatchCallback and LiveDataObserver instances are built on
                            // every check, with type numbers 3 and 5; the fields below then
                            // remember them for the next removal.
                            DispatchCallback dispatchCallback = new DispatchCallback(3, playbookFragment, tagsBinding);
                            LiveDataObserver parentObserver = new LiveDataObserver(5, dispatchCallback);
                            allParentLiveData.observe(viewLifecycleOwner, parentObserver);
                            this.playbookParentLiveData = allParentLiveData;
                            this.playbookParentObserver = parentObserver;
                        }
                        // A missing key yields the empty default; null and empty both count as
                        // having no token.
                        String playbookToken = playbookFragment.getPreferences().getString("pref_playbook_token", "");
                        if (playbookToken == null || playbookToken.length() == 0) {
                            // No playbook token yet: show the connect page to obtain one
                            CustomTagsBinding selectionBinding = playbookFragment.binding;
                            if (selectionBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RadioGroup) selectionBinding.tagTypeSelection).setVisibility(View.GONE);
                            // The tag-type selection is hidden while connecting. The web container
                            // is shown only when the activity is still attached and the isTablet
                            // boolean resource is true, so on phones it keeps its current
                            // visibility.
                            FragmentActivity activity = playbookFragment.getActivity();
                            if (activity != null && activity.getResources().getBoolean(R.bool.isTablet)) {
                                CustomTagsBinding webBinding = playbookFragment.binding;
                                if (webBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) webBinding.framePlaybookContainer).setVisibility(View.VISIBLE);
                            }
                            // The WeakReference lets the token listener reach the activity without
                            // keeping it alive after it is destroyed.
                            FirebaseUtil.INSTANCE.setFirebasePlaybookTokenListener(new WeakReference<>(playbookFragment.requireActivity()));
                            playbookFragment.showLoading("Loading...");
                            // Each WebView step rereads and checks the binding. An
                            // IllegalStateException anywhere in the block is caught and dropped,
                            // so later settings in it are not applied and the tab switch still
                            // finishes.
                            try {
                                CustomTagsBinding loadBinding = playbookFragment.binding;
                                if (loadBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) loadBinding.framePlaybookContainer).loadUrl("https://firstdown.playbooktech.com/users/connect/snipback?email=demo.user@mail.example");
                                // JavaScript, automatic window opening, content access, DOM
                                // storage and database storage are enabled and zoom is disabled on
                                // this WebView, and a PageWebViewClient built with type 0 handles
                                // its page events.
                                CustomTagsBinding javaScriptBinding = playbookFragment.binding;
                                if (javaScriptBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) javaScriptBinding.framePlaybookContainer).getSettings().setJavaScriptEnabled(true);
                                CustomTagsBinding windowsBinding = playbookFragment.binding;
                                if (windowsBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) windowsBinding.framePlaybookContainer).getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                                CustomTagsBinding contentBinding = playbookFragment.binding;
                                if (contentBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) contentBinding.framePlaybookContainer).getSettings().setAllowContentAccess(true);
                                CustomTagsBinding zoomBinding = playbookFragment.binding;
                                if (zoomBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) zoomBinding.framePlaybookContainer).getSettings().setSupportZoom(false);
                                CustomTagsBinding domStorageBinding = playbookFragment.binding;
                                if (domStorageBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) domStorageBinding.framePlaybookContainer).getSettings().setDomStorageEnabled(true);
                                CustomTagsBinding databaseBinding = playbookFragment.binding;
                                if (databaseBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) databaseBinding.framePlaybookContainer).getSettings().setDatabaseEnabled(true);
                                CustomTagsBinding clientBinding = playbookFragment.binding;
                                if (clientBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ((WebView) clientBinding.framePlaybookContainer).setWebViewClient(new PageWebViewClient(playbookFragment, 0));
                            } catch (IllegalStateException unused) {
                            }
                        } else {
                            // With a stored token, two requests are queued: playbook data with
                            // PlaybookCallback type 2, and data by organization id with type 1.
                            // enqueue does not wait for either one.
                            playbookFragment.showLoading("Fetching playbook tags...");
                            playbookFragment.getRestClient().getPlayBookDataFromPlaybook().enqueue(new PlaybookCallback(playbookFragment, 2));
                            playbookFragment.showLoading("Fetching playbook tags...");
                            playbookFragment.getRestClient().getPlayBookDataByOrgId().enqueue(new PlaybookCallback(playbookFragment, 1));
                        }
                        // The edit control is hidden on the playbook tab on both the connect and
                        // the fetch path.
                        CustomTagsBinding editBinding = playbookFragment.binding;
                        if (editBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editBinding.editCustomTag.setVisibility(View.GONE);
                    } else {
                        // Custom-tags tab: the only tab that shows the tag title input and the
                        // edit control.
                        android.view.View shareOptions = tagsBinding.shareOptions; // the share-with group (a RadioGroup in this layout)
                        if (shareOptions != null) {
                            shareOptions.setVisibility(View.GONE);
                        }
                        playbookFragment.listType = TagCollectionType.CUSTOM_TAG_LISTS;
                        playbookFragment.setupTagCollections();
                        Context selectedContext = playbookFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(selectedContext, "requireContext(...)");
                        customTagsTitle.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, selectedContext));
                        TextInputLayout tagInputLayout = (TextInputLayout) tagsBinding.allTagTitleHolder;
                        tagInputLayout.setVisibility(View.VISIBLE);
                        // Ids come from getCustomTagIds and null ids are skipped: for tags with
                        // ids 4, null and 9, selectedTags becomes [4, 9] and is later passed to
                        // submitTags.
                        ArrayList<Integer> selectedTags = new ArrayList<>();
                        ArrayList<CustomTag> customTags = playbookFragment.getCustomTagIds();
                        ArrayList<Integer> tagIds = new ArrayList<>();
                        for (CustomTag tag : customTags) {
                            Integer id = tag.getId();
                            if (id != null) {
                                tagIds.add(id);
                            }
                        }
                        selectedTags.addAll(tagIds);
                        // Here visibility follows the collected ids, not the adapter count: an
                        // empty id list hides the list and shows noData even if getTagList has
                        // entries.
                        if (selectedTags.isEmpty()) {
                            CustomTagsBinding listBinding = playbookFragment.binding;
                            if (listBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) listBinding.customTagRv).setVisibility(View.GONE);
                            CustomTagsBinding noDataBinding = playbookFragment.binding;
                            if (noDataBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            noDataBinding.noData.setVisibility(View.VISIBLE);
                        } else {
                            CustomTagsBinding listBinding = playbookFragment.binding;
                            if (listBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            ((RecyclerView) listBinding.customTagRv).setVisibility(View.VISIBLE);
                            CustomTagsBinding noDataBinding = playbookFragment.binding;
                            if (noDataBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            noDataBinding.noData.setVisibility(View.GONE);
                        }
                        CustomTagsBinding editBinding = playbookFragment.binding;
                        if (editBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        editBinding.editCustomTag.setVisibility(View.VISIBLE);
                        // With a null adapter submitTags is skipped and the visibility set above
                        // still stands.
                        TagAdapter tagAdapter = playbookFragment.tagAdapter;
                        if (tagAdapter != null) {
                            FragmentActivity requireActivity = playbookFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                            tagAdapter.submitTags(requireActivity, playbookFragment.getTagList(), false, selectedTags);
                        }
                    }
                }
                return;
            }
        }
    }
}
