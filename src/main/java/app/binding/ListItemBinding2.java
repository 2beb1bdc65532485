/*
 * Groups one list row's views, including a nested FloatingCommentBinding, behind a single object;
 * the constructor stores what it is given, and getRoot and getContainer both return the same
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.binding.FloatingCommentBinding;

public final class ListItemBinding2 implements ViewBinding {
  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A nested binding rather than a view, so its widgets are reached through its own fields, not
   * through this class.
   */
  @NonNull
  public final FloatingCommentBinding contentFloatingBinding;

  @NonNull
  public final TextView listData1;

  @NonNull
  public final TextView listData2;

  @NonNull
  public final TextView listData3;

  /**
   * listData4 and listData7 are ImageViews among otherwise TextView slots, so text calls such as
   * setText do not apply to them.
   */
  @NonNull
  public final ImageView listData4;

  @NonNull
  public final TextView listData5;

  @NonNull
  public final TextView listData6;

  @NonNull
  public final ImageView listData7;

  @NonNull
  public final TextView listData8;

  @NonNull
  public final TextView listData9;

  public ListItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull FloatingCommentBinding contentFloatingBinding, @NonNull TextView listData1,
      @NonNull TextView listData2, @NonNull TextView listData3, @NonNull ImageView listData4,
      @NonNull TextView listData5, @NonNull TextView listData6, @NonNull ImageView listData7,
      @NonNull TextView listData8, @NonNull TextView listData9, int variant) {
    // variant is stored as passed, with no range check, and neither getter depends on it.
    this.variant = variant;
    this.rootView = rootView;
    this.contentFloatingBinding = contentFloatingBinding;
    this.listData1 = listData1;
    this.listData2 = listData2;
    this.listData3 = listData3;
    this.listData4 = listData4;
    this.listData5 = listData5;
    this.listData6 = listData6;
    this.listData7 = listData7;
    this.listData8 = listData8;
    this.listData9 = listData9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public ConstraintLayout getContainer() {
    // Returns the same object as getRoot, typed as ConstraintLayout so callers can use
    // constraint-specific API without casting.
    return rootView;
  }
}
