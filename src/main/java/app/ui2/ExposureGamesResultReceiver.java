/*
 * Handles the broadcast that reports the result of an exposure-games fetch started by an
 * ExposureGamesFragment. When it arrives, it dismisses the fragment's processing dialog, stores a
 * new DBRepository on the fragment, deletes the locally stored exposure games and re-enables the
 * fetch button. A failed request shows the result message. A 200 response stores the parcelled
 * game list on the fragment and either shows the empty view or launches one IO coroutine per game
 * to insert it, plus one more to run LoadTournamentsTask. Every step reads or replaces fields on
 * the host fragment, so the fragment must be attached and its binding must be non-null when this
 * runs.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.binding.ShareDialogBinding;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;

public final class ExposureGamesResultReceiver extends BroadcastReceiver {
    /**
     * Fragment whose processingDialog, repository, binding and courtItems fields are read or
     * replaced on each broadcast.
     */
    public final ExposureGamesFragment host;

    public ExposureGamesResultReceiver(ExposureGamesFragment exposureGamesFragment) {
        this.host = exposureGamesFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        ExposureGamesFragment exposureGamesFragment = this.host;
        // The dialog is dismissed before any outcome is checked, so the spinner closes on failure
        // as well as on success.
        DialogFragment dialogFragment = exposureGamesFragment.processingDialog;
        if (dialogFragment != null) {
            dialogFragment.dismiss();
        }
        // requireActivity throws IllegalStateException if the fragment is no longer attached when
        // the broadcast arrives.
        FragmentActivity activityRequireActivity = exposureGamesFragment.requireActivity();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        DBRepository dBRepository = new DBRepository(activityRequireActivity);
        exposureGamesFragment.repository = dBRepository;
        // Stored games are deleted before the result is inspected, so a failed or non-200 request
        // also leaves the table empty.
        dBRepository.deleteExposureGames();
        // Re-enable the fetch button now that the request has finished.
        ShareDialogBinding binding = exposureGamesFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding);
        ((Button) binding.fetchButton).setAlpha(1.0F);
        ShareDialogBinding binding2 = exposureGamesFragment.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
        ((Button) binding2.fetchButton).setEnabled(true);
        // The default of true means an intent without this extra is treated as a failure.
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
            Context contextRequireContext2 = exposureGamesFragment.requireContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
            AppUtilKt.showResultMessage(contextRequireContext2, intent, false);
            return;
        }
        // A missing code defaults to 0. Any code other than 200 ends here, with the button
        // re-enabled and no message or list shown.
        if (intent.getIntExtra("response_code", 0) == 200) {
            // This replaces any previous list on the fragment, and it is null if the extra is
            // absent.
            exposureGamesFragment.courtItems = intent.getParcelableArrayListExtra("games_list_info");
            ArrayList arrayList = exposureGamesFragment.courtItems;
            boolean z = true;
            if (arrayList != null && !arrayList.isEmpty()) {
                z = false;
            }
            // z stays true for a null list or an empty list, and either case shows the empty view.
            if (z) {
                ShareDialogBinding binding3 = exposureGamesFragment.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                ((TextView) binding3.emptyView).setVisibility(View.VISIBLE);
                return;
            }
            Iterable<ExposureGameItem> iterable = exposureGamesFragment.courtItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(iterable);
            // Games that have a court assigned; the list is not used further.
            ArrayList arrayList2 = new ArrayList();
            for (Object obj : iterable) {
                ExposureGameItem exposureGameItem = (ExposureGameItem) obj;
                boolean hasCourt = false;
                if (exposureGameItem.getVenueCourtId() != null) {
                    String venueCourtId = exposureGameItem.getVenueCourtId();
                    // A blank id counts as no court. For example, "" has length 0, so hasCourt
                    // stays false.
                    if (venueCourtId != null && venueCourtId.length() > 0) {
                        hasCourt = true;
                    }
                }
                if (hasCourt) {
                    arrayList2.add(obj);
                }
            }
            Iterable<ExposureGameItem> iterable2 = exposureGamesFragment.courtItems;
            kotlin.jvm.internal.Intrinsics.checkNotNull(iterable2);
            // Each game gets its own coroutine on a fresh scope, so the inserts run concurrently
            // in no fixed order.
            for (ExposureGameItem exposureGameItem2 : iterable2) {
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> InsertExposureGamesCoroutineKt.insertExposureGamesCoroutine(exposureGamesFragment, exposureGameItem2, (kotlin.coroutines.Continuation) continuation));
            }
            // This launch is independent of the insert coroutines, so LoadTournamentsTask may
            // start before every insert has finished.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new LoadTournamentsTask(exposureGamesFragment).run((kotlin.coroutines.Continuation) continuation));
        }
    }
}
