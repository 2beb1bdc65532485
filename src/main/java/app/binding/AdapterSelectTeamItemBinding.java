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
 * Binding for R.layout.adapter_select_team_item (the rows of app/ui4/TeamSelectAdapter.java).
 */
public final class AdapterSelectTeamItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView firstView;
    @NonNull
    public final android.widget.TextView secondView;
    @NonNull
    public final android.widget.TextView thirdView;

    public AdapterSelectTeamItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView firstView, @NonNull android.widget.TextView secondView, @NonNull android.widget.TextView thirdView) {
        this.rootView = rootView;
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
    public static AdapterSelectTeamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_select_team_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AdapterSelectTeamItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.checkbox;
            android.widget.TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            id = R.id.txt_organization_name;
            android.widget.TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.txt_team_name;
            android.widget.TextView thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            return new AdapterSelectTeamItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstView, secondView, thirdView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
