/*
 * Binds three layouts under one class, and the variant field, 0, 1 or 2, records which constructor
 * built the object. Each constructor copies every argument into the field of the same name. The
 * widget placed in a given field changes with the variant, and each field's declared type is what
 * all three widgets have in common. Code that needs a particular widget reads variant first and
 * then casts, while getRoot returns the root ConstraintLayout in every variant.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class HomeAwayPanelBinding implements ViewBinding {
    // Which of the merged layouts this binding holds
    public final int variant;
    public final ConstraintLayout rootView;
    public final ImageView imageView;
    public final TextView titleText;
    public final TextView subtitleText;
    /**
     * Holds a plain View in variants 0 and 2 and a CheckBox in variant 1.
     */
    public final View divider;
    public final Button button;
    public final Button button2;
    /**
     * Holds a Button in variants 0 and 2 and a LinearLayout in variant 1.
     */
    public final View dividerView;
    public final Button button3;
    public final View dividerTwo;
    public final TextView infoText;
    public final ImageView badgeImage;
    public final TextView labelText;
    public final TextView detailText;
    public final ImageView accentImage;
    public final ImageView rule;
    /**
     * Holds an ImageView in variants 0 and 2 and a LinearLayout in variant 1.
     */
    public final View spacer;
    public final Button button4;
    public final Button button5;
    /**
     * Holds a Button in variants 0 and 2 and a RadioGroup in variant 1. In variant 1, button3,
     * button4 and button5 are its RadioButtons.
     */
    public final View headerView;
    /**
     * Holds a Button in variants 0 and 2 and a RecyclerView in variant 1, as footerView does
     * below.
     */
    public final View contentView;
    public final View footerView;
    /**
     * Holds a Button in variants 0 and 2 and a ConstraintLayout in variant 1.
     */
    public final View extraView;
    public final View separator;
    public final TextView statusText;
    /**
     * Holds a Button in variants 0 and 2 and a CheckBox in variant 1.
     */
    public final Button primaryButton;
    /**
     * Holds a Button in variant 2 and a ConstraintLayout in variants 0 and 1, which is why it is
     * declared only as View.
     */
    public final View container;
    /**
     * Holds a Button in variant 2 and a TextView in variants 0 and 1. Button extends TextView, so
     * the TextView type covers both.
     */
    public final TextView secondaryText;
    public final TextView valueText;

    /**
     * Variant 2 constructor, in which nearly every control is a Button, container and
     * secondaryText included.
     */
    public HomeAwayPanelBinding(ConstraintLayout rootView, ImageView imageView, TextView titleText,
            TextView subtitleText, View divider, Button button, Button button2, Button dividerView,
            Button button3, View dividerTwo, TextView infoText, ImageView badgeImage, TextView labelText,
            TextView detailText, ImageView accentImage, ImageView rule, ImageView spacer, Button button4,
            Button button5, Button headerView, Button contentView, Button footerView, Button extraView,
            View separator, TextView statusText, Button primaryButton, Button container, Button secondaryText,
            TextView valueText) {
        variant = 2;
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.button = button;
        this.button2 = button2;
        this.dividerView = dividerView;
        this.button3 = button3;
        this.dividerTwo = dividerTwo;
        this.infoText = infoText;
        this.badgeImage = badgeImage;
        this.labelText = labelText;
        this.detailText = detailText;
        this.accentImage = accentImage;
        this.rule = rule;
        this.spacer = spacer;
        this.button4 = button4;
        this.button5 = button5;
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.separator = separator;
        this.statusText = statusText;
        this.primaryButton = primaryButton;
        this.container = container;
        this.secondaryText = secondaryText;
        this.valueText = valueText;
    }

    /**
     * Variant 0 differs from variant 2 only in container, a ConstraintLayout here, in
     * secondaryText, a TextView here, and in parameter order. Overloads are told apart by
     * parameter types, so both orders compile side by side, and a mismatched call can pick the
     * wrong one.
     */
    public HomeAwayPanelBinding(ConstraintLayout rootView, ImageView imageView, TextView titleText,
            ConstraintLayout container, TextView subtitleText, View divider, Button button, Button button2,
            Button dividerView, Button button3, View dividerTwo, TextView infoText, Button button4,
            TextView labelText, ImageView badgeImage, TextView detailText, TextView statusText,
            ImageView accentImage, ImageView rule, ImageView spacer, Button button5, Button headerView,
            Button contentView, Button footerView, Button extraView, Button primaryButton, View separator,
            TextView valueText, TextView secondaryText) {
        variant = 0;
        this.rootView = rootView;
        this.imageView = imageView;
        this.titleText = titleText;
        this.container = container;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.button = button;
        this.button2 = button2;
        this.dividerView = dividerView;
        this.button3 = button3;
        this.dividerTwo = dividerTwo;
        this.infoText = infoText;
        this.button4 = button4;
        this.labelText = labelText;
        this.badgeImage = badgeImage;
        this.detailText = detailText;
        this.statusText = statusText;
        this.accentImage = accentImage;
        this.rule = rule;
        this.spacer = spacer;
        this.button5 = button5;
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.extraView = extraView;
        this.primaryButton = primaryButton;
        this.separator = separator;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
    }

    /**
     * Variant 1 replaces most buttons with CheckBoxes, RadioButtons in a RadioGroup and two
     * RecyclerViews, and its first parameter after the root is the spacer LinearLayout.
     */
    public HomeAwayPanelBinding(ConstraintLayout rootView, LinearLayout spacer, TextView titleText,
            TextView subtitleText, CheckBox divider, CheckBox dividerTwo, CheckBox separator, CheckBox button,
            CheckBox button2, ConstraintLayout container, LinearLayout dividerView, RadioButton button3,
            RadioButton button4, RadioButton button5, RadioGroup headerView, RecyclerView contentView,
            RecyclerView footerView, TextView infoText, ConstraintLayout extraView, CheckBox primaryButton,
            ImageView imageView, TextView labelText, ImageView badgeImage, ImageView accentImage,
            TextView detailText, TextView statusText, TextView valueText, TextView secondaryText,
            ImageView rule) {
        variant = 1;
        this.rootView = rootView;
        this.spacer = spacer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
        this.dividerTwo = dividerTwo;
        this.separator = separator;
        this.button = button;
        this.button2 = button2;
        this.container = container;
        this.dividerView = dividerView;
        this.button3 = button3;
        this.button4 = button4;
        this.button5 = button5;
        this.headerView = headerView;
        this.contentView = contentView;
        this.footerView = footerView;
        this.infoText = infoText;
        this.extraView = extraView;
        this.primaryButton = primaryButton;
        this.imageView = imageView;
        this.labelText = labelText;
        this.badgeImage = badgeImage;
        this.accentImage = accentImage;
        this.detailText = detailText;
        this.statusText = statusText;
        this.valueText = valueText;
        this.secondaryText = secondaryText;
        this.rule = rule;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
