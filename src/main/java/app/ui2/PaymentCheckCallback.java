/*
 * Handles the paid-or-not check for a game the user picked on DashboardFragment. Whatever the
 * outcome, the fragment's progress dialog is cancelled first. On failure it shows an error toast.
 * If the response says payment is needed, it shows a dialog that cannot be dismissed, with Pay and
 * Cancel buttons that hand control to other listeners. Otherwise it shows the progress dialog
 * again and asks the fragment to fetch the game's data through the same controller.
 */
package app.ui2;


import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.GamePaid;
import com.garlato.snipbackai.data.GamePaidOrNotResponse;
import com.garlato.snipbackai.rest.RestClientController;

import app.download2.AppUtilKt;
import app.ui.FullScreenProgressDialog;
import app.ui3.ActionClickListener;
import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCheckCallback implements Callback<GamePaidOrNotResponse> {
    public final DashboardFragment fragment;
    /**
     * Kept only so the no-payment path can pass it on to fetchGameData.
     */
    public final RestClientController controller;
    /**
     * Supplies the amount shown in the dialog, the id to fetch, and the item handed to the pay
     * listener.
     */
    public final GameItem gameItem;

    public PaymentCheckCallback(DashboardFragment dashboardFragment, RestClientController restClientController, GameItem gameItem) {
        this.fragment = dashboardFragment;
        this.controller = restClientController;
        this.gameItem = gameItem;
    }

    @Override
    public final void onFailure(Call<GamePaidOrNotResponse> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        DashboardFragment dashboardFragment = this.fragment;
        FragmentActivity fragmentActivityRequireActivity = dashboardFragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
        AppUtilKt.showToast(fragmentActivityRequireActivity, "Some Error occurred,Please try again", false);
        FullScreenProgressDialog fullScreenProgressDialog = dashboardFragment.progressDialog;
        if (fullScreenProgressDialog != null) {
            // The dialog may be null, in which case there is nothing to cancel.
            fullScreenProgressDialog.cancel();
        }
    }

    @Override
    public final void onResponse(Call<GamePaidOrNotResponse> call, Response<GamePaidOrNotResponse> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        DashboardFragment dashboardFragment = this.fragment;
        FullScreenProgressDialog fullScreenProgressDialog = dashboardFragment.progressDialog;
        if (fullScreenProgressDialog != null) {
            fullScreenProgressDialog.cancel();
        }
        GamePaidOrNotResponse gamePaidOrNotResponse = (GamePaidOrNotResponse) response.body();
        GamePaid gamePaid;
        // needPayment is false when the body or its data is null, so a response without a payload
        // goes straight on to the fetch.
        boolean needPayment = gamePaidOrNotResponse != null && (gamePaid = gamePaidOrNotResponse.getData()) != null && gamePaid.getNeedPayment();
        GameItem gameItem = this.gameItem;
        if (needPayment) {
            app.binding.ReminderDialogBinding binding = app.binding.ReminderDialogBinding.inflate(LayoutInflater.from(dashboardFragment.requireContext()));
            ((TextView) binding.titleText).setText("Pay Now");
            ((TextView) binding.messageText).setText("Cost of this game is $" + gameItem.getAmount());
            // The layout's disableButton is relabelled as Pay and its continueButton as Cancel.
            Button payButton = (Button) binding.disableButton;
            payButton.setText("Pay");
            Button cancelButton = (Button) binding.continueButton;
            cancelButton.setText("Cancel");
            payButton.setVisibility(View.VISIBLE);
            // setCancelable(false) stops the back key and outside taps from closing the dialog,
            // which leaves the two buttons to handle it.
            AlertDialog alertDialogShow = new AlertDialog.Builder(dashboardFragment.requireContext()).setView(binding.getRoot()).setCancelable(false).show();
            // Both listeners get the shown dialog and the fragment; the pay listener also gets the
            // game item.
            cancelButton.setOnClickListener(new DialogClickListener(alertDialogShow, dashboardFragment, 1));
            payButton.setOnClickListener(new ActionClickListener(alertDialogShow, dashboardFragment, gameItem, 19));
            // Returning here keeps the progress dialog closed and skips the data fetch while the
            // user decides.
            return;
        }
        FullScreenProgressDialog fullScreenProgressDialog2 = dashboardFragment.progressDialog;
        if (fullScreenProgressDialog2 != null) {
            // Shows the progress dialog again (it was cancelled above) while the game data loads.
            fullScreenProgressDialog2.show();
        }
        dashboardFragment.fetchGameData(this.controller, gameItem.getId());
    }
}
