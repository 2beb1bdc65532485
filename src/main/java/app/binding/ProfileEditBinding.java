package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding for a single layout. Unlike the others in this package it has no variant field, and
 * every field has its concrete widget type.
 */
public final class ProfileEditBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final EditText firstInput;
    public final EditText secondInput;
    public final EditText thirdInput;
    public final EditText fourthInput;
    public final ImageView backgroundImage;
    public final ImageView avatarImage;
    public final RadioGroup optionGroup;
    public final TextView titleText;
    public final TextView captionText;
    public final RecyclerView listView;
    public final TextView descriptionText;
    public final AppCompatSpinner spinner;
    public final TextView hintText;
    public final TextView labelText;
    public final TextView footerText;
    public final TextView statusText;
    /**
     * A separate ConstraintLayout from rootView. getRoot never returns it.
     */
    public final ConstraintLayout contentLayout;
    public final ShapeableImageView photoImage;

    /**
     * Stores each argument as given. No null check happens here, so a null view stays null in its
     * field.
     */
    public ProfileEditBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton,
            EditText firstInput, EditText secondInput, EditText thirdInput, EditText fourthInput,
            ImageView backgroundImage, ImageView avatarImage, RadioGroup optionGroup, TextView titleText,
            TextView captionText, RecyclerView listView, TextView descriptionText, AppCompatSpinner spinner,
            TextView hintText, TextView labelText, TextView footerText, TextView statusText,
            ConstraintLayout contentLayout, ShapeableImageView photoImage) {
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.backgroundImage = backgroundImage;
        this.avatarImage = avatarImage;
        this.optionGroup = optionGroup;
        this.titleText = titleText;
        this.captionText = captionText;
        this.listView = listView;
        this.descriptionText = descriptionText;
        this.spinner = spinner;
        this.hintText = hintText;
        this.labelText = labelText;
        this.footerText = footerText;
        this.statusText = statusText;
        this.contentLayout = contentLayout;
        this.photoImage = photoImage;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
