package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_tags, with the views its users read.
 */
public final class DialogTagsBinding implements ViewBinding {
    public final View rootView;
    public final Button btnCancel;

    public DialogTagsBinding(@NonNull View rootView, @NonNull Button btnCancel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DialogTagsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_tags, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogTagsBinding bind(@NonNull View rootView) {
        Button btnCancel = ViewBindings.findChildViewById(rootView, R.id.btn_cancel);
        if (btnCancel == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.btn_cancel));
        }
        return new DialogTagsBinding(rootView, btnCancel);
    }
}
