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
 * Binding for R.layout.dialog_sync_options (the rows of app/ui2/SettingsActionListener.java).
 */
public final class DialogSyncOptionsBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView secondView;
    @NonNull
    public final android.widget.ImageButton thirdView;
    @NonNull
    public final android.widget.TextView fourthView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fifthView;
    @NonNull
    public final android.widget.TextView firstView;

    public DialogSyncOptionsBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView secondView, @NonNull android.widget.ImageButton thirdView, @NonNull android.widget.TextView fourthView, @NonNull androidx.recyclerview.widget.RecyclerView fifthView, @NonNull android.widget.TextView firstView) {
        this.rootView = rootView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.firstView = firstView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSyncOptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSyncOptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_sync_options, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogSyncOptionsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.clear;
            android.widget.TextView secondView = ViewBindings.findChildViewById(rootView, id);
            if (secondView == null) {
                break missingId;
            }

            id = R.id.close;
            android.widget.ImageButton thirdView = ViewBindings.findChildViewById(rootView, id);
            if (thirdView == null) {
                break missingId;
            }

            id = R.id.sync;
            android.widget.TextView fourthView = ViewBindings.findChildViewById(rootView, id);
            if (fourthView == null) {
                break missingId;
            }

            id = R.id.syncOptionsRecyclerView;
            androidx.recyclerview.widget.RecyclerView fifthView = ViewBindings.findChildViewById(rootView, id);
            if (fifthView == null) {
                break missingId;
            }

            id = R.id.title;
            android.widget.TextView firstView = ViewBindings.findChildViewById(rootView, id);
            if (firstView == null) {
                break missingId;
            }

            return new DialogSyncOptionsBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, secondView, thirdView, fourthView, fifthView, firstView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
