package com.garlato.snipbackai.views;

import app.binding.BookmarkHolder;

import android.app.Activity;
import android.content.Context;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import app.stats.ItemAction;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.utils.Utils;

import app.overlay.TagViewClickListener;

import app.listeners.DialogResultListener;
import app.listeners.TagActionListener;

/**
 * Custom Tag add view
 */
public final class AddCustomTagView extends ConstraintLayout {

    /**
     * Holds the inflated child views. setupListeners and every other method read it, so it must be
     * set before any of them run.
     */
    public BookmarkHolder binding;

    /**
     * Null until setActivity is called.
     */
    public Activity activity;

    public DialogResultListener listener;

    /**
     * Null until setActionListener is called.
     */
    public TagActionListener actionListener;

    public static final int INITIAL_VALUE = 0;

    /**
     * Constructor of the view
     * @param context   context
     * @param attrs     attributes
     */
    public AddCustomTagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout is inflated into this view before setupListeners, because setupListeners reads
     * the views from binding.
     */
    public AddCustomTagView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The add-tag layout is this view's own content (a merge layout in the binding's sense).
        binding = BookmarkHolder.inflate(LayoutInflater.from(context), this, true);
        setupListeners();
    }

    /**
     * The action icon and the color picker icon get TagViewClickListener with the arguments in
     * opposite order, so each call picks a different constructor.
     */
    public final void setupListeners() {
        ((EditText) binding.tagInput).setFilters(new InputFilter[] { Utils.DEFAULT_OPTION });
        ((ImageView) binding.actionIcon).setOnClickListener(new TagViewClickListener(binding, this));
        ((ImageView) binding.colorPickerIcon).setOnClickListener(new TagViewClickListener(this, binding));
        // The option icon saves the entered tag: the action listener gets SAVE.
        ((ImageView) binding.optionIcon).setOnClickListener(v -> {
            if (actionListener != null) actionListener.onAction(ItemAction.SAVE);
        });
    }

    /**
     * Method to clear text for textviews
     */
    public final void clearText() {
        ((EditText) binding.tagInput).getText().clear();
    }

    /**
     * Method to show or hide the color picker icon in the view
     * @param canShow   boolean
     */
    public final void setIconVisible(boolean canShow) {
        ((ImageView) binding.colorPickerIcon).setVisibility(canShow ? View.VISIBLE : View.GONE);
        // After any visibility change the picker icon goes back to the default drawable with its
        // tint cleared, so a tint set earlier does not carry over.
        resetIcon();
    }

    /**
     * Method to reset the icon
     */
    public final void resetIcon() {
        ((ImageView) binding.colorPickerIcon).setImageDrawable(null);
        ((ImageView) binding.colorPickerIcon).setImageTintList(null);
        ((ImageView) binding.colorPickerIcon).setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_color_picker, null));
    }

    /**
     * Returns text of the add tag
     * @return  String
     */
    public final String getText() {
        // Never returns null. Empty input gives "".
        return TextUtils.isEmpty(((EditText) binding.tagInput).getText()) ? "" : ((EditText) binding.tagInput).getText().toString();
    }

    /**
     * Sets action listener for the view
     * @param actionListener  TagActionListener
     */
    public final void setActionListener(@NonNull TagActionListener actionListener) {
        this.actionListener = actionListener;
    }

    /**
     * Sets activity to the view
     * @param activity  Activity
     */
    public final void setActivity(@NonNull Activity activity) {
        this.activity = activity;
    }

    /**
     * Sets listener for the view
     * @param listener  DialogResultListener
     */
    public final void setListener(@NonNull DialogResultListener listener) {
        this.listener = listener;
    }
}
