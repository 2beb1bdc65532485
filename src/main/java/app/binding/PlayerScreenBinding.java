/*
 * Bundles the player screen's views, including three nested bindings, into one object built
 * through a single constructor. The constructor copies every argument into the same-named final
 * field, and getRoot returns rootView; nothing else runs. Unlike the other bindings in this
 * package it carries no variant field, and it offers no inflate or bind method, so the caller must
 * find each view and pass them all in parameter order.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.garlato.snipbackai.views.DrawView;
import com.wang.avi.AVLoadingIndicatorView;

import app.binding.TagItemBinding;

/**
 * Fields are final and set once, so a view that is later replaced in the hierarchy is not
 * reflected here; a new binding has to be built.
 */
public final class PlayerScreenBinding implements ViewBinding {
  /**
   * getRoot returns this field, not rootLayout; the constructor does not check whether the two
   * arguments are the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * actionContainer, audioPlaybackControl and whiteboardControlHolder are LinearLayouts, while the
   * other control groups are ConstraintLayouts, so children added at run time need the
   * layout-params class that matches their holder.
   */
  @NonNull
  public final LinearLayout actionContainer;

  @NonNull
  public final TextView audioEndTime;

  @NonNull
  public final LinearLayout audioPlaybackControl;

  @NonNull
  public final ImageView audioPlaypause;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView audioStartTime;

  @NonNull
  public final ImageView audioTagPlayback;

  @NonNull
  public final ImageView backBtn;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final ImageView bookmarkCommentBtn;

  /**
   * bookmarkListView and whiteboardPinRv are RecyclerViews, so each shows items only once an
   * adapter and a layout manager have been set on it; nothing here sets them.
   */
  @NonNull
  public final RecyclerView bookmarkListView;

  /**
   * Holds a VideoTrimBinding, not a view; its widgets are reached through that object's own
   * fields.
   */
  @NonNull
  public final VideoTrimBinding playerOverlay;

  @NonNull
  public final ConstraintLayout bottomControlsRoot;

  @NonNull
  public final ImageView btnSaveReels;

  @NonNull
  public final ImageView changeVideoIcon;

  @NonNull
  public final ImageView clearWhiteboard;

  @NonNull
  public final ImageView copyUrlBtn;

  @NonNull
  public final ImageView createBookmarkBtn;

  @NonNull
  public final TextView currentPlayerTime;

  @NonNull
  public final ImageView deleteBtn;

  /**
   * editBtn, like snipsBtn, editHighlightCancel, editHighlightDownload and launchInBrowserView, is
   * a TextView, unlike most other Btn fields, which are ImageViews, so it takes text rather than
   * an image.
   */
  @NonNull
  public final TextView editBtn;

  @NonNull
  public final ImageView editHighlight;

  @NonNull
  public final TextView editHighlightCancel;

  @NonNull
  public final TextView editHighlightDownload;

  @NonNull
  public final ConstraintLayout endControlsRoot;

  @NonNull
  public final ImageView forwardBtn;

  /**
   * gameSelectionIndicator and overlayView are typed as plain View, so any widget class can be passed for them. Code that
   * needs them as something more specific has to cast.
   */
  @NonNull
  public final View gameSelectionIndicator;

  @NonNull
  public final TextView headerWatchLiveStream;

  @NonNull
  public final ImageView highlightBtn;

  @NonNull
  public final TextView launchInBrowserView;

  @NonNull
  public final ImageView likeVideoBtnImg;

  @NonNull
  public final ImageView menuBtn;

  @NonNull
  public final ImageView muteBtn;

  @NonNull
  public final ImageView muteWhiteboard;

  @NonNull
  public final ImageView openSnipperBtnImg;

  @NonNull
  public final View overlayView;

  /**
   * playFast2x and playSlow2x are CheckBoxes, so each keeps its own checked state; nothing in this
   * class links the two.
   */
  @NonNull
  public final CheckBox playFast2x;

  @NonNull
  public final ImageView playPauseBtn;

