/*
 * Handles checked-button changes for four radio groups on TabletVideoPlayerFragment, with the
 * group picked by the id given at construction. Group 0 switches the bookmark panel tab. Each
 * allowed tab resets filters, highlights the tab, refreshes and loads one of bookmarkControl's
 * lists, sets the filter controls, marks bookmark mode, and shows averageValue only when that list
 * is empty. The other groups store 0 or 1 in one fragment field per group.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import app.binding.BookmarkPanelBinding;
import app.binding.ScrollFormBinding;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.utils.Utils;

public final class SnipTabCheckedListener implements RadioGroup.OnCheckedChangeListener {

    /**
     * 0 picks the bookmark tabs, 1 the snipreel privacy group, 2 the highlight group, and any
     * other value the statsnips group.
     */
    public final int id;
    public final TabletVideoPlayerFragment fragment;

    public SnipTabCheckedListener(TabletVideoPlayerFragment videoPlayerFragment3, int i) {
        this.id = i;
        this.fragment = videoPlayerFragment3;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        // 0 is View.VISIBLE and 8 is View.GONE. averageValue stays visible only when the loaded
        // list is empty, so an empty list leaves i2 at 0 and three items set it to 8.
        int i2 = 0;
        TabletVideoPlayerFragment this$0 = this.fragment;
        switch (this.id) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                BookmarkPanelBinding access$getBookmarkBinding = this$0.bookmarkBinding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getBookmarkBinding);
                RadioButton radioButton = access$getBookmarkBinding.txtLikelyhood;
                int id2 = radioButton.getId();
                View textView = access$getBookmarkBinding.averageValue;
                // The first tab loads the "my" snips list and hides both optionsContainer and
                // radioThree.
                if (i == id2) {
                    this$0.resetFilters();
                    this$0.highlightTab(access$getBookmarkBinding, radioButton.getId());
                    this$0.refreshBookmarkList();
                    BookmarkControl bookmarkControl = this$0.bookmarkControl;
                    if (bookmarkControl != null) {
                        this$0.setBookmarks(bookmarkControl.getMySnipsList());
                        ScrollFormBinding binding2 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                        binding2.optionsContainer.setVisibility(View.GONE);
                        ScrollFormBinding binding22 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding22);
                        binding22.radioThree.setVisibility(View.GONE);
                        this$0.bookmarkModeActive = true;
                        BookmarkControl bookmarkControl2 = this$0.bookmarkControl;
                        if (bookmarkControl2 != null) {
                            if (!bookmarkControl2.getMySnipsList().isEmpty()) {
                                i2 = 8;
                            }
                            textView.setVisibility(i2);
                            return;
                        }
                        // A null bookmarkControl throws an uninitialized-property exception naming
                        // bmControl after the filters have already been reset and the tab
                        // highlighted.
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                RadioButton radioButton2 = access$getBookmarkBinding.txtOffered;
                if (i == radioButton2.getId()) {
                    this$0.resetFilters();
                    this$0.highlightTab(access$getBookmarkBinding, radioButton2.getId());
                    this$0.refreshBookmarkList();
                    BookmarkControl bookmarkControl3 = this$0.bookmarkControl;
                    if (bookmarkControl3 != null) {
                        this$0.setBookmarks(bookmarkControl3.getPlayerSnipsList());
                        ScrollFormBinding binding23 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding23);
                        binding23.optionsContainer.setVisibility(View.GONE);
                        ScrollFormBinding binding24 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding24);
                        binding24.radioThree.setVisibility(View.GONE);
                        // Only this tab writes tag_type, storing 3 before bookmark mode is set.
                        SharedPreferences.Editor edit = this$0.getPreferences().edit();
                        edit.putInt("tag_type", 3);
                        edit.apply();
                        this$0.bookmarkModeActive = true;
                        BookmarkControl bookmarkControl4 = this$0.bookmarkControl;
                        if (bookmarkControl4 != null) {
                            if (!bookmarkControl4.getPlayerSnipsList().isEmpty()) {
                                i2 = 8;
                            }
                            textView.setVisibility(i2);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                RadioButton radioButton3 = access$getBookmarkBinding.commentTitle;
                if (i == radioButton3.getId()) {
                    this$0.resetFilters();
                    Utils utils = Utils.INSTANCE;
                    FragmentActivity requireActivity = this$0.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    // The role check uses the stored user_id, defaulting to 0. On denial
                    // resetFilters has already run, but no tab is highlighted, the list stays as
                    // it was and a toast is shown.
                    if (Utils.hasElevatedOrgRole(this$0.getPreferences().getInt("user_id", 0), requireActivity)) {
                        this$0.highlightTab(access$getBookmarkBinding, radioButton3.getId());
                        this$0.refreshBookmarkList();
                        BookmarkControl bookmarkControl5 = this$0.bookmarkControl;
                        if (bookmarkControl5 != null) {
                            this$0.setBookmarks(bookmarkControl5.getTeamsSnipsList());
                            ScrollFormBinding binding25 = this$0.filterBinding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding25);
                            binding25.optionsContainer.setVisibility(View.GONE);
                            ScrollFormBinding binding26 = this$0.filterBinding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding26);
                            // This is the only tab that shows radioThree, while optionsContainer
                            // stays hidden.
                            binding26.radioThree.setVisibility(View.VISIBLE);
                            this$0.bookmarkModeActive = true;
                            BookmarkControl bookmarkControl6 = this$0.bookmarkControl;
                            if (bookmarkControl6 != null) {
                                if (!bookmarkControl6.getTeamsSnipsList().isEmpty()) {
                                    i2 = 8;
                                }
                                textView.setVisibility(i2);
                                return;
                            }
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                            throw null;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    Toast.makeText(this$0.requireActivity(), "Permission denied", Toast.LENGTH_SHORT).show();
                    return;
                }
                RadioButton radioButton4 = access$getBookmarkBinding.txtSigned;
                if (i == radioButton4.getId()) {
                    this$0.resetFilters();
                    this$0.highlightTab(access$getBookmarkBinding, radioButton4.getId());
                    this$0.refreshBookmarkList();
                    BookmarkControl bookmarkControl7 = this$0.bookmarkControl;
                    if (bookmarkControl7 != null) {
                        this$0.setBookmarks(bookmarkControl7.getStatSnipsList());
                        ScrollFormBinding binding27 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding27);
                        // This is the only tab that shows optionsContainer, and it hides
                        // radioThree.
                        binding27.optionsContainer.setVisibility(View.VISIBLE);
                        ScrollFormBinding binding28 = this$0.filterBinding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding28);
                        binding28.radioThree.setVisibility(View.GONE);
                        this$0.bookmarkModeActive = true;
                        BookmarkControl bookmarkControl8 = this$0.bookmarkControl;
                        if (bookmarkControl8 != null) {
                            if (!bookmarkControl8.getStatSnipsList().isEmpty()) {
                                i2 = 8;
                            }
                            textView.setVisibility(i2);
                            return;
                        }
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                // An id matching no tab, including View.NO_ID when the group is cleared, changes
                // nothing.
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // The private button sets sessionCount to 0, any other checked button sets 1, and
                // a cleared group (NO_ID) keeps the old value.
                if (i == R.id.rd_btn_snipreel_private) {
                    this$0.sessionCount = 0;
                    return;
                } else if (i != View.NO_ID) {
                    this$0.sessionCount = 1;
                    return;
                } else {
                    return;
                }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the two listed buttons change scoreIndex, and any other id leaves it as it
                // was.
                if (i == R.id.rd_btn_highlight_selected) {
                    this$0.scoreIndex = 1;
                    return;
                } else if (i == R.id.rd_btn_highlight_not_selected) {
                    this$0.scoreIndex = 0;
                    return;
                } else {
                    return;
                }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Only the two listed buttons change lastPosition, and any other id leaves it as
                // it was.
                if (i == R.id.rd_btn_statsnips_selected) {
                    this$0.lastPosition = 1;
                    return;
                } else if (i == R.id.rd_btn_statsnips_not_selected) {
                    this$0.lastPosition = 0;
                    return;
                } else {
                    return;
                }
        }
    }
}
