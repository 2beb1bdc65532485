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
 * Binding for R.layout.dialog_create_highlight_reel, built view by view by DialogHelper.
 */
public final class CreateHighlightReelBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.ImageView appIcon;
    public final android.widget.Button cancelButton;
    public final android.widget.Button createButton;
    public final android.widget.Button editButton;
    public final android.widget.TextView labelText;
    public final android.widget.TextView hintText;

    public CreateHighlightReelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.ImageView appIcon, android.widget.Button cancelButton, android.widget.Button createButton, android.widget.Button editButton, android.widget.TextView labelText, android.widget.TextView hintText) {
        this.rootView = rootView;
        this.appIcon = appIcon;
        this.cancelButton = cancelButton;
        this.createButton = createButton;
        this.editButton = editButton;
        this.labelText = labelText;
        this.hintText = hintText;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CreateHighlightReelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CreateHighlightReelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_create_highlight_reel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static CreateHighlightReelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appicon;
      android.widget.ImageView appIcon = ViewBindings.findChildViewById(rootView, id);
      if (appIcon == null) {
        break missingId;
      }

      id = R.id.btn_cancel;
      android.widget.Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_create;
      android.widget.Button createButton = ViewBindings.findChildViewById(rootView, id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      android.widget.Button editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.txt_label;
      android.widget.TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      id = R.id.txthint;
      android.widget.TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      return new CreateHighlightReelBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, appIcon, cancelButton, createButton, editButton, labelText, hintText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
