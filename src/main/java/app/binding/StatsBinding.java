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
 * Binding for R.layout.stats, with the views its users read.
 */
public final class StatsBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View toggleSelection;

    public StatsBinding(@NonNull View rootView, android.view.View toggleSelection) {
        this.rootView = rootView;
        this.toggleSelection = toggleSelection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static StatsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.stats, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static StatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.toggleSelection;
      android.view.View toggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (toggleSelection == null) {
        break missingId;
      }

      return new StatsBinding(rootView, toggleSelection);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
