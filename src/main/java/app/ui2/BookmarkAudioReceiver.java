/*
 * Broadcast receiver that turns an incoming audio URL into a bookmark request. It reads the
 * "s3_audio_url" extra and the saved "user_id". Only when the URL is non-empty and the id is
 * non-zero does it call setMyBookmark on a new RestClientController, passing the start time, tag
 * colours, tag ids, view and tag-type fields its CustomTagSelectionFragment holds at that moment.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.garlato.snipbackai.rest.RestClientController;

import kotlin.jvm.internal.Intrinsics;
public final class BookmarkAudioReceiver extends BroadcastReceiver {
    public final CustomTagSelectionFragment fragment;

    public BookmarkAudioReceiver(CustomTagSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        String stringExtra = intent.getStringExtra("s3_audio_url");
        
        int userId = fragment.getPreferences().getInt("user_id", 0);
        
        if (stringExtra != null && stringExtra.length() != 0) {
            if (userId != 0) {
                String audioUrl = stringExtra;
                // requireContext throws if the fragment is detached when the broadcast arrives.
                Context appContext = fragment.requireContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(appContext, "getApplicationContext(...)");

                RestClientController restClient = new RestClientController(appContext);
                restClient.setMyBookmark(userId, fragment.startTimeSeconds, fragment.getSelectedTagColors(), audioUrl, false, fragment.getSelectedTagIds(), fragment.preferredView, fragment.tagTypeIndex, fragment.selectedTagType);
            }
        }
    }
}
