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
 * Binding for R.layout.image_gallery_tile (the rows of app/ui4/ImageGalleryAdapter.java).
 */
public final class ImageGalleryTileBinding implements ViewBinding {
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @NonNull
    public final android.widget.ImageView deleteButton;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;

    public ImageGalleryTileBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @NonNull android.widget.ImageView deleteButton, @NonNull com.google.android.material.imageview.ShapeableImageView thumbnail) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.thumbnail = thumbnail;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageGalleryTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_gallery_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ImageGalleryTileBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.delete_btn;
            android.widget.ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
            if (deleteButton == null) {
                break missingId;
            }

            id = R.id.thumbnail;
            com.google.android.material.imageview.ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
            if (thumbnail == null) {
                break missingId;
            }

            return new ImageGalleryTileBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, deleteButton, thumbnail);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
