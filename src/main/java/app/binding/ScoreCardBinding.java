/*
 * Binds an already inflated score card view tree. bind searches the given root for each expected
 * child id in a fixed order. At the first absent id it throws a NullPointerException naming that
 * id; otherwise it builds the holder. The floating_comment child is not kept as a plain view: it
 * is handed to FloatingCommentBinding.bind, and the nested holder is kept, so callers reach the
 * comment's views through floatingComment. Several ids (card_view, left_title, the two background
 * views, the title and the guideline) must exist but are not kept.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

import app.binding.FloatingCommentBinding;

public final class ScoreCardBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView badIndicatorImage;

  @NonNull
  public final TextView badIndicatorText;

  @NonNull
  public final RadioGroup categoryGroup;

  /**
   * A nested holder rather than a View, built inside bind from the floating_comment child.
   */
  @NonNull
  public final FloatingCommentBinding floatingComment;

  @NonNull
  public final ImageView goodIndicatorImage;

  @NonNull
  public final TextView goodIndicatorText;

  @NonNull
  public final TextView liftWeight;

  @NonNull
  public final RadioButton benchButton;

  @NonNull
  public final RadioButton deadliftButton;

  @NonNull
  public final RadioButton squatButton;

  @NonNull
  public final ImageView scoreIndicatorImage1;

  @NonNull
  public final ImageView scoreIndicatorImage2;

  @NonNull
  public final ImageView scoreIndicatorImage3;

  /**
   * Looked up under the id score_indicator_layer, not a name matching the field, so renaming that
   * id in the layout means changing bind as well.
   */
  @NonNull
  public final Layer symbolLayer;

  /**
   * Stores the arguments with no checks; bind calls it only after every lookup has passed.
   */
  public ScoreCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView badIndicatorImage, @NonNull TextView badIndicatorText,
      @NonNull RadioGroup categoryGroup, @NonNull FloatingCommentBinding floatingComment,
      @NonNull ImageView goodIndicatorImage, @NonNull TextView goodIndicatorText,
      @NonNull TextView liftWeight, @NonNull RadioButton benchButton,
      @NonNull RadioButton deadliftButton, @NonNull RadioButton squatButton,
      @NonNull ImageView scoreIndicatorImage1, @NonNull ImageView scoreIndicatorImage2,
      @NonNull ImageView scoreIndicatorImage3, @NonNull Layer symbolLayer) {
    this.rootView = rootView;
    this.badIndicatorImage = badIndicatorImage;
    this.badIndicatorText = badIndicatorText;
    this.categoryGroup = categoryGroup;
    this.floatingComment = floatingComment;
    this.goodIndicatorImage = goodIndicatorImage;
    this.goodIndicatorText = goodIndicatorText;
    this.liftWeight = liftWeight;
    this.benchButton = benchButton;
    this.deadliftButton = deadliftButton;
    this.squatButton = squatButton;
    this.scoreIndicatorImage1 = scoreIndicatorImage1;
    this.scoreIndicatorImage2 = scoreIndicatorImage2;
    this.scoreIndicatorImage3 = scoreIndicatorImage3;
    this.symbolLayer = symbolLayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    // For a holder from bind, this is the same view that was passed to bind, cast to
    // ConstraintLayout.
    return rootView;
  }

  /**
   * Takes a view that is already inflated and does not inflate or attach anything. Each lookup is
   * a search under rootView, so rootView must be the card's own root for the ids to be found.
   */
  @NonNull
  public static ScoreCardBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so that after a break it holds the id that failed.
    int id;
    // A null lookup breaks out of this block, skipping the return, and falls through to the error
    // code below.
    missingId: {
      id = R.id.bad_indicator_image;
      ImageView badIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (badIndicatorImage == null) {
        break missingId;
      }

      id = R.id.bad_indicator_text;
      TextView badIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (badIndicatorText == null) {
        break missingId;
      }

      // The CardView is required to exist but is not stored in the holder.
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.category_group;
      RadioGroup categoryGroup = ViewBindings.findChildViewById(rootView, id);
      if (categoryGroup == null) {
        break missingId;
      }

      id = R.id.floating_comment;
      // Fetched as a plain View, because this step only checks that it exists before passing it to
      // the nested bind.
      View floatingComment = ViewBindings.findChildViewById(rootView, id);
      if (floatingComment == null) {
        break missingId;
      }
      // Runs in the middle of the sequence, so any exception from the nested bind leaves this
      // method at once and the later ids, such as good_indicator_image, are never checked.
      FloatingCommentBinding binding_floatingComment = FloatingCommentBinding.bind(floatingComment);

      id = R.id.good_indicator_image;
      ImageView goodIndicatorImage = ViewBindings.findChildViewById(rootView, id);
      if (goodIndicatorImage == null) {
        break missingId;
      }

      id = R.id.good_indicator_text;
      TextView goodIndicatorText = ViewBindings.findChildViewById(rootView, id);
      if (goodIndicatorText == null) {
        break missingId;
      }

      id = R.id.left_title;
      TextView leftTitle = ViewBindings.findChildViewById(rootView, id);
      if (leftTitle == null) {
        break missingId;
      }

      id = R.id.lift_weight;
      TextView liftWeight = ViewBindings.findChildViewById(rootView, id);
      if (liftWeight == null) {
        break missingId;
      }

      id = R.id.rb_bench;
      RadioButton benchButton = ViewBindings.findChildViewById(rootView, id);
      if (benchButton == null) {
        break missingId;
      }

      id = R.id.rb_deadlift;
      RadioButton deadliftButton = ViewBindings.findChildViewById(rootView, id);
      if (deadliftButton == null) {
        break missingId;
      }

      id = R.id.rb_squat;
      RadioButton squatButton = ViewBindings.findChildViewById(rootView, id);
      if (squatButton == null) {
        break missingId;
      }

      // Both background views are required only to exist; neither is kept.
      id = R.id.result_indication_bg;
      View resultIndicationBg = ViewBindings.findChildViewById(rootView, id);
      if (resultIndicationBg == null) {
        break missingId;
      }

      id = R.id.score_indication_bg;
      View scoreIndicationBg = ViewBindings.findChildViewById(rootView, id);
      if (scoreIndicationBg == null) {
        break missingId;
      }

      id = R.id.score_indicator_image_1;
      ImageView scoreIndicatorImage1 = ViewBindings.findChildViewById(rootView, id);
      if (scoreIndicatorImage1 == null) {
        break missingId;
      }

      id = R.id.score_indicator_image_2;
      ImageView scoreIndicatorImage2 = ViewBindings.findChildViewById(rootView, id);
      if (scoreIndicatorImage2 == null) {
        break missingId;
      }

      id = R.id.score_indicator_image_3;
      ImageView scoreIndicatorImage3 = ViewBindings.findChildViewById(rootView, id);
      if (scoreIndicatorImage3 == null) {
        break missingId;
      }

      id = R.id.score_indicator_layer;
      Layer symbolLayer = ViewBindings.findChildViewById(rootView, id);
      if (symbolLayer == null) {
        break missingId;
      }

      id = R.id.txt_scorecard_title;
      TextView txtScorecardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtScorecardTitle == null) {
        break missingId;
      }

      // The vertical guideline is the last required id; finding it means all 18 lookups succeeded.
      id = R.id.v_guide;
      Guideline vGuide = ViewBindings.findChildViewById(rootView, id);
      if (vGuide == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after every child was found; if the root is not a
      // ConstraintLayout this throws ClassCastException instead of the missing-view error.
      return new ScoreCardBinding((ConstraintLayout) rootView, badIndicatorImage, badIndicatorText,
          categoryGroup, binding_floatingComment, goodIndicatorImage, goodIndicatorText, liftWeight,
          benchButton, deadliftButton, squatButton, scoreIndicatorImage1, scoreIndicatorImage2,
          scoreIndicatorImage3, symbolLayer);
    }
    // Example: if rb_squat is missing, the earlier checks have passed, id still holds
    // R.id.rb_squat, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
