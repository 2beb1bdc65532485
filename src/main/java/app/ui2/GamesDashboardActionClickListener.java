/*
 * Drives the share-game options for one game item; a click either opens the share dialog, opens a
 * pool picker, submits the pools picked there, or requests session details. Opening the picker
 * builds a new dialog and stores a fresh PoolListAdapter on the fragment. It also starts a pool
 * request whose reply fills that adapter through PoolListCallback, and wires the picker's save
 * button to a second instance of this class in mode 2. The fragment's sharePoolListAdapter is the
 * state these steps share, so mode 2 only works after mode 1 has run for the same fragment.
 */
package app.ui2;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ResponseCallback;
import app.ui.DialogButtonClickListener;
import app.ui.FullScreenDialog;
import app.ui4.PoolListAdapter;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.Pool.Pool;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

// Handles the share-game dialog's options (share with players or teams, add to pools) and the pool selection dialog
public final class GamesDashboardActionClickListener implements View.OnClickListener {
    public final int mode;
    public final GamesDashboardFragment fragment;
    public final FullScreenDialog dialog;
    public final GameItem gameItem;

    public GamesDashboardActionClickListener(GamesDashboardFragment gamesDashboardFragment, FullScreenDialog fullScreenDialog, GameItem gameItem) {
        // This constructor always builds the submit handler, and here dialog is the pool picker,
        // so cancelling it closes the picker rather than the options dialog.
        this.mode = 2;
        this.fragment = gamesDashboardFragment;
        this.dialog = fullScreenDialog;
        this.gameItem = gameItem;
    }

