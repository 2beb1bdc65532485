/*
 * Recomputes a player's overall rating whenever one of the fragment's five scouting progress
 * values changes. Each update stores a score and the raw progress for the matching trait in
 * RecruiterPlayerProfileFragment. It then combines all five stored scores into one rating, rounds
 * it to one decimal and shows it in the evaluation form.
 */
package app.recruiter;

import android.util.Log;
import android.widget.TextView;

import app.binding.EvaluationFormBinding;
import app.stats.ScoutingTrait;

import app.listener.ScoutingProgressListener;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public final class ScoreProgressListener implements ScoutingProgressListener {
    public final RecruiterPlayerProfileFragment host;

    public ScoreProgressListener(RecruiterPlayerProfileFragment host) {
        this.host = host;
    }

    @Override
    public final void onProgressUpdate(int progress, int type) {
        TextView headerText;
        RecruiterPlayerProfileFragment recruiterProfileFragment = this.host;
        Log.e(recruiterProfileFragment.screenName, "onProgressUpdate: " + progress + "," + type);
        // type is matched against each ScoutingTrait's getType(). An unmatched type changes no
        // score, but the rating below is still recomputed from the stored values.
        if (type == ScoutingTrait.SKILL.getType()) {
            // percentForIndex turns the progress into the stored score, and the raw progress is
            // kept alongside it.
            recruiterProfileFragment.skillScore = recruiterProfileFragment.percentForIndex(progress);
            recruiterProfileFragment.skillProgress = progress;
        } else if (type == ScoutingTrait.IQ.getType()) {
            recruiterProfileFragment.iqScore = recruiterProfileFragment.percentForIndex(progress);
            recruiterProfileFragment.iqProgress = progress;
        } else if (type == ScoutingTrait.TEMPERMENT.getType()) {
            recruiterProfileFragment.temperamentScore = recruiterProfileFragment.percentForIndex(progress);
            recruiterProfileFragment.temperamentProgress = progress;
        } else if (type == ScoutingTrait.ATHLECTISM.getType()) {
            recruiterProfileFragment.athleticismScore = recruiterProfileFragment.percentForIndex(progress);
            recruiterProfileFragment.athleticismProgress = progress;
        } else if (type == ScoutingTrait.LIKELYHOOD.getType()) {
            recruiterProfileFragment.likelihoodScore = recruiterProfileFragment.percentForIndex(progress);
            recruiterProfileFragment.likelihoodProgress = progress;
        }
        // The five scores are summed, divided by 500 and multiplied by 5, so five scores of 100
        // give 5.
        double score = (recruiterProfileFragment.skillScore + recruiterProfileFragment.iqScore + recruiterProfileFragment.temperamentScore + recruiterProfileFragment.athleticismScore + recruiterProfileFragment.likelihoodScore) / 500 * 5;
        // Round to one decimal place
        DecimalFormat format = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.US));
        // Locale.US fixes '.' as the decimal separator that Double.parseDouble needs. HALF_UP
        // makes 3.25 format as "3.3", while 4.0 formats as "4" and parses back to 4.0.
        format.setRoundingMode(RoundingMode.HALF_UP);
        double rating = Double.parseDouble(format.format(score));
        recruiterProfileFragment.overallRating = rating;
        EvaluationFormBinding ratingBinding = recruiterProfileFragment.binding.evaluationForm;
        if (ratingBinding != null && (headerText = ratingBinding.averageValue) != null) {
            // String.valueOf of the parsed double shows a rating of 4 as "4.0".
            headerText.setText(String.valueOf(rating));
        }
    }
}
