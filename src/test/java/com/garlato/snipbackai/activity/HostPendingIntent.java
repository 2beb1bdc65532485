package com.garlato.snipbackai.activity;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowPendingIntent;

/**
 * The host's PendingIntent as on a device: a broadcast PendingIntent keeps the intent as it was
 * when it was made (the system holds a copy), so extras the app puts on the same Intent object
 * afterwards do not change it. Robolectric's keeps the app's object itself.
 */
@Implements(PendingIntent.class)
public class HostPendingIntent extends ShadowPendingIntent {

    @Implementation
    protected static PendingIntent getBroadcast(Context context, int requestCode, Intent intent, int flags) {
        return ShadowPendingIntent.getBroadcast(context, requestCode, new Intent(intent), flags);
    }
}
