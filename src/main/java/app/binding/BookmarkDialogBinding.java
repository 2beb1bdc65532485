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
 * Binding for R.layout.bookmark_dialog, with the views its users read.
 */
public final class BookmarkDialogBinding implements ViewBinding {
    public final View rootView;
    public final android.view.View floatingComment;

    public BookmarkDialogBinding(@NonNull View rootView, android.view.View floatingComment) {
        this.rootView = rootView;
        this.floatingComment = floatingComment;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static BookmarkDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BookmarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BookmarkDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.bookmark_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static BookmarkDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.floatingComment;
      android.view.View floatingComment = ViewBindings.findChildViewById(rootView, id);
      if (floatingComment == null) {
        break missingId;
      }

      return new BookmarkDialogBinding(rootView, floatingComment);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
