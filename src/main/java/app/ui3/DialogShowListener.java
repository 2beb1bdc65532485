/*
 * Hides system chrome each time a dialog is shown, as an OnShowListener holding an owning screen
 * and an action code. The code decides which concrete class the owner is cast to, and whether all
 * system bars or only the navigation bar are hidden through AppUtilKt. Fragment owners are first
 * resolved to their hosting activity, while activity owners are passed straight in. Callers must
 * pair each code with the matching owner type, because the cast happens only inside onShow.
 */
package app.ui3;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.listeners.GamesTeamsFragment;
import app.ui2.RecorderFragment;
import app.ui2.GalleryFragment;
import app.ui2.LocallySavedGamesFragment;
import app.ui2.VideoPlayerFragment;
import app.ui2.UsersFragment;
import app.ui2.TabletVideoPlayerFragment;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.activity.ActivitySignIn;
import com.garlato.snipbackai.activity.ForgotPassword;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    // Identifies the screen that owns the dialog
    public final int action;
    /**
     * Typed as Object so one listener class serves both fragments and activities; its runtime type
     * must match the action code.
     */
    public final Object owner;

    public DialogShowListener(Object obj, int i) {
        this.action = i;
        this.owner = obj;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // If a code's case casts to a class other than the owner's, a ClassCastException is thrown
        // when the dialog appears, not when the listener is built.
        switch (this.action) {
            case 0: {
                // getActivity returns null once the fragment is detached, so the call is skipped
                // rather than passing null on.
                FragmentActivity activity = ((LibraryFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                return;
            }
            case 1: {
                FragmentActivity activity = ((GamesTeamsFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                return;
            }
            // Codes 2 to 4 hold activities, which are used directly with no null check.
            case 2:
                AppUtilKt.hideSystemBars((ActivityRegistrationOTP) this.owner);
                return;
            case 3:
                AppUtilKt.hideSystemBars((ActivitySignIn) this.owner);
                return;
            case 4:
                AppUtilKt.hideSystemBars((ForgotPassword) this.owner);
                return;
            case 5: {
                FragmentActivity activity = ((GalleryFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                return;
            }
            case 6: {
                FragmentActivity activity = ((LocallySavedGamesFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                return;
            }
            // Codes 7 and 9 and the default hide only the navigation bar; every other code hides
            // all system bars.
            case 7: {
                FragmentActivity activity = ((RecorderFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideNavigationBar(activity);
                }
                return;
            }
            case 8: {
                FragmentActivity activity = ((UsersFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideSystemBars(activity);
                }
                return;
            }
            case 9: {
                FragmentActivity activity = ((TabletVideoPlayerFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideNavigationBar(activity);
                }
                return;
            }
            // Any code outside 0 to 9, for example 12, treats the owner as a VideoPlayerFragment.
            default: {
                FragmentActivity activity = ((VideoPlayerFragment) this.owner).getActivity();
                if (activity != null) {
                    AppUtilKt.hideNavigationBar(activity);
                }
                return;
            }
        }
    }
}
