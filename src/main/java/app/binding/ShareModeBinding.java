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
 * Binding for R.layout.share_mode, with the views its users read.
 */
public final class ShareModeBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.CheckBox firstChoice;
    public final android.widget.RadioGroup modeGroup;
    public final android.view.View modeOption;
    public final android.widget.CheckBox secondChoice;

    public ShareModeBinding(@NonNull View rootView, android.widget.CheckBox firstChoice, android.widget.RadioGroup modeGroup, android.view.View modeOption, android.widget.CheckBox secondChoice) {
        this.rootView = rootView;
        this.firstChoice = firstChoice;
        this.modeGroup = modeGroup;
        this.modeOption = modeOption;
        this.secondChoice = secondChoice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ShareModeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ShareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ShareModeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.share_mode, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ShareModeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.firstChoice;
      android.widget.CheckBox firstChoice = ViewBindings.findChildViewById(rootView, id);
      if (firstChoice == null) {
        break missingId;
      }

      id = R.id.modeGroup;
      android.widget.RadioGroup modeGroup = ViewBindings.findChildViewById(rootView, id);
      if (modeGroup == null) {
        break missingId;
      }

      id = R.id.modeOption;
      android.view.View modeOption = ViewBindings.findChildViewById(rootView, id);
      if (modeOption == null) {
        break missingId;
      }

      id = R.id.secondChoice;
      android.widget.CheckBox secondChoice = ViewBindings.findChildViewById(rootView, id);
      if (secondChoice == null) {
        break missingId;
      }

      return new ShareModeBinding(rootView, firstChoice, modeGroup, modeOption, secondChoice);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
