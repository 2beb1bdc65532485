package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_room_camera_selection, the room / camera picker.
 */
public final class DialogRoomCameraSelectionBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final RecyclerView roomList;
    public final ImageView backButton;
    public final Button cancelButton;
    public final Button skipButton;
    public final Button confirmButton;

    public DialogRoomCameraSelectionBinding(@NonNull LinearLayout rootView, RecyclerView roomList, ImageView backButton,
            Button cancelButton, Button skipButton, Button confirmButton) {
        this.rootView = rootView;
        this.roomList = roomList;
        this.backButton = backButton;
        this.cancelButton = cancelButton;
        this.skipButton = skipButton;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRoomCameraSelectionBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_room_camera_selection, null, false);
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogRoomCameraSelectionBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.rv_rooms;
            RecyclerView roomList = ViewBindings.findChildViewById(rootView, id);
            if (roomList == null) {
                break missingId;
            }
            id = R.id.iv_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.btn_cancel;
            Button cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.btn_skip;
            Button skipButton = ViewBindings.findChildViewById(rootView, id);
            if (skipButton == null) {
                break missingId;
            }
            id = R.id.btn_confirm;
            Button confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }
            return new DialogRoomCameraSelectionBinding((LinearLayout) rootView, roomList, backButton, cancelButton,
                    skipButton, confirmButton);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
