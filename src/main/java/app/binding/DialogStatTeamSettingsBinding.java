package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.wang.avi.AVLoadingIndicatorView;

/**
 * Binding for R.layout.dialog_stat_team_settings (the stat game's home/away team dialog that
 * DialogButtonListener builds view by view).
 */
public final class DialogStatTeamSettingsBinding implements ViewBinding {
    @NonNull public final CardView rootView;
    @NonNull public final RadioButton away;
    @NonNull public final Spinner awayTeamSpinner;
    @NonNull public final TextView cancel;
    @NonNull public final RadioButton home;
    @NonNull public final TextView myTeamLabel;
    @NonNull public final Spinner myTeamSpinner;
    @NonNull public final TextView opponentTeamLabel;
    @NonNull public final AVLoadingIndicatorView progressBar;
    @NonNull public final TextView save;
    @NonNull public final AutoCompleteTextView teamListSearch;
    @NonNull public final TextView venueLabel;
    @NonNull public final RadioGroup venueRadioGroup;

    public DialogStatTeamSettingsBinding(@NonNull CardView rootView, @NonNull RadioButton away,
            @NonNull Spinner awayTeamSpinner, @NonNull TextView cancel, @NonNull RadioButton home,
            @NonNull TextView myTeamLabel, @NonNull Spinner myTeamSpinner, @NonNull TextView opponentTeamLabel,
            @NonNull AVLoadingIndicatorView progressBar, @NonNull TextView save,
            @NonNull AutoCompleteTextView teamListSearch, @NonNull TextView venueLabel,
            @NonNull RadioGroup venueRadioGroup) {
        this.rootView = rootView;
        this.away = away;
        this.awayTeamSpinner = awayTeamSpinner;
        this.cancel = cancel;
        this.home = home;
        this.myTeamLabel = myTeamLabel;
        this.myTeamSpinner = myTeamSpinner;
        this.opponentTeamLabel = opponentTeamLabel;
        this.progressBar = progressBar;
        this.save = save;
        this.teamListSearch = teamListSearch;
        this.venueLabel = venueLabel;
        this.venueRadioGroup = venueRadioGroup;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
