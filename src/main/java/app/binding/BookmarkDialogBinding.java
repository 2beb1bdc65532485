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
 * Binding for R.layout.game_session_item (a session row), with the views its users read.
 */
public final class BookmarkDialogBinding implements ViewBinding {
    public final View rootView;
    /** The floating comment panel's binding when the owner attaches one; null otherwise. */
    public androidx.viewbinding.ViewBinding floatingComment;
    public final android.widget.TextView deviceInfo;
    public final android.view.View endIndicator;
    public final android.widget.TextView hqlqSnipRecorded;
    public final android.widget.TextView lastSnipRecorded;
    public final android.widget.TextView lastSnipUploaded;
    public final android.widget.Button mergeButton;
    public final android.widget.TextView mergeStatusText;
    public final android.widget.Button processSession;
    public final android.widget.TextView sessionStatus;
    public final android.widget.TextView snipRecorded;
    public final android.widget.ImageView videoThumbnail;

    public BookmarkDialogBinding(@NonNull View rootView, android.widget.TextView deviceInfo, android.view.View endIndicator, android.widget.TextView hqlqSnipRecorded, android.widget.TextView lastSnipRecorded, android.widget.TextView lastSnipUploaded, android.widget.Button mergeButton, android.widget.TextView mergeStatusText, android.widget.Button processSession, android.widget.TextView sessionStatus, android.widget.TextView snipRecorded, android.widget.ImageView videoThumbnail) {
        this.rootView = rootView;
        this.deviceInfo = deviceInfo;
        this.endIndicator = endIndicator;
        this.hqlqSnipRecorded = hqlqSnipRecorded;
        this.lastSnipRecorded = lastSnipRecorded;
        this.lastSnipUploaded = lastSnipUploaded;
        this.mergeButton = mergeButton;
        this.mergeStatusText = mergeStatusText;
        this.processSession = processSession;
        this.sessionStatus = sessionStatus;
        this.snipRecorded = snipRecorded;
        this.videoThumbnail = videoThumbnail;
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
        View root = inflater.inflate(R.layout.game_session_item, parent, false);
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
      id = R.id.deviceInfo;
      android.widget.TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.endIndicator;
      android.view.View endIndicator = ViewBindings.findChildViewById(rootView, id);
      if (endIndicator == null) {
        break missingId;
      }

      id = R.id.hqlqSnipRecorded;
      android.widget.TextView hqlqSnipRecorded = ViewBindings.findChildViewById(rootView, id);
      if (hqlqSnipRecorded == null) {
        break missingId;
      }

      id = R.id.lastSnipRecorded;
      android.widget.TextView lastSnipRecorded = ViewBindings.findChildViewById(rootView, id);
      if (lastSnipRecorded == null) {
        break missingId;
      }

      id = R.id.lastSnipUploaded;
      android.widget.TextView lastSnipUploaded = ViewBindings.findChildViewById(rootView, id);
      if (lastSnipUploaded == null) {
        break missingId;
      }

      id = R.id.mergeButton;
      android.widget.Button mergeButton = ViewBindings.findChildViewById(rootView, id);
      if (mergeButton == null) {
        break missingId;
      }

      id = R.id.mergeStatusText;
      android.widget.TextView mergeStatusText = ViewBindings.findChildViewById(rootView, id);
      if (mergeStatusText == null) {
        break missingId;
      }

      id = R.id.processSession;
      android.widget.Button processSession = ViewBindings.findChildViewById(rootView, id);
      if (processSession == null) {
        break missingId;
      }

      id = R.id.sessionStatus;
      android.widget.TextView sessionStatus = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatus == null) {
        break missingId;
      }

      id = R.id.snipRecorded;
      android.widget.TextView snipRecorded = ViewBindings.findChildViewById(rootView, id);
      if (snipRecorded == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      android.widget.ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      return new BookmarkDialogBinding(rootView, deviceInfo, endIndicator, hqlqSnipRecorded, lastSnipRecorded, lastSnipUploaded, mergeButton, mergeStatusText, processSession, sessionStatus, snipRecorded, videoThumbnail);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
