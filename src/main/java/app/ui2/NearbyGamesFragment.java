/*
 * Lists the games passed in through the arguments, narrowed to the court id stored in
 * SharedPreferences, and writes the picked game's id and name back to those preferences before
 * popping this screen. onCreateView binds the views, reads the arguments, filters the games into
 * filteredGames and calls updateGamesView, which fills the RecyclerView and enables the okay
 * button. The adapter, preferences and broadcast receiver are lazy and are created once per
 * fragment instance. onResume registers the receiver for "games_list_result" and requests the
 * games list from RestClientController, and onPause unregisters that same receiver, so the two
 * calls must stay paired.
 */
package app.ui2;

import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners.NewGameListener;
import app.ui4.GameListAdapter;
import app.ui4.IdTransform;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.rest.RestClientController;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class NearbyGamesFragment extends Fragment {
    public static final int defaultValue;
    public app.binding.FragmentAiNearbyGamesBinding binding;
    /**
     * Unfiltered games from the "gamelist" argument, null when that argument is absent;
     * updateGamesView treats null like an empty list.
     */
    public ArrayList<?> games;
    /**
     * Read from the "setNewGame" argument, false when it is absent.
     */
    public boolean isNewGame;
    /**
     * Chooses which back stack applySelectedGame pops: the parent fragment's child stack when
     * true, the activity's otherwise.
     */
    public boolean isFloatingWindow;
    public NewGameListener newGameListener;
    /**
     * Games left after the court filter; it keeps the initial empty list until onCreateView runs,
     * and it becomes null when games is null.
     */
    public List<? extends ExposureGameItem> filteredGames = new ArrayList<>();
    /**
     * Filled from the "selected_court_id" preference, whose fallback is a single space. A blank
     * value switches onCreateView to the games with an empty court id.
     */
    public String selectedCourtId = "";
    /**
     * kotlin.Lazy builds each value on the first getValue call, synchronized by default, and then
     * returns the same object. This is what lets onPause unregister the exact receiver that
     * onResume registered.
     */
    public final kotlin.Lazy adapter$delegate = kotlin.LazyKt.lazy(new FragmentLazyInit(this, 0));
    public final kotlin.Lazy pref$delegate = kotlin.LazyKt.lazy(new FragmentLazyInit(this, 2));
    public final kotlin.Lazy gamesListReceiver$delegate = kotlin.LazyKt.lazy(new FragmentLazyInit(this, 1));

    static {
        defaultValue = 0;
    }

    /**
     * Forgets the stored game by writing id 0 and a null name, which SharedPreferences treats as
     * removing that key.
     */
    public static final void clearSelectedGame(NearbyGamesFragment gameListFragment) {
        SharedPreferences pref;
        SharedPreferences.Editor selected;
        pref = gameListFragment.getPrefs();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
        selected = pref.edit();
        selected.putInt("selected_game_id", 0);
        selected.putString("selected_game_name", (String) null);
        selected.apply();
    }

    public final GameListAdapter getAdapter() {
        return (GameListAdapter) this.adapter$delegate.getValue();
    }

    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.pref$delegate.getValue();
    }

    /**
     * Persists the game picked in the list and then closes this screen. apply() writes
     * asynchronously, so the pop does not wait for the disk write.
     */
    public final void applySelectedGame() {
        // The game picked in the list; with none picked, the one stored before stays.
        kotlin.Pair selectedGame = this.getAdapter().getSelectedGame();
        // A selected or saved game is required: if getSavedGame also returns null, getFirst below
        // throws NullPointerException.
        if (selectedGame == null) {
            selectedGame = this.getAdapter().getSavedGame();
        }
        // The first value is the numeric game id and the second is the name, stored under the same
        // keys that clearSelectedGame resets.
        int gameId = ((Number) selectedGame.getFirst()).intValue();
        String gameName = (String) selectedGame.getSecond();
        SharedPreferences pref = this.getPrefs();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
        SharedPreferences.Editor selected = pref.edit();
        selected.putInt("selected_game_id", gameId);
        selected.putString("selected_game_name", gameName);
        selected.apply();
        // In a floating window the parent fragment's child back stack is popped; with no parent
        // fragment nothing is popped and this screen stays.
        if (this.isFloatingWindow) {
            Fragment parentFragment = this.getParentFragment();
            if (parentFragment != null) {
                FragmentManager childFragmentManager = parentFragment.getChildFragmentManager();
                if (childFragmentManager != null) {
                    childFragmentManager.popBackStack();
                }
            }
        } else {
            this.requireActivity().getSupportFragmentManager().popBackStack();
        }
    }

    /**
     * The okay button is enabled only when filteredGames is non-null, while the no-data text
     * follows the unfiltered games. Example: with three games and none on the selected court, the
     * list is empty, the button is enabled and the text is hidden.
     */
    public final void updateGamesView() {
        List<? extends ExposureGameItem> filteredGames = this.filteredGames;
        if (filteredGames != null) {
            this.getAdapter().setGames(filteredGames);
            app.binding.FragmentAiNearbyGamesBinding binding = this.binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((RecyclerView) binding.gamesList).setLayoutManager(new LinearLayoutManager(this.requireContext(), 1, false));
            ((RecyclerView) binding.gamesList).setAdapter(this.getAdapter());
            ((Button) binding.okayButton).setEnabled(true);
            ((Button) binding.okayButton).setClickable(true);
            ((Button) binding.okayButton).setAlpha(1.0F);
        }

        app.binding.FragmentAiNearbyGamesBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView noDataText = (TextView) binding.noData;
        Collection<?> games = this.games;
        int visibility;
        // A null or empty game list shows the message and also wipes the stored selection, the
        // same way clearSelectedGame does.
        if (games == null || games.isEmpty()) {
            noDataText.setText("No games found");
            noDataText.setVisibility(View.VISIBLE);
            SharedPreferences pref = this.getPrefs();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
            SharedPreferences.Editor preferences = pref.edit();
            preferences.putInt("selected_game_id", 0);
            preferences.putString("selected_game_name", (String) null);
            preferences.apply();
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        noDataText.setVisibility(visibility);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without a parent and not attached; the root returned below is what the fragment
        // displays.
        View view = inflater.inflate(R.layout.fragment_ai_nearby_games, null, false);
        // missingId always holds the id currently being looked up, so a null lookup makes the
        // exception at the end name that view. For example, if games_list is absent, the message
        // carries the games_list resource name.
        int missingId = R.id.back_button;
        View backButton = ViewBindings.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            missingId = R.id.cancel_button;
            TextView cancelButton = (TextView) ViewBindings.findChildViewById(view, R.id.cancel_button);
            if (cancelButton != null) {
                missingId = R.id.games_list;
                RecyclerView gamesList = (RecyclerView) ViewBindings.findChildViewById(view, R.id.games_list);
                if (gamesList != null) {
                    missingId = R.id.info;
                    TextView info = (TextView) ViewBindings.findChildViewById(view, R.id.info);
                    if (info != null) {
                        missingId = R.id.no_data;
                        TextView noData = (TextView) ViewBindings.findChildViewById(view, R.id.no_data);
                        if (noData != null) {
                            missingId = R.id.okay_button;
                            Button okayButton = (Button) ViewBindings.findChildViewById(view, R.id.okay_button);
                            if (okayButton != null) {
                                missingId = R.id.title;
                                TextView title = (TextView) ViewBindings.findChildViewById(view, R.id.title);
                                if (title != null) {
                                    this.binding = new app.binding.FragmentAiNearbyGamesBinding((ConstraintLayout) view,
                                            backButton, cancelButton, gamesList, info, noData, okayButton, title);
                                    backButton.setOnClickListener(new NearbyGamesClickListener(this, 0));
                                    app.binding.FragmentAiNearbyGamesBinding binding = this.binding;
                                    if (binding == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((Button) binding.okayButton).setOnClickListener(new NearbyGamesClickListener(this, 1));
                                    ((TextView) binding.cancelButton).setOnClickListener(new NearbyGamesClickListener(this, 2));
                                    ((Button) binding.okayButton).setEnabled(false);
                                    ((Button) binding.okayButton).setClickable(false);
                                    ((Button) binding.okayButton).setAlpha(0.5F);
                                    // requireArguments throws IllegalStateException when the
                                    // fragment has no arguments, and every read below depends on
                                    // it.
                                    this.games = this.requireArguments().getParcelableArrayList("gamelist");
                                    this.isNewGame = this.requireArguments().getBoolean("setNewGame", false);
                                    this.selectedCourtId = String.valueOf(this.getPrefs().getString("selected_court_id", " "));
                                    Serializable serializable = this.requireArguments().getSerializable("newGameListener");
                                    // A missing entry, or a serialized object that is not a
                                    // NewGameListener, leaves newGameListener null.
                                    this.newGameListener = serializable instanceof NewGameListener ? (NewGameListener) serializable : null;
                                    this.isFloatingWindow = this.requireArguments().getBoolean("is_floating_window", false);
                                    ArrayList<ExposureGameItem> list;
                                    // A non-blank selectedCourtId keeps games whose venueCourtId
                                    // equals it exactly, case included; a blank one keeps games
                                    // whose venueCourtId is the empty string. Games with a null
                                    // venueCourtId are dropped in both branches. Example: court
                                    // "C1" with games on "C1", "C2" and null keeps one game.
                                    if (!kotlin.text.StringsKt.isBlank(this.selectedCourtId)) {
                                        Iterable<?> games = this.games;
                                        if (games != null) {
                                            list = new ArrayList<>();
                                            for (Object element : games) {
                                                // Every element must be an ExposureGameItem, or this
                                                // cast throws ClassCastException.
                                                ExposureGameItem it = (ExposureGameItem) element;
                                                if (kotlin.text.StringsKt.equals(it.getVenueCourtId(), this.selectedCourtId, false)) {
                                                    list.add(it);
                                                }
                                            }
                                        } else {
                                            list = null;
                                        }
                                    } else {
                                        Iterable<?> games = this.games;
                                        if (games != null) {
                                            list = new ArrayList<>();
                                            for (Object element : games) {
                                                ExposureGameItem it = (ExposureGameItem) element;
                                                if (kotlin.text.StringsKt.equals(it.getVenueCourtId(), "", false)) {
                                                    list.add(it);
                                                }
                                            }
                                        } else {
                                            list = null;
                                        }
                                    }
                                    // This is null when games is null, which leaves the okay
                                    // button disabled and shows the no-data text.
                                    this.filteredGames = list;
                                    this.updateGamesView();
                                    app.binding.FragmentAiNearbyGamesBinding currentBinding = this.binding;
                                    if (currentBinding == null) {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ConstraintLayout root = currentBinding.getRoot();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                    return root;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups above returned null; the message names that view's
        // resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Removes the lazily created receiver instance that onResume registered.
        LocalBroadcastManager.getInstance(this.requireContext())
                .unregisterReceiver((NearbyGamesReceiver) this.gamesListReceiver$delegate.getValue());
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Registered on each resume for the "games_list_result" action and removed again in
        // onPause.
        LocalBroadcastManager.getInstance(this.requireContext())
                .registerReceiver((NearbyGamesReceiver) this.gamesListReceiver$delegate.getValue(), new IntentFilter("games_list_result"));
        Context applicationContext = this.requireContext().getApplicationContext();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
        // Requests the games list for the stored user_id, which is 0 when none is stored. The
        // callback here ignores the list it receives and only returns Unit.
        new RestClientController(applicationContext).getGamesList(this.getPrefs().getInt("user_id", 0), 1, games -> kotlin.Unit.INSTANCE);
    }
}
