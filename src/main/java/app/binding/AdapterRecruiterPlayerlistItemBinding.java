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
 * Binding for R.layout.adapter_recruiter_playerlist_item (the rows of adapter/RecruiterPlayerAdapter.java).
 */
public final class AdapterRecruiterPlayerlistItemBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.TextView followButton;
    @NonNull
    public final android.widget.TextView nameText;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView avatar;

    public AdapterRecruiterPlayerlistItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.TextView followButton, @NonNull android.widget.TextView nameText, @NonNull com.google.android.material.imageview.ShapeableImageView avatar) {
        this.rootView = rootView;
        this.followButton = followButton;
        this.nameText = nameText;
        this.avatar = avatar;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterRecruiterPlayerlistItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_recruiter_playerlist_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static AdapterRecruiterPlayerlistItemBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.txt_follow;
            android.widget.TextView followButton = ViewBindings.findChildViewById(rootView, id);
            if (followButton == null) {
                break missingId;
            }

            id = R.id.txt_player_name;
            android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.user_profile_image;
            com.google.android.material.imageview.ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
            if (avatar == null) {
                break missingId;
            }

            return new AdapterRecruiterPlayerlistItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, followButton, nameText, avatar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
