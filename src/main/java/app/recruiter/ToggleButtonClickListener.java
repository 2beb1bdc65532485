/*
 * Switches the recruiter screen between its two lists. A listener built with the binding-first
 * constructor selects btnTeams, and one built with the fragment-first constructor selects
 * btnFollowing. Each click restyles both buttons in opposite ways, sets the fragment's
 * followingTab flag and then calls refreshList, so in both branches the flag is written before the
 * refresh runs.
 */
package app.recruiter;

import android.view.View;
import android.widget.Button;

import app.binding.BaseFragmentRecruiterBinding;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.R;

/**
 * Click listener for the two toggle buttons in RecruiterFragment.
 * mode 0 = first button selected, followingTab cleared
 * mode 1 = second button selected, followingTab set
 */
public final class ToggleButtonClickListener implements View.OnClickListener {

    /**
     * The recruiter screen binding whose btnTeams and btnFollowing are both restyled on every
     * click.
     */
    public final BaseFragmentRecruiterBinding buttons;
    public final RecruiterFragment fragment;
    public final int mode;

    /**
     * Argument order alone chooses the mode: binding first gives mode 0, which selects the first
     * button.
     */
    public ToggleButtonClickListener(BaseFragmentRecruiterBinding buttons, RecruiterFragment fragment) {
        this.mode = 0;
        this.buttons = buttons;
        this.fragment = fragment;
    }

    /**
     * Fragment first gives mode 1, which selects the following button.
     */
    public ToggleButtonClickListener(RecruiterFragment fragment, BaseFragmentRecruiterBinding buttons) {
        this.mode = 1;
        this.fragment = fragment;
        this.buttons = buttons;
    }

    @Override
    public final void onClick(View it) {
        int defaultMode = RecruiterFragment.defaultMode;
        switch (mode) {
            case 0:
                // Mode 0 gives btnTeams the active background and white text, and btnFollowing the
                // grey background and black text.
                BaseFragmentRecruiterBinding buttons = this.buttons;
                RecruiterFragment fragment = this.fragment;

                Intrinsics.checkNotNullParameter(buttons, "$this_with");
                Intrinsics.checkNotNullParameter(fragment, "this$0");

                // Highlight the first button, grey out the second one
                Button forYouButton = (Button) buttons.btnTeams;
                forYouButton.setBackgroundResource(R.drawable.background_button);
                forYouButton.setTextColor(fragment.requireActivity().getColorStateList(R.color.colorWhite));

                Button followingButton = (Button) buttons.btnFollowing;
                followingButton.setTextColor(fragment.requireActivity().getColorStateList(R.color.colorBlack));
                followingButton.setBackgroundResource(R.drawable.background_grey_rectangle);

                // Refresh the list
                fragment.followingTab = false;
                // followingTab has just been cleared, so the refresh runs with the first list
                // selected.
                fragment.refreshList();
                break;

            default:
                // Any mode other than 0 lands here; the flag is set first, then the colours mirror
                // mode 0 before the refresh.
                RecruiterFragment fragmentFollowing = this.fragment;
                BaseFragmentRecruiterBinding buttonsFollowing = this.buttons;

                Intrinsics.checkNotNullParameter(fragmentFollowing, "this$0");
                Intrinsics.checkNotNullParameter(buttonsFollowing, "$this_with");

                // Highlight the second button, grey out the first one
                fragmentFollowing.followingTab = true;

                Button forYouButtonFollowing = (Button) buttonsFollowing.btnTeams;
                forYouButtonFollowing.setBackgroundResource(R.drawable.background_grey_rectangle);

                Button followingButtonActive = (Button) buttonsFollowing.btnFollowing;
                followingButtonActive.setBackgroundResource(R.drawable.background_button);

                forYouButtonFollowing.setTextColor(fragmentFollowing.requireActivity().getColorStateList(R.color.colorBlack));
                followingButtonActive.setTextColor(fragmentFollowing.requireActivity().getColorStateList(R.color.colorWhite));

                // Refresh the list
                fragmentFollowing.refreshList();
                break;
        }
    }
}
