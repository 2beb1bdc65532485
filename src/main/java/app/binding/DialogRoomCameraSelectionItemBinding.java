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
 * Binding for R.layout.dialog_room_camera_selection_item (the rows of app/ui4/RoomCameraAdapter.java).
 */
public final class DialogRoomCameraSelectionItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.view.View firstView;
    @NonNull
    public final android.widget.TextView secondView;
    @NonNull
    public final android.widget.ImageView thirdView;

    public DialogRoomCameraSelectionItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View firstView, @NonNull android.widget.TextView secondView, @NonNull android.widget.ImageView thirdView) {
        this.rootView = rootView;
        this.rootLayout = rootView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomCameraSelectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_room_camera_selection_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogRoomCameraSelectionItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.divider;
            android.view.View firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.name;
            android.widget.TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.selected_camera;
            android.widget.ImageView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            return new DialogRoomCameraSelectionItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstView, secondView, thirdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
