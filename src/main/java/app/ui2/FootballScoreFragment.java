/*
 * Drives a landscape football scoreboard screen whose state lives in a lazily created
 * FootballScoreControl. onCreate forces landscape and arms a one-time restore. onCreateView builds
 * a ControlPanelBinding from required child views and attaches click listeners. onResume registers
 * two local broadcast receivers, calls restoreExistingScorecard on its first run and hides the
 * system bars. onScoreChanged redraws team codes, scores, period count and logos from the control.
 * onPause unregisters the receivers, onDestroyView drops the binding, and onDestroy puts back the
 * orientation the activity had before.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.FootballScoreControl;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

import app.binding.ControlPanelBinding;
import app.download2.AppUtilKt;
import app.services.FirebaseBridge;
import app.ui.GetContentCallback;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import listeners.ScoreListener;

/**
 * ScoreListener callbacks arrive here; only onScoreChanged does any work, and it redraws the
 * scoreboard from the score control.
 */
public final class FootballScoreFragment extends Fragment implements ScoreListener {
   public static final FirebaseBridge companion = new FirebaseBridge(29, 0);
   public ControlPanelBinding binding;
   /**
    * Canonical class name, used as the log tag when unregistering in onPause fails.
    */
   public final String tag = FootballScoreFragment.class.getCanonicalName();
   public boolean autoRefresh = true;
   /**
    * Game id read from the "game_id_extra" argument each time the view is created. Bundle.getInt
    * yields 0 when the key is absent.
    */
   public int gameId;
   /**
    * Set in onCreate and cleared by the first onResume, so restoreExistingScorecard runs once per
    * fragment instance rather than on every resume.
    */
   public boolean restorePending;
   /**
    * Requested orientation the activity had before onCreate overrode it; onDestroy writes it back.
    */
   private int previousOrientation;
   /**
    * Launcher for a GetContent pick; its result goes to a GetContentCallback built with this
    * fragment and index 7.
    */
   public final ActivityResultLauncher pickImageLauncher;
   /**
    * Kotlin Lazy holders set up in the constructor. Each value is created on its first getValue
    * and cached afterwards, so every later read returns the same object.
    */
   public final Lazy scoreControl$delegate;
   public final Lazy eventReceiver$delegate;
   /**
    * The receivers held here must be the very instances passed to registerReceiver in onResume.
    * The Lazy cache guarantees this; a fresh instance would not match any registration when
    * onPause unregisters it.
    */
   public final Lazy scoreListReceiver$delegate;
   public final Lazy imageUrlReceiver$delegate;

   public FootballScoreFragment() {
      // registerForActivityResult has to be called before the fragment is created, which is why it
      // runs in the constructor instead of a lifecycle callback.
      ActivityResultLauncher pickImageLauncher = this.registerForActivityResult(new ActivityResultContracts.GetContent(), new GetContentCallback(this, 7));
      Intrinsics.checkNotNullExpressionValue(pickImageLauncher, "registerForActivityResult(...)");
      this.pickImageLauncher = pickImageLauncher;
      // None of the four factories runs here; LazyKt.lazy defers each one until its value is first
      // read.
      this.scoreControl$delegate = LazyKt.lazy(new FootballProviderFactory(this, 2));
      this.eventReceiver$delegate = LazyKt.lazy(new FootballProviderFactory(this, 0));
      this.scoreListReceiver$delegate = LazyKt.lazy(new FootballProviderFactory(this, 3));
      this.imageUrlReceiver$delegate = LazyKt.lazy(new FootballProviderFactory(this, 1));
   }

   @Override
   public final void onMaxOutsReached() {
   }

   /**
    * The first call creates the FootballScoreControl through its factory; later calls return that
    * same object. All score reads, the restore in onResume and the redraws therefore share one
    * state.
    */
   public final FootballScoreControl getScoreControl() {
      return (FootballScoreControl)this.scoreControl$delegate.getValue();
   }

   /**
    * Shows the away team logo in two image views of the given binding. An empty logo URL falls
    * back to Utils.setGalleryIcons; otherwise Utils.loadImageIntoViews loads the URL into both
    * views.
    */
   public final void loadAwayLogo(ControlPanelBinding scoreBinding) {
      String awayIcon = this.getScoreControl().getAwayTeamLogoUrl();
      // Only an empty string selects the placeholder icons; any non-empty value is handed to the
      // loader as is.
      if (awayIcon.length() == 0) {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         Utils.setGalleryIcons(context, kotlin.collections.CollectionsKt.listOf(new ImageView[]{scoreBinding.logoImage, scoreBinding.imageOne}));
      } else {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         Utils.loadImageIntoViews(context, awayIcon, kotlin.collections.CollectionsKt.listOf(new ImageView[]{scoreBinding.logoImage, scoreBinding.imageOne}));
      }

   }

