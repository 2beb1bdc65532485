/*
 * Handles the broadcast that delivers a games list to a BookmarkerFragment. On a 200 response it
 * stores the list, narrows it to games at the fragment's court, and checks the stored selected
 * game against that narrowed list. A selection found in the list puts its stored name in the title
 * views. With no stored selection, the first game is written to preferences. A missing selection
 * or an empty list calls clearSelectedGames. Several tag-screen controls are then shown or hidden
 * depending on isCoachOrAdmin. All state is kept on the fragment and in its SharedPreferences.
 */
package app.ui2;


import android.view.View;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import app.binding.CustomTagsBinding;
import app.download2.AppUtilKt;
import kotlin.text.StringsKt;

import com.garlato.snipbackai.data.ExposureGameItem;

import java.util.ArrayList;
import java.util.Iterator;

public final class GamesListReceiver extends BroadcastReceiver {
    public final BookmarkerFragment fragment;

    public GamesListReceiver(BookmarkerFragment bookmarkerFragment) {
        this.fragment = bookmarkerFragment;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // request_failed defaults to true, so a broadcast without that extra takes this branch and
        // changes nothing.
        if (intent.getBooleanExtra("request_failed", true)) {
            intent.getStringExtra("result_message");
        } else {
            // A response code other than 200 is ignored, and so is a missing one, which is read as
            // 0.
            if (intent.getIntExtra("response_code", 0) == 200) {
                ArrayList parcelableArrayListExtra = intent.getParcelableArrayListExtra("games_list_info");
                BookmarkerFragment bookmarkerFragment = this.fragment;
                bookmarkerFragment.gameList = parcelableArrayListExtra;
                ArrayList filteredGames = null;
                boolean found = false;
                // A non-empty courtId keeps only games whose venue court id equals it,
                // case-sensitively. For example, courtId "7" with games at "7", "8" and null keeps
                // only the first. An empty courtId keeps only games whose court id is the empty
                // string, so games with a null court id are dropped.
                if (bookmarkerFragment.courtId.length() > 0) {
                    ArrayList<ExposureGameItem> games = bookmarkerFragment.gameList;
                    if (games != null) {
                        ArrayList matches = new ArrayList();
                        for (Object obj : games) {
                            if (StringsKt.equals(((ExposureGameItem) obj).getVenueCourtId(), bookmarkerFragment.courtId, false)) {
                                matches.add(obj);
                            }
                        }
                        filteredGames = matches;
                    }
                } else {
                    ArrayList<ExposureGameItem> games = bookmarkerFragment.gameList;
                    if (games != null) {
                        ArrayList matches = new ArrayList();
                        for (Object obj : games) {
                            if (StringsKt.equals(((ExposureGameItem) obj).getVenueCourtId(), "", false)) {
                                matches.add(obj);
                            }
                        }
                        filteredGames = matches;
                    }
                }
                // gameItems stays null when the broadcast had no games_list_info list, and the
                // check further down treats that the same as an empty list.
                bookmarkerFragment.gameItems = filteredGames;
                int stopButtonVisibility = 0;
                if (filteredGames != null) {
                    // A stored id of 0 means no selection. The loop sets selectedGame to the last
                    // game whose id matches and sets found.
                    int selectedGameId = bookmarkerFragment.getPrefs().getInt("selected_game_id", 0);
                    Iterator it = filteredGames.iterator();
                    while (it.hasNext()) {
                        ExposureGameItem exposureGameItem = (ExposureGameItem) it.next();
                        Integer gameId = exposureGameItem.getId();
                        if (gameId != null && gameId.intValue() == selectedGameId) {
                            bookmarkerFragment.selectedGame = exposureGameItem;
                            found = true;
                        }
                    }
                    if (selectedGameId == 0) {
                        // Without a stored selection the first game becomes the selected one
                        if (!filteredGames.isEmpty()) {
                            SharedPreferences preferences = bookmarkerFragment.getPrefs();
                            SharedPreferences.Editor editor = preferences.edit();
                            // If the first game's id is null, 0 is written, and the next broadcast
                            // reads that as no selection again.
                            Integer firstId = ((ExposureGameItem) filteredGames.get(0)).getId();
                            editor.putInt("selected_game_id", firstId != null ? firstId.intValue() : 0);
                            String name = ((ExposureGameItem) filteredGames.get(0)).getName();
                            if (name == null) {
                                name = "";
                            }
                            editor.putString("selected_game_name", name);
                            Integer organizationId = ((ExposureGameItem) filteredGames.get(0)).getOrganizationId();
                            editor.putInt("organization_id", organizationId.intValue());
                            editor.apply();
                            CustomTagsBinding binding = bookmarkerFragment.binding;
                            // The microphone button's visibility is set only in this branch: shown
                            // for coach or admin users, hidden otherwise.
                            binding.imageBtnMic.setVisibility(bookmarkerFragment.isCoachOrAdmin() ? View.VISIBLE : View.GONE);
                            found = true;
                        }
                    } else if (found) {
                        CustomTagsBinding binding = bookmarkerFragment.binding;
                        String selectedName = bookmarkerFragment.getPrefs().getString("selected_game_name", "");
                        ((TextView) binding.orgTagTitle).setText(selectedName);
                        CustomTagsBinding binding2 = bookmarkerFragment.binding;
                        binding2.titleLabel.setText(bookmarkerFragment.getPrefs().getString("selected_game_name", ""));
                    } else {
                        bookmarkerFragment.clearSelectedGames();
                    }
                }
                // The next three views are hidden for coach or admin users and shown otherwise.
                // The stop button follows the opposite rule.
                CustomTagsBinding binding4 = bookmarkerFragment.binding;
                ((CardView) binding4.homeTagTitle).setVisibility(bookmarkerFragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
                CustomTagsBinding binding5 = bookmarkerFragment.binding;
                binding5.instructionText.setVisibility(bookmarkerFragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
                CustomTagsBinding binding6 = bookmarkerFragment.binding;
                binding6.myPlaybook.setVisibility(bookmarkerFragment.isCoachOrAdmin() ? View.GONE : View.VISIBLE);
                CustomTagsBinding binding7 = bookmarkerFragment.binding;
                if (!bookmarkerFragment.isCoachOrAdmin()) {
                    // 8 is View.GONE, and the starting value 0 is View.VISIBLE.
                    stopButtonVisibility = 8;
                }
                binding7.imageBtnStop.setVisibility(stopButtonVisibility);
                ArrayList gameItems = bookmarkerFragment.gameItems;
                // This check also covers a null gameItems. Example: with stored id 0 and three
                // court games, the first game is written with apply(), which updates the in-memory
                // preferences at once. found is true, so the else branch below reads the name just
                // written.
                if (gameItems == null || gameItems.isEmpty()) {
                    Context requireContext = bookmarkerFragment.requireContext();
                    AppUtilKt.showToastAsync(requireContext, "No Games Nearby", false);
                    bookmarkerFragment.clearSelectedGames();
                } else if (!found) {
                    bookmarkerFragment.clearSelectedGames();
                } else {
                    CustomTagsBinding binding8 = bookmarkerFragment.binding;
                    String selectedName = bookmarkerFragment.getPrefs().getString("selected_game_name", "");
                    ((TextView) binding8.orgTagTitle).setText(selectedName);
                    CustomTagsBinding binding9 = bookmarkerFragment.binding;
                    binding9.titleLabel.setText(bookmarkerFragment.getPrefs().getString("selected_game_name", ""));
                }
            }
        }
    }
}
