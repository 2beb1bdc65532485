/*
 * Wraps a ConstraintLayout holding a title TextView and an icon ImageView, with a caller-given int
 * kept beside them; the root is readable as a View or as a ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ImageTextBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  public ImageTextBinding(ConstraintLayout rootView, TextView titleText, ImageView iconImage, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.titleText = titleText;
    this.iconImage = iconImage;
  }

  /**
   * Same object as getRoot, but typed as ConstraintLayout so callers need no cast.
   */
  public final ConstraintLayout getRootLayout() {
    return rootView;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final TextView titleText;

  public final ImageView iconImage;
}
