/*
 * Receives a broadcast carrying an uploaded audio URL and turns it into a bookmark request for the
 * TagSelectionDialog it was built with. The bookmark takes the dialog's user id, start time, tag
 * colours, selected tags, view, snip type and mode as they stand when the broadcast arrives.
 */
package app.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.rest.RestClientController;

public final class AudioUrlReceiver extends BroadcastReceiver {
    public final TagSelectionDialog fragment;

    public AudioUrlReceiver(TagSelectionDialog tagSelectionDialog) {
        this.fragment = tagSelectionDialog;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("s3_audio_url");
        TagSelectionDialog tagSelectionDialog = this.fragment;
        int userId = tagSelectionDialog.getPreferences().getInt("user_id", 0);
        // A missing or empty "s3_audio_url" extra, or a stored user id of 0 (the default when
        // absent), ends the call with no request sent.
        if (stringExtra == null || stringExtra.length() == 0 || userId == 0) {
            return;
        }
        // requireContext throws IllegalStateException if the dialog is no longer attached; the
        // application context is handed to the controller rather than the dialog's own.
        Context applicationContext = tagSelectionDialog.requireContext().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // This is the same request as the online bookmark in GameSelectClickListener, except that
        // the received URL fills the slot that call leaves empty.
        new RestClientController(applicationContext).setMyBookmark(userId, tagSelectionDialog.startTimeSeconds, tagSelectionDialog.buildTagColorParam(), stringExtra, false, tagSelectionDialog.getSelectedTagIds(), tagSelectionDialog.preferredView, tagSelectionDialog.teamSnipType, tagSelectionDialog.tagMode);
    }
}
