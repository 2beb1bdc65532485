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
 * Binding for R.layout.image_tile, with the views its users read.
 */
public final class ImageTileBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.ImageView deleteButton;
    public final android.widget.LinearLayout itemLayout;
    public final com.google.android.material.imageview.ShapeableImageView thumbnail;
    public final android.widget.TextView titleText;

    public ImageTileBinding(@NonNull View rootView, android.widget.ImageView deleteButton, android.widget.LinearLayout itemLayout, com.google.android.material.imageview.ShapeableImageView thumbnail, android.widget.TextView titleText) {
        this.rootView = rootView;
        this.deleteButton = deleteButton;
        this.itemLayout = itemLayout;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ImageTileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ImageTileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.image_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static ImageTileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deleteButton;
      android.widget.ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.itemLayout;
      android.widget.LinearLayout itemLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemLayout == null) {
        break missingId;
      }

      id = R.id.thumbnail;
      com.google.android.material.imageview.ShapeableImageView thumbnail = ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = R.id.titleText;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTileBinding(rootView, deleteButton, itemLayout, thumbnail, titleText);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
