/*
 * Gathers the views of a form inside a ScrollView into one object: five option CheckBoxes and an
 * extra one, three RadioButtons with a RadioGroup, a RecyclerView, a spinner, an icon and several
 * labels. The constructor copies all 23 arguments into final fields in order, and getRoot returns
 * the ScrollView for code that handles any ViewBinding.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ScrollFormBinding implements ViewBinding {
    /**
     * A ScrollView accepts only one direct child, so every other field here lives under that
     * single child, and the content scrolls as a whole.
     */
    public final ScrollView root;
    public final TextView titleText;
    public final TextView subtitleText;
    public final CheckBox optionOne;
    public final CheckBox optionTwo;
    public final CheckBox optionThree;
    public final CheckBox optionFour;
    public final CheckBox optionFive;
    public final LinearLayout optionsContainer;
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    public final RadioGroup radioGroup;
    public final RecyclerView listView;
    public final AppCompatSpinner spinner;
    public final CheckBox extraCheckBox;
    public final TextView detailText;
    public final ImageView iconView;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    /** The snip reel selector's row, shown while the game has reels. */
    public final View reelSelectorLayout;

    /**
     * Most parameters are stored with the widget type they have; only reelSelectorLayout is plain
     * View, so any widget or layout can be passed for it. Several parameters share a type (six
     * CheckBoxes, eight TextViews), so argument order must match the field list exactly.
     */
    public ScrollFormBinding(ScrollView root,
                             TextView titleText,
                             TextView subtitleText,
                             CheckBox optionOne,
                             CheckBox optionTwo,
                             CheckBox optionThree,
                             CheckBox optionFour,
                             CheckBox optionFive,
                             LinearLayout optionsContainer,
                             RadioButton radioOne,
                             RadioButton radioTwo,
                             RadioButton radioThree,
                             RadioGroup radioGroup,
                             RecyclerView listView,
                             AppCompatSpinner spinner,
                             CheckBox extraCheckBox,
                             TextView detailText,
                             ImageView iconView,
                             TextView labelOne,
                             TextView labelTwo,
                             TextView labelThree,
                             TextView labelFour,
                             View reelSelectorLayout) {
        // No null checks are made; a null argument is stored and fails only when its field is
        // used.
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.optionOne = optionOne;
        this.optionTwo = optionTwo;
        this.optionThree = optionThree;
        this.optionFour = optionFour;
        this.optionFive = optionFive;
        this.optionsContainer = optionsContainer;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.listView = listView;
        this.spinner = spinner;
        this.extraCheckBox = extraCheckBox;
        this.detailText = detailText;
        this.iconView = iconView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.reelSelectorLayout = reelSelectorLayout;
    }

    /**
     * Returns the ScrollView root, typed as View as ViewBinding requires.
     */
    @Override
    public View getRoot() {
        return root;
    }
}
