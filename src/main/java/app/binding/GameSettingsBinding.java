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
 * Binding for R.layout.game_settings, with the views its users read.
 */
public final class GameSettingsBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.EditText gameNameInput;

    public GameSettingsBinding(@NonNull View rootView, android.widget.EditText gameNameInput) {
        this.rootView = rootView;
        this.gameNameInput = gameNameInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static GameSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static GameSettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gameNameInput;
      android.widget.EditText gameNameInput = ViewBindings.findChildViewById(rootView, id);
      if (gameNameInput == null) {
        break missingId;
      }

      return new GameSettingsBinding(rootView, gameNameInput);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
