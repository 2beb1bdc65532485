/*
 * Countdown timer shared by several fragments, where mode picks both the fragment type and what
 * happens at each tick and at the end. Mode 0 updates a seconds countdown in a GameOptionsFragment
 * footer each second and presses its cancel button when time runs out. Mode 1 ends a loading state
 * in a GamesDashboardFragment by hiding its indicator and re-enabling the option list's child
 * views. The fragment is cast per mode, so a mismatched fragment and mode throws
 * ClassCastException when a callback runs.
 */
package app.ui2;


import android.view.View;
import android.os.CountDownTimer;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.binding.FormScreenBinding;
import app.binding.ProfileDetailBinding;
import app.binding.RadioPanelBinding;
import app.binding.ResultCardBinding;
import app.recruiter.RecruiterPlayerProfileFragment;
import app.recruiter.RecruiterPlayersFragment;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.R;

public final class CountdownTimerTask extends CountDownTimer {
    public final int mode;
    public final Fragment fragment;

    public CountdownTimerTask(Fragment obj, int i) {
        // Fixed 20-second countdown with one-second ticks; the caller picks the mode.
        super(20000L, 1000L);
        this.mode = i;
        this.fragment = obj;
    }

    public CountdownTimerTask(GameOptionsFragment obj, long tm) {
        // Custom duration and always mode 0, so only GameOptionsFragment gets the footer countdown
        // and the automatic cancel.
        super(tm, 1000L);
        this.mode = 0;
        this.fragment = obj;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        int i = this.mode;
        Fragment fragment = this.fragment;
        switch(i)
        {
            case 0:
            {
                ResultCardBinding optionCardBind = ((GameOptionsFragment)fragment).binding;
                if(optionCardBind == null)
                {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Runs whatever listener the cancel button has, as if the user had pressed it.
                optionCardBind.cancelButton.performClick();
                return;

            }
            case 1:
            {
                GamesDashboardFragment gameDetailFragment2 = (GamesDashboardFragment)fragment;
                FormScreenBinding formScreenBinding = gameDetailFragment2.getBinding();
                // If the dashboard's binding is already gone, the finish is ignored.
                if (formScreenBinding != null)
                {
                    formScreenBinding.loadingIndicator.setVisibility(View.GONE);

                    FormScreenBinding formScreenBinding2 = gameDetailFragment2.getBinding();
                    Intrinsics.checkNotNull(formScreenBinding2);
                    formScreenBinding2.loadingIndicator.hide();

                    FormScreenBinding formScreenBinding3 = gameDetailFragment2.getBinding();
                    Intrinsics.checkNotNull(formScreenBinding3);
                    ViewGroup profilePanelId = formScreenBinding3.optionList;

                    Intrinsics.checkNotNullExpressionValue(profilePanelId, "rvGamelist");

                    // Every direct child of the option list is enabled; nested views inside those
                    // children are not walked.
                    for (int i2 = 0; i2 < profilePanelId.getChildCount(); i2++) {

                        profilePanelId.getChildAt(i2).setEnabled(true);
                    }

                }
                return;
            }
            case 2:
            {
                app.binding.FragmentRecruiterPlayerProfileBinding cardBinderObj2 = ((RecruiterPlayerProfileFragment)fragment).binding;

                return;
            }
            default:
            {
                ProfileDetailBinding profilePanelBinder = ((RecruiterPlayersFragment)fragment).binding;
                return;
            }
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
        int i = this.mode;
        if (i == 0) {
            GameOptionsFragment gameOptionsFragment = (GameOptionsFragment) this.fragment;

            ResultCardBinding resultCardBinding = gameOptionsFragment.binding;
            if (resultCardBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Remaining milliseconds are truncated to whole seconds, e.g. 14,500 ms shows 14, and
            // the number is passed as a string argument to the format resource.
            String string = gameOptionsFragment.getString(R.string.will_clear_in_seconds, String.valueOf((int) (j / 1000)));

            TextView textView = resultCardBinding.footerText;
            textView.setText(string);
        }
    }
}
