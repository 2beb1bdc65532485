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
 * Binding for R.layout.activity_splashscreeen (the rows of com/garlato/snipbackai/activity/SplashScreen.kt).
 */
public final class ActivitySplashscreeenBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView statusText;
    @NonNull
    public final android.widget.ProgressBar progressBar;

    public ActivitySplashscreeenBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView statusText, @NonNull android.widget.ProgressBar progressBar) {
        this.rootView = rootView;
        this.statusText = statusText;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashscreeenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splashscreeen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ActivitySplashscreeenBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.api_api_inprogress;
            android.widget.TextView statusText = ViewBindings.findChildViewById(rootView, id);
            if (statusText == null) {
                break missingId;
            }

            id = R.id.api_progress;
            android.widget.ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            return new ActivitySplashscreeenBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, statusText, progressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
