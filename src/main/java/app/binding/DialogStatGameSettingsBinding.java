package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

/**
 * Binding for R.layout.dialog_stat_game_settings (the basketball stat game settings dialog: period
 * type, period length and fouls allowed).
 */
public final class DialogStatGameSettingsBinding implements ViewBinding {
    @NonNull
    public final CardView rootView;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.RadioButton fouls5;
    @NonNull
    public final android.widget.RadioButton fouls6;
    @NonNull
    public final android.widget.RadioGroup foulsAllowed;
    @NonNull
    public final android.widget.TextView foulsLabel;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final android.widget.RadioButton halves;
    @NonNull
    public final android.widget.RadioButton option1;
    @NonNull
    public final android.widget.RadioButton option2;
    @NonNull
    public final android.widget.RadioButton optionOther;
    @NonNull
    public final android.widget.TextView periodLabel;
    @NonNull
    public final android.widget.TextView periodLengthLabel;
    @NonNull
    public final com.wang.avi.AVLoadingIndicatorView progressBar;
    @NonNull
    public final android.widget.RadioButton quarters;
    @NonNull
    public final android.widget.TextView save;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final android.widget.RadioGroup togglePeriod;
    @NonNull
    public final android.widget.RadioGroup togglePeriodLength;

    public DialogStatGameSettingsBinding(@NonNull CardView rootView, @NonNull android.widget.TextView cancel, @NonNull android.widget.RadioButton fouls5, @NonNull android.widget.RadioButton fouls6, @NonNull android.widget.RadioGroup foulsAllowed, @NonNull android.widget.TextView foulsLabel, @NonNull androidx.constraintlayout.widget.Guideline guideline, @NonNull android.widget.RadioButton halves, @NonNull android.widget.RadioButton option1, @NonNull android.widget.RadioButton option2, @NonNull android.widget.RadioButton optionOther, @NonNull android.widget.TextView periodLabel, @NonNull android.widget.TextView periodLengthLabel, @NonNull com.wang.avi.AVLoadingIndicatorView progressBar, @NonNull android.widget.RadioButton quarters, @NonNull android.widget.TextView save, @NonNull android.widget.TextView title, @NonNull android.widget.RadioGroup togglePeriod, @NonNull android.widget.RadioGroup togglePeriodLength) {
        this.rootView = rootView;
        this.cancel = cancel;
        this.fouls5 = fouls5;
        this.fouls6 = fouls6;
        this.foulsAllowed = foulsAllowed;
        this.foulsLabel = foulsLabel;
        this.guideline = guideline;
        this.halves = halves;
        this.option1 = option1;
        this.option2 = option2;
        this.optionOther = optionOther;
        this.periodLabel = periodLabel;
        this.periodLengthLabel = periodLengthLabel;
        this.progressBar = progressBar;
        this.quarters = quarters;
        this.save = save;
        this.title = title;
        this.togglePeriod = togglePeriod;
        this.togglePeriodLength = togglePeriodLength;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogStatGameSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogStatGameSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_stat_game_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the first view the layout lacks.
     */
    @NonNull
    public static DialogStatGameSettingsBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.cancel;
            android.widget.TextView cancel = ViewBindings.findChildViewById(rootView, id);
            if (cancel == null) {
                break missingId;
            }
            id = R.id.fouls_5;
            android.widget.RadioButton fouls5 = ViewBindings.findChildViewById(rootView, id);
            if (fouls5 == null) {
                break missingId;
            }
            id = R.id.fouls_6;
            android.widget.RadioButton fouls6 = ViewBindings.findChildViewById(rootView, id);
            if (fouls6 == null) {
                break missingId;
            }
            id = R.id.fouls_allowed;
            android.widget.RadioGroup foulsAllowed = ViewBindings.findChildViewById(rootView, id);
            if (foulsAllowed == null) {
                break missingId;
            }
            id = R.id.fouls_label;
            android.widget.TextView foulsLabel = ViewBindings.findChildViewById(rootView, id);
            if (foulsLabel == null) {
                break missingId;
            }
            id = R.id.guideline;
            androidx.constraintlayout.widget.Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }
            id = R.id.halves;
            android.widget.RadioButton halves = ViewBindings.findChildViewById(rootView, id);
            if (halves == null) {
                break missingId;
            }
            id = R.id.option_1;
            android.widget.RadioButton option1 = ViewBindings.findChildViewById(rootView, id);
            if (option1 == null) {
                break missingId;
            }
            id = R.id.option_2;
            android.widget.RadioButton option2 = ViewBindings.findChildViewById(rootView, id);
            if (option2 == null) {
                break missingId;
            }
            id = R.id.option_other;
            android.widget.RadioButton optionOther = ViewBindings.findChildViewById(rootView, id);
            if (optionOther == null) {
                break missingId;
            }
            id = R.id.period_label;
            android.widget.TextView periodLabel = ViewBindings.findChildViewById(rootView, id);
            if (periodLabel == null) {
                break missingId;
            }
            id = R.id.period_length_label;
            android.widget.TextView periodLengthLabel = ViewBindings.findChildViewById(rootView, id);
            if (periodLengthLabel == null) {
                break missingId;
            }
            id = R.id.progress_bar;
            com.wang.avi.AVLoadingIndicatorView progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.quarters;
            android.widget.RadioButton quarters = ViewBindings.findChildViewById(rootView, id);
            if (quarters == null) {
                break missingId;
            }
            id = R.id.save;
            android.widget.TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }
            id = R.id.title;
            android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.toggle_period;
            android.widget.RadioGroup togglePeriod = ViewBindings.findChildViewById(rootView, id);
            if (togglePeriod == null) {
                break missingId;
            }
            id = R.id.toggle_period_length;
            android.widget.RadioGroup togglePeriodLength = ViewBindings.findChildViewById(rootView, id);
            if (togglePeriodLength == null) {
                break missingId;
            }
            return new DialogStatGameSettingsBinding((CardView) rootView, cancel, fouls5, fouls6, foulsAllowed, foulsLabel, guideline, halves, option1, option2, optionOther, periodLabel, periodLengthLabel, progressBar, quarters, save, title, togglePeriod, togglePeriodLength);
        }
        String missingIdName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingIdName));
    }
}
