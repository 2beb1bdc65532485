package com.garlato.snipbackai.host;

import android.app.Activity;
import android.content.Intent;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;

/**
 * Host stand-in of the screen-capture service (MediaProjectionManager), which Robolectric does not
 * provide: the consent the user granted (RESULT_OK with its data) yields a projection; anything else
 * none, as on a device.
 */
@Implements(MediaProjectionManager.class)
public class ShadowMediaProjectionManager {

    @Implementation
    protected MediaProjection getMediaProjection(int resultCode, Intent resultData) {
        if (resultCode != Activity.RESULT_OK || resultData == null) return null;
        return Shadow.newInstanceOf(MediaProjection.class);
    }
}