    public GamesDashboardActionClickListener(GamesDashboardFragment gamesDashboardFragment, GameItem gameItem, FullScreenDialog fullScreenDialog, int mode) {
        this.mode = mode;
        this.fragment = gamesDashboardFragment;
        this.gameItem = gameItem;
        this.dialog = fullScreenDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        FullScreenDialog dialog = this.dialog;
        GameItem gameItem = this.gameItem;
        GamesDashboardFragment fragment = this.fragment;
        // Mode 0 opens the share-with dialog, mode 1 opens the pool picker, mode 2 submits the chosen pools,
        // and any other mode loads session details.
        switch (mode) {
            case 0: {
                // The first option shares the game with players or teams (showShareDialog).
                fragment.showShareDialog(gameItem);
                // The options dialog is closed only after the share dialog has been requested.
                dialog.cancel();
                return;
            }
            case 1: {
                FragmentActivity activity = fragment.requireActivity();
                FullScreenDialog poolDialog = new FullScreenDialog(activity);
                poolDialog.setContentView(R.layout.dialog_pool_list);
                poolDialog.setCancelable(true);
                RecyclerView poolList = (RecyclerView) poolDialog.findViewById(R.id.rv_poollist);
                TextView noDataView = (TextView) poolDialog.findViewById(R.id.nodata);
                View cancelButton = (Button) poolDialog.findViewById(R.id.btn_cancel);
                View saveButton = (Button) poolDialog.findViewById(R.id.btn_save);
                cancelButton.setOnClickListener(new DialogButtonClickListener(poolDialog, 16));
                // The save handler gets the picker itself as its dialog, so a successful submit
                // closes the picker.
                saveButton.setOnClickListener(new GamesDashboardActionClickListener(fragment, poolDialog, gameItem));
                fragment.getDialogTracker().add(poolDialog);
                FragmentActivity adapterActivity = fragment.requireActivity();
                // A new adapter replaces any earlier one each time the picker opens, so mode 2
                // reads the selection from this picker's adapter and not from an earlier one.
                fragment.sharePoolListAdapter = new PoolListAdapter(adapterActivity, fragment);
                Context context = fragment.requireContext();
                // Orientation 1 is vertical, and the list is not reversed.
                poolList.setLayoutManager(new LinearLayoutManager(context, 1, false));
                PoolListAdapter poolListAdapter = fragment.sharePoolListAdapter;
                if (poolListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharePoolListAdapter");
                    throw null;
                }
                poolList.setAdapter(poolListAdapter);
                int userId = fragment.getUserId();
                // The request is queued, so the dialog below is shown before any pools arrive;
                // PoolListCallback fills the list later.
                fragment.getRestClient().getPool(userId).enqueue(new PoolListCallback(noDataView, fragment));
                Context dialogContext = poolDialog.getContext();
                // Phones get a full-width dialog with a white inset background
                if (!dialogContext.getResources().getBoolean(R.bool.isTablet)) {
                    Window window = poolDialog.getWindow();
                    if (window != null) {
                        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                        window.setLayout(-1, -2);
                    }
                    ColorDrawable background = new ColorDrawable(-1);
                    // The insets leave 20 dp on the left and right, 80 dp above and 60 dp below,
                    // so the white area stops short of the screen edges.
                    int insetLeft = AppUtilKt.dpToPx(20);
                    int insetTop = AppUtilKt.dpToPx(80);
                    int insetRight = AppUtilKt.dpToPx(20);
                    int insetBottom = AppUtilKt.dpToPx(60);
                    InsetDrawable insetBackground = new InsetDrawable(background, insetLeft, insetTop, insetRight, insetBottom);
                    Window backgroundWindow = poolDialog.getWindow();
                    if (backgroundWindow != null) {
                        backgroundWindow.setBackgroundDrawable(insetBackground);
                    }
                }
                poolDialog.show();
                // The options dialog is cancelled after the picker is shown, so the user moves
                // straight from one to the other.
                dialog.cancel();
                return;
            }
            case 2: {
                PoolListAdapter poolListAdapter = fragment.sharePoolListAdapter;
                if (poolListAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharePoolListAdapter");
                    throw null;
                }
                ArrayList selectedPools = poolListAdapter.selectedPools;
                // A null or empty selection shows a prompt and keeps the picker open.
                if (selectedPools == null || selectedPools.isEmpty()) {
                    AppHelpers.showMessage(dialog, "getContext(...)", "Please select a pool", false);
                } else {
                    // The picker closes before the request is queued, whatever the request's
                    // outcome.
                    dialog.cancel();
                    RestClientController controller = fragment.getRestClient();
                    int id = gameItem.getId();
                    PoolListAdapter poolListAdapter2 = fragment.sharePoolListAdapter;
                    if (poolListAdapter2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("sharePoolListAdapter");
                        throw null;
                    }
                    ArrayList selectedPools2 = poolListAdapter2.selectedPools;
                    // For a collection this is its size, so the id list is sized exactly.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedPools2, 10);
                    ArrayList poolIds = new ArrayList<>(capacity);
                    for (Pool pool : (ArrayList<Pool>) selectedPools2) {
                        poolIds.add(pool.getId());
                    }
                    // Pool ids are joined in selection-list order with commas and no spaces; pools
                    // 3 and 7 give "3,7".
                    String joinedIds = TextUtils.join(",", poolIds);
                    controller.poolGameMapping(id, joinedIds).enqueue(new GamePurchaseCallback(fragment, 1));
                }
                return;
            }
            default: {
                // Any mode other than 0 to 2 sends the game id to the session-details request and
                // passes the dialog on to ResponseCallback without closing it here.
                fragment.getRestClient().getSessionDetails(gameItem.getId()).enqueue(new ResponseCallback(gameItem, dialog, fragment, 8));
                return;
            }
        }
    }

    /**
     * Fills the pool picker opened in mode 1 with the pools of the reply; the "no data" text shows
     * when there are none.
     */
    static final class PoolListCallback implements retrofit2.Callback<com.garlato.snipbackai.data.Pool.PoolListResponse> {
        final TextView noDataView;
        final GamesDashboardFragment fragment;

        PoolListCallback(TextView noDataView, GamesDashboardFragment fragment) {
            this.noDataView = noDataView;
            this.fragment = fragment;
        }

        @Override
        public void onResponse(retrofit2.Call<com.garlato.snipbackai.data.Pool.PoolListResponse> call, retrofit2.Response<com.garlato.snipbackai.data.Pool.PoolListResponse> response) {
            com.garlato.snipbackai.data.Pool.PoolListResponse body = response.body();
            // A missing body or data section counts as no pools, so the adapter is given null.
            ArrayList pools = body != null && body.getData() != null ? body.getData().getPools() : null;
            // The field is read when the reply arrives, so the adapter of the most recently opened
            // picker is the one filled.
            fragment.sharePoolListAdapter.setData(pools, 1);
            noDataView.setVisibility(pools == null || pools.isEmpty() ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onFailure(retrofit2.Call<com.garlato.snipbackai.data.Pool.PoolListResponse> call, Throwable t) {
            // On failure the list keeps whatever it held, the no-data text is shown and a toast
            // reports the failure.
            noDataView.setVisibility(View.VISIBLE);
            AppUtilKt.showToastAsync(noDataView.getContext(), "Unable to load pools", false);
        }
    }
}
