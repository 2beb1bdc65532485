/*
 * When the media projection stops, clears the capture service's shared capturing flag and logs
 * under the handler's tag.
 */
package app.upload;

import android.media.projection.MediaProjection;
import android.util.Log;

import com.garlato.snipbackai.services.WhiteboardCaptureService;

public final class ProjectionStopCallback extends MediaProjection.Callback {
    public final WhiteboardRecorderHandler handler;

    public ProjectionStopCallback(WhiteboardRecorderHandler whiteboardRecorderHandler) {
        this.handler = whiteboardRecorderHandler;
    }

    @Override
    public final void onStop() {
        // The flag is reset on every stop, whatever caused it.
        super.onStop();
        WhiteboardCaptureService.Companion.setCapturing(false);
        Log.d(this.handler.tag, "onStop: ");
    }
}
