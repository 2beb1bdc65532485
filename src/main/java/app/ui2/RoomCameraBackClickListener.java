/*
 * Click listener that acts as a back button for a full-screen room and camera picker dialog: at
 * the room level it closes the dialog, and deeper in it returns the adapter to its room list.
 */
package app.ui2;

import android.app.Dialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import app.ui4.RoomCameraAdapter;
import app.ui.FullScreenDialog;

public final class RoomCameraBackClickListener implements View.OnClickListener {
    /**
     * Every mode value takes the same path.
     */
    public final int mode;
    public final RoomCameraAdapter adapter;
    public final FullScreenDialog dialog;

    public RoomCameraBackClickListener(RoomCameraAdapter roomCameraAdapter, FullScreenDialog fullScreenDialog, int i7) {
        this.mode = i7;
        this.adapter = roomCameraAdapter;
        this.dialog = fullScreenDialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog currentDialog = this.dialog;
        RoomCameraAdapter currentAdapter = this.adapter;
        switch (this.mode) {
            case 0:
                // A null adapter or dialog throws NullPointerException here, before anything
                // changes.
                Intrinsics.checkNotNullParameter(currentAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(currentDialog, "$dialog");
                // Close the dialog at the top level, otherwise step the adapter back one level
                if (currentAdapter.showingRooms) {
                    // Example: from the camera list one press calls showRooms, and a later press
                    // closes the dialog once showingRooms reads true.
                    currentDialog.dismiss();
                } else {
                    currentAdapter.showRooms();
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(currentAdapter, "$adapter");
                Intrinsics.checkNotNullParameter(currentDialog, "$dialog");
                if (currentAdapter.showingRooms) {
                    currentDialog.dismiss();
                } else {
                    currentAdapter.showRooms();
                }
                return;
        }
    }
}
