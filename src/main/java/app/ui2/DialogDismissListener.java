package app.ui2;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.garlato.snipbackai.control.CameraControl2;

/**
 * Every kind ends by dismissing the held dialog. kind only selects which branch does it.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AppCompatDialog alertDialog = dialog;
        int i = kind;
        switch (i) {
            case 0:
                CameraControl2 cameraControl = CameraFragment.cameraControl;
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
