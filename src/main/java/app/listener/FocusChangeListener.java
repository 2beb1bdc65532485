package app.listener;

import android.view.View;

import app.ui2.UsersFragment;

/**
 * Focus listener of the members screen's team picker (UsersFragment builds it with kind 3). A
 * spinner that takes focus opens its list, as the team search of TeamsFragment opens its dropdown
 * on focus; losing focus does nothing.
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final UsersFragment fragment;
    public final int kind;

    public FocusChangeListener(UsersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            view.performClick();
        }
    }
}
