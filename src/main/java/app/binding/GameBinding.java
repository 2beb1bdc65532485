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
 * Binding for R.layout.game, with the views its users read.
 */
public final class GameBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View selectedPlayers;
    public final android.view.View toggleSelection;

    public GameBinding(@NonNull View rootView, android.view.View selectedPlayers, android.view.View toggleSelection) {
        this.rootView = rootView;
        this.selectedPlayers = selectedPlayers;
        this.toggleSelection = toggleSelection;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static GameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static GameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.selectedPlayers;
      android.view.View selectedPlayers = ViewBindings.findChildViewById(rootView, id);
      if (selectedPlayers == null) {
        break missingId;
      }

      id = R.id.toggleSelection;
      android.view.View toggleSelection = ViewBindings.findChildViewById(rootView, id);
      if (toggleSelection == null) {
        break missingId;
      }

      return new GameBinding(rootView, selectedPlayers, toggleSelection);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
