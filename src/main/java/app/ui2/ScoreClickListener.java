/*
 * Handles clicks on a weightlifting result card for a GameOptionsFragment, chosen by kind. Kind 0
 * clears the card's weight text, option check, icon tints and text colors. Kind 1 opens a
 * full-screen dialog for entering a weight. Kind 2 and above record a lift outcome as a numeric
 * score through the fragment's score control. The card binding is also passed, with the fragment,
 * to the dialog's DispatchCallback.
 */
package app.ui2;

import android.content.Context;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.binding.ResultCardBinding;
import app.binding.TeamSearchBinding;
import app.download2.AppUtilKt;
import app.ui.DialogButtonClickListener;
import app.ui.DialogHelper;
import app.ui.FullScreenDialog;
import app.ui.InputDialogConfirmListener;
import app.ui.listeners.DispatchCallback;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.WeightliftingScorecardItem;

public final class ScoreClickListener implements View.OnClickListener {
    public final int kind;
    public final GameOptionsFragment fragment;

    public ScoreClickListener(GameOptionsFragment weightliftingScoreFragment, ResultCardBinding resultCardBinding, int kind) {
        this.kind = kind;
        this.fragment = weightliftingScoreFragment;
        this.binding = resultCardBinding;
    }

    /**
     * Views of the card this listener updates. They are also handed to the weight dialog's
     * callback.
     */
    public final ResultCardBinding binding;

    /**
     * Two-argument form for the reset action: kind is always 0.
     */
    public ScoreClickListener(ResultCardBinding resultCardBinding, GameOptionsFragment weightliftingScoreFragment) {
        this.kind = 0;
        this.binding = resultCardBinding;
        this.fragment = weightliftingScoreFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ResultCardBinding resultCardBinding = this.binding;
        GameOptionsFragment weightliftingScoreFragment = this.fragment;
        switch (kind) {
            case 0: {
                resultCardBinding.footerText.setText("Weight (-) Kg");
                resultCardBinding.optionGroup.clearCheck();
                // Null tint lists remove the tint from both icon backgrounds. Both texts then turn
                // the light grey color, and layerFive is hidden.
                resultCardBinding.iconThree.setBackgroundTintList(null);
                resultCardBinding.iconOne.setBackgroundTintList(null);
                Context context = weightliftingScoreFragment.requireContext();
                int greyColor = AppUtilKt.getColorCompat(R.color.colorGreyLt, context);
                resultCardBinding.centerContentText.setTextColor(greyColor);
                Context context1 = weightliftingScoreFragment.requireContext();
                int greyColor1 = AppUtilKt.getColorCompat(R.color.colorGreyLt, context1);
                resultCardBinding.titleText.setTextColor(greyColor1);
                resultCardBinding.layerFive.setVisibility(View.GONE);
                return;
            }
            case 1: {
                // DialogHelper supplies the context used for inflating and for the width
                // adjustment, while the dialog itself is built on the activity.
                DialogHelper dialogHelper = new DialogHelper(weightliftingScoreFragment.requireContext());
                FragmentActivity activity = weightliftingScoreFragment.requireActivity();
                WeightliftingScorecardItem newScore = weightliftingScoreFragment.getScoreControl().getNewScore();
                if (newScore != null) {
                    Double weight = newScore.getWeight();
                    if (weight != null) {
                        weight.doubleValue();
                    }
                }
                // DispatchCallback code 14 gets the fragment and card. It is passed to the confirm
                // button's InputDialogConfirmListener with code 1, together with the input binding
                // and the dialog.
                DispatchCallback callback = new DispatchCallback(14, weightliftingScoreFragment, resultCardBinding);
                FullScreenDialog dialog = new FullScreenDialog(activity);
                TeamSearchBinding inputBinding = TeamSearchBinding.inflate(LayoutInflater.from(dialogHelper.context));
                dialog.setContentView(inputBinding.getRoot());
                // Back presses and taps outside do not close this dialog.
                dialog.setCancelable(false);
                // applyDialogWidth runs before the fields are filled in. The field then accepts
                // only the characters 0-9 and '.' through the digits key listener.
                dialogHelper.applyDialogWidth(dialog);
                ((TextView) inputBinding.titleText).setText("Enter weight in Kg");
                ((EditText) inputBinding.inputField).setHint("- kg");
                ((Button) inputBinding.confirmButton).setText("Add Weight");
                ((EditText) inputBinding.inputField).setInputType(8192);
                ((EditText) inputBinding.inputField).setKeyListener(DigitsKeyListener.getInstance("0123456789."));
                ((Button) inputBinding.confirmButton).setOnClickListener(new InputDialogConfirmListener(callback, inputBinding, dialog, 1));
                ((Button) inputBinding.cancelButton).setOnClickListener(new DialogButtonClickListener(dialog, 4));
                dialog.show();
                return;
            }
            case 2: {
                // Nothing changes until the score control has a good-lift value. While it is null,
                // both dividers and the score stay as they were.
                if (weightliftingScoreFragment.getScoreControl().isGoodLift() != null) {
                    // This kind shows dividerTop and hides dividerBottom, and the default branch
                    // does the reverse.
                    resultCardBinding.dividerTop.setVisibility(View.VISIBLE);
                    resultCardBinding.dividerBottom.setVisibility(View.GONE);
                    Boolean goodLift = weightliftingScoreFragment.getScoreControl().isGoodLift();
                    // Score codes: this kind stores 1 for a good lift and 3 otherwise, and the
                    // default kind stores 2 and 4. For example, a good lift through the default
                    // kind stores 2.
                    if (goodLift) {
                        weightliftingScoreFragment.getScoreControl().setScore(1);
                    } else {
                        weightliftingScoreFragment.getScoreControl().setScore(3);
                    }
                }
                return;
            }
            // Every kind other than 0, 1 and 2 lands here.
            default: {
                if (weightliftingScoreFragment.getScoreControl().isGoodLift() != null) {
                    resultCardBinding.dividerBottom.setVisibility(View.VISIBLE);
                    resultCardBinding.dividerTop.setVisibility(View.GONE);
                    Boolean goodLift = weightliftingScoreFragment.getScoreControl().isGoodLift();
                    if (goodLift) {
                        weightliftingScoreFragment.getScoreControl().setScore(2);
                    } else {
                        weightliftingScoreFragment.getScoreControl().setScore(4);
                    }
                }
                return;
            }
        }
    }
}
