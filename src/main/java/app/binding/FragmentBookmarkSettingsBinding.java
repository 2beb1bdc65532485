package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.fragment_bookmark_settings (app/ui2/BookmarkSettingsFragment), with the
 * views its code reads.
 */
public final class FragmentBookmarkSettingsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView backButton;
    public final LinearLayout durationRow;
    public final TextView durationValue;
    public final LinearLayout durationPanel;
    public final ImageView closeButton;
    public final ListView durationList;

    public FragmentBookmarkSettingsBinding(@NonNull LinearLayout rootView, ImageView backButton, LinearLayout durationRow,
            TextView durationValue, LinearLayout durationPanel, ImageView closeButton, ListView durationList) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.durationRow = durationRow;
        this.durationValue = durationValue;
        this.durationPanel = durationPanel;
        this.closeButton = closeButton;
        this.durationList = durationList;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBookmarkSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_bookmark_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentBookmarkSettingsBinding bind(@NonNull View rootView) {
        int id = R.id.back_button;
        ImageView backButton = ViewBindings.findChildViewById(rootView, id);
        if (backButton != null) {
            id = R.id.duration_row;
            LinearLayout durationRow = ViewBindings.findChildViewById(rootView, id);
            if (durationRow != null) {
                id = R.id.duration_value;
                TextView durationValue = ViewBindings.findChildViewById(rootView, id);
                if (durationValue != null) {
                    id = R.id.duration_panel;
                    LinearLayout durationPanel = ViewBindings.findChildViewById(rootView, id);
                    if (durationPanel != null) {
                        id = R.id.close_button;
                        ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
                        if (closeButton != null) {
                            id = R.id.duration_list;
                            ListView durationList = ViewBindings.findChildViewById(rootView, id);
                            if (durationList != null) {
                                return new FragmentBookmarkSettingsBinding((LinearLayout) rootView, backButton, durationRow,
                                        durationValue, durationPanel, closeButton, durationList);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
