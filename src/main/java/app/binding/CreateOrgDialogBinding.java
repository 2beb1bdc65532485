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
 * Binding for R.layout.create_org_dialog, with the views its users read.
 */
public final class CreateOrgDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button cancelButton;
    public final android.widget.Button createButton;
    public final android.widget.ImageView iconImage;
    public final android.widget.TextView messageText;
    public final android.widget.Button negativeButton;
    public final android.widget.EditText orgNameInput;
    public final android.widget.Button positiveButton;
    public final android.widget.TextView titleText;

    public CreateOrgDialogBinding(@NonNull View rootView, android.widget.Button cancelButton, android.widget.Button createButton, android.widget.ImageView iconImage, android.widget.TextView messageText, android.widget.Button negativeButton, android.widget.EditText orgNameInput, android.widget.Button positiveButton, android.widget.TextView titleText) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
        this.iconImage = iconImage;
        this.messageText = messageText;
        this.negativeButton = negativeButton;
        this.orgNameInput = orgNameInput;
        this.positiveButton = positiveButton;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateOrgDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateOrgDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CreateOrgDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.create_org_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static CreateOrgDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancelButton;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.createButton;
      android.widget.Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.iconImage;
      android.widget.ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.messageText;
      android.widget.TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      android.widget.Button negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.orgNameInput;
      android.widget.EditText orgNameInput = ViewBindings.findChildViewById(rootView, id);
      if (orgNameInput == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      android.widget.Button positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new CreateOrgDialogBinding(rootView, cancelButton, createButton, iconImage, messageText, negativeButton, orgNameInput, positiveButton, titleText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
