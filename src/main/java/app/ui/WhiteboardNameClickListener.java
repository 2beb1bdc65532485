/*
 * Click handler for saving a whiteboard under a name. An empty name shows a message through the
 * dialog and keeps it open. Otherwise it calls DialogHelper.uploadWhiteboard with the activity,
 * both chapter numbers, the entered name and a flag, then dismisses the dialog. Kind 0 passes
 * false as the flag and any other kind passes true; the two branches differ in nothing else.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.binding.WhiteboardSaveBinding;
import com.garlato.snipbackai.room.AppHelpers;

public final class WhiteboardNameClickListener implements View.OnClickListener {
    public final int kind;
    public final WhiteboardSaveBinding binding;
    public final FullScreenDialog dialog;
    public final DialogHelper fragment;
    public final Activity activity;
    /**
     * Both chapter numbers are passed unchanged to uploadWhiteboard.
     */
    public final int pChapter;
    public final int sChapter;

    public WhiteboardNameClickListener(WhiteboardSaveBinding binding, FullScreenDialog dialog, DialogHelper fragment, Activity activity, int pChapter, int sChapter, int kind) {
        this.kind = kind;
        this.binding = binding;
        this.dialog = dialog;
        this.fragment = fragment;
        this.activity = activity;
        this.pChapter = pChapter;
        this.sChapter = sChapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                EditText nameInput = (EditText) this.binding.whiteboardName;
                // A zero length stops before any upload, so nothing is sent and the user can fix
                // the name.
                if (AppHelpers.getTextLength(nameInput) == 0) {
                    AppHelpers.showMessage(this.dialog, "getContext(...)", "Whiteboard name cannot be empty", false);
                } else {
                    this.fragment.uploadWhiteboard(this.activity, this.pChapter, this.sChapter, nameInput.getText().toString(), false);
                    // Dismiss follows the upload call at once, without waiting for any outcome it
                    // reports.
                    this.dialog.dismiss();
                }
                return;
            }
            default: {
                EditText nameInput = (EditText) this.binding.whiteboardName;
                if (AppHelpers.getTextLength(nameInput) == 0) {
                    AppHelpers.showMessage(this.dialog, "getContext(...)", "Whiteboard name cannot be empty", false);
                } else {
                    // Same validation and order as case 0; only the final argument is true.
                    this.fragment.uploadWhiteboard(this.activity, this.pChapter, this.sChapter, nameInput.getText().toString(), true);
                    this.dialog.dismiss();
                }
                return;
            }
        }
    }
}
