/*
 * Handles the broadcast that carries the nearby-games result and feeds it into the nearby games
 * fragment. The fragment's full and filtered game lists are both written here. The selected game
 * id kept in the fragment's preferences is then checked against the filtered list: a first game is
 * saved when none is stored, and the selection is cleared when the stored game is missing.
 * Afterwards the fragment either redraws its games view or shows a "No Games Nearby" toast and
 * clears the selection.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import app.download2.AppUtilKt;
import com.garlato.snipbackai.data.ExposureGameItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NearbyGamesReceiver extends BroadcastReceiver {
    public final NearbyGamesFragment fragment;

    public NearbyGamesReceiver(NearbyGamesFragment nearbyGamesFragment) {
        this.fragment = nearbyGamesFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ArrayList<ExposureGameItem> arrayListCollection;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(intent, "intent");
        // A missing request_failed extra defaults to true, so an intent without it is treated as a
        // failure and ignored.
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
            return;
        }
        // Only a response_code of exactly 200 goes on. A missing code reads as 0 and is ignored.
        if (intent.getIntExtra("response_code", 0) != 200) {
            return;
        }
        ArrayList<ExposureGameItem> parcelableArrayListExtra = intent.getParcelableArrayListExtra("games_list_info");
        NearbyGamesFragment nearbyGamesFragment = this.fragment;
        // The full list is stored before filtering, even when it is null.
        nearbyGamesFragment.games = parcelableArrayListExtra;
        Iterable iterable = null;
        // Keep only the games on the selected court, if one is selected
        if (nearbyGamesFragment.selectedCourtId.length() > 0) {
            List<?> list = nearbyGamesFragment.games;
            if (list != null) {
                ArrayList arrayList = new ArrayList();
                for (Object obj : list) {
                    // The match is case-sensitive. Kotlin's nullable equals treats a null court id
                    // as unequal to a non-empty selected id.
                    if (kotlin.text.StringsKt.equals(((ExposureGameItem) obj).getVenueCourtId(), nearbyGamesFragment.selectedCourtId, false)) {
                        arrayList.add(obj);
                    }
                }
                arrayListCollection = arrayList;
            } else {
                arrayListCollection = null;
            }
        } else {
            List<?> list2 = nearbyGamesFragment.games;
            if (list2 != null) {
                ArrayList arrayList2 = new ArrayList();
                for (Object obj2 : list2) {
                    // With no court selected, only games whose court id is the empty string are
                    // kept. A null court id does not equal "", so those games are dropped.
                    if (kotlin.text.StringsKt.equals(((ExposureGameItem) obj2).getVenueCourtId(), "", false)) {
                        arrayList2.add(obj2);
                    }
                }
                arrayListCollection = arrayList2;
            } else {
                arrayListCollection = null;
            }
        }
        nearbyGamesFragment.filteredGames = arrayListCollection;
        boolean z = false;
        if (arrayListCollection != null) {
            // A stored id of 0 means no game has been chosen yet. Games with a null id never
            // match.
            int i = nearbyGamesFragment.getPrefs().getInt("selected_game_id", 0);
            Iterator<ExposureGameItem> it = arrayListCollection.iterator();
            while (it.hasNext()) {
                ExposureGameItem exposureGameItem = it.next();
                Integer id = exposureGameItem.getId();
                if (id != null && id.intValue() == i) {
                    arrayListCollection.indexOf(exposureGameItem);
                    z = true;
                }
            }
            // Example: stored id 0 with filtered games [A(7), B(9)] saves 7, A's name and A's
            // organization id as the new selection. With an empty list nothing is saved, but z is
            // still set to true.
            if (i == 0) {
                // No saved game yet: select the first one
                if (!arrayListCollection.isEmpty()) {
                    SharedPreferences prefs = nearbyGamesFragment.getPrefs();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(prefs, "access$getPref(...)");
                    SharedPreferences.Editor editorEdit = prefs.edit();
                    Integer id2 = arrayListCollection.get(0).getId();
                    // A null id, name or organization id on the first game is saved as 0, "" or 0.
                    editorEdit.putInt("selected_game_id", id2 != null ? id2.intValue() : 0);
                    String name = arrayListCollection.get(0).getName();
                    if (name == null) {
                        name = "";
                    }
                    editorEdit.putString("selected_game_name", name);
                    Integer organizationId = arrayListCollection.get(0).getOrganizationId();
                    editorEdit.putInt("organization_id", organizationId != null ? organizationId.intValue() : 0);
                    editorEdit.apply();
                }
                z = true;
            } else if (!z) {
                // The stored game is not in the filtered list, so the selection is dropped.
                NearbyGamesFragment.clearSelectedGame(nearbyGamesFragment);
            }
        }
        Collection collection = nearbyGamesFragment.filteredGames;
        // Only a non-null, non-empty filtered list sets iterable. A null or empty list leads to
        // the toast below.
        if (collection != null && !collection.isEmpty()) {
            iterable = nearbyGamesFragment.filteredGames;
        }
        if (iterable != null) {
            if (z) {
                // Redraws only when the stored or newly saved selection is in the list.
                nearbyGamesFragment.updateGamesView();
                return;
            } else {
                NearbyGamesFragment.clearSelectedGame(nearbyGamesFragment);
                return;
            }
        }
        Context contextRequireContext = nearbyGamesFragment.requireContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
        // Reached when the filtered list is null or empty, including a null games list from the
        // intent.
        AppUtilKt.showToastAsync(contextRequireContext, "No Games Nearby", false);
        NearbyGamesFragment.clearSelectedGame(nearbyGamesFragment);
    }
}
