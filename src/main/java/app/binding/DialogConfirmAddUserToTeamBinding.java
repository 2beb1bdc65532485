package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_confirm_add_user_to_team, with the views its users read.
 */
public final class DialogConfirmAddUserToTeamBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button cancelButton;
    public final android.widget.Button confirmationButton;
    public final android.widget.TextView confirmationMessage;
    public final android.widget.ImageView userProfileImage;

    public DialogConfirmAddUserToTeamBinding(@NonNull View rootView, android.widget.Button cancelButton, android.widget.Button confirmationButton, android.widget.TextView confirmationMessage, android.widget.ImageView userProfileImage) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmationButton = confirmationButton;
        this.confirmationMessage = confirmationMessage;
        this.userProfileImage = userProfileImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogConfirmAddUserToTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogConfirmAddUserToTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogConfirmAddUserToTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_confirm_add_user_to_team, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogConfirmAddUserToTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirmationButton;
      android.widget.Button confirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmationButton == null) {
        break missingId;
      }

      id = R.id.confirmationMessage;
      android.widget.TextView confirmationMessage = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMessage == null) {
        break missingId;
      }

      id = R.id.userProfileImage;
      android.widget.ImageView userProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (userProfileImage == null) {
        break missingId;
      }

      return new DialogConfirmAddUserToTeamBinding(rootView, cancelButton, confirmationButton, confirmationMessage, userProfileImage);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
