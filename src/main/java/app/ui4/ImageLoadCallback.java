/*
 * Reacts to the end of an image load for a TeamSearchBinding. On success it shows the file at
 * imagePath in the image view and hides the progress bar; on failure it only hides the progress
 * bar.
 */
package app.ui4;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import app.listeners.ImageLoadListener;
import app.binding.TeamSearchBinding;

import java.io.File;

public final class ImageLoadCallback implements ImageLoadListener {
   public final String imagePath;
   public final TeamSearchBinding viewHolder;
   public final int variant;

   public ImageLoadCallback(TeamSearchBinding viewHolder, String imagePath, int variant) {
      this.variant = variant;
      this.viewHolder = viewHolder;
      this.imagePath = imagePath;
   }

   @Override
   public void onStart() {
   }

   @Override
   public void onSuccess() {
      // Each variant value takes the same steps.
      switch (variant) {
         case 0:
            ((ImageView) viewHolder.imageView).setImageURI(Uri.fromFile(new File(imagePath)));
            ((ProgressBar) viewHolder.progressBar).setVisibility(View.GONE);
            break;
         default:
            ((ImageView) viewHolder.imageView).setImageURI(Uri.fromFile(new File(imagePath)));
            ((ProgressBar) viewHolder.progressBar).setVisibility(View.GONE);
            break;
      }
   }

   @Override
   public void onFailure() {
      switch (variant) {
         case 0:
            ((ProgressBar) viewHolder.progressBar).setVisibility(View.GONE);
            break;
         default:
            ((ProgressBar) viewHolder.progressBar).setVisibility(View.GONE);
            break;
      }
   }
}
