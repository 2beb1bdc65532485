/*
 * Holds the views of a video trimming screen in View-typed fields that either of two view trees
 * can fill. The constructor that takes a CardView sets layoutType to 0. bind uses the other
 * constructor, which sets layoutType to 1. getRoot casts rootView back to CardView or
 * ConstraintLayout based on that tag. bind looks up eleven child ids in order and throws a
 * NullPointerException naming the first one that is missing. Because the fields are typed as View,
 * callers must cast before using type-specific methods, and the cast must match layoutType.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.crystal.crystalrangeseekbar.widgets.CrystalSeekbar;
import com.garlato.snipbackai.R;
import com.wang.avi.AVLoadingIndicatorView;

public final class VideoTrimBinding implements ViewBinding {
  // 0 for the card layout, 1 for the layout bound by bind(View)
  public final int layoutType;

  /**
   * Typed ViewGroup so it can hold either the CardView or the ConstraintLayout root; getRoot picks
   * the cast from layoutType.
   */
  @NonNull
  public final ViewGroup rootView;

  /**
   * This and the fields below are declared as View so either constructor can assign its own widget
   * types into them.
   */
  @NonNull
  public final View beginEndHolder;

  @NonNull
  public final View editPlayPauseBtn;

  @NonNull
  public final TextView end;

  @NonNull
  public final View currentPlayingSeekbar;

  @NonNull
  public final TextView start;

  @NonNull
  public final ViewGroup root;

  @NonNull
  public final View exitEditMode;

  @NonNull
  public final View previewBarProgress;

  @NonNull
  public final View previewFrameList;

  @NonNull
  public final View layoutImagesContainer;

  @NonNull
  public final View saveEdit;

  /**
   * Sets layoutType to 0 and stores cardView as rootView, so getRoot later returns it through the
   * CardView branch. The remaining arguments go straight into the shared fields without any
   * lookup.
   */
  public VideoTrimBinding(@NonNull CardView cardView, @NonNull RadioButton firstOption,
      @NonNull Spinner firstSpinner, @NonNull TextView firstLabel,
      @NonNull RadioButton secondOption, @NonNull TextView secondLabel,
      @NonNull Spinner secondSpinner, @NonNull TextView thirdLabel,
      @NonNull AVLoadingIndicatorView loadingIndicator, @NonNull TextView fourthLabel,
      @NonNull AutoCompleteTextView autoCompleteText, @NonNull TextView fifthLabel,
      @NonNull RadioGroup radioGroup) {
    this.layoutType = 0;
    this.rootView = cardView;
    this.beginEndHolder = firstOption;
    this.editPlayPauseBtn = firstSpinner;
    this.end = firstLabel;
    this.currentPlayingSeekbar = secondOption;
    this.start = secondLabel;
    this.root = secondSpinner;
    this.exitEditMode = thirdLabel;
    this.previewBarProgress = loadingIndicator;
    this.previewFrameList = autoCompleteText;
    this.layoutImagesContainer = fifthLabel;
    this.saveEdit = radioGroup;
  }

  /**
   * Used by bind; sets layoutType to 1, and since bind passes the same view for rootView and root,
   * both fields hold one object.
   */
  public VideoTrimBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout beginEndHolder, @NonNull CrystalSeekbar currentPlayingSeekbar,
      @NonNull ImageView editPlayPauseBtn, @NonNull ConstraintLayout root,
      @NonNull TextView end, @NonNull ImageView exitEditMode, @NonNull FrameLayout layoutImages,
      @NonNull ConstraintLayout layoutImagesContainer, @NonNull ProgressBar previewBarProgress,
      @NonNull RecyclerView previewFrameList, @NonNull ImageView saveEdit,
      @NonNull TextView start) {
    this.layoutType = 1;
    this.rootView = rootView;
    this.beginEndHolder = beginEndHolder;
    this.currentPlayingSeekbar = currentPlayingSeekbar;
    this.editPlayPauseBtn = editPlayPauseBtn;
    this.root = root;
    this.end = end;
    this.exitEditMode = exitEditMode;
    this.layoutImagesContainer = layoutImagesContainer;
    this.previewBarProgress = previewBarProgress;
    this.previewFrameList = previewFrameList;
    this.saveEdit = saveEdit;
    this.start = start;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Any value other than 0 takes the default branch. For example, a holder from bind has
    // layoutType 1, so rootView is returned as a ConstraintLayout, while a holder from the card
    // constructor has layoutType 0 and its root is returned as a CardView.
    switch (layoutType) {
      case 0:
        return (CardView) rootView;
      default:
        return (ConstraintLayout) rootView;
    }
  }

  /**
   * Works on an already inflated view; all lookups are searches under rootView, and nothing is
   * inflated or attached.
   */
  @NonNull
  public static VideoTrimBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return, and id keeps the id that
    // failed.
    missingId: {
      id = R.id.begin_end_holder;
      ConstraintLayout beginEndHolder = ViewBindings.findChildViewById(rootView, id);
      if (beginEndHolder == null) {
        break missingId;
      }

      id = R.id.current_playing_seekbar;
      CrystalSeekbar currentPlayingSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (currentPlayingSeekbar == null) {
        break missingId;
      }

      id = R.id.edit_play_pause_btn;
      ImageView editPlayPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (editPlayPauseBtn == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before end, start and the others are ever checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.end;
      TextView end = ViewBindings.findChildViewById(rootView, id);
      if (end == null) {
        break missingId;
      }

      id = R.id.exit_edit_mode;
      ImageView exitEditMode = ViewBindings.findChildViewById(rootView, id);
      if (exitEditMode == null) {
        break missingId;
      }

      // layout_images must exist for bind to succeed, but the constructor does not store it in any
      // field.
      id = R.id.layout_images;
      FrameLayout layoutImages = ViewBindings.findChildViewById(rootView, id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.layout_images_container;
      ConstraintLayout layoutImagesContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutImagesContainer == null) {
        break missingId;
      }

      id = R.id.previewBarProgress;
      ProgressBar previewBarProgress = ViewBindings.findChildViewById(rootView, id);
      if (previewBarProgress == null) {
        break missingId;
      }

      id = R.id.previewFrameList;
      RecyclerView previewFrameList = ViewBindings.findChildViewById(rootView, id);
      if (previewFrameList == null) {
        break missingId;
      }

      id = R.id.save_edit;
      ImageView saveEdit = ViewBindings.findChildViewById(rootView, id);
      if (saveEdit == null) {
        break missingId;
      }

      id = R.id.start;
      TextView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // root is passed both as rootView and as root, so the holder keeps a single object in both
      // fields.
      return new VideoTrimBinding(root, beginEndHolder, currentPlayingSeekbar, editPlayPauseBtn,
          root, end, exitEditMode, layoutImages, layoutImagesContainer, previewBarProgress,
          previewFrameList, saveEdit, start);
    }
    // Example: if save_edit is missing, the earlier lookups have passed, id holds R.id.save_edit,
    // and its resource name ends the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
