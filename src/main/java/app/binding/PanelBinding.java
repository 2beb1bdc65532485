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
 * Binding for R.layout.panel, with the views its users read.
 */
public final class PanelBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.Button draft;
    public final android.widget.FrameLayout frameLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.Button publish;
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView statusText;

    public PanelBinding(@NonNull View rootView, android.widget.Button draft, android.widget.FrameLayout frameLayout, android.widget.ProgressBar progressBar, android.widget.Button publish, androidx.constraintlayout.widget.ConstraintLayout rootLayout, android.widget.TextView statusText) {
        this.rootView = rootView;
        this.draft = draft;
        this.frameLayout = frameLayout;
        this.progressBar = progressBar;
        this.publish = publish;
        this.rootLayout = rootLayout;
        this.statusText = statusText;
    }

    /** The splash screen's status panel (activity_splashscreeen). */
    public PanelBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            android.widget.TextView statusText, android.widget.ProgressBar progressBar) {
        this(rootView, null, null, progressBar, null, rootView, statusText);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static PanelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.draft;
      android.widget.Button draft = ViewBindings.findChildViewById(rootView, id);
      if (draft == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      android.widget.FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.publish;
      android.widget.Button publish = ViewBindings.findChildViewById(rootView, id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      androidx.constraintlayout.widget.ConstraintLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.statusText;
      android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      return new PanelBinding(rootView, draft, frameLayout, progressBar, publish, rootLayout, statusText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
