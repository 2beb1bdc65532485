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
 * Binding for R.layout.adapter_game_loading_item (the rows of app/ui4/GameAdapter.kt).
 */
public final class AdapterGameLoadingItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.ProgressBar loadingContent;

    public AdapterGameLoadingItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull androidx.constraintlayout.widget.ConstraintLayout rootLayout, @NonNull android.widget.ProgressBar loadingContent) {
        this.rootView = rootView;
        this.rootLayout = rootLayout;
        this.loadingContent = loadingContent;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterGameLoadingItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_game_loading_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AdapterGameLoadingItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.loading_content;
            android.widget.ProgressBar loadingContent = ViewBindings.findChildViewById(rootView, id);
            if (loadingContent == null) {
                break missingId;
            }

            return new AdapterGameLoadingItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, (androidx.constraintlayout.widget.ConstraintLayout) rootView, loadingContent);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
