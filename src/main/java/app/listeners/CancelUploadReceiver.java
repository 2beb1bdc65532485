/*
 * Cancels every upload belonging to one game. It reads the game id from the intent and picks the
 * entries of the shared upload status list whose first value matches that id. It then asks
 * UploadSnipsService to cancel the matching transfer ids. When no game id is supplied or nothing
 * matches, no service is started.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.aws.AmazonUploader;
import com.garlato.snipbackai.services.UploadSnipsService;
import kotlin.Triple;

import java.util.ArrayList;
import java.util.Collection;

public final class CancelUploadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // -1 is the default when the extra is missing, so a missing extra and an explicit -1 both
        // end the call here.
        int intExtra = intent.getIntExtra("game_id_extra", -1);
        int gameId = intExtra;
        if (intExtra != -1) {
            Iterable<? extends Triple> fileUploadStatusList = AmazonUploader.Companion.getFileUploadStatusList();
            Collection<Triple> arrayList = new ArrayList<>();
            for (Triple entry : fileUploadStatusList) {
                // Each entry holds a game id in first and a transfer id in second. Several entries for one
                // game give several transfer ids.
                if (((Number) entry.getFirst()).intValue() == gameId) {
                    arrayList.add(entry);
                }
            }
            Collection collection = arrayList;
            // Returning early here means the service never gets a cancel request with an empty id
            // array.
            if (!collection.isEmpty()) {
                Intent intent2 = new Intent(context, UploadSnipsService.class);
                intent2.putExtra("cancel_extra", true);
                // The list is sized up front from the matched entries, falling back to 10 if the
                // size is unknown.
                Collection arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(collection, 10));
                for (Triple entry2 : arrayList) {
                    arrayList2.add(Integer.valueOf(((Number) entry2.getSecond()).intValue()));
                }
                // Example: entries (5,11), (7,12) and (5,13) with game id 5 give the array [11,
                // 13], kept in list order.
                intent2.putExtra("transfer_id_extra", CollectionsKt.toIntArray((ArrayList) arrayList2));
                context.startService(intent2);
            }

        }
    }
}
