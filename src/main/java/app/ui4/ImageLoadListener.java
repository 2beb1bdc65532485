/*
 * Receives the result of loading an image into a bookmark row. On success it shows the file at the
 * stored path in the holder's image view and hides the progress bar. On failure it only hides the
 * progress bar, so the image view keeps whatever it showed before. onStart does nothing, and the
 * two switch branches in each method are identical, so the variant does not change the outcome.
 */
package app.ui4;


import android.view.View;
import android.net.Uri;
import android.widget.ProgressBar;

import com.google.android.material.imageview.ShapeableImageView;

import app.binding.BookmarkHolder;
import app.callbacks.ImageLoadCallback;

import java.io.File;

public final class ImageLoadListener implements ImageLoadCallback {
   public final int variant;
   public final BookmarkHolder binding;
   public final String path;

   public ImageLoadListener(BookmarkHolder binding, String path, int variant) {
      this.variant = variant;
      this.binding = binding;
      this.path = path;
   }

   /**
    * Nothing happens at start, so the progress bar stays as the caller left it until success or
    * failure.
    */
   @Override
   public final void onStart() {
   }

    @Override
    public final void onSuccess() {
        int variant = this.variant;
        String path = this.path;
        BookmarkHolder holder = this.binding;
        switch (variant) {
            // The path is wrapped in a file Uri, so it must name a local file; setImageURI then
            // decodes it on the calling thread.
            case 0:
                ((ShapeableImageView) holder.image).setImageURI(Uri.fromFile(new File(path)));
                ((ProgressBar) holder.progress).setVisibility(View.GONE);
                return;
            default:
                ((ShapeableImageView) holder.image).setImageURI(Uri.fromFile(new File(path)));
                ((ProgressBar) holder.progress).setVisibility(View.GONE);
                return;
        }
    }

    @Override
    public final void onFailure() {
        int variant = this.variant;
        BookmarkHolder holder = this.binding;
        switch (variant) {
            // Only the spinner is hidden on failure; no placeholder image is set.
            case 0:
                ((ProgressBar) holder.progress).setVisibility(View.GONE);
                return;
            default:
                ((ProgressBar) holder.progress).setVisibility(View.GONE);
                return;
        }
    }
}
