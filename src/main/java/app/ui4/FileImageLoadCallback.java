package app.ui4;

import android.net.Uri;
import android.view.View;

import app.binding.BookmarkHolder;
import app.binding.TeamSearchBinding;
import app.callbacks.ImageLoadCallback;

import java.io.File;

/**
 * Result of a session tile's thumbnail capture (LiveSessionAdapter): the tile's progress bar is hidden
 * and, on success, the captured file is shown. variant 0 holds a TeamSearchBinding tile, 1 a
 * BookmarkHolder tile.
 */
public final class FileImageLoadCallback implements ImageLoadCallback {
    public final Object binding;
    public final File file;
    public final int variant;

    public FileImageLoadCallback(Object binding, File file, int variant) {
        this.binding = binding;
        this.file = file;
        this.variant = variant;
    }

    @Override
    public final void onSuccess() {
        if (variant == 0) {
            TeamSearchBinding tile = (TeamSearchBinding) binding;
            tile.progressBar.setVisibility(View.GONE);
            tile.previewImage.setImageURI(Uri.fromFile(file));
        } else {
            BookmarkHolder tile = (BookmarkHolder) binding;
            tile.progressBar.setVisibility(View.GONE);
            tile.previewImage.setImageURI(Uri.fromFile(file));
        }
    }

    @Override
    public final void onFailure() {
        if (variant == 0) {
            ((TeamSearchBinding) binding).progressBar.setVisibility(View.GONE);
        } else {
            ((BookmarkHolder) binding).progressBar.setVisibility(View.GONE);
        }
    }
}
