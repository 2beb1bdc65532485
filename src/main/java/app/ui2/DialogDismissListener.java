/*
 * Click listener that closes the dialog it was given; kind is stored, but both branches dismiss
 * the dialog the same way.
 */
package app.ui2;

import android.view.View;

import android.app.Dialog;
import androidx.appcompat.app.AppCompatDialog;

import com.garlato.snipbackai.control.CameraControl2;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    /**
     * The dialog is captured at construction, so the listener closes that instance even if the
     * caller later shows another.
     */
    public DialogDismissListener(Dialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog alertDialog = dialog;
        int i = kind;
        switch (i) {
            case 0:
                CameraControl2 cameraControl = RecorderFragment.cameraControl;
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
