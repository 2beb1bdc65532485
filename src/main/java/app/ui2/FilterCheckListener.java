/*
 * Handles check changes for the tablet player's toggle buttons, and the kind chosen at
 * construction decides which button an instance serves. Kinds 0 and 1 drive playback speed as a
 * pair of toggles that exclude each other: checking one unchecks the other and sets 0.5x or 2x,
 * and unchecking returns to 1x. Every other kind toggles one string tag, "1" to "5", in the
 * fragment's bookmark tag list. It then reruns bookmark filtering with the current selections from
 * the fragment's adapters, the audio choice, the signed radio button and the team side. The
 * fragment's player, bookmark control and bookmark panel binding must be set before a toggle
 * fires, or the handler throws.
 */
package app.ui2;

import android.widget.CompoundButton;
import android.widget.RadioButton;

import androidx.media3.common.Player;

import app.ui4.BookmarkTagAdapter;
import app.ui4.PlayerSelectAdapter;
import app.ui4.RoasterAdapter;
import app.binding.BookmarkPanelBinding;
import app.stats.TeamFilter;


import com.garlato.snipbackai.control.BookmarkControl;

import java.util.ArrayList;

public final class FilterCheckListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged: 0 is half speed and 1 is double speed. Kinds 2 to 5
     * toggle tags "1" to "4", and any other value, including negatives or 6 and above, toggles tag
     * "5".
     */
    public final int kind;
    public final TabletVideoPlayerFragment owner;

    /**
     * The fragment comes first and the kind second, unlike SkipRoomClickListener and
     * TeamSelectClickListener, which take the kind last.
     */
    public FilterCheckListener(TabletVideoPlayerFragment videoPlayerFragment3, int i) {
        this.kind = i;
        this.owner = videoPlayerFragment3;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The kind is fixed at construction, so one instance never switches between speed and tag
        // behavior.
        int i = this.kind;
        TabletVideoPlayerFragment fragment = this.owner;
        switch (i) {
            case 0: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Checking the half-speed toggle first clears playFast2x, so at most one speed
                // toggle stays checked.
                if (isChecked) {
                    CompoundButton compoundButton = fragment.getBinding().playFast2x;
                    if (compoundButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playFast2x");
                        throw null;
                    }
                    // The partner is unchecked before the new speed is set. If that uncheck
                    // notifies a listener that resets speed to 1x, the 0.5x set afterwards is the
                    // value that remains.
                    compoundButton.setChecked(false);
                    Player player = fragment.player;
                    // checkNotNull throws NullPointerException if the fragment has no player yet.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                    player.setPlaybackSpeed(0.5f);
                    return;
                }
                // This branch also runs when checking the 2x toggle clears this one, provided this
                // listener is attached to it. The 2x speed is applied after that reset, so it
                // wins.
                Player player = fragment.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                player.setPlaybackSpeed(1.0f);
                return;
            }
            // Mirror of kind 0 for double speed: checking clears playSlow2x and sets 2.0x, and
            // unchecking returns to 1.0x.
            case 1: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                if (isChecked) {
                    CompoundButton compoundButton = fragment.getBinding().playSlow2x;
                    if (compoundButton == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("playSlow2x");
                        throw null;
                    }
                    // As in kind 0, the half-speed toggle is cleared before 2.0x is set, so any
                    // reset to 1x triggered by that uncheck happens first.
                    compoundButton.setChecked(false);
                    Player player = fragment.player;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                    player.setPlaybackSpeed(2.0f);
                    return;
                }
                Player player = fragment.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(player);
                player.setPlaybackSpeed(1.0f);
                return;
            }
            // Tag "1" is added at most once, so repeated checked events leave a single copy.
            // Unchecking removes it, and removing a tag that is absent changes nothing.
            case 2: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList tags = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!tags.contains("1")) {
                        tags.add("1");
                    }
                } else {
                    tags.remove("1");
                }
                // Filtering needs the bookmark control. A null value throws
                // UninitializedPropertyAccessException below, after the tag list has already been
                // changed.
                BookmarkControl bookmarkControl = fragment.bookmarkControl;
                if (bookmarkControl != null) {
                    BookmarkTagAdapter bookmarkTagAdapter = fragment.bookmarkAdapter2;
                    // Each selection list falls back to a fresh empty list when its adapter or its
                    // list is null. A missing adapter is therefore passed on as an empty selection
                    // rather than as null.
                    ArrayList mappings = bookmarkTagAdapter != null ? bookmarkTagAdapter.selectedMappings : null;
                    if (mappings == null) {
                        mappings = new ArrayList();
                    }
                    RoasterAdapter roasterAdapter = fragment.rosterAdapter;
                    ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                    if (selectedItems == null) {
                        selectedItems = new ArrayList();
                    }
                    PlayerSelectAdapter playerSelectAdapter = fragment.gameBinding;
                    ArrayList selectedPlayers = playerSelectAdapter != null ? playerSelectAdapter.selectedPlayers : null;
                    if (selectedPlayers == null) {
                        selectedPlayers = new ArrayList();
                    }
                    // The audio flag, signed state and team side are read fresh on every toggle,
                    // so changes made elsewhere are picked up the next time any tag changes.
                    boolean audioSelected = fragment.getAudioSelected();
                    BookmarkPanelBinding evaluationFormBinding = fragment.bookmarkBinding;
                    // A null bookmarkBinding throws NullPointerException here, before any
                    // filtering. txtSigned must be a RadioButton for the cast below to succeed.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                    boolean signedChecked = ((RadioButton) evaluationFormBinding.txtSigned).isChecked();
                    TeamFilter teamSide = fragment.getTeamSide();
                    // All seven filters are sent together, so toggling one tag also reapplies
                    // every other current selection. The tag list passed is the one just changed
                    // in place.
                    bookmarkControl.filterBookmarks(mappings, selectedItems, selectedPlayers, tags, audioSelected, signedChecked, teamSide);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
            // Same steps as kind 2, but toggling tag "2". For example, checking this button when
            // the list holds ["1"] leaves ["1", "2"] before filtering.
            case 3: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList tags = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!tags.contains("2")) {
                        tags.add("2");
                    }
                } else {
                    tags.remove("2");
                }
                // Apart from the tag string, this branch gathers the same filter inputs in the
                // same order as the kind 2 branch. A null control throws only after the tag list
                // has changed.
                BookmarkControl bookmarkControl = fragment.bookmarkControl;
                if (bookmarkControl != null) {
                    BookmarkTagAdapter bookmarkTagAdapter = fragment.bookmarkAdapter2;
                    ArrayList mappings = bookmarkTagAdapter != null ? bookmarkTagAdapter.selectedMappings : null;
                    if (mappings == null) {
                        mappings = new ArrayList();
                    }
                    RoasterAdapter roasterAdapter = fragment.rosterAdapter;
                    ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                    if (selectedItems == null) {
                        selectedItems = new ArrayList();
                    }
                    PlayerSelectAdapter playerSelectAdapter = fragment.gameBinding;
                    ArrayList selectedPlayers = playerSelectAdapter != null ? playerSelectAdapter.selectedPlayers : null;
                    if (selectedPlayers == null) {
                        selectedPlayers = new ArrayList();
                    }
                    boolean audioSelected = fragment.getAudioSelected();
                    BookmarkPanelBinding evaluationFormBinding = fragment.bookmarkBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                    boolean signedChecked = ((RadioButton) evaluationFormBinding.txtSigned).isChecked();
                    TeamFilter teamSide = fragment.getTeamSide();
                    bookmarkControl.filterBookmarks(mappings, selectedItems, selectedPlayers, tags, audioSelected, signedChecked, teamSide);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
            // Kind 4 toggles tag "3". For example, unchecking when the list is ["1", "3"] leaves
            // ["1"], and that list is what filterBookmarks receives.
            case 4: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList tags = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!tags.contains("3")) {
                        tags.add("3");
                    }
                } else {
                    tags.remove("3");
                }
                // The filter inputs are gathered exactly as in the other tag branches. Null
                // adapter lists become empty lists, and a null binding throws.
                BookmarkControl bookmarkControl = fragment.bookmarkControl;
                if (bookmarkControl != null) {
                    BookmarkTagAdapter bookmarkTagAdapter = fragment.bookmarkAdapter2;
                    ArrayList mappings = bookmarkTagAdapter != null ? bookmarkTagAdapter.selectedMappings : null;
                    if (mappings == null) {
                        mappings = new ArrayList();
                    }
                    RoasterAdapter roasterAdapter = fragment.rosterAdapter;
                    ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                    if (selectedItems == null) {
                        selectedItems = new ArrayList();
                    }
                    PlayerSelectAdapter playerSelectAdapter = fragment.gameBinding;
                    ArrayList selectedPlayers = playerSelectAdapter != null ? playerSelectAdapter.selectedPlayers : null;
                    if (selectedPlayers == null) {
                        selectedPlayers = new ArrayList();
                    }
                    boolean audioSelected = fragment.getAudioSelected();
                    BookmarkPanelBinding evaluationFormBinding = fragment.bookmarkBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                    boolean signedChecked = ((RadioButton) evaluationFormBinding.txtSigned).isChecked();
                    TeamFilter teamSide = fragment.getTeamSide();
                    bookmarkControl.filterBookmarks(mappings, selectedItems, selectedPlayers, tags, audioSelected, signedChecked, teamSide);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
            // Kind 5 toggles tag "4". Checking twice in a row still leaves one "4", because the
            // contains test guards the add.
            case 5: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList tags = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!tags.contains("4")) {
                        tags.add("4");
                    }
                } else {
                    tags.remove("4");
                }
                // Filtering uses the same inputs as the other tag branches, so every tag toggle
                // produces one filterBookmarks call with the full current state.
                BookmarkControl bookmarkControl = fragment.bookmarkControl;
                if (bookmarkControl != null) {
                    BookmarkTagAdapter bookmarkTagAdapter = fragment.bookmarkAdapter2;
                    ArrayList mappings = bookmarkTagAdapter != null ? bookmarkTagAdapter.selectedMappings : null;
                    if (mappings == null) {
                        mappings = new ArrayList();
                    }
                    RoasterAdapter roasterAdapter = fragment.rosterAdapter;
                    ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                    if (selectedItems == null) {
                        selectedItems = new ArrayList();
                    }
                    PlayerSelectAdapter playerSelectAdapter = fragment.gameBinding;
                    ArrayList selectedPlayers = playerSelectAdapter != null ? playerSelectAdapter.selectedPlayers : null;
                    if (selectedPlayers == null) {
                        selectedPlayers = new ArrayList();
                    }
                    boolean audioSelected = fragment.getAudioSelected();
                    BookmarkPanelBinding evaluationFormBinding = fragment.bookmarkBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                    boolean signedChecked = ((RadioButton) evaluationFormBinding.txtSigned).isChecked();
                    TeamFilter teamSide = fragment.getTeamSide();
                    bookmarkControl.filterBookmarks(mappings, selectedItems, selectedPlayers, tags, audioSelected, signedChecked, teamSide);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
            // Kind 6 and any other unmatched value, negative or larger, toggle tag "5".
            default: {
                boolean flag = TabletVideoPlayerFragment.animating;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArrayList tags = fragment.getAllBookmarks();
                if (isChecked) {
                    if (!tags.contains("5")) {
                        tags.add("5");
                    }
                } else {
                    tags.remove("5");
                }
                // Without a bookmark control this branch throws
                // UninitializedPropertyAccessException, leaving tag "5" already added or removed.
                BookmarkControl bookmarkControl = fragment.bookmarkControl;
                if (bookmarkControl != null) {
                    BookmarkTagAdapter bookmarkTagAdapter = fragment.bookmarkAdapter2;
                    ArrayList mappings = bookmarkTagAdapter != null ? bookmarkTagAdapter.selectedMappings : null;
                    if (mappings == null) {
                        mappings = new ArrayList();
                    }
                    RoasterAdapter roasterAdapter = fragment.rosterAdapter;
                    ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                    if (selectedItems == null) {
                        selectedItems = new ArrayList();
                    }
                    PlayerSelectAdapter playerSelectAdapter = fragment.gameBinding;
                    ArrayList selectedPlayers = playerSelectAdapter != null ? playerSelectAdapter.selectedPlayers : null;
                    if (selectedPlayers == null) {
                        selectedPlayers = new ArrayList();
                    }
                    boolean audioSelected = fragment.getAudioSelected();
                    BookmarkPanelBinding evaluationFormBinding = fragment.bookmarkBinding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                    boolean signedChecked = ((RadioButton) evaluationFormBinding.txtSigned).isChecked();
                    TeamFilter teamSide = fragment.getTeamSide();
                    bookmarkControl.filterBookmarks(mappings, selectedItems, selectedPlayers, tags, audioSelected, signedChecked, teamSide);
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
        }
    }
}
