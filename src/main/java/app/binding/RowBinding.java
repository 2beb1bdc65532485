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
 * Binding for R.layout.library_list_item; app/ui4/LibraryAdapter.java looks the views up and builds it with the constructor.
 */
public final class RowBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.view.View layout;
    public final android.widget.ImageButton deleteBtn;
    public final android.widget.ImageButton downBtn;
    public final android.widget.ImageButton editBtn;
    public final android.widget.ImageView more_action;
    public final android.widget.ImageButton share_btn;
    public final android.widget.TextView txtDate;
    public final android.widget.TextView txtItmGamName;
    public final android.widget.TextView txtItemName;
    public final android.widget.TextView txtNo;

    public RowBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.view.View layout, android.widget.ImageButton deleteBtn, android.widget.ImageButton downBtn, android.widget.ImageButton editBtn, android.widget.ImageView more_action, android.widget.ImageButton share_btn, android.widget.TextView txtDate, android.widget.TextView txtItmGamName, android.widget.TextView txtItemName, android.widget.TextView txtNo, int variant) {
        this.rootView = rootView;
        this.layout = layout;
        this.deleteBtn = deleteBtn;
        this.downBtn = downBtn;
        this.editBtn = editBtn;
        this.more_action = more_action;
        this.share_btn = share_btn;
        this.txtDate = txtDate;
        this.txtItmGamName = txtItmGamName;
        this.txtItemName = txtItemName;
        this.txtNo = txtNo;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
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
        View root = inflater.inflate(R.layout.library_list_item, parent, false);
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
      id = R.id.delete_btn;
      android.widget.ImageButton deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.download_btn;
      android.widget.ImageButton downBtn = ViewBindings.findChildViewById(rootView, id);
      if (downBtn == null) {
        break missingId;
      }

      id = R.id.edit_btn;
      android.widget.ImageButton editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.more_action;
      android.widget.ImageView more_action = ViewBindings.findChildViewById(rootView, id);
      if (more_action == null) {
        break missingId;
      }

      id = R.id.share_btn;
      android.widget.ImageButton share_btn = ViewBindings.findChildViewById(rootView, id);
      if (share_btn == null) {
        break missingId;
      }

      id = R.id.txt_date;
      android.widget.TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txt_item_game_name;
      android.widget.TextView txtItmGamName = ViewBindings.findChildViewById(rootView, id);
      if (txtItmGamName == null) {
        break missingId;
      }

      id = R.id.txt_item_name;
      android.widget.TextView txtItemName = ViewBindings.findChildViewById(rootView, id);
      if (txtItemName == null) {
        break missingId;
      }

      id = R.id.txt_no;
      android.widget.TextView txtNo = ViewBindings.findChildViewById(rootView, id);
      if (txtNo == null) {
        break missingId;
      }

      return new RowBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (android.view.View) rootView, deleteBtn, downBtn, editBtn, more_action, share_btn, txtDate, txtItmGamName, txtItemName, txtNo, 0);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
