package com.garlato.snipbackai.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * Custom class created to override default functionality of autocomplete text view
 * and provide functionality to show and dismiss dropdown.
 */
public final class SnipbackAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /** Flag to keep the dropdown status. */
    public boolean dropdownShowing;

    public SnipbackAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SnipbackAutoCompleteTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /** TAG for the class. */
    public final String TAG = SnipbackAutoCompleteTextView.class.getCanonicalName();

    /**
     * Sets the show-status for the dropdown
     * @param value boolean
     */
    private void setDropdownShowing(boolean value) {
        this.dropdownShowing = value;
    }

    /**
     * Resets the dropdown to default (not visible)
     */
    public final void resetDropdown() {
        // The flag only follows calls made through these overrides. If the dropdown closes any
        // other way, reset it so the next showDropDown is not skipped.
        setDropdownShowing(false);
    }

    @Override
    public void dismissDropDown() {
        // Dismiss only when the flag says the dropdown is showing.
        if (!dropdownShowing) return;

        super.dismissDropDown();
        Log.d(TAG, "dismissDropDown: ");
        setDropdownShowing(false);
    }

    @Override
    public void showDropDown() {
        // Repeated show calls are ignored while the flag is true.
        if (dropdownShowing) return;

        super.showDropDown();
        Log.d(TAG, "showDropDown: ");
        setDropdownShowing(true);
    }
}