  @NonNull
  public final CheckBox playSlow2x;

  /**
   * A Media3 PlayerView shows nothing until a player is attached to it, and nothing here attaches
   * one.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView preliminaryStream;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  /**
   * Kept apart from rootView; getRoot never returns it.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * A nested ScoreCardBinding rather than a view; like playerOverlay and extraControls, its root
   * and widgets are reached through its own members.
   */
  @NonNull
  public final ScoreCardBinding playerPanel;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final TextView snipsBtn;

  @NonNull
  public final ImageView stackedPlayBtn;

  @NonNull
  public final ConstraintLayout startControlsRoot;

  @NonNull
  public final ImageView statsIcon;

  @NonNull
  public final ImageView stepBackBtn;

  @NonNull
  public final TextView stepBackText;

  @NonNull
  public final ImageView stepForwardBtn;

  @NonNull
  public final TextView stepForwardText;

  @NonNull
  public final ImageView stillCaptureBtn;

  @NonNull
  public final ImageView syncBookmarks;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout timerControlHolder;

  @NonNull
  public final ConstraintLayout topControlsRoot;

  @NonNull
  public final TextView totalPlayerTime;

  @NonNull
  public final TextView txtCameraviews;

  @NonNull
  public final TextView txtGameName;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView whiteboardBtn;

  @NonNull
  public final LinearLayout whiteboardControlHolder;

  /**
   * A nested TagItemBinding; reach its views through its fields.
   */
  @NonNull
  public final TagItemBinding extraControls;

  @NonNull
  public final RecyclerView whiteboardPinRv;

