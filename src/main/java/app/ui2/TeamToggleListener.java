/*
 * Handles one click on the team filter sheet, and the mode given at construction picks what the
 * click does. Modes 0 and 1 set the fragment's team side, point the bookmark control and the
 * fragment's bookmark list at that team's bookmarks, rebuild the tag list and swap the styles of
 * the two team labels. Any other mode copies the tag and roster selections out of their adapters
 * into the fragment. It then either calls createSnipsReel in editing mode with the current reel's
 * name or, if enough filters are set, opens the create-reel dialog. All state lives on the
 * TabletVideoPlayerFragment, which each branch reads and writes directly.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import app.ui4.BookmarkTagAdapter;
import app.ui4.RoasterAdapter;
import app.ui.DialogHelper;
import app.binding.BookmarkPanelBinding;
import app.binding.ScrollFormBinding;
import app.download2.AppUtilKt;
import app.stats.TeamFilter;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.SnipReelItem;

import java.util.ArrayList;

/**
 * Click handler for the filter sheet of TabletVideoPlayerFragment. Mode 0 selects the home team and
 * mode 1 the away team. Any other mode applies the chosen filters and creates or updates a reel.
 */
public final class TeamToggleListener implements View.OnClickListener {
    /**
     * Only 0 and 1 have their own cases; any other value, such as 2 or -1, falls through to the
     * apply-and-create path.
     */
    public final int mode;
    /**
     * Fragment whose team side, bookmark lists, selections, editing flag and reel state the
     * branches read and change.
     */
    public final TabletVideoPlayerFragment fragment;
    /**
     * Filter sheet binding; the team toggles restyle its title and subtitle labels, and the text
     * of its labelTwo decides between update and create.
     */
    public final ScrollFormBinding binding;

