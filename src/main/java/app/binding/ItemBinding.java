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
 * Binding for R.layout.item, with the views its users read.
 */
public final class ItemBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.LinearLayout firstTeamLayout;
    public final android.widget.TextView firstTeamName;
    public final android.widget.LinearLayout secondTeamLayout;
    public final android.widget.TextView secondTeamName;

    public ItemBinding(@NonNull View rootView, android.widget.LinearLayout firstTeamLayout, android.widget.TextView firstTeamName, android.widget.LinearLayout secondTeamLayout, android.widget.TextView secondTeamName) {
        this.rootView = rootView;
        this.firstTeamLayout = firstTeamLayout;
        this.firstTeamName = firstTeamName;
        this.secondTeamLayout = secondTeamLayout;
        this.secondTeamName = secondTeamName;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstTeamLayout;
      android.widget.LinearLayout firstTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamLayout == null) {
        break missingId;
      }

      id = R.id.firstTeamName;
      android.widget.TextView firstTeamName = ViewBindings.findChildViewById(rootView, id);
      if (firstTeamName == null) {
        break missingId;
      }

      id = R.id.secondTeamLayout;
      android.widget.LinearLayout secondTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamLayout == null) {
        break missingId;
      }

      id = R.id.secondTeamName;
      android.widget.TextView secondTeamName = ViewBindings.findChildViewById(rootView, id);
      if (secondTeamName == null) {
        break missingId;
      }

      return new ItemBinding(rootView, firstTeamLayout, firstTeamName, secondTeamLayout, secondTeamName);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
