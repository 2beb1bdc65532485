/*
 * Routes radio-group changes from several screens through one listener: the integer branch picks
 * which handler runs, and owner and arg supply the fragment and view binding it works on. The
 * simple branches store a 0 or 1 mode in the fragment and show or hide a dependent view. The two
 * video-player branches rebuild a bookmark list panel. On the custom-tag tab they filter custom
 * tags by the roster users selected in the roster adapter. On the player tab they restore the
 * saved roster selection, and on the staff tab they load team-snip users from the repository into
 * the player adapter. Each call reads the fragment's fields and adapters as they are at that
 * moment and writes its results back into them.
 */
package app.ui3;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui2.GamesDashboardFragment;
import app.ui2.CreateTeamFragment;
import app.ui2.VideoPlayerFragment;
import app.ui2.TabletVideoPlayerFragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.RoasterUserMapping;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.List;

import app.ui4.RoasterAdapter;
import app.ui4.PlayerSelectAdapter;
import app.ui4.BookmarkTagAdapter;

import app.binding.RadioSettingsBinding;
import app.binding.ScrollFormBinding;
import app.binding.HomeAwayPanelBinding;
import app.binding.EvaluationFormBinding;
import app.binding.BookmarkPanelBinding;
import app.binding.DialogShareSnipreelBinding;
import app.binding.CreateGameBinding;
import app.stats.LibrarySection;
import app.heartbeat.FragmentFactory;
import app.services.FirebaseBridge;
import app.binding.BookmarkHolder;

