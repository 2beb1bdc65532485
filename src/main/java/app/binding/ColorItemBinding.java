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
 * Binding for R.layout.color_item (the rows of app/overlay/ColorAdapter.java).
 */
public final class ColorItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.view.View colorView;
    @NonNull
    public final android.widget.ImageView iconTick;

    public ColorItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.view.View colorView, @NonNull android.widget.ImageView iconTick) {
        this.rootView = rootView;
        this.colorView = colorView;
        this.iconTick = iconTick;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ColorItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.color_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ColorItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.colorView;
            android.view.View colorView = ViewBindings.findChildViewById(rootView, id);
            if (colorView == null) {
                break missingId;
            }

            id = R.id.icon_tick;
            android.widget.ImageView iconTick = ViewBindings.findChildViewById(rootView, id);
            if (iconTick == null) {
                break missingId;
            }

            return new ColorItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, colorView, iconTick);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
