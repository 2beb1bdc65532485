/*
 * Clears focus from a text input when an AutoCompleteTextView's dropdown closes, so the field no
 * longer looks active after a pick or a cancel. The kind given at construction decides which pair
 * of objects first and second must hold and which input gets cleared. LoadGameYearsCoroutine
 * builds kind 0 with a year adapter and GamesTeamsFragment. A pair of the wrong types fails with
 * ClassCastException when the dropdown is dismissed.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.AutoCompleteTextView;

import app.adapter.OrganizationAdapter;
import app.adapter.TeamItemAdapter;
import app.adapter.TeamSpinnerAdapter;
import app.binding.FormScreenBinding;
import app.binding.SearchPanelBinding;
import app.ui2.GamesDashboardFragment;

public final class DismissListener implements AutoCompleteTextView.OnDismissListener {
    public final int kind;
    public final Object first, second;

    public DismissListener(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 0: {
                TeamSpinnerAdapter yearAdapter = (TeamSpinnerAdapter) first;
                GamesTeamsFragment teamsFragment = (GamesTeamsFragment) second;
                ((AutoCompleteTextView) teamsFragment.getBinding().hintText).clearFocus();
            }
            break;
            case 1:
                SearchPanelBinding panel = (SearchPanelBinding) first;
                OrganizationAdapter organizationAdapter = (OrganizationAdapter) second;
                panel.queryInput.clearFocus();
                // The organization adapter's selectedPosition is reset to -1 every time this
                // panel's dropdown closes.
                organizationAdapter.selectedPosition = -1;
                break;
            case 2: {
                SearchPanelBinding searchPanel = (SearchPanelBinding) first;
                TeamItemAdapter teamAdapter = (TeamItemAdapter) second;
                searchPanel.tagInput.clearFocus();
            }
            break;

            default: {
                TeamItemAdapter teamAdapter = (TeamItemAdapter) first;
                GamesDashboardFragment dashboardFragment = (GamesDashboardFragment) second;
                FormScreenBinding formScreenBinding = dashboardFragment.getBinding();
                // checkNotNull throws if the dashboard's binding is null, so this branch needs the
                // fragment's view to still exist; a null input view inside it is simply skipped.
                Intrinsics.checkNotNull(formScreenBinding);
                View inputView = formScreenBinding.autoCompleteInput;
                if (inputView != null) {
                    inputView.clearFocus();
                }
            }
            break;

        }
    }

}
