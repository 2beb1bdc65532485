/*
 * Binds two different layouts under one class. Variant 1 is made of icons, a switch, checkboxes
 * and small containers. Variant 0 has text inputs, a progress bar, a list, a spinner and a tab
 * menu. Each constructor fixes the variant, fills every field the two variants share, and sets to
 * null the fields that belong only to the other variant. The shared fields are declared as a
 * common supertype, so what a field holds depends on variant, while getRoot returns the root
 * ConstraintLayout in both.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

public final class GamesTeamsOrControlBarBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ConstraintLayout rootView;
    /**
     * Holds a SwitchCompat in variant 1 and an EditText in variant 0. Text calls work on either,
     * but only the variant 1 widget has a checked state.
     */
    public final TextView inputField;
    public final View secondInputField;
    /**
     * Holds a ProgressBar in variant 0 and an ImageView in variant 1.
     */
    public final View indicatorView;
    public final View actionView;
    /**
     * Holds a FrameLayout in variant 0 and a CheckBox in variant 1.
     */
    public final View containerView;
    public final View secondActionView;
    public final ImageView iconView;
    public final ImageView iconViewTwo;
    public final ImageView iconViewThree;
    public final ImageView iconViewFour;
    public final View optionView;
    public final View secondOptionView;
    public final View thirdOptionView;
    /**
     * Holds a CheckBox in variant 1 and a Button in variant 0. CheckBox extends Button through
     * CompoundButton, which is why a Button field covers both.
     */
    public final Button toggleButton;
    public final TextView labelText;
    /**
     * Holds a RecyclerView in variant 0 and a ConstraintLayout in variant 1, so attach an adapter
     * only after checking variant.
     */
    public final ViewGroup listContainer;
    public final View extraView;
    public final LinearLayout actionLayout;
    public final View selectorView;
    public final ViewGroup contentContainer;
    public final LinearLayout rowLayout;
    public final TextView hintText;
    /**
     * Holds a TextInputLayout in variant 0 and an ImageView in variant 1.
     */
    public final View fieldView;
    /**
     * Holds an AutoCompleteTextView in variant 0 and a plain TextView in variant 1.
     */
    public final TextView valueText;
    /** Variant 0 only (null in variant 1): the tab menu at the foot of the screen. */
    public final View footerContainer;
    /** Variant 0 only: the tab menu's button naming the games section shown (Event, Practice, Scout). */
    public final TextView venueTypeOnButton;
    /** Variant 0 only: the tab menu's cancel button, hidden off the Multi-Stats section. */
    public final View cancelButton;
    /** Variant 1 only (null in variant 0): the portrait player's sync-bookmarks button. */
    public final View syncBookmarks;

    /**
     * Variant 1 constructor. Parameter order bears no relation to field order, and long runs of
     * ImageView parameters mean two swapped arguments compile without error.
     */
    public GamesTeamsOrControlBarBinding(ConstraintLayout rootView, ImageView iconView, LinearLayout actionLayout,
            SwitchCompat inputField, ImageView iconViewTwo, ImageView iconViewThree, ImageView iconViewFour,
            ImageView secondInputField, LinearLayout rowLayout, ImageView indicatorView, ImageView actionView,
            ImageView secondActionView, LinearLayout optionView, LinearLayout secondOptionView,
            ImageView thirdOptionView, TextView labelText, CheckBox toggleButton, ImageView extraView,
            CheckBox containerView, ConstraintLayout listContainer, ImageView selectorView,
            ConstraintLayout contentContainer, TextView hintText, ImageView fieldView, TextView valueText,
            ImageView syncBookmarks) {
        variant = 1;
        this.rootView = rootView;
        this.iconView = iconView;
        this.actionLayout = actionLayout;
        this.inputField = inputField;
        this.iconViewTwo = iconViewTwo;
        this.iconViewThree = iconViewThree;
        this.iconViewFour = iconViewFour;
        this.secondInputField = secondInputField;
        this.rowLayout = rowLayout;
        this.indicatorView = indicatorView;
        this.actionView = actionView;
        this.secondActionView = secondActionView;
        this.optionView = optionView;
        this.secondOptionView = secondOptionView;
        this.thirdOptionView = thirdOptionView;
        this.labelText = labelText;
        this.toggleButton = toggleButton;
        this.extraView = extraView;
        this.containerView = containerView;
        this.listContainer = listContainer;
        this.selectorView = selectorView;
        this.contentContainer = contentContainer;
        this.hintText = hintText;
        this.fieldView = fieldView;
        this.valueText = valueText;
        this.footerContainer = null;
        this.venueTypeOnButton = null;
        this.cancelButton = null;
        this.syncBookmarks = syncBookmarks;
    }

    /**
     * Variant 0 constructor. Its widgets range from a ProgressBar to a Spinner and a
     * TextInputLayout, and each is stored under the slot its position names, including the three
     * tab menu views.
     */
    public GamesTeamsOrControlBarBinding(ConstraintLayout rootView, EditText inputField, EditText secondInputField,
            ProgressBar indicatorView, Button actionView, FrameLayout containerView, Button secondActionView,
            ImageView iconView, ImageView iconViewTwo, ImageView iconViewThree, ImageView iconViewFour,
            Button optionView, Button secondOptionView, Button thirdOptionView, Button toggleButton,
            TextView labelText, RecyclerView listContainer, Button extraView, LinearLayout actionLayout,
            Spinner selectorView, LinearLayoutCompat contentContainer, LinearLayout rowLayout, TextView hintText,
            TextInputLayout fieldView, AutoCompleteTextView valueText, LinearLayout footerContainer,
            Button venueTypeOnButton, Button cancelButton) {
        variant = 0;
        this.rootView = rootView;
        this.inputField = inputField;
        this.secondInputField = secondInputField;
        this.indicatorView = indicatorView;
        this.actionView = actionView;
        this.containerView = containerView;
        this.secondActionView = secondActionView;
        this.iconView = iconView;
        this.iconViewTwo = iconViewTwo;
        this.iconViewThree = iconViewThree;
        this.iconViewFour = iconViewFour;
        this.optionView = optionView;
        this.secondOptionView = secondOptionView;
        this.thirdOptionView = thirdOptionView;
        this.toggleButton = toggleButton;
        this.labelText = labelText;
        this.listContainer = listContainer;
        this.extraView = extraView;
        this.actionLayout = actionLayout;
        this.selectorView = selectorView;
        this.contentContainer = contentContainer;
        this.rowLayout = rowLayout;
        this.hintText = hintText;
        this.fieldView = fieldView;
        this.valueText = valueText;
        this.footerContainer = footerContainer;
        this.venueTypeOnButton = venueTypeOnButton;
        this.cancelButton = cancelButton;
        this.syncBookmarks = null;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