  public PlayerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout actionContainer, @NonNull TextView audioEndTime,
      @NonNull LinearLayout audioPlaybackControl, @NonNull ImageView audioPlaypause,
      @NonNull ProgressBar progressBar, @NonNull TextView audioStartTime,
      @NonNull ImageView audioTagPlayback, @NonNull ImageView backBtn,
      @NonNull ImageView backwardBtn, @NonNull ImageView bookmarkCommentBtn,
      @NonNull RecyclerView bookmarkListView, @NonNull VideoTrimBinding playerOverlay,
      @NonNull ConstraintLayout bottomControlsRoot, @NonNull ImageView btnSaveReels,
      @NonNull ImageView changeVideoIcon, @NonNull ImageView clearWhiteboard,
      @NonNull ImageView copyUrlBtn, @NonNull ImageView createBookmarkBtn,
      @NonNull TextView currentPlayerTime, @NonNull ImageView deleteBtn, @NonNull TextView editBtn,
      @NonNull ImageView editHighlight, @NonNull TextView editHighlightCancel, @NonNull TextView editHighlightDownload,
      @NonNull ConstraintLayout endControlsRoot, @NonNull ImageView forwardBtn,
      @NonNull View gameSelectionIndicator, @NonNull TextView headerWatchLiveStream, @NonNull ImageView highlightBtn,
      @NonNull TextView launchInBrowserView, @NonNull ImageView likeVideoBtnImg,
      @NonNull ImageView menuBtn, @NonNull ImageView muteBtn,
      @NonNull ImageView muteWhiteboard, @NonNull ImageView openSnipperBtnImg, @NonNull View overlayView,
      @NonNull CheckBox playFast2x, @NonNull ImageView playPauseBtn, @NonNull CheckBox playSlow2x,
      @NonNull PlayerView playerView, @NonNull TextView preliminaryStream,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull ConstraintLayout rootLayout, @NonNull ScoreCardBinding playerPanel,
      @NonNull ImageView shareBtn, @NonNull TextView snipsBtn,
      @NonNull ImageView stackedPlayBtn, @NonNull ConstraintLayout startControlsRoot,
      @NonNull ImageView statsIcon, @NonNull ImageView stepBackBtn,
      @NonNull TextView stepBackText, @NonNull ImageView stepForwardBtn,
      @NonNull TextView stepForwardText, @NonNull ImageView stillCaptureBtn,
      @NonNull ImageView syncBookmarks, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout timerControlHolder, @NonNull ConstraintLayout topControlsRoot,
      @NonNull TextView totalPlayerTime, @NonNull TextView txtCameraviews, @NonNull TextView txtGameName,
      @NonNull DrawView drawView, @NonNull ImageView whiteboardBtn,
      @NonNull LinearLayout whiteboardControlHolder, @NonNull TagItemBinding extraControls,
      @NonNull RecyclerView whiteboardPinRv) {
    // Plain assignments only, so their order has no effect; each field receives exactly the
    // argument with its own name.
    this.rootView = rootView;
    this.actionContainer = actionContainer;
    this.audioEndTime = audioEndTime;
    this.audioPlaybackControl = audioPlaybackControl;
    this.audioPlaypause = audioPlaypause;
    this.progressBar = progressBar;
    this.audioStartTime = audioStartTime;
    this.audioTagPlayback = audioTagPlayback;
    this.backBtn = backBtn;
    this.backwardBtn = backwardBtn;
    this.bookmarkCommentBtn = bookmarkCommentBtn;
    this.bookmarkListView = bookmarkListView;
    this.playerOverlay = playerOverlay;
    this.bottomControlsRoot = bottomControlsRoot;
    this.btnSaveReels = btnSaveReels;
    this.changeVideoIcon = changeVideoIcon;
    this.clearWhiteboard = clearWhiteboard;
    this.copyUrlBtn = copyUrlBtn;
    this.createBookmarkBtn = createBookmarkBtn;
    this.currentPlayerTime = currentPlayerTime;
    this.deleteBtn = deleteBtn;
    this.editBtn = editBtn;
    this.editHighlight = editHighlight;
    this.editHighlightCancel = editHighlightCancel;
    this.editHighlightDownload = editHighlightDownload;
    this.endControlsRoot = endControlsRoot;
    this.forwardBtn = forwardBtn;
    this.gameSelectionIndicator = gameSelectionIndicator;
    this.headerWatchLiveStream = headerWatchLiveStream;
    this.highlightBtn = highlightBtn;
    this.launchInBrowserView = launchInBrowserView;
    this.likeVideoBtnImg = likeVideoBtnImg;
    this.menuBtn = menuBtn;
    this.muteBtn = muteBtn;
    this.muteWhiteboard = muteWhiteboard;
    this.openSnipperBtnImg = openSnipperBtnImg;
    this.overlayView = overlayView;
    this.playFast2x = playFast2x;
    this.playPauseBtn = playPauseBtn;
    this.playSlow2x = playSlow2x;
    this.playerView = playerView;
    this.preliminaryStream = preliminaryStream;
    this.loadingIndicator = loadingIndicator;
    this.rootLayout = rootLayout;
    this.playerPanel = playerPanel;
    this.shareBtn = shareBtn;
    this.snipsBtn = snipsBtn;
    this.stackedPlayBtn = stackedPlayBtn;
    this.startControlsRoot = startControlsRoot;
    this.statsIcon = statsIcon;
    this.stepBackBtn = stepBackBtn;
    this.stepBackText = stepBackText;
    this.stepForwardBtn = stepForwardBtn;
    this.stepForwardText = stepForwardText;
    this.stillCaptureBtn = stillCaptureBtn;
    this.syncBookmarks = syncBookmarks;
    this.seekBar = seekBar;
    this.timerControlHolder = timerControlHolder;
    this.topControlsRoot = topControlsRoot;
    this.totalPlayerTime = totalPlayerTime;
    this.txtCameraviews = txtCameraviews;
    this.txtGameName = txtGameName;
    this.drawView = drawView;
    this.whiteboardBtn = whiteboardBtn;
    this.whiteboardControlHolder = whiteboardControlHolder;
    this.extraControls = extraControls;
    this.whiteboardPinRv = whiteboardPinRv;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns rootView; the nested bindings' roots play no part.
    return rootView;
  }
}
