/*
 * Serves three layouts with one set of generically named slots: each constructor writes its own
 * views into the same fields and records variant 1, 0 or 2, so what a field holds depends on which
 * constructor ran. inflate builds variant 1 from the stat game settings dialog layout, looks up
 * each required child by ID, and throws naming the first one it cannot find. getRoot and
 * getRootLayout use variant to choose the root, either the CardView in container or the
 * ConstraintLayout in firstView.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.views.AddCustomTagView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.FloatingCommentBinding;

// One binding for three layouts; variant tells which field holds the root view.
public final class StatGameSettingsBinding implements ViewBinding {
  public final int variant;

  /**
   * Variant 1, the one inflate produces: container is the CardView root, the two fouls radio
   * buttons fill firstView and secondView, halvesOption lands in element and titleText in
   * sixthText.
   */
  public StatGameSettingsBinding(CardView rootView, TextView cancelText, RadioButton optionOne,
      RadioButton optionTwo, RadioGroup foulsGroup, TextView foulsLabel, Guideline splitGuideline,
      RadioButton halvesOption, RadioButton optionThree, RadioButton optionFour,
      RadioButton optionFive, TextView periodLabel, TextView periodLengthLabel,
      AVLoadingIndicatorView progressView, RadioButton quartersOption, TextView saveText,
      TextView titleText, RadioGroup togglePeriodGroup, RadioGroup togglePeriodLengthGroup) {
    this.variant = 1;
    this.container = rootView;
    this.firstText = cancelText;
    this.firstView = optionOne;
    this.secondView = optionTwo;
    this.thirdView = foulsGroup;
    this.secondText = foulsLabel;
    this.fourthView = splitGuideline;
    this.element = halvesOption;
    this.fifthView = optionThree;
    this.sixthView = optionFour;
    this.seventhView = optionFive;
    this.thirdText = periodLabel;
    this.fourthText = periodLengthLabel;
    this.eighthView = progressView;
    this.ninthView = quartersOption;
    this.fifthText = saveText;
    this.sixthText = titleText;
    this.tenthView = togglePeriodGroup;
    this.eleventhView = togglePeriodLengthGroup;
  }

  /**
   * Variant 0: firstView holds the root, container holds an inner CardView, and element holds a
   * FloatingCommentBinding, which is not a View; this is why element is typed Object.
   */
  public StatGameSettingsBinding(ConstraintLayout rootLayout, Layer layer, TextView firstLabel,
      CardView card, FloatingCommentBinding commentBinding, TextView secondLabel,
      ImageView firstImage, TextView thirdLabel, TextView fourthLabel, View extraView,
      ImageView secondImage, ImageView thirdImage, ImageView fourthImage, TextView fifthLabel,
      TextView sixthLabel, ImageView fifthImage, ImageView sixthImage, TextView seventhLabel,
      TextView eighthLabel) {
    this.variant = 0;
    this.firstView = rootLayout;
    this.secondView = layer;
    this.firstText = firstLabel;
    this.container = card;
    this.element = commentBinding;
    this.secondText = secondLabel;
    this.fifthView = firstImage;
    this.thirdText = thirdLabel;
    this.fourthText = fourthLabel;
    this.eleventhView = extraView;
    this.sixthView = secondImage;
    this.seventhView = thirdImage;
    this.eighthView = fourthImage;
    this.fifthText = fifthLabel;
    this.sixthText = sixthLabel;
    this.ninthView = fifthImage;
    this.tenthView = sixthImage;
    this.thirdView = seventhLabel;
    this.fourthView = eighthLabel;
  }

  /**
   * Variant 2: firstView again holds the root, container is an inner ConstraintLayout, element an
   * AVLoadingIndicatorView, and sixthText a Button, allowed because Button extends TextView.
   */
  public StatGameSettingsBinding(ConstraintLayout rootLayout, AddCustomTagView addCustomTagView,
      Button firstButton, ImageView firstImage, TextView firstLabel, ProgressBar progressBar,
      ConstraintLayout firstLayout, ConstraintLayout secondLayout, ImageView secondImage,
      AVLoadingIndicatorView loadingView, ConstraintLayout thirdLayout, RecyclerView firstList,
      TextView secondLabel, TextView thirdLabel, Button secondButton, ConstraintLayout fourthLayout,
      RecyclerView secondList, TextView fourthLabel, TextView fifthLabel) {
    this.variant = 2;
    this.firstView = rootLayout;
    this.secondView = addCustomTagView;
    this.sixthText = firstButton;
    this.fifthView = firstImage;
    this.firstText = firstLabel;
    this.thirdView = progressBar;
    this.fourthView = firstLayout;
    this.container = secondLayout;
    this.sixthView = secondImage;
    this.element = loadingView;
    this.seventhView = thirdLayout;
    this.eighthView = firstList;
    this.secondText = secondLabel;
    this.thirdText = thirdLabel;
    this.ninthView = secondButton;
    this.tenthView = fourthLayout;
    this.eleventhView = secondList;
    this.fourthText = fourthLabel;
    this.fifthText = fifthLabel;
  }

  /**
   * The cast holds in variants 0 and 2; in variant 1 firstView is a RadioButton and the cast
   * throws ClassCastException.
   */
  public final ConstraintLayout getRootLayout() {
    return (ConstraintLayout) firstView;
  }

  @Override
  public final View getRoot() {
    // Variant 1 is the only one whose root is not in firstView, so only it reads container; 0, 2
    // and any other value go through getRootLayout.
    switch (variant) {
      case 0:
        return getRootLayout();
      case 1:
        return (CardView) container;
      default:
        return getRootLayout();
    }
  }

  /**
   * The CardView root in variant 1, an inner CardView in variant 0, an inner ConstraintLayout in
   * variant 2.
   */
  public final ViewGroup container;

  public final TextView firstText;

  /**
   * The root ConstraintLayout in variants 0 and 2; the fouls_5 radio button in variant 1.
   */
  public final View firstView;

  public final View secondView;

  public final View thirdView;

  public final TextView secondText;

  public final View fourthView;

  /**
   * Typed Object because variant 0 stores a binding object here, not a view; check variant before
   * casting.
   */
  public final Object element;

  public final View fifthView;

  public final View sixthView;

  public final View seventhView;

  public final TextView thirdText;

  public final TextView fourthText;

  public final View eighthView;

  public final View ninthView;

  public final TextView fifthText;

  public final TextView sixthText;

  public final View tenthView;

  public final View eleventhView;

  public static StatGameSettingsBinding inflate(LayoutInflater inflater) {
    // Inflated with a null parent and attachToRoot false, so the root comes back detached and its
    // XML layout_ attributes have no parent to form LayoutParams; the caller must attach it.
    View rootView = inflater.inflate(R.layout.dialog_stat_game_settings, null, false);
    // Reassigned just before each lookup, so when a lookup fails it still identifies the view that
    // was missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below; reaching the
    // block's return means every view was found.
    missingId: {
      id = R.id.cancel;
      // findChildViewById returns null when no view with that ID is found under rootView; its
      // generic return type lets each result be assigned to the declared widget type without a
      // cast.
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.fouls_5;
      RadioButton fouls5 = ViewBindings.findChildViewById(rootView, id);
      if (fouls5 == null) {
        break missingId;
      }

      id = R.id.fouls_6;
      RadioButton fouls6 = ViewBindings.findChildViewById(rootView, id);
      if (fouls6 == null) {
        break missingId;
      }

      id = R.id.fouls_allowed;
      RadioGroup foulsAllowed = ViewBindings.findChildViewById(rootView, id);
      if (foulsAllowed == null) {
        break missingId;
      }

      id = R.id.fouls_label;
      TextView foulsLabel = ViewBindings.findChildViewById(rootView, id);
      if (foulsLabel == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.halves;
      RadioButton halves = ViewBindings.findChildViewById(rootView, id);
      if (halves == null) {
        break missingId;
      }

      id = R.id.option_1;
      RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }

      id = R.id.option_2;
      RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first miss, so if option_other and save
      // were both absent the exception would name option_other only.
      id = R.id.option_other;
      RadioButton optionOther = ViewBindings.findChildViewById(rootView, id);
      if (optionOther == null) {
        break missingId;
      }

      id = R.id.period_label;
      TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.period_length_label;
      TextView periodLengthLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLengthLabel == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.quarters;
      RadioButton quarters = ViewBindings.findChildViewById(rootView, id);
      if (quarters == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toggle_period;
      RadioGroup togglePeriod = ViewBindings.findChildViewById(rootView, id);
      if (togglePeriod == null) {
        break missingId;
      }

      id = R.id.toggle_period_length;
      RadioGroup togglePeriodLength = ViewBindings.findChildViewById(rootView, id);
      if (togglePeriodLength == null) {
        break missingId;
      }

      // rootView is cast to CardView, so the layout's root element must be a CardView or this
      // throws ClassCastException. Arguments follow the variant 1 constructor order; for example
      // guideline ends up in fourthView.
      return new StatGameSettingsBinding((CardView) rootView, cancel, fouls5, fouls6, foulsAllowed,
          foulsLabel, guideline, halves, option1, option2, optionOther, periodLabel,
          periodLengthLabel, progressBar, quarters, save, title, togglePeriod, togglePeriodLength);
    }
    // Reached only through a break. getResourceName turns the int ID into its full
    // package:type/entry name; for a missing quarters view the message would end in id/quarters
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException, so a layout that lacks a required view fails at inflate
    // rather than later, when a null field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
