/*
 * Holds references to the views of a category form: a ConstraintLayout root with two buttons, a
 * header, a text input and a spinner. The constructor receives each view once and stores it in a
 * final field, and getRoot returns the root to satisfy ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CategoryFormBinding implements ViewBinding {
  public final int variant;

  public final ConstraintLayout rootView;

  /**
   * No argument is checked, so a null passed here stays null in the matching field for the
   * binding's whole life.
   */
  public CategoryFormBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton,
      TextView headerText, EditText inputField, AppCompatSpinner categorySpinner, int variant) {
    this.variant = variant;
    this.rootView = rootView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
    this.headerText = headerText;
    this.inputField = inputField;
    this.categorySpinner = categorySpinner;
  }

  @Override
  public final View getRoot() {
    return rootView;
  }

  public final Button primaryButton;

  public final Button secondaryButton;

  public final TextView headerText;

  public final EditText inputField;

  public final AppCompatSpinner categorySpinner;
}
