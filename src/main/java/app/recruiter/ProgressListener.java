/*
 * Receives scouting slider progress for one trait at a time, records it on the fragment and
 * refreshes the displayed average. Each trait keeps two values. The raw progress is what action 4
 * of ProfileActionListener sends when saving, and percentForRating of it feeds the average. After
 * every update the five percentage fields are summed, divided by 500, multiplied by 5, rounded to
 * one decimal into progressValue and shown in the footer.
 */
package app.recruiter;

import android.util.Log;

import app.binding.ProfileDetailBinding;
import app.listener.ScoutingProgressListener;
import app.stats.ScoutingTrait;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ProgressListener implements ScoutingProgressListener {
    public final RecruiterPlayersFragment fragment;

    public ProgressListener(RecruiterPlayersFragment recruiterPlayersFragment) {
        this.fragment = recruiterPlayersFragment;
    }

    @Override // app.listener.ScoutingProgressListener
    public final void onProgressUpdate(int progress, int type) {
        // Every update is logged under the fragment's screenClassName with its progress and trait
        // type.
        String str = fragment.screenClassName;
        StringBuilder sb = new StringBuilder();
        sb.append("onProgressUpdate: ");
        sb.append(progress);
        sb.append(',');
        sb.append(type);
        Log.e(str, sb.toString());
        // A type matching none of the five traits changes no score, but the average is still
        // recomputed and redisplayed.
        if (type == ScoutingTrait.SKILL.getType()) {
            fragment.ratingValue = fragment.percentForRating(progress);
            fragment.speedScore = progress;
        } else if (type == ScoutingTrait.IQ.getType()) {
            fragment.enduranceScore = fragment.percentForRating(progress);
            fragment.skillScore = progress;
        } else if (type == ScoutingTrait.TEMPERMENT.getType()) {
            fragment.agilityScore = fragment.percentForRating(progress);
            fragment.strengthScore = progress;
        } else if (type == ScoutingTrait.ATHLECTISM.getType()) {
            fragment.tacticsScore = fragment.percentForRating(progress);
            fragment.mentalScore = progress;
        } else if (type == ScoutingTrait.LIKELYHOOD.getType()) {
            fragment.fitnessScore = fragment.percentForRating(progress);
            fragment.overallScore = progress;
        }
        double average = (fragment.ratingValue + fragment.enduranceScore + fragment.agilityScore + fragment.tacticsScore + fragment.fitnessScore) / 500 * 5;
        // Locale.ROOT keeps '.' as the decimal separator so Double.parseDouble can read the text
        // back. With "#.#" and HALF_UP, 3.25 becomes "3.3", and 4.0 becomes "4", which is shown as
        // "4.0" after parsing.
        DecimalFormat decimalFormat = new DecimalFormat("#.#", DecimalFormatSymbols.getInstance(Locale.ROOT));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String formatted = decimalFormat.format(average);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        fragment.progressValue = Double.parseDouble(formatted);
        ProfileDetailBinding profileDetailBinding = fragment.binding;
        Intrinsics.checkNotNull(profileDetailBinding);
        profileDetailBinding.footerBinding.averageValue.setText(String.valueOf(fragment.progressValue));
    }
}
