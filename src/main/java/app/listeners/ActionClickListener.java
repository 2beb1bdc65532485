/*
 * Routes a dialog button press to one of several actions, chosen by an integer fixed at
 * construction: finishing a screen, opening this app's system settings page, opening the app's
 * store listing, clearing a bookmark selection, or resetting a score card. The target is untyped
 * and is cast only inside onClick according to the mode, so the constructor checks nothing and a
 * wrong pairing fails only when the button is pressed.
 */
package app.listeners;


import android.view.View;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.download2.AppUtilKt;
import app.ui2.BookmarkerFragment;
import app.ui2.GameOptionsFragment;
import app.binding.ResultCardBinding;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.activity.AppMainActivity;

/**
 * The type of target depends on mode. 0 is ActivityRegistrationOTP, 1 is AppMainActivity, 2 is any
 * Context, 3 is BookmarkerFragment, and any other mode is GameOptionsFragment (the weightlifting score screen). A mismatch
 * throws ClassCastException on click.
 */
public final class ActionClickListener implements DialogInterface.OnClickListener {
    /**
     * Fixed at construction; values other than 0 to 3 all take the default branch.
     */
    public final int mode;
    /**
     * Held as Object so one listener class can serve unrelated screens; onClick casts it according
     * to mode.
     */
    public final Object target;

    public ActionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch(mode) {
            case 0:
                ((ActivityRegistrationOTP) target).finish();
                return;
            case 1:
                // Open this app's system settings page
                AppMainActivity mainActivity = (AppMainActivity) target;
                Intent settingsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package: scheme plus this app's package name makes the settings screen open
                // on this app's details page.
                settingsIntent.setData(Uri.parse("package:" + mainActivity.getApplicationContext().getPackageName()));
                mainActivity.startActivity(settingsIntent);
                return;
            case 2:
                Context context = (Context) this.target;
                Intrinsics.checkNotNullParameter(context, "$context");
                try {
                    // A market: URI needs an installed app that handles that scheme; when none
                    // does, startActivity throws ActivityNotFoundException and control moves to
                    // the catch block.
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + context.getPackageName()));
                    context.startActivity(intent2);
                    return;
                } catch (ActivityNotFoundException unused) {
                    // No store app installed, fall back to the web page
                    Intent intent2 = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
                    context.startActivity(intent2);
                    return;
                }
            case 3:
                BookmarkerFragment bookmarkerFragment = (BookmarkerFragment) this.target;
                // cancel() rather than dismiss(), so any cancel listener set on the dialog also
                // runs; -1 then marks no bookmark as selected.
                dialogInterface.cancel();
                bookmarkerFragment.selectedPosition = -1;
                return;
            default:
                GameOptionsFragment scoreFragment = (GameOptionsFragment) target;
                // Stored stats are reset first, then each view on the card is returned to its
                // unselected look.
                scoreFragment.getScoreControl().resetStats();
                ResultCardBinding binding = scoreFragment.binding;
                // binding is a late-initialised property: reading it before it is set throws
                // UninitializedPropertyAccessException instead of continuing with null.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.optionGroup.clearCheck();
                binding.detailText.setText("Weight (-) Kg");
                // A null tint list removes any tint, so both icons fall back to their plain
                // background.
                binding.iconOne.setBackgroundTintList(null);
                binding.iconThree.setBackgroundTintList(null);
                Context fragmentContext = scoreFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext, "requireContext(...)");
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached, so the reset must run while the fragment is still on screen.
                int greyColor = AppUtilKt.getColorCompat(R.color.colorGreyLt, fragmentContext);
                binding.titleText.setTextColor(greyColor);
                Context fragmentContext2 = scoreFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(fragmentContext2, "requireContext(...)");
                int greyColor2 = AppUtilKt.getColorCompat(R.color.colorGreyLt, fragmentContext2);
                binding.centerContentText.setTextColor(greyColor2);
                // GONE hides the view and also frees its layout space.
                binding.layerFive.setVisibility(View.GONE);
                return;
        }
    }
}
