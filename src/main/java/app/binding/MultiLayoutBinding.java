/*
 * Holds view references for four different layouts in one class, all rooted in a ConstraintLayout.
 * Each constructor stores a fixed variant number (1, 0, 2 and 3 in declaration order) and assigns
 * its own widgets to the shared fields. A field such as contentView is therefore a Button in
 * variants 0 and 1, a RecyclerView in variant 2 and a ProgressBar in variant 3. Callers must check
 * variant before casting any plain View field to a concrete widget. getRoot and getRootLayout
 * return the same root whatever the variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class MultiLayoutBinding implements ViewBinding {
    // Which of the layouts this binding was created for
    public final int variant;
    /**
     * Every constructor receives a ConstraintLayout for this, so it can be typed narrower than
     * View.
     */
    public final ConstraintLayout root;
    public final View contentView;
    public final View footer;
    public final View badge;
    public final View header;
    public final View editor;
    public final View divider;
    /**
     * Typed as ViewGroup because variants 0, 1 and 2 pass a LinearLayout and variant 3 passes a
     * RecyclerView, and both are ViewGroups.
     */
    public final ViewGroup listContainer;
    public final View indicator;
    public final View playerContainer;
    public final View secondIndicator;
    public final View extraView;
    /**
     * The four TextView fields receive a TextView in every variant, which is why they are typed
     * narrower than the other view fields.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView countText;
    public final View actionView;

    /**
     * Variant 1 takes a RadioGroup for indicator and three RadioButtons for playerContainer,
     * secondIndicator and extraView, along with two Buttons, a CheckBox, an EditText and a nested
     * ConstraintLayout for header.
     */
    public MultiLayoutBinding(ConstraintLayout root,
            Button contentView,
            Button footer,
            CheckBox badge,
            ConstraintLayout header,
            EditText editor,
            View divider,
            LinearLayout listContainer,
            RadioGroup indicator,
            RadioButton playerContainer,
            RadioButton secondIndicator,
            RadioButton extraView,
            TextView titleText,
            TextView subtitleText,
            TextView detailText,
            TextView countText,
            View actionView) {
        variant = 1;
        this.root = root;
        this.contentView = contentView;
        this.footer = footer;
        this.badge = badge;
        this.header = header;
        this.editor = editor;
        this.divider = divider;
        this.listContainer = listContainer;
        this.indicator = indicator;
        this.playerContainer = playerContainer;
        this.secondIndicator = secondIndicator;
        this.extraView = extraView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.countText = countText;
        this.actionView = actionView;
    }

    /**
     * Variant 0 puts a TextInputEditText in secondIndicator and a TextInputLayout in extraView, a
     * plain EditText in editor, two LinearLayouts in listContainer and playerContainer, and a
     * nested ConstraintLayout in header.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout,
            ImageView view,
            LinearLayout linearLayout,
            TextView textView,
            TextView textView2,
            Button button,
            TextView textView3,
            TextInputEditText textInputEditText,
            EditText editText,
            TextInputLayout textInputLayout,
            ImageView imageView,
            LinearLayout linearLayout2,
            TextView textView4,
            ImageView imageView2,
            ConstraintLayout constraintLayout2,
            View view4,
            View view5) {
        variant = 0;
        root = constraintLayout;
        footer = view;
        listContainer = linearLayout;
        titleText = textView;
        subtitleText = textView2;
        contentView = button;
        detailText = textView3;
        secondIndicator = textInputEditText;
        editor = editText;
        extraView = textInputLayout;
        badge = imageView;
        playerContainer = linearLayout2;
        countText = textView4;
        indicator = imageView2;
        header = constraintLayout2;
        divider = view4;
        actionView = view5;
    }

    /**
     * Variant 2 is the only one with media3 PlayerViews (playerContainer and editor),
     * AVLoadingIndicatorViews (indicator and secondIndicator) and a SeekBar (actionView). Its
     * header is a Guideline, a zero-size ConstraintLayout helper rather than a visible view.
     */
    public MultiLayoutBinding(ConstraintLayout root,
            ImageView footer,
            LinearLayout listContainer,
            TextView titleText,
            Guideline header,
            AVLoadingIndicatorView indicator,
            TextView subtitleText,
            PlayerView playerContainer,
            RecyclerView contentView,
            ImageView badge,
            AVLoadingIndicatorView secondIndicator,
            TextView detailText,
            PlayerView editor,
            RecyclerView extraView,
            View divider,
            SeekBar actionView,
            TextView countText) {
        variant = 2;
        this.root = root;
        this.footer = footer;
        this.listContainer = listContainer;
        this.titleText = titleText;
        this.header = header;
        this.indicator = indicator;
        this.subtitleText = subtitleText;
        this.playerContainer = playerContainer;
        this.contentView = contentView;
        this.badge = badge;
        this.secondIndicator = secondIndicator;
        this.detailText = detailText;
        this.editor = editor;
        this.extraView = extraView;
        this.divider = divider;
        this.actionView = actionView;
        this.countText = countText;
    }

    /**
     * Variant 3 uses two constraint Layer helpers (indicator and editor), two RecyclerViews
     * (listContainer and divider), a ProgressBar in contentView and an AutoCompleteTextView in
     * secondIndicator.
     */
    public MultiLayoutBinding(ConstraintLayout constraintLayout,
            ImageView imageView,
            ImageView imageView2,
            ConstraintLayout constraintLayout2,
            Layer layer,
            RecyclerView recyclerView,
            TextView textView,
            TextView textView2,
            ConstraintLayout constraintLayout3,
            ProgressBar progressBar,
            TextView textView3,
            TextView textView4,
            AutoCompleteTextView autoCompleteTextView,
            TextInputLayout textInputLayout,
            Layer layer2,
            RecyclerView recyclerView2,
            TextView textView5) {
        variant = 3;
        root = constraintLayout;
        footer = imageView;
        badge = imageView2;
        header = constraintLayout2;
        indicator = layer;
        listContainer = recyclerView;
        titleText = textView;
        subtitleText = textView2;
        playerContainer = constraintLayout3;
        contentView = progressBar;
        detailText = textView3;
        countText = textView4;
        secondIndicator = autoCompleteTextView;
        extraView = textInputLayout;
        editor = layer2;
        divider = recyclerView2;
        actionView = textView5;
    }

    /**
     * The switch has only a default branch, so every variant returns root unchanged.
     */
    public final ConstraintLayout getRootLayout() {
        switch(variant) {
            default:    return root;
        }
    }

    /**
     * Reads the field directly instead of calling getRootLayout; both return the same object for
     * every variant.
     */
    @Override
    public final View getRoot() {
        return  root;
    }
}
