/*
 * Holds the views of a settings-style screen made of LinearLayout rows with icons, a SwitchCompat,
 * two CheckBoxes and texts, and is also built for a smaller layout through a second constructor.
 * The full constructor fills every view field and leaves statsBtn null; the short one fills a
 * subset plus statsBtn and nulls everything else. Because every field is final, Java requires each
 * constructor to assign each field exactly once, which is why both spell out their nulls. Any code
 * reading a field must either know which constructor built the binding or null-check the field
 * first.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SettingsBinding implements ViewBinding {
  /**
   * Set from the parameter named rootLayout in both constructors; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  /**
   * Parameters interleave icons and rows rather than grouping by type; with seventeen ImageViews
   * and fifteen LinearLayouts of the same type, a swapped pair compiles and silently binds the
   * wrong view.
   */
  public SettingsBinding(ConstraintLayout rootLayout, SwitchCompat toggleSwitch,
      ImageView iconOne, LinearLayout rowOne,
      ImageView iconTwo, ImageView iconThree, ImageView iconFour, LinearLayout rowTwo,
      ImageView iconFive, LinearLayout rowThree,
      LinearLayout rowFour, LinearLayout rowFive, LinearLayout rowSix, ImageView iconSix,
      LinearLayout rowSeven, ImageView iconSeven,
      TextView captionText, ImageView iconEight, LinearLayout rowEight, ImageView iconNine,
      ImageView iconTen, ImageView iconEleven,
      LinearLayout rowNine, CheckBox firstCheckBox, ImageView iconTwelve, CheckBox secondCheckBox,
      LinearLayout rowTen,
      LinearLayout rowEleven, ImageView iconThirteen, LinearLayout rowTwelve,
      ImageView iconFourteen, ImageView iconFifteen,
      TextView valueText, ImageView iconSixteen, TextView summaryText,
      LinearLayout rowThirteen, LinearLayout rowFourteen, LinearLayout rowFifteen,
      ImageView iconSeventeen, View toggledView) {
    this.rootView = rootLayout;
    this.toggleSwitch = toggleSwitch;
    this.iconOne = iconOne;
    this.rowOne = rowOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.rowTwo = rowTwo;
    this.iconFive = iconFive;
    this.rowThree = rowThree;
    this.rowFour = rowFour;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.iconSix = iconSix;
    this.rowSeven = rowSeven;
    this.iconSeven = iconSeven;
    this.captionText = captionText;
    this.iconEight = iconEight;
    this.rowEight = rowEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.rowNine = rowNine;
    this.firstCheckBox = firstCheckBox;
    this.iconTwelve = iconTwelve;
    this.secondCheckBox = secondCheckBox;
    this.rowTen = rowTen;
    this.rowEleven = rowEleven;
    this.iconThirteen = iconThirteen;
    this.rowTwelve = rowTwelve;
    this.iconFourteen = iconFourteen;
    this.iconFifteen = iconFifteen;
    this.valueText = valueText;
    this.iconSixteen = iconSixteen;
    this.summaryText = summaryText;
    this.rowThirteen = rowThirteen;
    this.rowFourteen = rowFourteen;
    this.rowFifteen = rowFifteen;
    this.iconSeventeen = iconSeventeen;
    this.toggledView = toggledView;
    // This constructor takes no stats button, but the final field still needs a value, so it is
    // set null.
    this.statsBtn = null;
  }

  /**
   * The tablet player's main bar (TabletVideoPlayerFragment, fragment_video_player3): only the rows and
   * icons its listeners read, with the stats button; the other fields stay null there.
   */
  public SettingsBinding(ConstraintLayout rootLayout, LinearLayout rowThree, LinearLayout rowFive,
      LinearLayout rowSix, LinearLayout rowSeven, ImageView iconOne, ImageView iconFive,
      ImageView iconSix, ImageView iconEight, ImageView iconEleven, ImageView iconTwelve,
      TextView captionText, ImageView statsBtn) {
    // Only rootView, four rows, six icons, captionText and statsBtn come from arguments here.
    this.rootView = rootLayout;
    this.rowThree = rowThree;
    this.rowFive = rowFive;
    this.rowSix = rowSix;
    this.rowSeven = rowSeven;
    this.iconOne = iconOne;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconEight = iconEight;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.captionText = captionText;
    this.statsBtn = statsBtn;
    // Each remaining field is nulled explicitly; a new field added to the class needs an
    // assignment here and in the full constructor, or the class will not compile.
    this.toggleSwitch = null;
    this.rowOne = null;
    this.iconTwo = null;
    this.iconThree = null;
    this.iconFour = null;
    this.rowTwo = null;
    this.rowFour = null;
    this.iconSeven = null;
    this.rowEight = null;
    this.iconNine = null;
    this.iconTen = null;
    this.rowNine = null;
    this.firstCheckBox = null;
    this.secondCheckBox = null;
    this.rowTen = null;
    this.rowEleven = null;
    this.iconThirteen = null;
    this.rowTwelve = null;
    this.iconFourteen = null;
    this.iconFifteen = null;
    this.valueText = null;
    this.iconSixteen = null;
    this.summaryText = null;
    this.rowThirteen = null;
    this.rowFourteen = null;
    this.rowFifteen = null;
    this.iconSeventeen = null;
    this.toggledView = null;
  }

  @Override
  public final View getRoot() {
    // Returns rootView, which both constructors take from their first argument, so the root is
    // available whichever layout was bound.
    return rootView;
  }

  /** The tablet player's stats button (null in the settings layout). */
  public final ImageView statsBtn;

  /**
   * Null when built by the short constructor, so code wiring the switch must check for null.
   */
  public final SwitchCompat toggleSwitch;
  /** The view toggleSwitch shows while on and hides while off (CheckedChangeRouter kind 7). */
  public final View toggledView;

  public final ImageView iconOne;

  public final LinearLayout rowOne;

  public final ImageView iconTwo;

  public final ImageView iconThree;

  public final ImageView iconFour;

  public final LinearLayout rowTwo;

  public final ImageView iconFive;

  public final LinearLayout rowThree;

  public final LinearLayout rowFour;

  public final LinearLayout rowFive;

  public final LinearLayout rowSix;

  public final ImageView iconSix;

  public final LinearLayout rowSeven;

  public final ImageView iconSeven;

  /**
   * Set by both constructors, unlike valueText and summaryText, which only the full constructor
   * fills.
   */
  public final TextView captionText;

  public final ImageView iconEight;

  public final LinearLayout rowEight;

  public final ImageView iconNine;

  public final ImageView iconTen;

  public final ImageView iconEleven;

  public final LinearLayout rowNine;

  /**
   * Null under the short constructor, as are secondCheckBox and every other field that constructor
   * does not take.
   */
  public final CheckBox firstCheckBox;

  public final ImageView iconTwelve;

  public final CheckBox secondCheckBox;

  public final LinearLayout rowTen;

  public final LinearLayout rowEleven;

  public final ImageView iconThirteen;

  public final LinearLayout rowTwelve;

  public final ImageView iconFourteen;

  public final ImageView iconFifteen;

  public final TextView valueText;

  public final ImageView iconSixteen;

  public final TextView summaryText;

  public final LinearLayout rowThirteen;

  public final LinearLayout rowFourteen;

  public final LinearLayout rowFifteen;

  public final ImageView iconSeventeen;
}
