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
 * Binding for R.layout.row, with the views its users read.
 */
public final class RowBinding implements ViewBinding {
    public final View rootView;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.ImageButton deleteButton;
    public final android.widget.ImageButton downloadButton;
    public final android.widget.ImageButton editButton;
    public final android.view.View moreAction;
    public final android.widget.ImageButton shareButton;
    public final android.widget.TextView txtDate;
    public final android.widget.TextView txtItemGameName;
    public final android.widget.TextView txtItemName;
    public final android.widget.TextView txtNo;

    public RowBinding(@NonNull View rootView, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.ImageButton deleteButton, android.widget.ImageButton downloadButton, android.widget.ImageButton editButton, android.view.View moreAction, android.widget.ImageButton shareButton, android.widget.TextView txtDate, android.widget.TextView txtItemGameName, android.widget.TextView txtItemName, android.widget.TextView txtNo) {
        this.rootView = rootView;
        this.container = container;
        this.deleteButton = deleteButton;
        this.downloadButton = downloadButton;
        this.editButton = editButton;
        this.moreAction = moreAction;
        this.shareButton = shareButton;
        this.txtDate = txtDate;
        this.txtItemGameName = txtItemGameName;
        this.txtItemName = txtItemName;
        this.txtNo = txtNo;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static RowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static RowBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.container;
      androidx.constraintlayout.widget.ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.deleteButton;
      android.widget.ImageButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.downloadButton;
      android.widget.ImageButton downloadButton = ViewBindings.findChildViewById(rootView, id);
      if (downloadButton == null) {
        break missingId;
      }

      id = R.id.editButton;
      android.widget.ImageButton editButton = ViewBindings.findChildViewById(rootView, id);
      if (editButton == null) {
        break missingId;
      }

      id = R.id.moreAction;
      android.view.View moreAction = ViewBindings.findChildViewById(rootView, id);
      if (moreAction == null) {
        break missingId;
      }

      id = R.id.shareButton;
      android.widget.ImageButton shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.txtDate;
      android.widget.TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtItemGameName;
      android.widget.TextView txtItemGameName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemGameName == null) {
        break missingId;
      }

      id = R.id.txtItemName;
      android.widget.TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txtNo;
      android.widget.TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      return new RowBinding(rootView, container, deleteButton, downloadButton, editButton, moreAction, shareButton, txtDate, txtItemGameName, txtItemName, txtNo);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
