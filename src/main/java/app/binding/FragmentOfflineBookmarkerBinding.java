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
 * Binding for R.layout.fragment_offline_bookmarker (the rows of app/ui2/OfflineBookmarkFragment.java).
 */
public final class FragmentOfflineBookmarkerBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView firstChild;
    @NonNull
    public final android.widget.ImageButton secondChild;
    @NonNull
    public final android.widget.ImageView thirdChild;

    public FragmentOfflineBookmarkerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView firstChild, @NonNull android.widget.ImageButton secondChild, @NonNull android.widget.ImageView thirdChild) {
        this.rootView = rootView;
        this.firstChild = firstChild;
        this.secondChild = secondChild;
        this.thirdChild = thirdChild;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOfflineBookmarkerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOfflineBookmarkerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_offline_bookmarker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static FragmentOfflineBookmarkerBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.game_title;
            android.widget.TextView firstChild = ViewBindings.findChildViewById(rootView, id);
            if (firstChild == null) {
                break missingId;
            }

            id = R.id.imageBtnBack;
            android.widget.ImageButton secondChild = ViewBindings.findChildViewById(rootView, id);
            if (secondChild == null) {
                break missingId;
            }

            id = R.id.imageBtnBookMark;
            android.widget.ImageView thirdChild = ViewBindings.findChildViewById(rootView, id);
            if (thirdChild == null) {
                break missingId;
            }

            return new FragmentOfflineBookmarkerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, firstChild, secondChild, thirdChild);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