    public TeamToggleListener(TabletVideoPlayerFragment fragment, ScrollFormBinding binding, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ArrayList mappings;
        ScrollFormBinding filterBinding = this.binding;
        TabletVideoPlayerFragment playerFragment = this.fragment;
        switch (this.mode) {
            case 0:
                // A null fragment or binding throws here, before any state is touched.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                // The team side is set before the bookmark lists, so it changes even if bmControl
                // turns out to be uninitialized below.
                playerFragment.setTeamSide(TeamFilter.HOME);
                // bmControl is read again after its first use; if either read finds it null, the
                // click ends in an UninitializedPropertyAccessException instead of being skipped.
                BookmarkControl bookmarkControl = playerFragment.bmControl;
                if (bookmarkControl != null) {
                    // The control's available list and the fragment's bookmarks both switch to the
                    // home list before buildTagList runs.
                    bookmarkControl.setAvailableBookmarkList(bookmarkControl.getHomeBookmarkList());
                    BookmarkControl bookmarkControl2 = playerFragment.bmControl;
                    if (bookmarkControl2 != null) {
                        playerFragment.setBookmarks(bookmarkControl2.getHomeBookmarkList());
                        playerFragment.buildTagList();
                        // After a home pick, subtitleText gets the button background with white
                        // text and titleText gets the game selector background with black text;
                        // mode 1 gives the same two looks to the opposite labels.
                        Drawable drawable = ResourcesCompat.getDrawable(playerFragment.getResources(), R.drawable.background_button, playerFragment.requireContext().getTheme());
                        TextView textView = filterBinding.subtitleText;
                        textView.setBackground(drawable);
                        TextView textView2 = filterBinding.titleText;
                        textView2.setBackground(ResourcesCompat.getDrawable(playerFragment.getResources(), R.drawable.background_game_selector, playerFragment.requireContext().getTheme()));
                        Context requireContext = playerFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                        textView2.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext));
                        Context requireContext2 = playerFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                        textView.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, requireContext2));
                        return;
                    }
                    // Reached only when bmControl became null between the two reads.
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                // Mirror of the home case, using the away list and with the two labels' styles
                // reversed.
                playerFragment.setTeamSide(TeamFilter.AWAY);
                BookmarkControl bookmarkControl3 = playerFragment.bmControl;
                if (bookmarkControl3 != null) {
                    bookmarkControl3.setAvailableBookmarkList(bookmarkControl3.getAwayBookmarkList());
                    BookmarkControl bookmarkControl4 = playerFragment.bmControl;
                    if (bookmarkControl4 != null) {
                        playerFragment.setBookmarks(bookmarkControl4.getAwayBookmarkList());
                        playerFragment.buildTagList();
                        Drawable drawable2 = ResourcesCompat.getDrawable(playerFragment.getResources(), R.drawable.background_button, playerFragment.requireContext().getTheme());
                        TextView textView3 = filterBinding.titleText;
                        textView3.setBackground(drawable2);
                        TextView textView4 = filterBinding.subtitleText;
                        textView4.setBackground(ResourcesCompat.getDrawable(playerFragment.getResources(), R.drawable.background_game_selector, playerFragment.requireContext().getTheme()));
                        Context requireContext3 = playerFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext(...)");
                        textView4.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext3));
                        Context requireContext4 = playerFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext(...)");
                        textView3.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, requireContext4));
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(filterBinding, "$this_with");
                // Without a bookmark adapter, mappings stays null and the checkNotNull call
                // throws, so the adapter must exist before this path runs.
                BookmarkTagAdapter bookmarkTagAdapter = playerFragment.bookmarkAdapter2;
                if (bookmarkTagAdapter != null) {
                    mappings = bookmarkTagAdapter.selectedMappings;
                } else {
                    mappings = null;
                }
                kotlin.jvm.internal.Intrinsics.checkNotNull(mappings);
                playerFragment.setSelectedBookmarks(mappings);
                RoasterAdapter roasterAdapter = playerFragment.rosterAdapter;
                // The roster adapter has the same rule; the fragment field then refers to the
                // adapter's own selectedItems list object, not a copy.
                ArrayList selectedItems = roasterAdapter != null ? roasterAdapter.selectedItems : null;
                kotlin.jvm.internal.Intrinsics.checkNotNull(selectedItems);
                playerFragment.selectedRosterUsers = selectedItems;
                // Exact, case-sensitive match on the label text: only "UPDATE" takes the edit
                // path, and any other text goes on to the create checks.
                if (kotlin.jvm.internal.Intrinsics.areEqual(filterBinding.labelTwo.getText().toString(), "UPDATE")) {
                    // Editing is set before createSnipsReel, which receives the current reel's
                    // name; a null snipReel throws at checkNotNull.
                    playerFragment.setEditing(true);
                    SnipReelItem snipReelItem = playerFragment.snipReel;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(snipReelItem);
                    playerFragment.createSnipsReel(String.valueOf(snipReelItem.getName()));
                    return;
                }
                // The txtSigned radio button on the bookmark panel picks which filter rule
                // applies; a null bookmarkBinding throws here.
                BookmarkPanelBinding evaluationFormBinding = playerFragment.bookmarkBinding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(evaluationFormBinding);
                if (!((RadioButton) evaluationFormBinding.txtSigned).isChecked()) {
                    // With txtSigned unchecked, any one of these is enough: selected tags,
                    // selected roster users, a non-empty full bookmark list or audio selection.
                    // For example, no tags and no players, with an empty bookmark list and audio
                    // off, shows the toast and no dialog.
                    if (playerFragment.getSelectedBookmarks().isEmpty() && playerFragment.selectedRosterUsers.isEmpty() && playerFragment.getAllBookmarks().isEmpty() && !playerFragment.getAudioSelected()) {
                        Context requireContext5 = playerFragment.requireContext();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext(...)");
                        AppUtilKt.showToastAsync(requireContext5, "You should have at least one filter applied", true);
                        return;
                    }
                    // Editing is cleared before the dialog opens; if getStatsRenderer returns
                    // null, the click ends with no dialog and no message.
                    playerFragment.setEditing(false);
                    DialogHelper shareManager = playerFragment.getStatsRenderer();
                    if (shareManager != null) {
                        FragmentActivity requireActivity = playerFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                        shareManager.showCreateReelDialog(requireActivity, playerFragment);
                        return;
                    }
                    return;
                } else if (!playerFragment.getSelectedBookmarks().isEmpty()) {
                    playerFragment.setEditing(false);
                    DialogHelper shareManager2 = playerFragment.getStatsRenderer();
                    if (shareManager2 != null) {
                        FragmentActivity requireActivity2 = playerFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                        shareManager2.showCreateReelDialog(requireActivity2, playerFragment);
                        return;
                    }
                    return;
                } else {
                    // Reached when txtSigned is checked and no tag is selected.
                    Context requireContext6 = playerFragment.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext(...)");
                    AppUtilKt.showToastAsync(requireContext6, "You should have at least one tag filter applied", true);
                    return;
                }
        }
    }
}
