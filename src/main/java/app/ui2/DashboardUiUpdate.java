package app.ui2;


import android.view.View;
import android.content.Context;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.firebase.FirebaseUtil;

import java.util.ArrayList;
import java.util.List;

import app.config2.ApiConfig;
import app.binding.ShareDialogBinding;
import app.download2.AppUtilKt;
import com.google.firebase.database.DatabaseReference;
import app.ui4.CourtAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Resets the exposure games screen. It snapshots pending items, subscribes to the court-to-game
 * table, styles both buttons and shows or clears the list.
 */
public final class DashboardUiUpdate extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ExposureGamesFragment this$0;

    public DashboardUiUpdate(ExposureGamesFragment exposureGamesFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = exposureGamesFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DashboardUiUpdate(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        DashboardUiUpdate dashboardUiUpdate = (DashboardUiUpdate) create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        dashboardUiUpdate.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        ExposureGamesFragment exposureGamesFragment = this.this$0;
        // pendingItems is made non-null first, so the checkNotNull and the copy below cannot fail.
        if (exposureGamesFragment.pendingItems == null) {
            exposureGamesFragment.pendingItems = new ArrayList<>();
        }
        ArrayList arrayList = exposureGamesFragment.pendingRequests;
        // pendingRequests becomes a separate list holding the same elements. Later additions to
        // pendingItems do not show up in it.
        arrayList.clear();
        List list = exposureGamesFragment.pendingItems;
        Intrinsics.checkNotNull(list);
        arrayList.addAll(list);
        DatabaseReference reference = FirebaseUtil.INSTANCE.getAIReference().getReference().child(ApiConfig.courtToGameTable);
        // Each run replaces the previous run's GamesValueListener on this node; the fragment
        // removes the last one when its view goes.
        if (exposureGamesFragment.courtsListener != null) {
            reference.removeEventListener(exposureGamesFragment.courtsListener);
        }
        exposureGamesFragment.courtsListener = new GamesValueListener(exposureGamesFragment);
        reference.addValueEventListener(exposureGamesFragment.courtsListener);
        ShareDialogBinding shareDialogBinding = exposureGamesFragment.binding;
        // binding must still exist. checkNotNull throws NullPointerException if this body runs
        // without a view.
        Intrinsics.checkNotNull(shareDialogBinding);
        ((Button) shareDialogBinding.primaryButton).setBackground(ResourcesCompat.getDrawable(exposureGamesFragment.getResources(), R.drawable.background_button, exposureGamesFragment.getResources().newTheme()));
        ShareDialogBinding shareDialogBinding2 = exposureGamesFragment.binding;
        Intrinsics.checkNotNull(shareDialogBinding2);
        ((Button) shareDialogBinding2.secondaryButton).setBackground(ResourcesCompat.getDrawable(exposureGamesFragment.getResources(), R.drawable.background_grey_rectangle, exposureGamesFragment.getResources().newTheme()));
        ShareDialogBinding shareDialogBinding3 = exposureGamesFragment.binding;
        Intrinsics.checkNotNull(shareDialogBinding3);
        TextView button = (Button) shareDialogBinding3.primaryButton;
        Context requireContext = exposureGamesFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        button.setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, requireContext));
        ShareDialogBinding shareDialogBinding4 = exposureGamesFragment.binding;
        Intrinsics.checkNotNull(shareDialogBinding4);
        TextView button2 = (Button) shareDialogBinding4.secondaryButton;
        Context requireContext2 = exposureGamesFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
        button2.setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, requireContext2));
        ShareDialogBinding shareDialogBinding5 = exposureGamesFragment.binding;
        Intrinsics.checkNotNull(shareDialogBinding5);
        ((RecyclerView) shareDialogBinding5.recyclerView).setAdapter(exposureGamesFragment.gamesAdapter);
        List list2 = exposureGamesFragment.pendingItems;
        // When there are items, the empty text is hidden. courtItems becomes the same list object,
        // or null if pendingItems is not an ArrayList.
        if (!(list2 == null || list2.isEmpty())) {
            ShareDialogBinding shareDialogBinding6 = exposureGamesFragment.binding;
            Intrinsics.checkNotNull(shareDialogBinding6);
            ((TextView) shareDialogBinding6.emptyText).setVisibility(View.GONE);
            ShareDialogBinding shareDialogBinding7 = exposureGamesFragment.binding;
            Intrinsics.checkNotNull(shareDialogBinding7);
            ((RecyclerView) shareDialogBinding7.recyclerView).setAdapter(exposureGamesFragment.gamesAdapter);
            List list3 = exposureGamesFragment.pendingItems;
            exposureGamesFragment.courtItems = list3 instanceof ArrayList ? (ArrayList) list3 : null;
        } else {
            // A null or empty pendingItems is replaced with a fresh empty list.
            exposureGamesFragment.pendingItems = new ArrayList<>();
        }
        // Both branches above leave pendingItems non-null, so the adapter's items are cleared and
        // redrawn in every case.
        if (exposureGamesFragment.pendingItems != null) {
            CourtAdapter courtAdapter = exposureGamesFragment.gamesAdapter;
            if (courtAdapter != null) {
                courtAdapter.items.clear();
                courtAdapter.notifyDataSetChanged();
            }
        }
        return Unit.INSTANCE;
    }
}
