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
 * Binding for R.layout.dialog_hight_video_player, built view by view by DialogHelper.
 */
public final class SharePlayerBinding implements ViewBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;
    public final android.widget.TextView withMusicButton;
    public final android.widget.TextView withoutMusicButton;
    public final android.widget.LinearLayout optionsLayout;
    public final android.widget.ImageView shareWhiteboardButton;
    public final androidx.media3.ui.PlayerView videoView;

    public SharePlayerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, android.widget.TextView withMusicButton, android.widget.TextView withoutMusicButton, android.widget.LinearLayout optionsLayout, android.widget.ImageView shareWhiteboardButton, androidx.media3.ui.PlayerView videoView) {
        this.rootView = rootView;
        this.withMusicButton = withMusicButton;
        this.withoutMusicButton = withoutMusicButton;
        this.optionsLayout = optionsLayout;
        this.shareWhiteboardButton = shareWhiteboardButton;
        this.videoView = videoView;
    }

    @Override
    @NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SharePlayerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SharePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_hight_video_player, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static SharePlayerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_withmusic;
      android.widget.TextView withMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (withMusicButton == null) {
        break missingId;
      }

      id = R.id.btn_withoutmusic;
      android.widget.TextView withoutMusicButton = ViewBindings.findChildViewById(rootView, id);
      if (withoutMusicButton == null) {
        break missingId;
      }

      id = R.id.layout_options;
      android.widget.LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.share_whiteboard;
      android.widget.ImageView shareWhiteboardButton = ViewBindings.findChildViewById(rootView, id);
      if (shareWhiteboardButton == null) {
        break missingId;
      }

      id = R.id.video_view;
      androidx.media3.ui.PlayerView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }

      return new SharePlayerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, withMusicButton, withoutMusicButton, optionsLayout, shareWhiteboardButton, videoView);
    }
    String missingIdName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