/**
 * Shared radio-group listener; {@code branch} selects which screen's handler runs.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener
{
    /**
     * Picks the case in onCheckedChanged. Branch 0 uses LibraryFragment, 1 CreateTeamFragment, 2
     * and 3 TabletVideoPlayerFragment, and 4 and 5 VideoPlayerFragment. Any other value falls to
     * the default case for GamesDashboardFragment.
     */
    public final int branch;
    /**
     * Holds the binding for branches 0 and 1 and the fragment for every other branch. A value of
     * the wrong type is not noticed until the listener fires, where the cast throws
     * ClassCastException.
     */
    public final Object owner;
    /**
     * The counterpart of owner: the fragment for branches 0 and 1, and the binding for all the
     * others.
     */
    public final Object arg;
    /**
     * Stores the three values as given; nothing is checked until a check-change event arrives, so
     * a bad combination of branch and objects only shows up then.
     */
    public RadioCheckListener(int branch, Object owner, Object arg)
    {
        this.branch = branch;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * Switches on branch, casts owner and arg to that branch's types, and checks both for null
     * before touching them. Branches 0, 1, 3, 5 and the default compare checkedId with two ids.
     * Branches 2 and 4 instead reread the group's checked id and rebuild a list panel. An id that
     * a branch does not handle leaves its state and views unchanged.
     */
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        // Replaces a null user_ids value when tags are matched by user id, so such a tag can match
        // only a user whose id is 0.
        Integer defaultId = 0;
        int branch = this.branch;
        Object argValue = arg;
        Object ownerValue = owner;
        // Used as the int form of true in the match flags below; 0 means false.
        int one = 1;
        // Theme passed to a colour lookup. Only the player tab of branch 4 assigns it, and it
        // copies the same object into fallback.
        Resources.Theme theme = null;
        // Value stored when the repository is null on a staff tab. Those tabs sit in an else-if
        // after the player tab, so within one call fallback is still null whenever they read it.
        Object fallback = null;
        switch (branch) {
            case 0: {
                CreateGameBinding createGameBinding = (CreateGameBinding) ownerValue;
                LibraryFragment libraryFragment = (LibraryFragment) argValue;
                // Each checkNotNullParameter call throws if its value is null, naming the captured
                // parameter in the message. This happens before any view or field is touched.
                Intrinsics.checkNotNullParameter(createGameBinding, "$this_with");
                Intrinsics.checkNotNullParameter(libraryFragment, "this$0");
                // The recycler view is cast where it is used. Both handled ids make it visible;
                // only the whiteboard flag differs between them.
                View recyclerView = createGameBinding.recyclerView;
                // setVisibility(View.VISIBLE) is View.VISIBLE and 8 is View.GONE throughout this method. An
                // id other than the two handled here changes nothing.
                if (checkedId == R.id.whiteboard) {
                    ((RecyclerView) recyclerView).setVisibility(View.VISIBLE);
                    // The flag is assigned before fetchList and refreshList run, so both calls
                    // happen after the mode has changed. The reels branch repeats the same order
                    // with false.
                    libraryFragment.showWhiteboards = true;
                    libraryFragment.fetchList();
                    libraryFragment.refreshList();
                } else if (checkedId == R.id.reels) {
                    ((RecyclerView) recyclerView).setVisibility(View.VISIBLE);
                    libraryFragment.showWhiteboards = false;
                    libraryFragment.fetchList();
                    libraryFragment.refreshList();
                }
                return;
            }

            case 1: {
                RadioSettingsBinding radioSettingsBinding = (RadioSettingsBinding) ownerValue;
                CreateTeamFragment createTeamFragment = (CreateTeamFragment) argValue;
                Intrinsics.checkNotNullParameter(radioSettingsBinding, "$this_with");
                Intrinsics.checkNotNullParameter(createTeamFragment, "this$0");
                View radioGroup = radioSettingsBinding.radioGroup;
                // Off hides the radioGroup view and stores 0 in ballTrackingSetting. On shows it
                // and stores 1. The setting is kept as an int, not a boolean.
                if (checkedId == R.id.enable_ball_tracking_off) {
                    radioGroup.setVisibility(View.GONE);
                    createTeamFragment.ballTrackingSetting = 0;
                } else if (checkedId == R.id.enable_ball_tracking_on) {
                    radioGroup.setVisibility(View.VISIBLE);
                    createTeamFragment.ballTrackingSetting = 1;
                }
                return;
            }

            case 2: {
                TabletVideoPlayerFragment videoFragment3 = (TabletVideoPlayerFragment) ownerValue;
                ScrollFormBinding scrollFormBinding = (ScrollFormBinding) argValue;
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoFragment3, "this$0");
                Intrinsics.checkNotNullParameter(scrollFormBinding, "$this_with");
                // userList collects the roster users to match against. tagList copies
                // buildTagList's result, which is shown unfiltered when no roster user is
                // selected.
                java.util.ArrayList userList = new java.util.ArrayList();
                java.util.ArrayList tagList = new java.util.ArrayList();
                java.util.List _tagUsers = videoFragment3.buildTagList();
                tagList.addAll(_tagUsers);
                BookmarkPanelBinding bookmarkBinding = videoFragment3.bookmarkBinding;
                Intrinsics.checkNotNull(bookmarkBinding);
                // The txtSigned button picks the user source. When it is checked, the fragment's
                // roster users are used. Otherwise the game's custom-tag users come from the
                // repository. If there is no repository or the result is null, the list stays
                // empty, so no tag can match in the selected case below.
                if (((RadioButton) bookmarkBinding.txtSigned).isChecked()) {
                    userList.clear();
                    userList.addAll(videoFragment3.roasterUsers);
                } else {
                    userList.clear();
                    DBRepository repository = videoFragment3.getRepository();
                    if (repository != null) {
                        List<RoasterUserMapping> allCustomTagUserByGameId = repository.getAllCustomTagUserByGameId(videoFragment3.getGameId());
                        if (allCustomTagUserByGameId != null) {
                            userList.addAll(allCustomTagUserByGameId);
                        }
                    }
                }
                // group must be non-null here, since this branch reads the group's current checked
                // id rather than the checkedId argument.
                Intrinsics.checkNotNull(group);
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                RecyclerView listView = scrollFormBinding.listView;
                View labelOne = scrollFormBinding.labelOne;
                // Custom-tag tab: attaches the custom-tag adapter, then fills it with the tags
                // linked to the selected roster users. With no roster selection, it fills it with
                // every tag from buildTagList.
                if (checkedRadioButtonId == R.id.radio_button_custom_tag) {
                    listView.setAdapter(videoFragment3.bookmarkAdapter2);
                    BookmarkControl bookmarkControl = videoFragment3.bookmarkControl;
                    // A null bookmarkControl stops the handler with an exception naming bmControl;
                    // every later bookmarkControl read does the same. The empty label depends only
                    // on whether any custom tags exist at all, not on how many survive the filter.
                    if (bookmarkControl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    } else if (bookmarkControl.getBookmarkCustomTags().isEmpty()) {
                        labelOne.setVisibility(View.VISIBLE);
                    } else {
                        labelOne.setVisibility(View.GONE);
                    }
                    java.util.ArrayList matchedTags = new java.util.ArrayList();
                    java.util.ArrayList matchedUsers = new java.util.ArrayList();
                    RoasterAdapter highlightAdapter = videoFragment3.rosterAdapter;
                    Boolean hasSelected;
                    // hasSelected is null when the roster adapter or its selection list is null.
                    // The check below then throws, so this tab needs an initialised roster
                    // adapter.
                    if (highlightAdapter == null || highlightAdapter.selectedItems == null) {
                        hasSelected = null;
                    } else {
                        hasSelected = !highlightAdapter.selectedItems.isEmpty();
                    }
                    Intrinsics.checkNotNull(hasSelected);
                    if (hasSelected) {
                        RoasterAdapter highlightAdapter2 = videoFragment3.rosterAdapter;
                        if (highlightAdapter2 != null) {
                            java.util.ArrayList selectedItems = highlightAdapter2.selectedItems;
                            if (selectedItems != null) {
                                // For each selected roster item, every userList entry with the
                                // same user id is collected. A user present twice in userList is
                                // collected twice, and the tag dedup below removes the repeats
                                // this causes.
                                for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) selectedItems) {
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : userList) {
                                        // Elements of userList are dereferenced here, so every
                                        // entry in matchedUsers is non-null by the time the next
                                        // loop reads it.
                                        int isEqual = mapping != null && ((RoasterUserMapping) element).getUserId() == mapping.getUserId() ? one : 0;
                                        if (isEqual != 0) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedUsers.addAll(matches);
                                }
                            }
                        }
                        // Each matched user selects tags by jersey number when txtSigned is
                        // checked, and by user id otherwise. Tags found for different users are
                        // appended one after another into matchedTags.
                        for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) matchedUsers) {
                            BookmarkPanelBinding bookmarkBinding2 = videoFragment3.bookmarkBinding;
                            Intrinsics.checkNotNull(bookmarkBinding2);
                            if (((RadioButton) bookmarkBinding2.txtSigned).isChecked()) {
                                BookmarkControl bookmarkControl2 = videoFragment3.bookmarkControl;
                                if (bookmarkControl2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                    throw null;
                                } else {
                                    java.util.List customTags = bookmarkControl2.getBookmarkCustomTags();
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : customTags) {
                                        BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                        // Empty or null jersey text counts as "0". toIntOrNull
                                        // turns it into a number, or null for text such as "7a".
                                        // areEqual treats null as equal to null, so such a tag
                                        // matches a user whose jersey number is null. Example:
                                        // "12" gives 12 and matches a user with jersey 12.
                                        String jerseyStr = candidate.getJerseyNumbers();
                                        String jerseyNumber;
                                        if (jerseyStr == null || jerseyStr.length() == 0) {
                                            jerseyNumber = "0";
                                        } else {
                                            jerseyNumber = candidate.getJerseyNumbers();
                                            if (jerseyNumber == null) {
                                                jerseyNumber = "0";
                                            }
                                        }
                                        if (Intrinsics.areEqual(StringsKt.toIntOrNull(jerseyNumber), mapping != null ? mapping.getJersey_number() : null)) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedTags.addAll(matches);
                                }
                            } else {
                                BookmarkControl bookmarkControl2 = videoFragment3.bookmarkControl;
                                if (bookmarkControl2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                    throw null;
                                } else {
                                    java.util.List customTags = bookmarkControl2.getBookmarkCustomTags();
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : customTags) {
                                        // Compares the tag's user_ids value with the boxed user id
                                        // using equals. A null user_ids becomes 0. If user_ids
                                        // holds the Integer 42, the tag matches user 42; a value
                                        // of another type never equals an Integer.
                                        Object userIds = ((BookmarkTagMapping) element).getUser_ids();
                                        Object expectedId = userIds != null ? userIds : defaultId;
                                        Integer userId = mapping != null ? Integer.valueOf(mapping.getUserId()) : null;
                                        if (Intrinsics.areEqual(expectedId, userId)) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedTags.addAll(matches);
                                }
                            }
                        }
                        BookmarkTagAdapter bookmarkSource = videoFragment3.bookmarkAdapter2;
                        if (bookmarkSource != null) {
                            // Keeps the first tag for each custom tag id, in order, because
                            // HashSet.add returns false for a repeat. Example: ids 5, 9, 5 give 5,
                            // 9. The adapter gets a new list, and nothing is set when
                            // bookmarkAdapter2 is null.
                            java.util.HashSet seenIds = new java.util.HashSet();
                            java.util.ArrayList matches = new java.util.ArrayList();
                            for (Object element : matchedTags) {
                                BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                if (seenIds.add(candidate.getCustomTagId())) {
                                    matches.add(element);
                                }
                            }
                            bookmarkSource.setItems(matches);
                        }
                    } else {
                        BookmarkTagAdapter bookmarkSource = videoFragment3.bookmarkAdapter2;
                        if (bookmarkSource != null) {
                            java.util.HashSet seenIds = new java.util.HashSet();
                            java.util.ArrayList matches = new java.util.ArrayList();
                            // No roster selection: every tag from buildTagList is shown,
                            // deduplicated by custom tag id in the same way.
                            for (Object element : tagList) {
                                BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                if (seenIds.add(candidate.getCustomTagId())) {
                                    matches.add(element);
                                }
                            }
                            bookmarkSource.setItems(matches);
                        }
                    }
                } else if (group.getCheckedRadioButtonId() == R.id.radio_button_player) {
                    // Player tab. The empty label shows only when the fragment's roster list is
                    // empty.
                    videoFragment3.buildTagList();
                    if (videoFragment3.roasterUsers.isEmpty()) {
                        labelOne.setVisibility(View.VISIBLE);
                    } else {
                        labelOne.setVisibility(View.GONE);
                    }
                    // When the fragment holds a saved roster selection, the adapter's selection is
                    // cleared and each non-null saved user is toggled in turn. Clearing first
                    // means the toggles start from nothing, so the adapter ends up matching the
                    // saved list. With an empty saved list, the adapter's current selection is
                    // left as it is.
                    if (!videoFragment3.selectedRosterUsers.isEmpty()) {
                        RoasterAdapter highlightAdapter2 = videoFragment3.rosterAdapter;
                        if (highlightAdapter2 != null) {
                            highlightAdapter2.clearSelection();
                        }
                        for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) videoFragment3.selectedRosterUsers) {
                            if (mapping != null) {
                                RoasterAdapter highlightAdapter3 = videoFragment3.rosterAdapter;
                                if (highlightAdapter3 != null) {
                                    highlightAdapter3.toggleSelection(mapping);
                                }
                            }
                        }
                    }
                    // The roster adapter is attached only after its selection has been restored.
                    listView.setAdapter(videoFragment3.rosterAdapter);
                } else if (group.getCheckedRadioButtonId() == R.id.radio_button_staff) {
                    // Staff tab: it acts only when adapter2 and its teams button exist and the
                    // button is checked. Otherwise the list, the adapter and the label stay as
                    // they were.
                    app.binding.SnipTypeSelectionBinding bookmarkHolder = videoFragment3.adapter2;
                    if (bookmarkHolder != null && bookmarkHolder.teamsButton != null && ((RadioButton) bookmarkHolder.teamsButton).isChecked()) {
                        BookmarkControl bookmarkControl3 = videoFragment3.bookmarkControl;
                        if (bookmarkControl3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                            throw null;
                        } else {
                            java.util.List teamsSnipsList = bookmarkControl3.getTeamsSnipsList();
                            // User ids from the team snips are passed through CollectionsKt.toList and turned
                            // into strings for getUsersByIds. The id 12 becomes "12".
                            java.util.List userIdList = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(teamsSnipsList, 10));
                            for (BookmarksItem item : (Iterable<BookmarksItem>) teamsSnipsList) {
                                userIdList.add(item.getUserId());
                            }
                            // The user ids keep their order and any repeats. Each one becomes a
                            // string through String.valueOf, which turns a null id into "null".
                            java.util.List _distinctUserIds = CollectionsKt.toList(userIdList);
                            java.util.List idStrings = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(_distinctUserIds, 10));
                            for (Integer id : (Iterable<Integer>) _distinctUserIds) {
                                idStrings.add(String.valueOf(id));
                            }
                            DBRepository repository2 = videoFragment3.getRepository();
                            // The repository result is stored in availableBookmarks and must be an
                            // ArrayList, or the cast throws. With no repository, it stores null.
                            videoFragment3.availableBookmarks = (java.util.ArrayList) (repository2 != null ? repository2.getUsersByIds(idStrings) : fallback);
                            // The player adapter is attached before its data is replaced;
                            // notifyDataSetChanged below makes it redraw with the new users.
                            listView.setAdapter(videoFragment3.gameBinding);
                            java.util.ArrayList usersByIds = videoFragment3.availableBookmarks;
                            if (usersByIds != null) {
                                PlayerSelectAdapter adapter = videoFragment3.gameBinding;
                                if (adapter != null) {
                                    // allPlayers is cleared and refilled in place, so the adapter
                                    // keeps the same list object. With a null result the adapter's
                                    // old list is kept.
                                    java.util.ArrayList allPlayerList = adapter.allPlayers;
                                    allPlayerList.clear();
                                    allPlayerList.addAll(usersByIds);
                                    adapter.notifyDataSetChanged();
                                }
                            }
                            // The label shows when the loaded list is null or empty. Example:
                            // three loaded users give isEmpty 0, so the label is hidden.
                            java.util.Collection collection = videoFragment3.availableBookmarks;
                            int isEmpty = one;
                            if (collection != null) {
                                isEmpty = collection.isEmpty() ? one : 0;
                            }
                            if (isEmpty != 0) {
                                labelOne.setVisibility(View.VISIBLE);
                            } else {
                                labelOne.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return;
            }

            case 3: {
                TabletVideoPlayerFragment videoFragment3 = (TabletVideoPlayerFragment) ownerValue;
                DialogShareSnipreelBinding shareBinding = (DialogShareSnipreelBinding) argValue;
                boolean animating = TabletVideoPlayerFragment.animating;
                Intrinsics.checkNotNullParameter(videoFragment3, "this$0");
                Intrinsics.checkNotNullParameter(shareBinding, "$this_with");
                View snipreelTypeGroup = shareBinding.rdGrpSnipreelType;
                // Choosing a snipreel stores 1 in currentCount and shows the type group. The
                // highlight option stores 0 and hides it, so the group is visible only in mode 1.
                if (checkedId == R.id.rd_btn_select_snipreel) {
                    videoFragment3.currentCount = 1;
                    snipreelTypeGroup.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_btn_highlight_not_select_snipreel) {
                    videoFragment3.currentCount = 0;
                    snipreelTypeGroup.setVisibility(View.GONE);
                }
                return;
            }

            case 4: {
                VideoPlayerFragment videoFragment = (VideoPlayerFragment) ownerValue;
                HomeAwayPanelBinding listItemBinding = (HomeAwayPanelBinding) argValue;
                FragmentFactory defaultInstanceConfig = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(videoFragment, "this$0");
                Intrinsics.checkNotNullParameter(listItemBinding, "$this_with");
                // Builds the same list panel as branch 2. Here the user source depends on the
                // static filterActive flag rather than a button, and roster users are deduplicated
                // by jersey.
                java.util.ArrayList userList = new java.util.ArrayList();
                java.util.ArrayList tagList = new java.util.ArrayList();
                java.util.List _tagUsers = videoFragment.buildTagList();
                tagList.addAll(_tagUsers);
                // filterActive is read through the class, so its value is shared by every
                // VideoPlayerFragment instance rather than held per fragment.
                if (VideoPlayerFragment.filterActive) {
                    userList.clear();
                    java.lang.Iterable roasterUsers = videoFragment.roasterUsers;
                    java.util.HashSet seenJerseys = new java.util.HashSet();
                    java.util.ArrayList distinctUsers = new java.util.ArrayList();
                    // keep only the first user for each jersey number
                    for (Object element : roasterUsers) {
                        RoasterUserMapping mapping = (RoasterUserMapping) element;
                        Integer jersey = mapping.getJersey_number();
                        // HashSet accepts null, so of the users with no jersey number, only the
                        // first is kept. Example: jerseys 7, 7, 10 keep the first user with 7 and
                        // the user with 10.
                        int isContains = seenJerseys.add(jersey) ? one : 0;
                        boolean isEqual = isContains != 0;
                        if (isEqual) {
                            distinctUsers.add(element);
                        }
                    }
                    userList.addAll(distinctUsers);
                } else {
                    userList.clear();
                    // Otherwise the game's custom-tag users are used. A missing repository or a
                    // null result leaves userList empty.
                    DBRepository repository3 = videoFragment.getRepository();
                    if (repository3 != null) {
                        List<RoasterUserMapping> allCustomTagUserByGameId2 = repository3.getAllCustomTagUserByGameId(videoFragment.getGameId());
                        if (allCustomTagUserByGameId2 != null) {
                            userList.addAll(allCustomTagUserByGameId2);
                        }
                    }
                }
                Intrinsics.checkNotNull(group);
                int checkedRadioButtonId = group.getCheckedRadioButtonId();
                // footerView is the list and titleText the empty label here, the counterparts of
                // listView and labelOne in branch 2.
                View recyclerView = listItemBinding.footerView;
                View titleText = listItemBinding.titleText;
                if (checkedRadioButtonId == R.id.radio_button_custom_tag) {
                    ((RecyclerView) recyclerView).setAdapter(videoFragment.bookmarkAdapter2);
                    HomeAwayPanelBinding binding2Custom = videoFragment.binding2;
                    Intrinsics.checkNotNull(binding2Custom);
                    TextView textView = (RadioButton) binding2Custom.button4;
                    Resources resources = videoFragment.getResources();
                    Context context = videoFragment.getContext();
                    textView.setTextColor(resources.getColor(R.color.colorBlack, context != null ? context.getTheme() : null));
                    HomeAwayPanelBinding binding2Custom2 = videoFragment.binding2;
                    Intrinsics.checkNotNull(binding2Custom2);
                    TextView textView2 = (RadioButton) binding2Custom2.button3;
                    Resources resources2 = videoFragment.getResources();
                    Context context2 = videoFragment.getContext();
                    textView2.setTextColor(resources2.getColor(R.color.colorWhite, context2 != null ? context2.getTheme() : null));
                    BookmarkControl bookmarkControl = videoFragment.bookmarkControl;
                    if (bookmarkControl == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    } else if (bookmarkControl.getBookmarkCustomTags().isEmpty()) {
                        titleText.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setVisibility(View.GONE);
                    }
                    java.util.ArrayList matchedTags = new java.util.ArrayList();
                    java.util.ArrayList matchedUsers = new java.util.ArrayList();
                    RoasterAdapter rosterAdapter = videoFragment.rosterAdapter;
                    Boolean hasSelected;
                    // As in branch 2, a null roster adapter or selection list makes the check
                    // below throw before any tag is filtered.
                    if (rosterAdapter == null || rosterAdapter.selectedItems == null) {
                        hasSelected = null;
                    } else {
                        hasSelected = !rosterAdapter.selectedItems.isEmpty();
                    }
                    Intrinsics.checkNotNull(hasSelected);
                    if (hasSelected) {
                        RoasterAdapter rosterAdapter2 = videoFragment.rosterAdapter;
                        if (rosterAdapter2 != null) {
                            java.util.ArrayList selectedItems = rosterAdapter2.selectedItems;
                            if (selectedItems != null) {
                                // Collects every userList entry whose user id equals a selected
                                // item's id. Repeats are allowed here and removed later by custom
                                // tag id.
                                for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) selectedItems) {
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : userList) {
                                        int isEqual = mapping != null && ((RoasterUserMapping) element).getUserId() == mapping.getUserId() ? one : 0;
                                        if (isEqual != 0) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedUsers.addAll(matches);
                                }
                            }
                        }
                        for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) matchedUsers) {
                            // filterActive is read again for each user. True matches tags by
                            // jersey number, and false matches them by user id.
                            if (VideoPlayerFragment.filterActive) {
                                BookmarkControl bookmarkControl2 = videoFragment.bookmarkControl;
                                if (bookmarkControl2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                    throw null;
                                } else {
                                    java.util.List customTags = bookmarkControl2.getBookmarkCustomTags();
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : customTags) {
                                        BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                        // Unlike branch 2, a match here needs both numbers to be
                                        // non-null, so a user with no jersey number matches no
                                        // tag.
                                        int isEqual = 0;
                                        if (mapping != null) {
                                            String jerseyStr = candidate.getJerseyNumbers();
                                            String jerseyNumber;
                                            if (jerseyStr != null && jerseyStr.length() != 0) {
                                                jerseyNumber = candidate.getJerseyNumbers();
                                                if (jerseyNumber == null) {
                                                    jerseyNumber = "0";
                                                }
                                            } else {
                                                jerseyNumber = "0";
                                            }
                                            // Text that is not a plain integer parses to null and
                                            // never matches. Text such as "07" parses to 7 and matches
                                            // jersey 7. Empty or null jersey text becomes "0", so
                                            // it matches jersey 0.
                                            Integer parsedNumber = StringsKt.toIntOrNull(jerseyNumber);
                                            Integer targetNumber = mapping.getJersey_number();
                                            if (targetNumber != null && parsedNumber != null && parsedNumber.intValue() == targetNumber.intValue()) {
                                                isEqual = one;
                                            }
                                        }
                                        if (isEqual != 0) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedTags.addAll(matches);
                                }
                            } else {
                                BookmarkControl bookmarkControl2 = videoFragment.bookmarkControl;
                                if (bookmarkControl2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                    throw null;
                                } else {
                                    java.util.List customTags = bookmarkControl2.getBookmarkCustomTags();
                                    java.util.ArrayList matches = new java.util.ArrayList();
                                    for (Object element : customTags) {
                                        Object userIds = ((BookmarkTagMapping) element).getUser_ids();
                                        // A null user_ids becomes 0 before the equals comparison,
                                        // exactly as in branch 2.
                                        Object expectedId = userIds != null ? userIds : defaultId;
                                        Integer userId = mapping != null ? Integer.valueOf(mapping.getUserId()) : null;
                                        if (Intrinsics.areEqual(expectedId, userId)) {
                                            matches.add(element);
                                        }
                                    }
                                    matchedTags.addAll(matches);
                                }
                            }
                        }
                        BookmarkTagAdapter bookmarkAdapter2 = videoFragment.bookmarkAdapter2;
                        if (bookmarkAdapter2 != null) {
                            java.util.HashSet seenIds = new java.util.HashSet();
                            java.util.ArrayList matches = new java.util.ArrayList();
                            for (Object element : matchedTags) {
                                BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                // Keeps the first tag for each custom tag id before it is handed
                                // to the adapter, in the same way as branch 2.
                                if (seenIds.add(candidate.getCustomTagId())) {
                                    matches.add(element);
                                }
                            }
                            bookmarkAdapter2.setItems(matches);
                        }
                    } else {
                        BookmarkTagAdapter bookmarkAdapter2 = videoFragment.bookmarkAdapter2;
                        if (bookmarkAdapter2 != null) {
                            java.util.HashSet seenIds = new java.util.HashSet();
                            java.util.ArrayList matches = new java.util.ArrayList();
                            // No roster selection: every tag from buildTagList is shown,
                            // deduplicated by custom tag id.
                            for (Object element : tagList) {
                                BookmarkTagMapping candidate = (BookmarkTagMapping) element;
                                if (seenIds.add(candidate.getCustomTagId())) {
                                    matches.add(element);
                                }
                            }
                            bookmarkAdapter2.setItems(matches);
                        }
                    }
                } else if (group.getCheckedRadioButtonId() == R.id.radio_button_player) {
                    // Player tab: button4 turns white and button3 black, and the label follows
                    // whether the roster is empty.
                    videoFragment.buildTagList();
                    HomeAwayPanelBinding binding2Custom = videoFragment.binding2;
                    Intrinsics.checkNotNull(binding2Custom);
                    TextView textView = (RadioButton) binding2Custom.button4;
                    Resources resources = videoFragment.getResources();
                    Context context = videoFragment.getContext();
                    textView.setTextColor(resources.getColor(R.color.colorWhite, context != null ? context.getTheme() : null));
                    HomeAwayPanelBinding binding2Custom2 = videoFragment.binding2;
                    Intrinsics.checkNotNull(binding2Custom2);
                    TextView textView2 = (RadioButton) binding2Custom2.button3;
                    Resources resources2 = videoFragment.getResources();
                    Context context2 = videoFragment.getContext();
                    // Sets the shared theme and fallback locals. The staff tab is a later else-if,
                    // so it never sees these values in the same call.
                    if (context2 != null) {
                        theme = context2.getTheme();
                        fallback = theme;
                    }
                    textView2.setTextColor(resources2.getColor(R.color.colorBlack, theme));
                    if (videoFragment.roasterUsers.isEmpty()) {
                        titleText.setVisibility(View.VISIBLE);
                    } else {
                        titleText.setVisibility(View.GONE);
                    }
                    // Restores the saved roster selection as in branch 2: clear first, then toggle
                    // each non-null saved user. An empty saved list leaves the current selection
                    // alone.
                    if (!videoFragment.selectedRosterUsers.isEmpty()) {
                        RoasterAdapter rosterAdapter3 = videoFragment.rosterAdapter;
                        if (rosterAdapter3 != null) {
                            rosterAdapter3.clearSelection();
                        }
                        for (RoasterUserMapping mapping : (ArrayList<RoasterUserMapping>) videoFragment.selectedRosterUsers) {
                            if (mapping != null) {
                                RoasterAdapter rosterAdapter4 = videoFragment.rosterAdapter;
                                if (rosterAdapter4 != null) {
                                    rosterAdapter4.toggleSelection(mapping);
                                }
                            }
                        }
                    }
                    ((RecyclerView) recyclerView).setAdapter(videoFragment.rosterAdapter);
                } else if (group.getCheckedRadioButtonId() == R.id.radio_button_staff) {
                    // Staff tab, like branch 2: it runs only when adapter2 has a teams button and
                    // that button is checked.
                    app.binding.SnipTypeSelectionBinding bookmarkHolder = videoFragment.adapter2;
                    RadioButton radioButton;
                    boolean isChecked = bookmarkHolder != null
                            && (radioButton = (RadioButton) bookmarkHolder.teamsButton) != null
                            && radioButton.isChecked();
                    if (isChecked) {
                        BookmarkControl bookmarkControl3 = videoFragment.bookmarkControl;
                        if (bookmarkControl3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                            throw null;
                        } else {
                            java.util.List teamsSnipsList = bookmarkControl3.getTeamsSnipsList();
                            java.util.List userIdList = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(teamsSnipsList, 10));
                            for (BookmarksItem item : (Iterable<BookmarksItem>) teamsSnipsList) {
                                userIdList.add(item.getUserId());
                            }
                            // Ids keep order and repeats, and are turned into strings for
                            // getUsersByIds. A null repository stores null in availableBookmarks.
                            java.util.List _distinctUserIds = CollectionsKt.toList(userIdList);
                            java.util.List idStrings = new java.util.ArrayList(CollectionsKt.collectionSizeOrDefault(_distinctUserIds, 10));
                            for (Integer id : (Iterable<Integer>) _distinctUserIds) {
                                idStrings.add(String.valueOf(id));
                            }
                            DBRepository repository4 = videoFragment.getRepository();
                            videoFragment.availableBookmarks = (java.util.ArrayList) (repository4 != null ? repository4.getUsersByIds(idStrings) : fallback);
                            ((RecyclerView) recyclerView).setAdapter(videoFragment.gameBinding);
                            java.util.ArrayList availableBookmarks = videoFragment.availableBookmarks;
                            if (availableBookmarks != null) {
                                // The player adapter's list is replaced in place and redrawn. A
                                // null result keeps the old list.
                                PlayerSelectAdapter rosterAdapter5 = videoFragment.gameBinding;
                                if (rosterAdapter5 != null) {
                                    java.util.ArrayList list2 = rosterAdapter5.allPlayers;
                                    list2.clear();
                                    list2.addAll(availableBookmarks);
                                    rosterAdapter5.notifyDataSetChanged();
                                }
                            }
                            java.util.Collection collection = videoFragment.availableBookmarks;
                            // The label shows for a null or empty loaded list and hides otherwise.
                            int isEmpty = one;
                            if (collection != null) {
                                isEmpty = collection.isEmpty() ? one : 0;
                            }
                            if (isEmpty != 0) {
                                titleText.setVisibility(View.VISIBLE);
                            } else {
                                titleText.setVisibility(View.GONE);
                            }
                        }
                    }
                }
                return;
            }

            case 5: {
                VideoPlayerFragment videoFragment = (VideoPlayerFragment) ownerValue;
                DialogShareSnipreelBinding shareBinding = (DialogShareSnipreelBinding) argValue;
                FragmentFactory defaultInstanceConfig = VideoPlayerFragment.DEFAULT_INSTANCE_CONFIG;
                Intrinsics.checkNotNullParameter(videoFragment, "this$0");
                Intrinsics.checkNotNullParameter(shareBinding, "$this_with");
                View snipreelTypeGroup = shareBinding.rdGrpSnipreelType;
                // Same as branch 3 but for VideoPlayerFragment: 1 with the type group shown, 0
                // with it hidden.
                if (checkedId == R.id.rd_btn_select_snipreel) {
                    videoFragment.currentCount = 1;
                    snipreelTypeGroup.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_btn_highlight_not_select_snipreel) {
                    videoFragment.currentCount = 0;
                    snipreelTypeGroup.setVisibility(View.GONE);
                }
                return;
            }

            default: {
                // Any branch value other than 0 to 5 lands here, so owner must be a
                // GamesDashboardFragment and arg a DialogShareSnipreelBinding.
                GamesDashboardFragment gamesFragment = (GamesDashboardFragment) ownerValue;
                DialogShareSnipreelBinding shareBinding = (DialogShareSnipreelBinding) argValue;
                LibrarySection currentFilterState = GamesDashboardFragment.currentFilterState;
                Intrinsics.checkNotNullParameter(gamesFragment, "this$0");
                Intrinsics.checkNotNullParameter(shareBinding, "$this_with");
                View snipreelTypeGroup = shareBinding.rdGrpSnipreelType;
                // snipreelMode becomes 1 with the type group shown, or 0 with it hidden. Other ids
                // change nothing.
                if (checkedId == R.id.rd_btn_select_snipreel) {
                    gamesFragment.snipreelMode = 1;
                    snipreelTypeGroup.setVisibility(View.VISIBLE);
                } else if (checkedId == R.id.rd_btn_highlight_not_select_snipreel) {
                    gamesFragment.snipreelMode = 0;
                    snipreelTypeGroup.setVisibility(View.GONE);
                }
                return;
            }
        }
    }
}
