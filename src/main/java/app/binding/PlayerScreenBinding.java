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
 * This is a plain holder with no variant and no inflate or bind method, so the caller supplies
 * every view. playerOverlay, playerPanel and extraControls are binding objects rather than views.
 * Their children are reached through those objects, not through fields of this class.
 */
public final class PlayerScreenBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final PlayerOverlayBinding playerOverlay;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ImageView imageView13;

  /**
   * view1 and view2 are typed as plain View, so any widget class can be passed for them. Code that
   * needs them as something more specific has to cast.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final ImageView imageView15;

  @NonNull
  public final ImageView imageView16;

  @NonNull
  public final ImageView imageView17;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final ImageView imageView19;

  @NonNull
  public final View view2;

  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final ImageView imageView20;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final AVLoadingIndicatorView loadingIndicator;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final PlayerPanelBinding playerPanel;

  @NonNull
  public final ImageView imageView21;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final ImageView imageView22;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final ImageView imageView24;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ImageView imageView25;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ImageView imageView26;

  @NonNull
  public final ImageView imageView27;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final DrawView drawView;

  @NonNull
  public final ImageView imageView28;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TagItemBinding extraControls;

  @NonNull
  public final RecyclerView recyclerView2;

  public PlayerScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull TextView textView1,
      @NonNull LinearLayout linearLayout2, @NonNull ImageView imageView1,
      @NonNull ProgressBar progressBar, @NonNull TextView textView2,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull RecyclerView recyclerView1, @NonNull PlayerOverlayBinding playerOverlay,
      @NonNull ConstraintLayout constraintLayout1, @NonNull ImageView imageView6,
      @NonNull ImageView imageView7, @NonNull ImageView imageView8,
      @NonNull ImageView imageView9, @NonNull ImageView imageView10,
      @NonNull TextView textView3, @NonNull ImageView imageView11, @NonNull TextView textView4,
      @NonNull ImageView imageView12, @NonNull TextView textView5, @NonNull TextView textView6,
      @NonNull ConstraintLayout constraintLayout2, @NonNull ImageView imageView13,
      @NonNull View view1, @NonNull TextView textView7, @NonNull ImageView imageView14,
      @NonNull TextView textView8, @NonNull ImageView imageView15,
      @NonNull ImageView imageView16, @NonNull ImageView imageView17,
      @NonNull ImageView imageView18, @NonNull ImageView imageView19, @NonNull View view2,
      @NonNull CheckBox checkBox1, @NonNull ImageView imageView20, @NonNull CheckBox checkBox2,
      @NonNull PlayerView playerView, @NonNull TextView textView9,
      @NonNull AVLoadingIndicatorView loadingIndicator,
      @NonNull ConstraintLayout constraintLayout3, @NonNull PlayerPanelBinding playerPanel,
      @NonNull ImageView imageView21, @NonNull TextView textView10,
      @NonNull ImageView imageView22, @NonNull ConstraintLayout constraintLayout4,
      @NonNull ImageView imageView23, @NonNull ImageView imageView24,
      @NonNull TextView textView11, @NonNull ImageView imageView25,
      @NonNull TextView textView12, @NonNull ImageView imageView26,
      @NonNull ImageView imageView27, @NonNull SeekBar seekBar,
      @NonNull ConstraintLayout constraintLayout5, @NonNull ConstraintLayout constraintLayout6,
      @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15,
      @NonNull DrawView drawView, @NonNull ImageView imageView28,
      @NonNull LinearLayout linearLayout3, @NonNull TagItemBinding extraControls,
      @NonNull RecyclerView recyclerView2) {
    // Every field is final and set exactly once here. A binding never changes which views it
    // refers to, so showing a different layout needs a new instance.
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.linearLayout2 = linearLayout2;
    this.imageView1 = imageView1;
    this.progressBar = progressBar;
    this.textView2 = textView2;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.recyclerView1 = recyclerView1;
    this.playerOverlay = playerOverlay;
    this.constraintLayout1 = constraintLayout1;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.imageView9 = imageView9;
    this.imageView10 = imageView10;
    this.textView3 = textView3;
    this.imageView11 = imageView11;
    this.textView4 = textView4;
    this.imageView12 = imageView12;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.constraintLayout2 = constraintLayout2;
    this.imageView13 = imageView13;
    this.view1 = view1;
    this.textView7 = textView7;
    this.imageView14 = imageView14;
    this.textView8 = textView8;
    this.imageView15 = imageView15;
    this.imageView16 = imageView16;
    this.imageView17 = imageView17;
    this.imageView18 = imageView18;
    this.imageView19 = imageView19;
    this.view2 = view2;
    this.checkBox1 = checkBox1;
    this.imageView20 = imageView20;
    this.checkBox2 = checkBox2;
    this.playerView = playerView;
    this.textView9 = textView9;
    this.loadingIndicator = loadingIndicator;
    this.constraintLayout3 = constraintLayout3;
    this.playerPanel = playerPanel;
    this.imageView21 = imageView21;
    this.textView10 = textView10;
    this.imageView22 = imageView22;
    this.constraintLayout4 = constraintLayout4;
    this.imageView23 = imageView23;
    this.imageView24 = imageView24;
    this.textView11 = textView11;
    this.imageView25 = imageView25;
    this.textView12 = textView12;
    this.imageView26 = imageView26;
    this.imageView27 = imageView27;
    this.seekBar = seekBar;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.drawView = drawView;
    this.imageView28 = imageView28;
    this.linearLayout3 = linearLayout3;
    this.extraControls = extraControls;
    this.recyclerView2 = recyclerView2;
  }

  /**
   * This always returns the rootView passed to the constructor, whichever of the other
   * ConstraintLayout fields the caller works with.
   */
  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
