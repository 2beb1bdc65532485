/*
 * Switches the profile screen between two tabs drawn by the binding's secondaryButton and
 * actionButton. Which tab a listener selects depends only on constructor argument order: (binding,
 * fragment) gives mode 0 and (fragment, binding) gives mode 1. Either mode restyles both buttons
 * so the chosen one is filled with white text and the other is white with black text. It then sets
 * the fragment's needsRefresh flag, hides the profile and reloads the team list.
 */
package app.recruiter;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.Button;

import app.binding.ProfileDetailBinding;

import com.garlato.snipbackai.R;

import kotlin.jvm.internal.Intrinsics;

public final class TabToggleListener implements View.OnClickListener {
    /**
     * Mode 0 selects the secondaryButton tab; any other value selects the actionButton tab.
     */
    public final int mode;
    public final RecruiterPlayersFragment fragment;
    public final ProfileDetailBinding binding;

    public TabToggleListener(ProfileDetailBinding profileDetailBinding, RecruiterPlayersFragment recruiterPlayersFragment) {
        this.mode = 0;
        this.binding = profileDetailBinding;
        this.fragment = recruiterPlayersFragment;
    }

    public TabToggleListener(RecruiterPlayersFragment recruiterPlayersFragment, ProfileDetailBinding profileDetailBinding) {
        this.mode = 1;
        this.fragment = recruiterPlayersFragment;
        this.binding = profileDetailBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        final RecruiterPlayersFragment fragment = this.fragment;
        final ProfileDetailBinding profileDetail = this.binding;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(profileDetail, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Button firstTab = profileDetail.secondaryButton;
                firstTab.setBackgroundResource(R.drawable.background_button);
                firstTab.setTextColor(fragment.requireActivity().getColorStateList(R.color.colorWhite));
                Button secondTab = profileDetail.actionButton;
                ColorStateList blackColors = fragment.requireActivity().getColorStateList(R.color.colorBlack);
                secondTab.setTextColor(blackColors);
                secondTab.setBackgroundResource(R.drawable.background_button_white);
                // needsRefresh is false for this tab and true for the other. It is set before
                // refreshTeamList runs, so any read of it during that call sees the chosen tab.
                fragment.needsRefresh = false;
                fragment.hideProfile(true);
                fragment.refreshTeamList();
                return;
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(profileDetail, "$this_with");
                fragment.needsRefresh = true;
                Button firstTab_1 = profileDetail.secondaryButton;
                firstTab_1.setBackgroundResource(R.drawable.background_button_white);
                Button secondTab_1 = profileDetail.actionButton;
                secondTab_1.setBackgroundResource(R.drawable.background_button);
                ColorStateList blackColors_1 = fragment.requireActivity().getColorStateList(R.color.colorBlack);
                firstTab_1.setTextColor(blackColors_1);
                ColorStateList whiteColors = fragment.requireActivity().getColorStateList(R.color.colorWhite);
                secondTab_1.setTextColor(whiteColors);
                // Both modes end with the same hideProfile(true) and refreshTeamList calls, so
                // only the button styling and the flag differ between them.
                fragment.hideProfile(true);
                fragment.refreshTeamList();
                return;
        }
    }
}
