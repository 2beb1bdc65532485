/*
 * Hides the given activity's system bars whenever the dialog it listens to is shown.
 */
package app.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.download2.AppUtilKt;

public final class ActivityShowListener
    implements DialogInterface.OnShowListener
{

    public final int type;
    public final Activity activity;

    public ActivityShowListener(Activity activity1, int i)
    {
        type = i;
        activity = activity1;
    }

    @Override
    public final void onShow(DialogInterface dialoginterface)
    {
        // Every type takes the same path, so the value passed to the constructor does not change
        // what happens.
        switch (type)
        {
        case 0: // '\0'
            AppUtilKt.hideSystemBars(activity);
            return;

        case 1: // '\001'
            AppUtilKt.hideSystemBars(activity);
            return;

        default:
            AppUtilKt.hideSystemBars(activity);
            return;
        }
    }
}