   /**
    * Copies team codes, both scores and the period count from the score control into the bound
    * views, then refreshes both logos. Each team code is written into two different views.
    */
   public final void bindScoreboard() {
      ControlPanelBinding currentBinding = this.binding;
      // binding is null before onCreateView and after onDestroyView, so calling this outside the
      // view's lifetime throws a NullPointerException here.
      Intrinsics.checkNotNull(currentBinding);
      // The home code goes to pauseButton and timerText, and the away code to startButton and
      // titleText. These buttons get listener indices 3 and 4 in onCreateView.
      currentBinding.pauseButton.setText(this.getScoreControl().getHomeTeamCode());
      currentBinding.startButton.setText(this.getScoreControl().getAwayTeamCode());
      currentBinding.timerText.setText(this.getScoreControl().getHomeTeamCode());
      currentBinding.titleText.setText(this.getScoreControl().getAwayTeamCode());
      currentBinding.scoreText.setText(this.getScoreControl().getHomeScoreDisplayCount());
      currentBinding.subtitleText.setText(this.getScoreControl().getAwayScoreDisplayCount());
      currentBinding.footerText.setText(this.getScoreControl().getQtrDisplayCount());
      // Both logos are reloaded on every redraw, not only when their URL changes.
      this.loadHomeLogo(currentBinding);
      this.loadAwayLogo(currentBinding);
   }

   /**
    * Mirror of loadAwayLogo for the home team, using the binding's other pair of image views and
    * the home logo URL.
    */
   public final void loadHomeLogo(ControlPanelBinding scoreBinding) {
      String homeIcon = this.getScoreControl().getHomeTeamLogoUrl();
      if (homeIcon.length() == 0) {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         Utils.setGalleryIcons(context, kotlin.collections.CollectionsKt.listOf(new ImageView[]{scoreBinding.iconView, scoreBinding.imageTwo}));
      } else {
         Context context = this.requireContext();
         Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
         Utils.loadImageIntoViews(context, homeIcon, kotlin.collections.CollectionsKt.listOf(new ImageView[]{scoreBinding.iconView, scoreBinding.imageTwo}));
      }

   }

