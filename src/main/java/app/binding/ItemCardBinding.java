/*
 * Holds references to an item card's root, thumbnail, shaped avatar image and four text views,
 * plus a caller-supplied int variant. The constructor stores each argument in the field of the
 * same name, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCardBinding implements ViewBinding {
   // Identifies which layout this binding was created for
   public final int variant;
   public final ConstraintLayout rootView;
   public final ImageView thumbnailImage;
   public final ShapeableImageView avatarImage;
   public final TextView subtitleText;
   public final TextView titleText;
   public final TextView detailText;
   public final TextView statusText;

   /**
    * The four TextView parameters are adjacent, so their order (title, subtitle, detail, status)
    * decides which text each field holds. variant is stored as given, with no range check.
    */
   public ItemCardBinding(
           final ConstraintLayout rootView,
           final ImageView thumbnailImage,
           final TextView titleText,
           final TextView subtitleText,
           final TextView detailText,
           final TextView statusText,
           final ShapeableImageView avatarImage,
           final int variant
   ) {
       this.variant = variant;
       this.rootView = rootView;
       this.avatarImage = avatarImage;
       this.detailText = detailText;
       this.subtitleText = subtitleText;
       this.statusText = statusText;
       this.thumbnailImage = thumbnailImage;
       this.titleText = titleText;
   }

   @Override
   public final View getRoot() {
       return rootView;
   }
}
