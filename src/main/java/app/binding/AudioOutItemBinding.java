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
 * Binding for R.layout.audio_out_item (the rows of app/ui4/AudioDeviceAdapter.java).
 */
public final class AudioOutItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView itemName;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.TextView statusIcon;

    public AudioOutItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView itemName, @NonNull android.view.View line, @NonNull android.widget.TextView statusIcon) {
        this.rootView = rootView;
        this.itemName = itemName;
        this.line = line;
        this.statusIcon = statusIcon;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AudioOutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.audio_out_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AudioOutItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.item_name;
            android.widget.TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.line;
            android.view.View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.status_icon;
            android.widget.TextView statusIcon = ViewBindings.findChildViewById(rootView, id);
            if (statusIcon == null) {
                break missingId;
            }

            return new AudioOutItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, itemName, line, statusIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
