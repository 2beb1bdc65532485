/*
 * RecyclerView adapter showing one row per tennis set: a label, the home and away scores, and a
 * winner marker on the side whose number matches the set winner. onCreateViewHolder inflates the
 * row layout and looks up each required child by id, failing with the resource name of the first
 * one absent. onBindViewHolder fills those views from the TennisScore at the row's position. Only
 * the scores list feeds the item count and the rows.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TennisScore;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

import app.binding.BookmarkHolder;
import app.binding.TennisSetScoreItemBinding;
import app.viewholder.TennisSetScoreViewHolder;

public final class TennisScoreAdapter extends RecyclerView.Adapter {
   public final ArrayList spareItems = new ArrayList();
   /**
    * Each entry is read by position as a TennisScore and becomes one row.
    */
   public final ArrayList scores;

   public TennisScoreAdapter() {
      this.scores = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      return this.scores.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");

      Object item = this.scores.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      // The label is "Set " followed by the set number; for example, set 2 shows as "Set 2".
      TennisScore score = (TennisScore)item;
      TennisSetScoreItemBinding binding = ((TennisSetScoreViewHolder)holder).binding;
      ((TextView) binding.setLabel).setText((CharSequence)("Set " + score.getSetNumber()));
      ((TextView) binding.homeScoreText).setText((CharSequence)String.valueOf(score.getHomePlayerScore()));
      ((TextView) binding.awayScoreText).setText((CharSequence)String.valueOf(score.getAwayPlayerScore()));
      int visibility;
      // Winner 1 shows the home marker and 2 shows the away marker; any other value, such as 0,
      // hides both. INVISIBLE keeps each marker's layout space while hidden.
      if (score.getSetWinner() == 1) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.INVISIBLE;
      }

      ((ImageView) binding.homeWinnerIndicator).setVisibility(visibility);
      if (score.getSetWinner() == 2) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.INVISIBLE;
      }

      ((ImageView) binding.awayWinnerIndicator).setVisibility(visibility);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppHelpers.inflateView(parent, "parent", R.layout.tennis_set_score_item, parent, false);
      // missingId is updated before each lookup, so when a view is absent it names exactly that
      // view. For example, a missing set_label leaves missingId at R.id.set_label.
      int missingId = R.id.away_player_set_score;
      TextView awayScoreText = (TextView) ViewBindings.findChildViewById(view, R.id.away_player_set_score);
      if (awayScoreText != null) {
         missingId = R.id.away_winner_indicator;
         ImageView awayWinnerIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.away_winner_indicator);
         if (awayWinnerIndicator != null) {
            missingId = R.id.home_player_set_score;
            TextView homeScoreText = (TextView) ViewBindings.findChildViewById(view, R.id.home_player_set_score);
            if (homeScoreText != null) {
               missingId = R.id.home_winner_indicator;
               ImageView homeWinnerIndicator = (ImageView) ViewBindings.findChildViewById(view, R.id.home_winner_indicator);
               if (homeWinnerIndicator != null) {
                  missingId = R.id.set_label;
                  TextView setLabel = (TextView) ViewBindings.findChildViewById(view, R.id.set_label);
                  if (setLabel != null) {
                     // The binding is built only after all five children are found, with the
                     // inflated root cast to ConstraintLayout.
                     TennisSetScoreItemBinding binding = new TennisSetScoreItemBinding((ConstraintLayout) view, awayScoreText, awayWinnerIndicator, homeScoreText, homeWinnerIndicator, setLabel);
                     return new TennisSetScoreViewHolder(binding);
                  }
               }
            }
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      // The message carries the resource name of the first child that was not found, which shows
      // which view the layout lacks.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
