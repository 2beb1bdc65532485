/*
 * Reacts to each value change under a Firebase node whose child keys are compared with the venue
 * court ids of the owner's pendingItems. An item whose court id equals a child's key starts an IO
 * coroutine that syncs the game id from that child. Other items collect in the owner's
 * pendingRequests, which is then sorted and pushed into the games RecyclerView adapter.
 */
package app.ui2;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.ShareDialogBinding;
import kotlin.jvm.internal.Intrinsics;
import app.sorting.SortComparator;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import app.task.TaskListener;
import kotlin.text.StringsKt;
import app.ui4.CourtAdapter;

import com.garlato.snipbackai.data.ExposureGameItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class GamesValueListener implements TaskListener {
    public final ExposureGamesFragment owner;

    public GamesValueListener(ExposureGamesFragment exposureViewModel) {
        this.owner = exposureViewModel;
    }

    @Override
    public final void onCancelled(DatabaseError error) {
        // Cancellation is ignored, so the list keeps whatever it last showed.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onDataChange(DataSnapshot snapshot) {
        ArrayList arrayList;
        Intrinsics.checkNotNullParameter(snapshot, "snapshot");
        Iterator it = snapshot.getChildren().iterator();
        while (it.hasNext()) {
            DataSnapshot dataSnapshot = (DataSnapshot) it.next();
            Iterable iterable = this.owner.pendingItems;
            // pendingItems must be set before data arrives, because a null list throws here.
            Intrinsics.checkNotNull(iterable);
            Iterator it2 = iterable.iterator();
            while (true) {
                boolean hasNext = it2.hasNext();
                arrayList = this.owner.pendingRequests;
                if (!hasNext) {
                    break;
                }
                ExposureGameItem item = (ExposureGameItem) it2.next();
                // The compare is case-sensitive, and an item is queued as soon as any child's key
                // differs from its court id, even if another child matches it.
                if (StringsKt.equals(item.getVenueCourtId(), String.valueOf(dataSnapshot.getKey()), false)) {
                    // Each match launches a separate coroutine in a new IO scope that nothing here
                    // cancels.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> GameIdSyncCoroutineKt.syncGameId(this.owner, dataSnapshot, item, (kotlin.coroutines.Continuation) continuation));
                } else if (!arrayList.contains(item)) {
                    arrayList.add(item);
                }
            }
            if (arrayList.size() > 1) {
                kotlin.collections.CollectionsKt.sortWith(arrayList, new SortComparator(19));
            }
            // The adapter is re-bound and its items replaced after every child, not once per
            // snapshot; an empty queue leaves the list untouched.
            if (arrayList.size() > 0) {
                ExposureGamesFragment exposureViewModel = this.owner;
                ShareDialogBinding shareDialogBinding = exposureViewModel.binding;
                Intrinsics.checkNotNull(shareDialogBinding);
                RecyclerView recyclerView = (RecyclerView) shareDialogBinding.gamesList;
                CourtAdapter courtAdapter = exposureViewModel.gamesAdapter;
                recyclerView.setAdapter(courtAdapter);
                if (courtAdapter != null) {
                    Intrinsics.checkNotNullParameter(arrayList, "newGamesList");
                    courtAdapter.items.clear();
                    courtAdapter.items.addAll(arrayList);
                    courtAdapter.notifyDataSetChanged();
                }
            }
        }
    }
}
