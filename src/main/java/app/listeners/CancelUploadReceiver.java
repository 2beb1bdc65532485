package app.listeners;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import a8.m_2;
import a8.q_2;
import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.aws.AmazonUploader;
import com.garlato.snipbackai.services.UploadSnipsService;
import z7.i_2;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Starts UploadSnipsService with a cancel request for every transfer listed under one game id.
 */
public final class CancelUploadReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(intent, "intent");
        // A value of -1 means the extra is absent, and such intents are ignored.
        int intExtra = intent.getIntExtra("game_id_extra", -1);
        int gameId = intExtra;
        if (intExtra != -1) {
            Iterable<? extends i_2> fileUploadStatusList = AmazonUploader.Companion.getFileUploadStatusList();
            Collection<i_2> arrayList = new ArrayList<>();
            for (i_2 entry : fileUploadStatusList) {
                // Each entry holds a game id in a and a transfer id in b. Several entries for one
                // game give several transfer ids.
                if (((Number) entry.a).intValue() == gameId) {
                    arrayList.add(entry);
                }
            }
            Collection collection = arrayList;
            // With no matching entry, the service is not started at all.
            if (!collection.isEmpty()) {
                Intent intent2 = new Intent(context, UploadSnipsService.class);
                intent2.putExtra("cancel_extra", true);
                Collection arrayList2 = new ArrayList(m_2.k0(collection));
                for (i_2 entry2 : arrayList) {
                    arrayList2.add(Integer.valueOf(((Number) entry2.b).intValue()));
                }
                intent2.putExtra("transfer_id_extra", q_2.N0((ArrayList) arrayList2));
                context.startService(intent2);
            }

        }
    }
}
