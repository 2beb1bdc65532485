/*
 * Fields are typed to the narrowest type that fits what both layouts put in each slot: ViewGroup
 * for the root, View where one layout has a Layer and the other a LinearLayout, Button where the
 * second layout has RadioButtons. As a result the same field name can point at different widget
 * kinds depending on which constructor ran. getRoot reads variant to return the root, and any
 * caller that casts a field to a narrower type must check variant first or risk a
 * ClassCastException.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

// Reused for two layouts; variant tells whether the root is a CardView or a ConstraintLayout.
public final class ProgressCardBinding implements ViewBinding {
  public final int variant;

  /**
   * Sets variant 0. Here secondView and thirdView arrive as Layer helpers, secondContainer as a
   * RecyclerView and footerView as an EditText.
   */
  public ProgressCardBinding(CardView rootContainer, Button firstButton, ImageView logoImage,
      Button secondButton, RecyclerView itemList, View firstView,
      Layer secondView, RecyclerView secondContainer, TextView titleText,
      Layer thirdView, Button thirdButton, TextView subtitleText,
      ProgressBar progressBar, TextView detailText, TextView labelText,
      TextView valueText, TextView noteText, Button fourthButton,
      TextView footerText, EditText footerView) {
    this.variant = 0;
    this.rootContainer = rootContainer;
    this.firstButton = firstButton;
    this.logoImage = logoImage;
    this.secondButton = secondButton;
    this.itemList = itemList;
    this.firstView = firstView;
    this.secondView = secondView;
    this.secondContainer = secondContainer;
    this.titleText = titleText;
    this.thirdView = thirdView;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.detailText = detailText;
    this.labelText = labelText;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerText = footerText;
    this.footerView = footerView;
  }

  /**
   * Sets variant 1. firstButton and secondButton are RadioButtons (a Button subtype),
   * secondContainer is a ConstraintLayout, thirdView an AVLoadingIndicatorView and footerView an
   * ImageView.
   */
  public ProgressCardBinding(ConstraintLayout rootContainer, RadioButton firstButton,
      RadioButton secondButton, ConstraintLayout headerLayout, TextView titleText,
      TextView subtitleText, TextView detailText, ProgressBar progressBar,
      ConstraintLayout bodyLayout, ConstraintLayout secondContainer, ImageView logoImage,
      LinearLayout firstView, LinearLayout secondView, AVLoadingIndicatorView thirdView,
      TextView labelText, RecyclerView itemList, TextView valueText, TextView noteText,
      ImageView footerView, TextView footerText) {
    this.variant = 1;
    this.rootContainer = rootContainer;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.detailText = detailText;
    this.progressBar = progressBar;
    this.secondContainer = secondContainer;
    this.logoImage = logoImage;
    this.firstView = firstView;
    this.secondView = secondView;
    this.thirdView = thirdView;
    this.labelText = labelText;
    this.itemList = itemList;
    this.valueText = valueText;
    this.noteText = noteText;
    this.footerView = footerView;
    this.footerText = footerText;
  }

  @Override
  public final View getRoot() {
    // Both branches return the same rootContainer object; the casts only narrow its static type.
    // Any value other than 0 falls to the default ConstraintLayout branch, which covers variant 1.
    switch (variant) {
      case 0:
        return (CardView) rootContainer;
      default:
        return (ConstraintLayout) rootContainer;
    }
  }

  /**
   * CardView in variant 0, ConstraintLayout in variant 1; ViewGroup is the nearest superclass the
   * two share.
   */
  public final ViewGroup rootContainer;

  public final Button firstButton;

  public final ImageView logoImage;

  public final Button secondButton;

  public final RecyclerView itemList;

  public final View firstView;

  public final View secondView;

  /**
   * RecyclerView in variant 0, ConstraintLayout in variant 1.
   */
  public final ViewGroup secondContainer;

  public final TextView titleText;

  public final View thirdView;

  public final TextView subtitleText;

  public final ProgressBar progressBar;

  public final TextView detailText;

  public final TextView labelText;

  public final TextView valueText;

  public final TextView noteText;

  public final TextView footerText;

  /**
   * EditText in variant 0, ImageView in variant 1.
   */
  public final View footerView;
}
