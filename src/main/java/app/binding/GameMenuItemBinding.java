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
 * Binding for R.layout.game_menu_item (the rows of app/ui4/GameMenuAdapter.java).
 */
public final class GameMenuItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.view.View viewUnderline;

    public GameMenuItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView titleText, @NonNull android.view.View viewUnderline) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.viewUnderline = viewUnderline;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GameMenuItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_menu_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static GameMenuItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.menu_item;
            android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = R.id.view_underline;
            android.view.View viewUnderline = ViewBindings.findChildViewById(rootView, id);
            if (viewUnderline == null) {
                break missingId;
            }

            return new GameMenuItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, titleText, viewUnderline);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
