/*
 * Holds typed references to the views of two screen layouts behind one class, and the variant
 * field records which layout filled a given instance. Each constructor fixes the variant, 1 or 0,
 * and copies its view arguments into final fields, so a binding never changes once built. Fields
 * are declared by a type both layouts share, because the same slot gets a different widget in
 * each. getRoot hands the root ConstraintLayout to whatever displays the screen.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class ButtonGridBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ConstraintLayout rootView;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final View headerView;
    /**
     * Receives a Button in variant 1 and an EditText in variant 0. Both extend TextView, which is
     * why this field and the next four are declared TextView.
     */
    public final TextView firstField;
    public final TextView secondField;
    public final TextView thirdField;
    public final TextView fourthField;
    public final TextView fifthField;
    public final TextView titleText;
    public final TextView footerText;
    public final TextView detailText;
    public final TextView extraText;
    /**
     * Receives a RecyclerView in variant 1 and a ShapeableImageView in variant 0, so read variant
     * before casting it.
     */
    public final View mediaView;

    /**
     * Variant 1 constructor. Arguments are matched by position, and nine Button parameters run in
     * a row, so swapping two of them compiles without error and binds the wrong views.
     */
    public ButtonGridBinding(ConstraintLayout rootView, TextView labelText, ConstraintLayout contentLayout,
            ImageView headerView, TextView titleText, Button primaryButton, Button secondaryButton,
            Button firstField, Button secondField, Button thirdField, Button fourthField, Button fifthField,
            Button detailText, Button extraText, RecyclerView mediaView, TextView footerText) {
        variant = 1;
        this.rootView = rootView;
        this.headerView = headerView;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.detailText = detailText;
        this.extraText = extraText;
        this.mediaView = mediaView;
        this.footerText = footerText;
    }

    /**
     * Variant 0 constructor, which takes the five field slots as EditTexts. Its parameter order
     * differs from the variant 1 constructor, and Java tells the two overloads apart only by their
     * parameter types.
     */
    public ButtonGridBinding(ConstraintLayout rootView, Button primaryButton, Button secondaryButton,
            LinearLayout formLayout, View headerView, EditText firstField, EditText secondField,
            EditText thirdField, EditText fourthField, EditText fifthField, TextView captionText,
            TextView titleText, TextView footerText, TextView detailText, TextView extraText,
            ShapeableImageView mediaView) {
        variant = 0;
        this.rootView = rootView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.headerView = headerView;
        this.firstField = firstField;
        this.secondField = secondField;
        this.thirdField = thirdField;
        this.fourthField = fourthField;
        this.fifthField = fifthField;
        this.titleText = titleText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.extraText = extraText;
        this.mediaView = mediaView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
