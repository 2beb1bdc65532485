/*
 * Groups the views of a form screen into one object built from views that were already found: text
 * fields, two lists, a spinner, a checkbox, a radio group, two progress indicators and a
 * ConstraintLayout Layer. The constructor only stores its arguments in final fields, and getRoot
 * returns the root ConstraintLayout. Many parameters are stored under different names, so the
 * constructor's parameter order, not the field names, decides which view lands where.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

public final class FormScreenBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final CheckBox agreeCheckBox;
    public final AutoCompleteTextView autoCompleteInput;
    public final ImageButton menuButton;
    public final TextView actionText;
    public final ConstraintLayout bottomLayout;
    public final ProgressBar progressBar;
    public final Spinner categorySpinner;
    public final EditText nameInput;
    public final TextView counterText;
    public final TextView labelText;
    public final TextView valueText;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView infoText;
    public final ConstraintLayout detailLayout;
    public final TextView footerText;
    public final TextInputLayout inputLayout;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView helperText;
    /**
     * A ConstraintLayout Layer helper applies transforms such as rotation, scale and translation
     * to all the views it references. Changing it therefore moves that whole group, not a single
     * view.
     */
    public final Layer groupLayer;
    public final ImageView leftIcon;
    public final TextView noteText;
    public final TextView noteLabelText;
    public final RadioGroup choiceGroup;
    public final ImageView rightIcon;
    public final LinearLayout contentLayout;
    public final ConstraintLayout formLayout;
    public final RecyclerView itemList;
    public final RecyclerView optionList;
    /**
     * Typed as the third-party loading indicator view. It is separate from progressBar, which is a
     * platform ProgressBar.
     */
    public final AVLoadingIndicatorView loadingIndicator;
    /** The multi-stat list's column header, shown on the Multi-Stats tab only. */
    public final View statsView;

    /**
     * Renamed parameters: layout7_activate goes to detailLayout, leftImage to leftIcon,
     * libraryImage to rightIcon, threeDotImage to menuButton, slipboardText to infoText,
     * editlayout to contentLayout, customPhotoProgress to progressBar, avl to loadingIndicator,
     * accountNumberText to noteText, accountNameText to footerText, resultsListView to optionList,
     * frameLayout to bottomLayout, bankSpinner to categorySpinner, bankAutoCompleteText to
     * autoCompleteInput, bankSelectorText to inputLayout, provideText to noteLabelText and
     * linearLayout7 to choiceGroup.
     */
    public FormScreenBinding(
            final ConstraintLayout rootView,
            final TextView titleText,
            final TextView subtitleText,
            final TextView labelText,
            final TextView valueText,
            final TextView hintText,
            final TextView errorText,
            final TextView helperText,
            final TextView counterText,
            final TextView actionText,
            final RecyclerView itemList,
            final ConstraintLayout formLayout,
            final EditText nameInput,
            final ConstraintLayout layout7_activate,
            final ImageView leftImage,
            final ImageView libraryImage,
            final ImageButton threeDotImage,
            final TextView slipboardText,
            final LinearLayout editlayout,
            final ProgressBar customPhotoProgress,
            final AVLoadingIndicatorView avl,
            final CheckBox agreeCheckBox,
            final TextView accountNumberText,
            final Layer groupLayer,
            final TextView accountNameText,
            final RecyclerView resultsListView,
            final ConstraintLayout frameLayout,
            final Spinner bankSpinner,
            final AutoCompleteTextView bankAutoCompleteText,
            final TextInputLayout bankSelectorText,
            final TextView provideText,
            final RadioGroup linearLayout7,
            final View statsView
    ) {
        this.rootView = rootView;
        // The nine TextView arguments from titleText to actionText are adjacent and share one
        // type. A swapped argument therefore compiles and binds the wrong view.
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.hintText = hintText;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.actionText = actionText;
        this.itemList = itemList;
        this.formLayout = formLayout;
        this.nameInput = nameInput;
        this.detailLayout = layout7_activate;
        this.leftIcon = leftImage;
        this.rightIcon = libraryImage;
        this.menuButton = threeDotImage;
        this.infoText = slipboardText;
        this.contentLayout = editlayout;
        this.progressBar = customPhotoProgress;
        this.loadingIndicator = avl;
        this.agreeCheckBox = agreeCheckBox;
        this.noteText = accountNumberText;
        this.groupLayer = groupLayer;
        this.footerText = accountNameText;
        this.optionList = resultsListView;
        this.bottomLayout = frameLayout;
        this.categorySpinner = bankSpinner;
        this.autoCompleteInput = bankAutoCompleteText;
        this.inputLayout = bankSelectorText;
        this.noteLabelText = provideText;
        this.choiceGroup = linearLayout7;
        // statsView is kept as a plain View, so callers must cast it before using any
        // widget-specific method. The other fields are stored with their concrete types.
        this.statsView = statsView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
