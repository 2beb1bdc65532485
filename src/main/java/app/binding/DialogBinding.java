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
 * Binding for R.layout.dialog, with the views its users read.
 */
public final class DialogBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View actionView;
    public final android.view.View b;
    public final android.widget.ImageView c_2;
    public final android.widget.ImageView closeButton;
    public final android.widget.Button d_2;
    public final android.view.View e;
    public final android.widget.EditText email;
    public final android.widget.EditText f;
    public final android.widget.EditText firstName;
    public final android.widget.EditText input;
    public final android.widget.EditText jerseyNumber;
    public final android.widget.EditText lastName;
    public final android.widget.ImageView menuIcon;
    public final android.widget.EditText nameInput;
    public final androidx.constraintlayout.widget.ConstraintLayout optionsLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.ImageView recordIcon;
    public final android.view.View s;
    public final android.widget.Button u;
    public final android.widget.EditText valueInput;

    public DialogBinding(@NonNull View rootView, android.view.View actionView, android.view.View b, android.widget.ImageView c_2, android.widget.ImageView closeButton, android.widget.Button d_2, android.view.View e, android.widget.EditText email, android.widget.EditText f, android.widget.EditText firstName, android.widget.EditText input, android.widget.EditText jerseyNumber, android.widget.EditText lastName, android.widget.ImageView menuIcon, android.widget.EditText nameInput, androidx.constraintlayout.widget.ConstraintLayout optionsLayout, android.widget.ProgressBar progressBar, android.widget.ImageView recordIcon, android.view.View s, android.widget.Button u, android.widget.EditText valueInput) {
        this.rootView = rootView;
        this.actionView = actionView;
        this.b = b;
        this.c_2 = c_2;
        this.closeButton = closeButton;
        this.d_2 = d_2;
        this.e = e;
        this.email = email;
        this.f = f;
        this.firstName = firstName;
        this.input = input;
        this.jerseyNumber = jerseyNumber;
        this.lastName = lastName;
        this.menuIcon = menuIcon;
        this.nameInput = nameInput;
        this.optionsLayout = optionsLayout;
        this.progressBar = progressBar;
        this.recordIcon = recordIcon;
        this.s = s;
        this.u = u;
        this.valueInput = valueInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionView;
      android.view.View actionView = ViewBindings.findChildViewById(rootView, id);
      if (actionView == null) {
        break missingId;
      }

      id = R.id.b;
      android.view.View b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c_2;
      android.widget.ImageView c_2 = ViewBindings.findChildViewById(rootView, id);
      if (c_2 == null) {
        break missingId;
      }

      id = R.id.closeButton;
      android.widget.ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.d_2;
      android.widget.Button d_2 = ViewBindings.findChildViewById(rootView, id);
      if (d_2 == null) {
        break missingId;
      }

      id = R.id.e;
      android.view.View e = ViewBindings.findChildViewById(rootView, id);
      if (e == null) {
        break missingId;
      }

      id = R.id.email;
      android.widget.EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.f;
      android.widget.EditText f = ViewBindings.findChildViewById(rootView, id);
      if (f == null) {
        break missingId;
      }

      id = R.id.firstName;
      android.widget.EditText firstName = ViewBindings.findChildViewById(rootView, id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.input;
      android.widget.EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = R.id.jerseyNumber;
      android.widget.EditText jerseyNumber = ViewBindings.findChildViewById(rootView, id);
      if (jerseyNumber == null) {
        break missingId;
      }

      id = R.id.lastName;
      android.widget.EditText lastName = ViewBindings.findChildViewById(rootView, id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.menuIcon;
      android.widget.ImageView menuIcon = ViewBindings.findChildViewById(rootView, id);
      if (menuIcon == null) {
        break missingId;
      }

      id = R.id.nameInput;
      android.widget.EditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.optionsLayout;
      androidx.constraintlayout.widget.ConstraintLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recordIcon;
      android.widget.ImageView recordIcon = ViewBindings.findChildViewById(rootView, id);
      if (recordIcon == null) {
        break missingId;
      }

      id = R.id.s;
      android.view.View s = ViewBindings.findChildViewById(rootView, id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      android.widget.Button u = ViewBindings.findChildViewById(rootView, id);
      if (u == null) {
        break missingId;
      }

      id = R.id.valueInput;
      android.widget.EditText valueInput = ViewBindings.findChildViewById(rootView, id);
      if (valueInput == null) {
        break missingId;
      }

      return new DialogBinding(rootView, actionView, b, c_2, closeButton, d_2, e, email, f, firstName, input, jerseyNumber, lastName, menuIcon, nameInput, optionsLayout, progressBar, recordIcon, s, u, valueInput);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
