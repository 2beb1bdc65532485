/*
 * Responds to a spinner selection on one of three screens. The teams screen passes the position to
 * an OrgSwitchAction run through runIfFragmentActive. The team-creation screen stores the chosen
 * category's id as setupType and logs it. The snapshot gallery filters its view model by game and
 * replaces the image adapter's items with the snapshots for that game. Clearing the selection does
 * nothing.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import app.ui2.CreateTeamFragment;
import app.ui2.SnapshotGalleryFragment;

import com.garlato.snipbackai.data.CategoriesItem;
import com.garlato.snipbackai.data.SnapshotCaptureData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.download2.AppUtilKt;
import app.ui4.LargeImageAdapter;

/**
 * kind picks the owner type: 0 for GamesTeamsFragment, 1 for CreateTeamFragment, any other value
 * for SnapshotGalleryFragment. A mismatched owner fails with ClassCastException.
 */
public final class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
    public final int kind;
    public final Fragment owner;

    public SpinnerSelectionListener(Fragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView parent, View view, int position, long id) {
        switch (kind) {
            case 0: {
                GamesTeamsFragment teamsFragment = (GamesTeamsFragment) owner;
                AppUtilKt.runIfFragmentActive(teamsFragment, new OrgSwitchAction(teamsFragment, position));
            }
            break;
            case 1: {
                CreateTeamFragment addPlayerFragment = (CreateTeamFragment) owner;
                // position indexes the lazily loaded category list directly, so the spinner must
                // list categories in that same order.
                addPlayerFragment.setupType = ((CategoriesItem) ((List) addPlayerFragment.getGameCategoriesLazy().getValue()).get(position)).getId();
                Log.e(addPlayerFragment.getScreenName(), "onItemSelected:" + addPlayerFragment.setupType);
            }
            break;
            default: {
                SnapshotGalleryFragment galleryFragment = (SnapshotGalleryFragment) owner;
                // Position 0 filters the gallery view model by game 0 and shows every snapshot in
                // items.
                if (position == 0) {
                    galleryFragment.getGalleryViewModel().filterByGame(0);
                    LargeImageAdapter largeImageViewModel = galleryFragment.getSnapshotViewModel();
                    List items = galleryFragment.items;
                    if (items == null) {
                        // A null items list throws UninitializedPropertyAccessException naming
                        // currentSnapshot, on both branches.
                        Intrinsics.throwUninitializedPropertyAccessException("currentSnapshot");
                        throw null;
                    }
                    largeImageViewModel.setItems(items);
                } else {
                    // Later positions are offset by one into pendingItems, which holds game ids;
                    // for example, position 3 reads pendingItems[2]. If pendingItems is null, the
                    // view model gets game 0 and the comparison below uses null.
                    galleryFragment.getGalleryViewModel().filterByGame(galleryFragment.pendingItems != null ? ((Number) galleryFragment.pendingItems.get(position - 1)).intValue() : 0);
                    LargeImageAdapter largeImageViewModel2 = galleryFragment.getSnapshotViewModel();
                    Iterable items = galleryFragment.items;
                    if (items == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSnapshot");
                        throw null;
                    }
                    Collection destination = new ArrayList();
                    for (Object element : items) {
                        Object candidate = element;
                        SnapshotCaptureData snapshotCaptureData;
                        snapshotCaptureData = (SnapshotCaptureData) candidate;
                        // areEqual compares the boxed ids in a null-safe way, so a snapshot with a
                        // null game id matches only when the looked-up id is also null.
                        boolean matches = Intrinsics.areEqual(snapshotCaptureData.getGameId(), galleryFragment.pendingItems != null ? (Integer) galleryFragment.pendingItems.get(position - 1) : null);
                        if (matches) {
                            destination.add(element);
                        }
                    }
                    largeImageViewModel2.setItems((List) destination);
                }
            }
            break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
