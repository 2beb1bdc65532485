package app.listener;

import android.view.View;

import app.ui2.UpdateProfileFragment;
import app.ui2.UsersFragment;
import com.garlato.snipbackai.utils.Utils;

/**
 * Focus listener of the members screen's team picker (UsersFragment builds it with kind 3): a
 * spinner that takes focus opens its list, as the team search of TeamsFragment opens its dropdown
 * on focus; losing focus does nothing. Kind 2, the own profile's username: on losing focus a
 * username that the save would refuse shows that error on the field, as the sign-up's fields do
 * (RegisterFocusListener).
 */
public final class FocusChangeListener implements View.OnFocusChangeListener {
    public final Object fragment;
    public final int kind;

    public FocusChangeListener(UsersFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    public FocusChangeListener(UpdateProfileFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 2) {
            if (!hasFocus) {
                android.widget.EditText username = ((UpdateProfileFragment) fragment).binding.edtUsername;
                username.setError(Utils.isValidUsername(username.getText().toString()) ? null
                        : "Username can only use lowercase letters, numbers, underscores and periods");
            }
        } else if (hasFocus) {
            view.performClick();
        }
    }
}
