package app.ui2;

import android.content.pm.PackageManager;
import android.view.View;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;

/**
 * The second button of the phone player's bookmark menu (kind 19, not offered for stat snips):
 * shares the selected bookmark. The menu closes; the player's storage-permission result with
 * request code 2 does the sharing, at once when the permission is held, else once it is granted.
 */
public final class PopupActionClickListener implements View.OnClickListener {
    public final int kind;
    public final VideoPlayerFragment owner;
    public final PopupWindow popup;

    public PopupActionClickListener(int kind, VideoPlayerFragment owner, PopupWindow popup) {
        this.kind = kind;
        this.owner = owner;
        this.popup = popup;
    }

    @Override
    public final void onClick(View view) {
        this.popup.dismiss();
        String[] permissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};
        if (ContextCompat.checkSelfPermission(this.owner.requireContext(), permissions[0]) == PackageManager.PERMISSION_GRANTED) {
            this.owner.onRequestPermissionsResult(2, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
        } else {
            this.owner.requestPermissions(permissions, 2);
        }
    }
}