   @Override
   public final void onScoreChanged() {
      // Every score change repaints the whole scoreboard, so this callback relies on the binding
      // still being present.
      this.bindScoreboard();
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Read before the override below; otherwise onDestroy would have nothing but landscape to
      // restore.
      this.previousOrientation = this.requireActivity().getRequestedOrientation();
      // 0 is ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, which locks the activity to landscape for
      // as long as this fragment exists.
      this.requireActivity().setRequestedOrientation(0);
      // Armed here rather than in onResume, so coming back from a pause or from the image picker
      // does not reload the scorecard again.
      this.restorePending = true;
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      // Puts back the orientation saved in onCreate, so the hosting activity regains its own
      // setting once this screen is gone.
      this.requireActivity().setRequestedOrientation(this.previousOrientation);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment manager adds the returned root to the container
      // itself.
      View rootView = inflater.inflate(R.layout.football_score_card, container, false);
      // id always holds the id most recently looked up. When a lookup returns null, control falls
      // out of the nesting with the missing view's id still set for the exception at the end.
      int id = R.id.away_logo;
      // ViewBindings.findChildViewById searches the inflated tree for the id and returns null when
      // no view has it, which drives each nested check.
      ImageView awayLogoImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
      if (awayLogoImage != null) {
         id = R.id.away_name;
         TextView awayNameText = (TextView)ViewBindings.findChildViewById(rootView, id);
         if (awayNameText != null) {
            id = R.id.away_name_container;
            // Some views, like this container, are only checked for presence and not kept; the
            // binding receives only the views stored in locals.
            if ((ConstraintLayout)ViewBindings.findChildViewById(rootView, id) != null) {
               id = R.id.away_score;
               TextView awayScoreText = (TextView)ViewBindings.findChildViewById(rootView, id);
               if (awayScoreText != null) {
                  id = R.id.bottom_container;
                  // Looked up as a plain View, so any widget type with this id passes the check.
                  if (ViewBindings.findChildViewById(rootView, id) != null) {
                     id = R.id.btn_away;
                     Button awayButton = (Button)ViewBindings.findChildViewById(rootView, id);
                     if (awayButton != null) {
                        id = R.id.btn_away_image_upload;
                        Button awayImageUploadButton = (Button)ViewBindings.findChildViewById(rootView, id);
                        if (awayImageUploadButton != null) {
                           id = R.id.btn_home;
                           Button homeButton = (Button)ViewBindings.findChildViewById(rootView, id);
                           if (homeButton != null) {
                              id = R.id.btn_home_image_upload;
                              Button homeImageUploadButton = (Button)ViewBindings.findChildViewById(rootView, id);
                              if (homeImageUploadButton != null) {
                                 id = R.id.clock;
                                 if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                    id = R.id.clock_toggle;
                                    if ((Button)ViewBindings.findChildViewById(rootView, id) != null) {
                                       id = R.id.gameName;
                                       if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                          id = R.id.guideline_horizontal;
                                          // Both guidelines must exist in the layout, though
                                          // neither is handed to the binding.
                                          if ((Guideline)ViewBindings.findChildViewById(rootView, id) != null) {
                                             id = R.id.guideline_vertical;
                                             if ((Guideline)ViewBindings.findChildViewById(rootView, id) != null) {
                                                id = R.id.home_logo;
                                                ImageView homeLogoImage = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                if (homeLogoImage != null) {
                                                   id = R.id.home_name;
                                                   TextView homeNameText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                   if (homeNameText != null) {
                                                      id = R.id.home_name_container;
                                                      if ((ConstraintLayout)ViewBindings.findChildViewById(rootView, id) != null) {
                                                         id = R.id.home_score;
                                                         TextView homeScoreText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                         if (homeScoreText != null) {
                                                            id = R.id.imageAwayLogo;
                                                            ImageView imageAwayLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                            if (imageAwayLogo != null) {
                                                               id = R.id.imageHomeLogo;
                                                               ImageView imageHomeLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                               if (imageHomeLogo != null) {
                                                                  id = R.id.imgBackButton;
                                                                  ImageView imageBackLogo = (ImageView)ViewBindings.findChildViewById(rootView, id);
                                                                  if (imageBackLogo != null) {
                                                                     id = R.id.minusAwayScore;
                                                                     Button minusAwayButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                     if (minusAwayButton != null) {
                                                                        id = R.id.minusHomeScore;
                                                                        Button minusHomeButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                        if (minusHomeButton != null) {
                                                                           id = R.id.minusQtr;
                                                                           Button minusQuarterButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                           if (minusQuarterButton != null) {
                                                                              id = R.id.pitcher_label;
                                                                              if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                 id = R.id.plusAwayScore;
                                                                                 Button plusAwayButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                                 if (plusAwayButton != null) {
                                                                                    id = R.id.plusHomeScore;
                                                                                    Button plusHomeButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                                    if (plusHomeButton != null) {
                                                                                       id = R.id.plusQtr;
                                                                                       Button plusQuarterButton = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                                       if (plusQuarterButton != null) {
                                                                                          id = R.id.quarter_count;
                                                                                          TextView quarterNumberText = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                                                          if (quarterNumberText != null) {
                                                                                             id = R.id.resetAllButton;
                                                                                             Button resetBox = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                                             if (resetBox != null) {
                                                                                                id = R.id.resetPossessionButton;
                                                                                                // resetPossessionButton must exist in the layout,
                                                                                                // yet it gets neither a binding slot nor a listener
                                                                                                // here.
                                                                                                if ((Button)ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                   id = R.id.resetStatsButton;
                                                                                                   Button statsResetBox = (Button)ViewBindings.findChildViewById(rootView, id);
                                                                                                   if (statsResetBox != null) {
                                                                                                      id = R.id.teamandlogos;
                                                                                                      if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                         id = R.id.teamandlogosaway;
                                                                                                         if ((TextView)ViewBindings.findChildViewById(rootView, id) != null) {
                                                                                                            // Reached only after every lookup succeeded.
                                                                                                            // Arguments are positional and many share a type, so
                                                                                                            // their order must match ControlPanelBinding's
                                                                                                            // constructor exactly.
                                                                                                            this.binding = new ControlPanelBinding((ConstraintLayout)rootView, awayLogoImage, awayNameText, awayScoreText, awayButton, awayImageUploadButton, homeButton, homeImageUploadButton, homeLogoImage, homeNameText, homeScoreText, imageAwayLogo, imageHomeLogo, imageBackLogo, minusAwayButton, minusHomeButton, minusQuarterButton, plusAwayButton, plusHomeButton, plusQuarterButton, quarterNumberText, resetBox, statsResetBox);
                                                                                                            // requireArguments throws IllegalStateException when
                                                                                                            // the fragment was created without an arguments
                                                                                                            // bundle.
                                                                                                            this.gameId = this.requireArguments().getInt("game_id_extra");
                                                                                                            ControlPanelBinding currentBinding = this.binding;
                                                                                                            Intrinsics.checkNotNull(currentBinding);
                                                                                                            // The integer in each listener chooses the action it
                                                                                                            // performs. FootballButtonClickListener also receives the
                                                                                                            // binding. Keep each index paired with the view it
                                                                                                            // is set on.
                                                                                                            View.OnClickListener listener = new ScoreButtonListener(this, 0);
                                                                                                            // ScoreButtonListener receives only the fragment,
                                                                                                            // while FootballButtonClickListener also holds the
                                                                                                            // binding created above. A recreated view therefore
                                                                                                            // gets fresh listeners tied to its new binding.
                                                                                                            currentBinding.imageThree.setOnClickListener(listener);
                                                                                                            // Indices 3 and 4 go to the two views that
                                                                                                            // bindScoreboard fills with the home and away team
                                                                                                            // codes.
                                                                                                            listener = new FootballButtonClickListener(3, currentBinding, this);
                                                                                                            currentBinding.pauseButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(4, currentBinding, this);
                                                                                                            currentBinding.startButton.setOnClickListener(listener);
                                                                                                            listener = new ScoreButtonListener(this, 1);
                                                                                                            currentBinding.resetButton.setOnClickListener(listener);
                                                                                                            listener = new ScoreButtonListener(this, 2);
                                                                                                            currentBinding.stopButton.setOnClickListener(listener);
                                                                                                            listener = new ScoreButtonListener(this, 3);
                                                                                                            currentBinding.saveButton.setOnClickListener(listener);
                                                                                                            listener = new ScoreButtonListener(this, 4);
                                                                                                            currentBinding.cancelButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(5, currentBinding, this);
                                                                                                            currentBinding.settingsButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(6, currentBinding, this);
                                                                                                            currentBinding.nextButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(7, currentBinding, this);
                                                                                                            currentBinding.helpButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(0, currentBinding, this);
                                                                                                            currentBinding.backButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(1, currentBinding, this);
                                                                                                            currentBinding.shareButton.setOnClickListener(listener);
                                                                                                            listener = new FootballButtonClickListener(2, currentBinding, this);
                                                                                                            currentBinding.doneButton.setOnClickListener(listener);
                                                                                                            currentBinding = this.binding;
                                                                                                            Intrinsics.checkNotNull(currentBinding);
                                                                                                            ConstraintLayout root = currentBinding.root;
                                                                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                                                                            // The binding's root becomes the fragment's view;
                                                                                                            // the fragment manager attaches it and later
                                                                                                            // triggers onDestroyView for it.
                                                                                                            return root;
                                                                                                         }
                                                                                                      }
                                                                                                   }
                                                                                                }
                                                                                             }
                                                                                          }
                                                                                       }
                                                                                    }
                                                                                 }
                                                                              }
                                                                           }
                                                                        }
                                                                     }
                                                                  }
                                                               }
                                                            }
                                                         }
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a lookup failed. getResourceName turns the id into its full name, such
      // as package:id/away_score, so the exception names the exact missing view.
      String resourceName = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // Clearing the binding lets the destroyed view hierarchy be released while the fragment
      // instance lives on. Any later bindScoreboard call then stops at its null check instead of
      // touching stale views.
      this.binding = null;
   }

   @Override
   public final void onPause() {
      super.onPause();
      // Undoes the two registrations made in onResume. Only the score-list unregister is wrapped,
      // so a failure there is logged and the image-URL unregister still runs.
      LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.requireContext());
      try {
         manager.unregisterReceiver(
                 (BroadcastReceiver)this.scoreListReceiver$delegate.getValue()
         );
      } catch (IllegalArgumentException e) {
         Log.d(this.tag, "onPause: Receiver not registered/already unregistered");
      }

      manager.unregisterReceiver(
              (BroadcastReceiver)this.imageUrlReceiver$delegate.getValue()
      );
   }

   @Override
   public final void onResume() {
      super.onResume();
      // Receivers are registered on every resume and removed on every pause, so they only get
      // broadcasts while the fragment is in the foreground.
      LocalBroadcastManager manager = LocalBroadcastManager.getInstance(this.requireContext());
      // Registered before the restore below, so any broadcast that follows
      // restoreExistingScorecard can already reach these receivers.
      AppHelpers.registerReceiver(
              "football_score_list_receiver",
              manager,
              (BroadcastReceiver)this.scoreListReceiver$delegate.getValue()
      );
      AppHelpers.registerReceiver(
              "s3_image_url_result",
              manager,
              (BroadcastReceiver)this.imageUrlReceiver$delegate.getValue()
      );
      // Runs only on the first resume after onCreate. Later resumes skip the restore and keep the
      // control's current state.
      if (this.restorePending) {
         this.getScoreControl().restoreExistingScorecard();
         this.restorePending = false;
      }

      FragmentActivity activity = this.requireActivity();
      Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
      // Called on each resume, so the bars are hidden again after returning from another screen
      // such as the image picker.
      AppUtilKt.hideSystemBars(activity);
   }
}
