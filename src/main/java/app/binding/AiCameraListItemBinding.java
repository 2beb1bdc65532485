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
 * Binding for R.layout.ai_camera_list_item (the rows of app/ui4/CameraListAdapter.java).
 */
public final class AiCameraListItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final android.widget.ImageView snapshotView;
    @NonNull
    public final android.widget.ImageView statusIcon;

    public AiCameraListItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView nameText, @NonNull android.widget.ImageView snapshotView, @NonNull android.widget.ImageView statusIcon) {
        this.rootView = rootView;
        this.nameText = nameText;
        this.snapshotView = snapshotView;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AiCameraListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ai_camera_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AiCameraListItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.camera_name;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.camera_snapshot;
            android.widget.ImageView snapshotView = ViewBindings.findChildViewById(rootView, id);
            if (snapshotView == null) {
                break missingId;
            }

            id = R.id.status_icon;
            android.widget.ImageView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            return new AiCameraListItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, nameText, snapshotView, statusIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
