/*
 * Click listener for TeamsFragment that drops focus from the search field. The listener receives
 * the binding to act on.
 */
package app.ui2;

import android.view.View;

import app.binding.FragmentTeamsBinding;

public final class TeamsSearchFocusClickListener implements View.OnClickListener {

    public final int id;
    public final TeamsFragment fragment;
    public final FragmentTeamsBinding binding;

    public TeamsSearchFocusClickListener(TeamsFragment teamsFragment, FragmentTeamsBinding profileFormBinding, int i) {
        this.id = i;
        this.fragment = teamsFragment;
        this.binding = profileFormBinding;
    }

    @Override
    public final void onClick(View view) {
        int i = this.id;
        FragmentTeamsBinding profileFormBinding = this.binding;
        TeamsFragment teamsFragment = this.fragment;
        // All three id branches run the same two null checks and call clearSearchFocus with the
        // stored binding, so the id passed at construction does not change the result.
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFormBinding, "$this_with");
                teamsFragment.clearSearchFocus(profileFormBinding);
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFormBinding, "$this_with");
                teamsFragment.clearSearchFocus(profileFormBinding);
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(profileFormBinding, "$this_with");
                teamsFragment.clearSearchFocus(profileFormBinding);
                return;
        }
    }
}
