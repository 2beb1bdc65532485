/*
 * Holds direct references to a form's views: a ConstraintLayout root, text labels, three
 * EditTexts, two Buttons, a spinner, a switch, an ImageView and two RecyclerViews, each typed as
 * its concrete widget class so no casts are needed. The object is filled once through its
 * constructor, and getRoot returns the root for code that works with any ViewBinding. The class
 * has no inflate or lookup method, so whoever builds it must find every view first.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SettingsFormBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final TextView titleView;

  public final Button saveButton;

  public final TextView labelView;

  public final EditText nameInput;

  public final EditText valueInput;

  public final AppCompatSpinner categorySpinner;

  public final ImageView iconView;

  public final TextView hintView;

  public final TextView statusView;

  public final RecyclerView itemList;

  public final TextView footerView;

  public final Button cancelButton;

  public final SwitchCompat enabledSwitch;

  public final RecyclerView optionList;

  public final EditText searchInput;

  public final TextView emptyView;

  public final TextView counterView;

  public SettingsFormBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleView,
      @NonNull Button saveButton, @NonNull TextView labelView, @NonNull EditText nameInput,
      @NonNull EditText valueInput, @NonNull AppCompatSpinner categorySpinner,
      @NonNull ImageView iconView, @NonNull TextView hintView, @NonNull TextView statusView,
      @NonNull RecyclerView itemList, @NonNull TextView footerView, @NonNull Button cancelButton,
      @NonNull SwitchCompat enabledSwitch, @NonNull RecyclerView optionList,
      @NonNull EditText searchInput, @NonNull TextView emptyView, @NonNull TextView counterView) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.saveButton = saveButton;
    this.labelView = labelView;
    this.nameInput = nameInput;
    this.valueInput = valueInput;
    this.categorySpinner = categorySpinner;
    this.iconView = iconView;
    this.hintView = hintView;
    this.statusView = statusView;
    this.itemList = itemList;
    this.footerView = footerView;
    this.cancelButton = cancelButton;
    this.enabledSwitch = enabledSwitch;
    this.optionList = optionList;
    this.searchInput = searchInput;
    this.emptyView = emptyView;
    this.counterView = counterView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the same root object on every call.
    return rootView;
  }
}
