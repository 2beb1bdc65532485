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
 * Binding for R.layout.menu_popup, with the views its users read.
 */
public final class MenuPopupBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button actionButton;
    public final android.widget.LinearLayout root;
    public final android.widget.Button secondaryButton;

    public MenuPopupBinding(@NonNull View rootView, android.widget.Button actionButton, android.widget.LinearLayout root, android.widget.Button secondaryButton) {
        this.rootView = rootView;
        this.actionButton = actionButton;
        this.root = root;
        this.secondaryButton = secondaryButton;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static MenuPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MenuPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MenuPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.menu_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static MenuPopupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionButton;
      android.widget.Button actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.root;
      // The menu's own root carries the id (the popup shows it as its content view).
      android.widget.LinearLayout root = rootView.getId() == id ? (android.widget.LinearLayout) rootView : ViewBindings.findChildViewById(rootView, id);
      if (root == null) {
        break missingId;
      }

      id = R.id.secondaryButton;
      android.widget.Button secondaryButton = ViewBindings.findChildViewById(rootView, id);
      if (secondaryButton == null) {
        break missingId;
      }

      return new MenuPopupBinding(rootView, actionButton, root, secondaryButton);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
