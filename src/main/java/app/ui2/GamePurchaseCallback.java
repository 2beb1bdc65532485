/*
 * Retrofit callback shared by two games-dashboard requests, with mode choosing how a response is
 * handled. Mode 0 reads a purchase check: if the game is not marked as purchased, it opens the
 * screen built from the response's redirect URL and the clicked game's id. Any other mode shows
 * the response's message as a toast. A failure is only null-checked and produces nothing visible.
 */
package app.ui2;

import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.PaymentResponses.GamePurcharaseResponseData;
import com.garlato.snipbackai.data.PaymentResponses.GamePurchaseResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import kotlin.jvm.internal.Intrinsics;
import app.analytics.AppFragmentHelper;
import app.heartbeat.FragmentFactory;
import app.download2.AppUtilKt;

public final class GamePurchaseCallback implements Callback {
    public final GamesDashboardFragment fragment;
    /**
     * 0 selects the purchase-check handling; every other value selects the toast handling.
     */
    public final int mode;

    public GamePurchaseCallback(GamesDashboardFragment gamesDashboardFragment, int i7) {
        this.mode = i7;
        this.fragment = gamesDashboardFragment;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
    }

    @Override
    public final void onResponse(Call call, Response response) {
        String str;
        GamesDashboardFragment gamesDashboardFragment = this.fragment;
        switch (this.mode) {
            case 0:
                boolean isPurchased = false;
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                GamePurchaseResponse check = (GamePurchaseResponse) response.body();
                if (check != null) {
                    GamePurcharaseResponseData checkData = check.getData();
                    if (checkData != null) {
                        // Only an explicit TRUE counts as purchased; a null body, null data or
                        // null is_purchased all leave isPurchased false and lead to the payment
                        // screen.
                        isPurchased = Intrinsics.areEqual(checkData.is_purchased(), Boolean.TRUE);
                    }
                }
                // Not purchased yet: open the payment page for the clicked game
                if (!isPurchased) {
                    FragmentActivity requireActivity = gamesDashboardFragment.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                    GamePurchaseResponse gamePurchaseResponse = (GamePurchaseResponse) response.body();
                    GamePurcharaseResponseData responseData;
                    String redirectUrlVal;
                    if (gamePurchaseResponse != null && (responseData = gamePurchaseResponse.getData()) != null) {
                        redirectUrlVal = responseData.getRedirect_url();
                    } else {
                        redirectUrlVal = null;
                    }
                    // String.valueOf turns a missing URL into the text "null", so the screen is
                    // still opened, with "null" as its URL argument.
                    String valueOf = String.valueOf(redirectUrlVal);
                    GameItem gameItem = gamesDashboardFragment.clickedGameItem;
                    if (gameItem != null) {
                        // clickedGameItem must be set on the fragment before this response
                        // arrives; its id is also passed as text.
                        AppFragmentHelper.loadFragment(requireActivity, FragmentFactory.newInstance(valueOf, String.valueOf(gameItem.getId())));
                        return;
                    } else {
                        // Reached only when clickedGameItem was never assigned; the throw ends the
                        // callback without navigating.
                        Intrinsics.throwUninitializedPropertyAccessException("clickedGameItem");
                        throw null;
                    }
                }
                // A game already marked as purchased ends here with no navigation.
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                FragmentActivity activity = gamesDashboardFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                BaseResponse body = (BaseResponse) response.body();
                if (body != null) {
                    str = body.getMessage();
                } else {
                    str = null;
                }
                // Retrofit gives a null body for unsuccessful responses, so those show the text
                // "null" as the toast.
                AppUtilKt.showToastAsync(activity, String.valueOf(str), false);
                return;
        }
    }
}
