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
 * Binding for R.layout.saved_items_dialog_layout, with the views its users read.
 */
public final class SavedItemsDialogLayoutBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View defaultFilterRadio;
    public final android.view.View periodLabel;
    public final android.view.View selectFolder;
    public final android.widget.TextView subtitleText;

    public SavedItemsDialogLayoutBinding(@NonNull View rootView, android.view.View defaultFilterRadio, android.view.View periodLabel, android.view.View selectFolder, android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.defaultFilterRadio = defaultFilterRadio;
        this.periodLabel = periodLabel;
        this.selectFolder = selectFolder;
        this.subtitleText = subtitleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedItemsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedItemsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SavedItemsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.saved_items_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static SavedItemsDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.defaultFilterRadio;
      android.view.View defaultFilterRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultFilterRadio == null) {
        break missingId;
      }

      id = R.id.periodLabel;
      android.view.View periodLabel = ViewBindings.findChildViewById(rootView, id);
      if (periodLabel == null) {
        break missingId;
      }

      id = R.id.selectFolder;
      android.view.View selectFolder = ViewBindings.findChildViewById(rootView, id);
      if (selectFolder == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      android.widget.TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new SavedItemsDialogLayoutBinding(rootView, defaultFilterRadio, periodLabel, selectFolder, subtitleText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
