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
 * Binding for R.layout.play_options, with the views its users read.
 */
public final class PlayOptionsBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView firstOption;
    public final android.widget.TextView fourthOption;
    public final android.widget.TextView secondOption;
    public final android.widget.TextView thirdOption;

    public PlayOptionsBinding(@NonNull View rootView, android.widget.TextView firstOption, android.widget.TextView fourthOption, android.widget.TextView secondOption, android.widget.TextView thirdOption) {
        this.rootView = rootView;
        this.firstOption = firstOption;
        this.fourthOption = fourthOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PlayOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlayOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PlayOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.play_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PlayOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstOption;
      android.widget.TextView firstOption = ViewBindings.findChildViewById(rootView, id);
      if (firstOption == null) {
        break missingId;
      }

      id = R.id.fourthOption;
      android.widget.TextView fourthOption = ViewBindings.findChildViewById(rootView, id);
      if (fourthOption == null) {
        break missingId;
      }

      id = R.id.secondOption;
      android.widget.TextView secondOption = ViewBindings.findChildViewById(rootView, id);
      if (secondOption == null) {
        break missingId;
      }

      id = R.id.thirdOption;
      android.widget.TextView thirdOption = ViewBindings.findChildViewById(rootView, id);
      if (thirdOption == null) {
        break missingId;
      }

      return new PlayOptionsBinding(rootView, firstOption, fourthOption, secondOption, thirdOption);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
