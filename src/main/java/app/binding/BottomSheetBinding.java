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
 * Binding for R.layout.bottom_sheet, with the views its users read.
 */
public final class BottomSheetBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.ImageView backButton;
    public final android.widget.ImageView clearIcon;
    public final android.widget.LinearLayout deleteRow;
    public final android.widget.LinearLayout editRow;
    public final android.widget.ImageView menuButton;
    public final android.widget.ImageView searchButton;
    public final android.widget.LinearLayout shareRow;

    public BottomSheetBinding(@NonNull View rootView, android.widget.ImageView backButton, android.widget.ImageView clearIcon, android.widget.LinearLayout deleteRow, android.widget.LinearLayout editRow, android.widget.ImageView menuButton, android.widget.ImageView searchButton, android.widget.LinearLayout shareRow) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.clearIcon = clearIcon;
        this.deleteRow = deleteRow;
        this.editRow = editRow;
        this.menuButton = menuButton;
        this.searchButton = searchButton;
        this.shareRow = shareRow;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bottom_sheet, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static BottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backButton;
      android.widget.ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.clearIcon;
      android.widget.ImageView clearIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearIcon == null) {
        break missingId;
      }

      id = R.id.deleteRow;
      android.widget.LinearLayout deleteRow = ViewBindings.findChildViewById(rootView, id);
      if (deleteRow == null) {
        break missingId;
      }

      id = R.id.editRow;
      android.widget.LinearLayout editRow = ViewBindings.findChildViewById(rootView, id);
      if (editRow == null) {
        break missingId;
      }

      id = R.id.menuButton;
      android.widget.ImageView menuButton = ViewBindings.findChildViewById(rootView, id);
      if (menuButton == null) {
        break missingId;
      }

      id = R.id.searchButton;
      android.widget.ImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.shareRow;
      android.widget.LinearLayout shareRow = ViewBindings.findChildViewById(rootView, id);
      if (shareRow == null) {
        break missingId;
      }

      return new BottomSheetBinding(rootView, backButton, clearIcon, deleteRow, editRow, menuButton, searchButton, shareRow);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
