/*
 * Handles the reply to a Retrofit request about whether a game must be paid for, working on the
 * GamesDashboardFragment given at construction. The fragment's loading indicator is dismissed on
 * every outcome. If the server marks the game as unpaid, a payment dialog is shown and the game is
 * not opened. Otherwise the game item and the captured flag go to the fragment's loadGameItem.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.stats.LibrarySection;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.GamePaid;
import com.garlato.snipbackai.data.GamePaidOrNotResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PaymentCheckCallback2 implements Callback<GamePaidOrNotResponse> {
    public final GamesDashboardFragment this$0;
    public final GameItem $item;
    /**
     * Only forwarded to loadGameItem. Whether the payment dialog appears depends on the server's
     * needPayment field, not on this flag.
     */
    public final boolean $needsPayment;

    public PaymentCheckCallback2(GamesDashboardFragment gamesDashboardFragment, GameItem gameItem, boolean z) {
        this.this$0 = gamesDashboardFragment;
        this.$item = gameItem;
        this.$needsPayment = z;
    }

    @Override
    public final void onResponse(Call<GamePaidOrNotResponse> call, Response<GamePaidOrNotResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        LibrarySection filterState = GamesDashboardFragment.currentFilterState;
        // Dismissing before branching hides the indicator whether the dialog opens or the game
        // loads.
        this.this$0.dismissLoading();
        GamePaidOrNotResponse body = response.body();
        GamePaid data;
        // A null body, null data or needPayment of false all fall through to loadGameItem.
        // Retrofit's body() is null for a non-2xx reply, so an HTTP error status opens the game as
        // if no payment were due.
        if (body != null && (data = body.getData()) != null && data.getNeedPayment()) {
            app.binding.ReminderDialogBinding dialogBinding = app.binding.ReminderDialogBinding.inflate(LayoutInflater.from(this.this$0.requireContext()));
            ((TextView) dialogBinding.titleText).setText("Pay Now");
            ((TextView) dialogBinding.messageText).setText("Cost of this game is $" + this.$item.getAmount());
            ((Button) dialogBinding.disableButton).setText("Pay");
            ((Button) dialogBinding.continueButton).setText("Cancel");
            ((Button) dialogBinding.disableButton).setVisibility(View.VISIBLE);
            // With setCancelable(false), back presses and outside touches do not close the dialog,
            // so it closes only through the two buttons. The dialog is shown first so the button
            // listeners below can receive it.
            AlertDialog dialog = new AlertDialog.Builder(this.this$0.requireContext()).setCancelable(false).setView(dialogBinding.getRoot()).show();
            ((Button) dialogBinding.continueButton).setOnClickListener(new DialogDismissListener(dialog, 1));
            ((Button) dialogBinding.disableButton).setOnClickListener(new DialogButtonClickListener(dialog, this.this$0, 1));
            // Returning here keeps loadGameItem from running while payment is pending.
            return;
        }
        GamesDashboardFragment gamesDashboardFragment = this.this$0;
        GameItem gameItem = this.$item;
        boolean z = this.$needsPayment;
        gamesDashboardFragment.loadGameItem(gameItem, z);
    }

    @Override
    public final void onFailure(Call<GamePaidOrNotResponse> call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        GamesDashboardFragment gamesDashboardFragment = this.this$0;
        FragmentActivity requireActivity = gamesDashboardFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // A network or parsing failure shows a toast and never opens the game.
        AppUtilKt.showToastAsync(requireActivity, "Some Error occurred,Please try again", false);
        LibrarySection filterState = GamesDashboardFragment.currentFilterState;
        gamesDashboardFragment.dismissLoading();
    }
}
