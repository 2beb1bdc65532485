/*
 * Dexter single-permission listener that ignores grant and denial results. When a rationale would
 * be shown, it continues the request at once, so the system prompt appears without any explanation
 * screen.
 */
package app.listeners;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

public final class PermissionRationaleListener
implements PermissionListener {
    @Override
    public final void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
    }

    @Override
    public final void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
    }

    @Override
    public final void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // The token may be null; then the request is left as it is.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }
}
