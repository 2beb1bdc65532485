/*
 * Holds final references to the views of a result card: a root ConstraintLayout, fourteen icons,
 * several text views, three buttons, two radio groups, three radio buttons, two Layer helpers, two
 * inner ConstraintLayouts and two divider views. Instances come only from the constructor, which
 * copies each argument into its field without any lookup or null check. Whoever builds one must
 * therefore find every view and pass it in. getRoot returns the root layout so the card can be
 * added to a parent or shown.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ResultCardBinding implements ViewBinding {
  /**
   * Returned by getRoot; nothing here checks that the other fields are its descendants.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconOne;

  @NonNull
  public final ImageView iconTwo;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final Button backButton;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final RadioGroup optionGroup;

  @NonNull
  public final RadioGroup segmentGroup;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ImageView iconThree;

  @NonNull
  public final ImageView iconFour;

  @NonNull
  public final TextView centerContentText;

  @NonNull
  public final TextView rightSubtitle;

  @NonNull
  public final ImageView iconFive;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final RadioButton optionOne;

  @NonNull
  public final RadioButton optionTwo;

  @NonNull
  public final RadioButton optionThree;

  @NonNull
  public final ImageView iconSix;

  @NonNull
  public final ImageView iconSeven;

  @NonNull
  public final ImageView iconEight;

  @NonNull
  public final ImageView iconNine;

  @NonNull
  public final ImageView iconTen;

  @NonNull
  public final ImageView iconEleven;

  @NonNull
  public final ImageView iconTwelve;

  @NonNull
  public final ImageView iconThirteen;

  @NonNull
  public final ImageView iconFourteen;

  /**
   * Layer is a ConstraintLayout helper that applies rotation, scale and translation to a group of
   * referenced views as one unit.
   */
  @NonNull
  public final Layer layerFour;

  @NonNull
  public final Layer layerFive;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final ConstraintLayout footerTextContainer;

  @NonNull
  public final View dividerBottom;

  @NonNull
  public final TextView labelText;

  /**
   * Takes 37 arguments in field order, and many neighbouring ones share a type, such as runs of
   * ImageView or TextView. Swapping two of them still compiles but wires the wrong view into a
   * field, so callers must follow this order exactly.
   */
  public ResultCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iconOne,
      @NonNull ImageView iconTwo, @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull Button backButton, @NonNull Button cancelButton, @NonNull Button nextButton,
      @NonNull RadioGroup optionGroup, @NonNull RadioGroup segmentGroup,
      @NonNull TextView detailText, @NonNull ImageView iconThree, @NonNull ImageView iconFour,
      @NonNull TextView centerContentText, @NonNull TextView rightSubtitle,
      @NonNull ImageView iconFive, @NonNull TextView footerText, @NonNull TextView headerText,
      @NonNull RadioButton optionOne, @NonNull RadioButton optionTwo,
      @NonNull RadioButton optionThree, @NonNull ImageView iconSix, @NonNull ImageView iconSeven,
      @NonNull ImageView iconEight, @NonNull ImageView iconNine, @NonNull ImageView iconTen,
      @NonNull ImageView iconEleven, @NonNull ImageView iconTwelve,
      @NonNull ImageView iconThirteen, @NonNull ImageView iconFourteen, @NonNull Layer layerFour,
      @NonNull Layer layerFive, @NonNull ConstraintLayout contentLayout, @NonNull View dividerTop,
      @NonNull ConstraintLayout footerTextContainer, @NonNull View dividerBottom,
      @NonNull TextView labelText) {
    // Plain assignments only, so each field holds whatever object the caller passed, including a
    // null that breaks the @NonNull promise.
    this.rootView = rootView;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backButton = backButton;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
    this.optionGroup = optionGroup;
    this.segmentGroup = segmentGroup;
    this.detailText = detailText;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.centerContentText = centerContentText;
    this.rightSubtitle = rightSubtitle;
    this.iconFive = iconFive;
    this.footerText = footerText;
    this.headerText = headerText;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.optionThree = optionThree;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.iconThirteen = iconThirteen;
    this.iconFourteen = iconFourteen;
    this.layerFour = layerFour;
    this.layerFive = layerFive;
    this.contentLayout = contentLayout;
    this.dividerTop = dividerTop;
    this.footerTextContainer = footerTextContainer;
    this.dividerBottom = dividerBottom;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Gives back the ConstraintLayout passed as the first constructor argument.
    return rootView;
  }
}
