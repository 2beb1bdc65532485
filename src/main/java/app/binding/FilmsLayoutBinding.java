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
 * Binding for R.layout.films_layout, with the views its users read.
 */
public final class FilmsLayoutBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.ImageView radioFirst;
    public final android.widget.ImageView radioThird;
    public final android.widget.TextView secondaryButton;
    public final androidx.recyclerview.widget.RecyclerView radioFourth;
    public final android.widget.TextView emptyStateText;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView titleText;

    public FilmsLayoutBinding(@NonNull View rootView, android.widget.ImageView radioFirst, android.widget.ImageView radioThird, android.widget.TextView secondaryButton, androidx.recyclerview.widget.RecyclerView radioFourth, android.widget.TextView emptyStateText, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView emptyText, androidx.constraintlayout.widget.ConstraintLayout container, android.widget.TextView titleText) {
        this.rootView = rootView;
        this.radioFirst = radioFirst;
        this.radioThird = radioThird;
        this.secondaryButton = secondaryButton;
        this.radioFourth = radioFourth;
        this.emptyStateText = emptyStateText;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.container = container;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static FilmsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilmsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FilmsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.films_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FilmsLayoutBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.radioFirst;
        android.widget.ImageView radioFirst = ViewBindings.findChildViewById(rootView, id);
        if (radioFirst == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radioThird;
        android.widget.ImageView radioThird = ViewBindings.findChildViewById(rootView, id);
        if (radioThird == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.secondaryButton;
        android.widget.TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
        if (secondaryButton == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.radioFourth;
        androidx.recyclerview.widget.RecyclerView radioFourth = ViewBindings.findChildViewById(rootView, id);
        if (radioFourth == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyStateText;
        android.widget.TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
        if (emptyStateText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.recyclerView;
        androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
        if (recyclerView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.emptyText;
        android.widget.TextView emptyText = ViewBindings.findChildViewById(rootView, id);
        if (emptyText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.container;
        androidx.constraintlayout.widget.ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        id = R.id.titleText;
        android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        return new FilmsLayoutBinding(rootView, radioFirst, radioThird, secondaryButton, radioFourth, emptyStateText, recyclerView, emptyText, container, titleText);
    }
}
