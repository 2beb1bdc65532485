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
 * Binding for R.layout.dashboard_item, with the views its users read.
 */
public final class DashboardItemBinding implements ViewBinding {
    public final View rootView;
    public final com.google.android.material.imageview.ShapeableImageView avatar;
    public final android.widget.ImageButton button;
    public final android.widget.LinearLayout container;
    public final android.view.View firstChild;
    public final android.widget.TextView firstView;
    public final android.widget.TextView followButton;
    public final android.widget.TextView itemName;
    public final android.widget.TextView label;
    public final android.widget.TextView nameText;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.ImageButton secondChild;
    public final android.widget.TextView secondView;
    public final android.widget.ImageView snapshotView;
    public final android.view.View statusIcon;
    public final android.widget.ImageView thirdChild;
    public final android.view.View thirdView;

    public DashboardItemBinding(@NonNull View rootView, com.google.android.material.imageview.ShapeableImageView avatar, android.widget.ImageButton button, android.widget.LinearLayout container, android.view.View firstChild, android.widget.TextView firstView, android.widget.TextView followButton, android.widget.TextView itemName, android.widget.TextView label, android.widget.TextView nameText, android.widget.LinearLayout rootLayout, android.widget.ImageButton secondChild, android.widget.TextView secondView, android.widget.ImageView snapshotView, android.view.View statusIcon, android.widget.ImageView thirdChild, android.view.View thirdView) {
        this.rootView = rootView;
        this.avatar = avatar;
        this.button = button;
        this.container = container;
        this.firstChild = firstChild;
        this.firstView = firstView;
        this.followButton = followButton;
        this.itemName = itemName;
        this.label = label;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
        this.secondChild = secondChild;
        this.secondView = secondView;
        this.snapshotView = snapshotView;
        this.statusIcon = statusIcon;
        this.thirdChild = thirdChild;
        this.thirdView = thirdView;
    }

    /**
     * The row of app/ui4/DashboardAdapter (R.layout.dashboard_item, a LinearLayout that is both root
     * and container); the other views are absent.
     */
    public DashboardItemBinding(@NonNull android.widget.LinearLayout rootView, android.widget.ImageButton button, android.widget.LinearLayout container, android.widget.TextView label) {
        this(rootView, null, button, container, null, null, null, null, label, null, rootView, null, null, null, null, null, null);
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DashboardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DashboardItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.avatar;
      com.google.android.material.imageview.ShapeableImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.button;
      android.widget.ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.container;
      android.widget.LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.firstChild;
      android.view.View firstChild = ViewBindings.findChildViewById(rootView, id);
      if (firstChild == null) {
        break missingId;
      }

      id = R.id.firstView;
      android.widget.TextView firstView = ViewBindings.findChildViewById(rootView, id);
      if (firstView == null) {
        break missingId;
      }

      id = R.id.followButton;
      android.widget.TextView followButton = ViewBindings.findChildViewById(rootView, id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.itemName;
      android.widget.TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.label;
      android.widget.TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.nameText;
      android.widget.TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.rootLayout;
      android.widget.LinearLayout rootLayout = ViewBindings.findChildViewById(rootView, id);
      if (rootLayout == null) {
        break missingId;
      }

      id = R.id.secondChild;
      android.widget.ImageButton secondChild = ViewBindings.findChildViewById(rootView, id);
      if (secondChild == null) {
        break missingId;
      }

      id = R.id.secondView;
      android.widget.TextView secondView = ViewBindings.findChildViewById(rootView, id);
      if (secondView == null) {
        break missingId;
      }

      id = R.id.snapshotView;
      android.widget.ImageView snapshotView = ViewBindings.findChildViewById(rootView, id);
      if (snapshotView == null) {
        break missingId;
      }

      id = R.id.statusIcon;
      android.view.View statusIcon = ViewBindings.findChildViewById(rootView, id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.thirdChild;
      android.widget.ImageView thirdChild = ViewBindings.findChildViewById(rootView, id);
      if (thirdChild == null) {
        break missingId;
      }

      id = R.id.thirdView;
      android.view.View thirdView = ViewBindings.findChildViewById(rootView, id);
      if (thirdView == null) {
        break missingId;
      }

      return new DashboardItemBinding(rootView, avatar, button, container, firstChild, firstView, followButton, itemName, label, nameText, rootLayout, secondChild, secondView, snapshotView, statusIcon, thirdChild, thirdView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
