/*
 * Holds references to a search panel's views: layouts, image buttons, two autocomplete inputs, a
 * text input layout, text views, an avatar image and a result list. The constructor stores each
 * argument in the field of the same name, and getRoot returns the root ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;

public final class SearchPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout buttonLayout;
    public final ImageButton backButton;
    public final ShapeableImageView avatarImage;
    public final ImageButton clearButton;
    public final AutoCompleteTextView queryInput;
    public final LinearLayout footerLayout;
    public final TextView subtitleText;
    public final TextView titleText;
    public final TextView hintText;
    public final ImageView iconImage;
    public final ImageButton sortButton;
    public final ImageButton filterButton;
    public final ImageButton moreButton;
    /**
     * inputLayout is passed separately from the two autocomplete inputs. Nothing here links it to
     * either of them.
     */
    public final TextInputLayout inputLayout;
    public final LinearLayout chipLayout;
    public final AutoCompleteTextView tagInput;
    public final LinearLayout headerLayout;
    public final LinearLayout suggestionLayout;
    public final RecyclerView resultList;

    /**
     * Parameter order differs from field order. For example, filterButton comes before sortButton
     * in the parameters but after it among the fields, so callers must follow the parameter list.
     * The list holds five ImageButtons, two AutoCompleteTextViews and five LinearLayouts, and a
     * swap of same-typed arguments compiles and binds the wrong view.
     */
    public SearchPanelBinding(final ConstraintLayout rootView,
                               final LinearLayout headerLayout, final ImageView iconImage, final ImageButton backButton, final ImageButton clearButton, final ImageButton filterButton, final ImageButton sortButton, final ImageButton moreButton, final LinearLayout chipLayout, final LinearLayout suggestionLayout,
                               final RecyclerView resultList, final LinearLayout footerLayout, final AutoCompleteTextView queryInput, final AutoCompleteTextView tagInput, final TextInputLayout inputLayout,
                               final LinearLayout buttonLayout, final TextView titleText, final TextView subtitleText, final TextView hintText, final ShapeableImageView avatarImage) {
        this.rootView = rootView;
        this.headerLayout = headerLayout;
        this.iconImage = iconImage;
        this.backButton = backButton;
        this.clearButton = clearButton;
        this.filterButton = filterButton;
        this.sortButton = sortButton;
        this.moreButton = moreButton;
        this.chipLayout = chipLayout;
        this.suggestionLayout = suggestionLayout;
        this.resultList = resultList;
        this.footerLayout = footerLayout;
        // queryInput and tagInput are adjacent AutoCompleteTextView parameters, so their order
        // decides which field gets which input.
        this.queryInput = queryInput;
        this.tagInput = tagInput;
        this.inputLayout = inputLayout;
        this.buttonLayout = buttonLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.hintText = hintText;
        this.avatarImage = avatarImage;

    }

    @Override
    public final View getRoot() {
        // Returns the root passed to the constructor, widened to View.
        return rootView;
    }
}
