/*
 * Holds references to one row's views so callers reach them without repeated lookups: the
 * constructor stores each view it is given along with an integer variant, and getRoot hands back
 * the ConstraintLayout passed as rootView.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * No inflate or bind method exists here, so whoever builds an instance must find every view first
 * and pass them in the constructor's exact order; several neighbouring parameters are TextViews,
 * so a swapped pair still compiles.
 */
public final class ConstraintItemBinding implements ViewBinding {
  // Which layout this binding was created for
  public final int variant;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final ConstraintLayout templeteContainer;

  @NonNull
  public final TextView thirdtext;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView fourthText;

  @NonNull
  public final TextView fifthText;

  @NonNull
  public final TextView sixthText;

  @NonNull
  public final TextView seventhText;

  public ConstraintItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull ConstraintLayout templeteContainer,
      @NonNull TextView thirdtext, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull TextView fourthText,
      @NonNull TextView fifthText, @NonNull TextView sixthText, @NonNull TextView seventhText,
      int variant) {
    // The variant is stored as given, with no range check, and getRoot does not depend on it.
    this.variant = variant;
    this.rootView = rootView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.templeteContainer = templeteContainer;
    this.thirdtext = thirdtext;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.fourthText = fourthText;
    this.fifthText = fifthText;
    this.sixthText = sixthText;
    this.seventhText = seventhText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
