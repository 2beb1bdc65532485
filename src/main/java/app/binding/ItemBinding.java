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
 * Binding for R.layout.item (the scoreboard type chooser: seven game category radio buttons of the
 * group gameTypeOptions, cancel and save), with the views its users read.
 */
public final class ItemBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.RadioButton gameCategory1Button;
    public final android.widget.RadioButton gameCategory2Button;
    public final android.widget.RadioButton gameCategory3Button;
    public final android.widget.RadioButton gameCategory4Button;
    public final android.widget.RadioButton gameCategory5Button;
    public final android.widget.RadioButton gameCategory6Button;
    public final android.widget.RadioButton gameCategory7Button;
    public final android.widget.RadioGroup gameTypeOptions;
    public final android.widget.TextView cancel;
    public final android.widget.TextView save;

    public ItemBinding(@NonNull View rootView, android.widget.RadioButton gameCategory1Button, android.widget.RadioButton gameCategory2Button, android.widget.RadioButton gameCategory3Button, android.widget.RadioButton gameCategory4Button, android.widget.RadioButton gameCategory5Button, android.widget.RadioButton gameCategory6Button, android.widget.RadioButton gameCategory7Button, android.widget.RadioGroup gameTypeOptions, android.widget.TextView cancel, android.widget.TextView save) {
        this.rootView = rootView;
        this.gameCategory1Button = gameCategory1Button;
        this.gameCategory2Button = gameCategory2Button;
        this.gameCategory3Button = gameCategory3Button;
        this.gameCategory4Button = gameCategory4Button;
        this.gameCategory5Button = gameCategory5Button;
        this.gameCategory6Button = gameCategory6Button;
        this.gameCategory7Button = gameCategory7Button;
        this.gameTypeOptions = gameTypeOptions;
        this.cancel = cancel;
        this.save = save;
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
      id = R.id.gameCategory1Button;
      android.widget.RadioButton gameCategory1Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory1Button == null) {
        break missingId;
      }

      id = R.id.gameCategory2Button;
      android.widget.RadioButton gameCategory2Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory2Button == null) {
        break missingId;
      }

      id = R.id.gameCategory3Button;
      android.widget.RadioButton gameCategory3Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory3Button == null) {
        break missingId;
      }

      id = R.id.gameCategory4Button;
      android.widget.RadioButton gameCategory4Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory4Button == null) {
        break missingId;
      }

      id = R.id.gameCategory5Button;
      android.widget.RadioButton gameCategory5Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory5Button == null) {
        break missingId;
      }

      id = R.id.gameCategory6Button;
      android.widget.RadioButton gameCategory6Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory6Button == null) {
        break missingId;
      }

      id = R.id.gameCategory7Button;
      android.widget.RadioButton gameCategory7Button = ViewBindings.findChildViewById(rootView, id);
      if (gameCategory7Button == null) {
        break missingId;
      }

      id = R.id.gameTypeOptions;
      android.widget.RadioGroup gameTypeOptions = ViewBindings.findChildViewById(rootView, id);
      if (gameTypeOptions == null) {
        break missingId;
      }

      id = R.id.cancel;
      android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.save;
      android.widget.TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      return new ItemBinding(rootView, gameCategory1Button, gameCategory2Button, gameCategory3Button, gameCategory4Button, gameCategory5Button, gameCategory6Button, gameCategory7Button, gameTypeOptions, cancel, save);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
