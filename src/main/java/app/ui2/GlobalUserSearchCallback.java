/*
 * Handles the result of a user search request made for a CreateTeamFragment. On failure it logs
 * the error and closes the owner's progress dialog. On a response it first closes progress and
 * hands an invalid token to Utils.handleInvalidToken. It then marks every returned player as
 * global and, if any were returned, shows them in the owner's popup window through a new
 * PlayersAdapter that the owner also keeps.
 */
package app.ui2;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.analytics.NoopHelper;
import app.binding.ButtonGridBinding;
import app.stats.LogCategory;
import app.ui4.PlayersAdapter;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.SearchData;
import com.garlato.snipbackai.data.SearchUserResponse;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class GlobalUserSearchCallback implements Callback<SearchUserResponse> {
    public final CreateTeamFragment owner;

    public GlobalUserSearchCallback(CreateTeamFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Call<SearchUserResponse> call, Throwable th) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(th, "t");
        LogCategory category = LogCategory.ERROR;
        Context context = this.owner.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
        String message = th.getMessage();
        // A throwable without a message is logged with a fixed fallback text instead of null.
        if (message == null) {
            message = "error searching user";
        }
        NoopHelper.logToDatabase(context, "FragmentCreateTeam: updateUserDetails", category, message);
        Dialog dialog = this.owner.getProgressDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onResponse(Call<SearchUserResponse> call, Response<SearchUserResponse> response) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
        // Progress is dismissed before any body check, so it closes even on error codes or an
        // empty body.
        CreateTeamFragment.dismissProgress(this.owner);
        SearchUserResponse firstBody = response.body();
        // A token problem is detected by the body message "Invalid Token" or by HTTP 401; a null
        // body or message becomes the text "null", so only the status code can match then.
        if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(firstBody != null ? firstBody.getMessage() : null), "Invalid Token") || response.code() == 401) {
            Utils utils = Utils.INSTANCE;
            FragmentActivity activity = this.owner.requireActivity();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            SearchUserResponse body = response.body();
            utils.handleInvalidToken(activity, String.valueOf(body != null ? body.getMessage() : null));
        }
        // Body parsing runs after the token handling either way; a null body, data or player list
        // ends the method with no popup.
        SearchUserResponse body2 = response.body();
        if (body2 != null) {
            SearchData data = body2.getData();
            if (data != null) {
                Iterable<Players> players = data.getPlayers();
                if (players != null) {
                    ArrayList<Players> list = new ArrayList<>();
                    for (Players player : players) {
                        player.setGlobal(true);
                        list.add(player);
                    }
                    // An empty result shows no popup and leaves the owner's adapter unchanged.
                    if (!list.isEmpty()) {
                        View popupView = this.owner.getLayoutInflater().inflate(R.layout.global_userlist_popup_window, null, false);
                        RecyclerView userList = ViewBindings.findChildViewById(popupView, R.id.rv_userlist);
                        // The inflated layout must contain rv_userlist; if it does not, a
                        // NullPointerException naming the resource is thrown.
                        if (userList == null) {
                            String resourceName = popupView.getResources().getResourceName(R.id.rv_userlist);
                            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                        }
                        ConstraintLayout constraintLayout = (ConstraintLayout) popupView;
                        PopupWindow contentWindow = this.owner.getPopupWindow();
                        // Each popup step is skipped when the owner has no popup window, but the
                        // list below is still filled on the inflated view.
                        if (contentWindow != null) {
                            contentWindow.setContentView(constraintLayout);
                        }
                        PopupWindow touchWindow = this.owner.getPopupWindow();
                        if (touchWindow != null) {
                            touchWindow.setOutsideTouchable(true);
                        }
                        PopupWindow widthWindow = this.owner.getPopupWindow();
                        if (widthWindow != null) {
                            Utils utils = Utils.INSTANCE;
                            // The width is 380 density-independent pixels converted to device
                            // pixels: at density 2.0 that is 760.
                            widthWindow.setWidth((int) (380 * Resources.getSystem().getDisplayMetrics().density));
                        }
                        PopupWindow showWindow = this.owner.getPopupWindow();
                        if (showWindow != null) {
                            ButtonGridBinding binding = this.owner.addPlayerBinding;
                            // addPlayerBinding must be non-null here because its root anchors the
                            // popup at the end edge; checkNotNull throws otherwise.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
                            showWindow.showAtLocation(binding.getRoot(), GravityCompat.END, 0, 0);
                        }
                        Context requireContext = this.owner.requireContext();
                        // Orientation 1 is vertical, and the item order is not reversed.
                        userList.setLayoutManager(new LinearLayoutManager(requireContext, 1, false));
                        FragmentActivity activity = this.owner.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                        PlayersAdapter pickerAdapter = new PlayersAdapter(activity, this.owner);
                        // The adapter is stored on the owner before use, and the list gets it back
                        // through getPickerAdapter.
                        this.owner.setPickerAdapter(pickerAdapter);
                        pickerAdapter.setPlayers(list);
                        userList.setAdapter(this.owner.getPickerAdapter());
                    }
                }
            }
        }
    }
}
