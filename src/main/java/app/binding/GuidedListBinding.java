/*
 * Groups the views of a list screen on a ConstraintLayout root: a header and action button, a
 * panel with two labels split by a guideline, a preview image, a search field, two radio options,
 * three RecyclerViews, confirm and cancel buttons, footer texts and two Layer helpers. The
 * constructor takes every view once, in a fixed positional order, and stores each in a final
 * field, so the set of views cannot change afterwards; getRoot returns the root for whatever
 * attaches or shows the layout.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class GuidedListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Arguments are positional and several share a type (three RecyclerViews, three Buttons, four
   * TextViews after the header), so swapping two of the same type still compiles but wires the
   * wrong view into a field.
   */
  public GuidedListBinding(ConstraintLayout rootView, TextView headerText, Button actionButton,
      ConstraintLayout panelLayout, TextView firstLabel, TextView secondLabel,
      Guideline splitGuideline, Layer contentLayer, ImageView previewImage,
      EditText searchField, RadioButton optionOne, RadioButton optionTwo,
      RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList,
      Button confirmButton, Button cancelButton, TextView footerText, TextView statusText,
      Layer footerLayer) {
    this.rootView = rootView;
    this.headerText = headerText;
    this.actionButton = actionButton;
    this.panelLayout = panelLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.splitGuideline = splitGuideline;
    this.contentLayer = contentLayer;
    this.previewImage = previewImage;
    this.searchField = searchField;
    this.optionOne = optionOne;
    this.optionTwo = optionTwo;
    this.firstList = firstList;
    this.secondList = secondList;
    this.thirdList = thirdList;
    this.confirmButton = confirmButton;
    this.cancelButton = cancelButton;
    this.footerText = footerText;
    this.statusText = statusText;
    this.footerLayer = footerLayer;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final TextView headerText;

  public final Button actionButton;

  public final ConstraintLayout panelLayout;

  public final TextView firstLabel;

  public final TextView secondLabel;

  public final Guideline splitGuideline;

  public final Layer contentLayer;

  public final ImageView previewImage;

  public final EditText searchField;

  public final RadioButton optionOne;

  public final RadioButton optionTwo;

  public final RecyclerView firstList;

  public final RecyclerView secondList;

  public final RecyclerView thirdList;

  public final Button confirmButton;

  public final Button cancelButton;

  public final TextView footerText;

  public final TextView statusText;

  public final Layer footerLayer;
}
