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
    public final android.widget.EditText orgNameInput;

    public CreateOrgDialogBinding(@NonNull View rootView, android.widget.Button cancelButton, android.widget.Button createButton, android.widget.EditText orgNameInput) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
        this.orgNameInput = orgNameInput;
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

      id = R.id.orgNameInput;
      android.widget.EditText orgNameInput = ViewBindings.findChildViewById(rootView, id);
      if (orgNameInput == null) {
        break missingId;
      }

      return new CreateOrgDialogBinding(rootView, cancelButton, createButton, orgNameInput);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
