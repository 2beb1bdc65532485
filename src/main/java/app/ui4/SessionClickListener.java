/*
 * Handles the two taps a session row offers, chosen by the action code. Code 0 opens a dialog to
 * rename the session at the stored position, and any other code switches playback to that
 * session's URL. The dialog's Update button gets a DialogActionListener with the owner's session
 * list, the position and the dialog; Cancel gets a CancelDialogClickListener for the same dialog.
 */
package app.ui4;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.TeamSearchBinding;
import app.ui3.CancelDialogClickListener;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;

public final class SessionClickListener implements View.OnClickListener {

    public final int action;
    public final SessionAdapter owner;
    /**
     * Captured when the listener is created, so it is the row's position at that moment, not after
     * later changes to the list.
     */
    public final int position;

    public SessionClickListener(SessionAdapter owner, int position, int action){
        this.action = action;
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View view){
        switch (this.action){
            case 0: {

                int position = this.position;
                Intrinsics.checkNotNullParameter(this.owner, "this$0");

                ArrayList sessions = this.owner.sessions;
                Context context = this.owner.context;
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(sessions, "sessionList");

                final Dialog dialog = new Dialog(context);
                TeamSearchBinding dialogBinding = TeamSearchBinding.inflate(LayoutInflater.from(context));
                dialog.setContentView(dialogBinding.getRoot());
                EditText nameInput = (EditText) dialogBinding.nameInput;
                // Input to the name field passes through the single filter Utils.DEFAULT_OPTION.
                InputFilter[] filters = new InputFilter[]{Utils.DEFAULT_OPTION};
                nameInput.setFilters(filters);
                ((TextView) dialogBinding.titleText).setText("Enter Session Name");
                ((Button) dialogBinding.updateButton).setText("Update");
                ((EditText) dialogBinding.nameInput).setHint("Enter Session Name");
                ((Button) dialogBinding.updateButton).setOnClickListener(new DialogActionListener(dialogBinding, context, sessions, position, dialog, this.owner, 0));
                ((Button) dialogBinding.cancelButton).setOnClickListener(new CancelDialogClickListener(dialog, 4));
                dialog.show();

                break;
            }
            default: {

                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                String currentUrl = this.owner.currentUrl;
                ArrayList sessions = this.owner.sessions;
                int position = this.position;
                // Tapping the session that is already playing does nothing. The URL is compared in
                // its string form, so a null URL reads as "null".
                if (!Intrinsics.areEqual(currentUrl, String.valueOf(((SessionItem)sessions.get(position)).getUrl()))) {
                    Integer uniqueId = ((SessionItem)sessions.get(position)).getUniqueId();
                    // A missing unique id is stored as -1 here but passed on as 0 below: a null id
                    // records -1 and notifies with camera 0.
                    this.owner.selectedUniqueId = uniqueId != null ? uniqueId.intValue() : -1;

                    Integer selectedId = ((SessionItem)sessions.get(position)).getUniqueId();
                    int cameraId = selectedId != null ? selectedId.intValue() : 0;

                    String url = String.valueOf(((SessionItem)sessions.get(position)).getUrl());
                    this.owner.cameraChangeListener.onPlaybackUrlChanged(cameraId, url);
                }
            }
        }
    }
}
