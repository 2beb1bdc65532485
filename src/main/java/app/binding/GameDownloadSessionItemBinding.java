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
 * Binding for R.layout.game_download_session_item, with the views its users read.
 */
public final class GameDownloadSessionItemBinding implements ViewBinding {
    public final View rootView;
    public final android.widget.TextView deviceInfo;
    public final android.widget.ImageView downloadAiPlayMp4;
    public final android.widget.ImageView downloadPlayMp4;
    public final android.widget.TextView sessionStatusLabel;
    public final android.widget.ImageView videoThumbnail;
    public final android.widget.Button viewMp4;

    public GameDownloadSessionItemBinding(@NonNull View rootView, android.widget.TextView deviceInfo, android.widget.ImageView downloadAiPlayMp4, android.widget.ImageView downloadPlayMp4, android.widget.TextView sessionStatusLabel, android.widget.ImageView videoThumbnail, android.widget.Button viewMp4) {
        this.rootView = rootView;
        this.deviceInfo = deviceInfo;
        this.downloadAiPlayMp4 = downloadAiPlayMp4;
        this.downloadPlayMp4 = downloadPlayMp4;
        this.sessionStatusLabel = sessionStatusLabel;
        this.videoThumbnail = videoThumbnail;
        this.viewMp4 = viewMp4;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static GameDownloadSessionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameDownloadSessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static GameDownloadSessionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.game_download_session_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static GameDownloadSessionItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.deviceInfo;
      android.widget.TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.downloadAiPlayMp4;
      android.widget.ImageView downloadAiPlayMp4 = ViewBindings.findChildViewById(rootView, id);
      if (downloadAiPlayMp4 == null) {
        break missingId;
      }

      id = R.id.downloadPlayMp4;
      android.widget.ImageView downloadPlayMp4 = ViewBindings.findChildViewById(rootView, id);
      if (downloadPlayMp4 == null) {
        break missingId;
      }

      id = R.id.sessionStatusLabel;
      android.widget.TextView sessionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (sessionStatusLabel == null) {
        break missingId;
      }

      id = R.id.videoThumbnail;
      android.widget.ImageView videoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (videoThumbnail == null) {
        break missingId;
      }

      id = R.id.viewMp4;
      android.widget.Button viewMp4 = ViewBindings.findChildViewById(rootView, id);
      if (viewMp4 == null) {
        break missingId;
      }

      return new GameDownloadSessionItemBinding(rootView, deviceInfo, downloadAiPlayMp4, downloadPlayMp4, sessionStatusLabel, videoThumbnail, viewMp4);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
