/*
 * Retrofit callback for two requests made by VideoPlayerFragment2, with the type field choosing
 * how a result is handled. For type 0 it closes the fragment's dialog and reads a game list. If
 * the fragment's current game id is in that list, it saves the game id and name to preferences and
 * shows a FloatingScorePanel over the bottom menu; if not, it shows a "Bookmarking not available"
 * toast. Any other type stores team statistics through the fragment's DBRepository when the call
 * succeeded and data came back. On failure, type 0 closes the dialog and other types only log.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.overlay.FloatingScorePanel;
import com.garlato.snipbackai.data.ExposureData;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.ExposureGameListResponse;
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import app.binding.FloatingCommentBinding;

public final class BookmarkResponseCallback implements Callback {
    /**
     * 0 selects the game-list handling; every other value selects the team-stats handling, in both
     * onResponse and onFailure.
     */
    public final int type;
    /**
     * Supplies the dialog, preferences, bindings, game id and repository used by both handlers.
     */
    public final VideoPlayerFragment2 fragment;

    public BookmarkResponseCallback(VideoPlayerFragment2 videoPlayerFragment2, int i) {
        this.type = i;
        this.fragment = videoPlayerFragment2;
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        int i = this.type;
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                FragmentFactory fragmentFactory = VideoPlayerFragment2.LOG_CONFIG;
                // Closing the dialog here means a failed request does not leave the progress UI on
                // screen.
                videoPlayerFragment2.dismissDialog();
                break;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(t, "t");
                // The throwable is passed to Log.d as well, so the stack trace is logged along
                // with the message.
                Log.d(videoPlayerFragment2.tag, "onFailure: " + t.getMessage(), t);
                break;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ListStatHomeAndAwayTeamsData data;
        int i = this.type;
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        // Stays null when the body, its data or its game list is missing; all three cases lead to
        // the same toast below.
        Object games = null;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                Intrinsics.checkNotNullParameter(response, "response");
                FragmentFactory fragmentFactory = VideoPlayerFragment2.LOG_CONFIG;
                videoPlayerFragment2.dismissDialog();
                ArrayList arrayList = new ArrayList();
                ExposureGameListResponse exposureGameListResponse = (ExposureGameListResponse) response.body();
                if (exposureGameListResponse != null) {
                    ExposureData exposureData = exposureGameListResponse.getData();
                    if (exposureData != null) {
                        games = exposureData.getGame();
                    }
                }
                // An empty list is not null, so it goes to the else branch, finds no match and
                // shows the same toast there.
                if (games == null) {
                    FragmentActivity fragmentActivityRequireActivity = videoPlayerFragment2.requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                    AppUtilKt.showToast(fragmentActivityRequireActivity, "Bookmarking not available", false);
                } else {
                    ExposureGameListResponse exposureGameListResponse2 = (ExposureGameListResponse) response.body();
                    // The body is read again along the same path; each checkNotNull throws
                    // NullPointerException if a step is now null.
                    Intrinsics.checkNotNull(exposureGameListResponse2);
                    ExposureData exposureData2 = exposureGameListResponse2.getData();
                    Intrinsics.checkNotNull(exposureData2);
                    List<ExposureGameItem> game = exposureData2.getGame();
                    Intrinsics.checkNotNull(game);
                    // filterIsInstance keeps only ExposureGameItem elements, which also drops null
                    // entries before ids are read.
                    arrayList.addAll(kotlin.collections.CollectionsKt.filterIsInstance(game, ExposureGameItem.class));
                    // Bookmarking is only offered when the selected game is in the exposure list
                    boolean found;
                    // The labeled block ends at the first item whose id equals getGameId(); items
                    // with a null id never match. Example: ids [null, 12, 7] with game id 7 match
                    // on the third item.
                    search:
                    {
                        // An empty list skips the loop and falls through to found = false.
                        if (!arrayList.isEmpty()) {
                            Iterator it = arrayList.iterator();
                            while (it.hasNext()) {
                                Integer id = ((ExposureGameItem) it.next()).getId();
                                int gameId = videoPlayerFragment2.getGameId();
                                if (id != null && id.intValue() == gameId) {
                                    found = true;
                                    break search;
                                }
                            }
                        }
                        found = false;
                    }
                    if (found) {
                        SharedPreferences prefs = videoPlayerFragment2.getPreferences();
                        SharedPreferences.Editor editorEdit = prefs.edit();
                        editorEdit.putInt("selected_game_id", videoPlayerFragment2.getGameId());
                        editorEdit.putString("selected_game_name", videoPlayerFragment2.gameName);
                        // commit writes synchronously, so the selected id and name are stored
                        // before the panel is built.
                        editorEdit.commit();
                        videoPlayerFragment2.hasSnipsObserver = true;
                        FloatingCommentBinding bottomBinding = videoPlayerFragment2.getBottomBinding();
                        // Throws NullPointerException if the bottom binding is gone, for example
                        // after the view is destroyed.
                        Intrinsics.checkNotNull(bottomBinding);
                        ConstraintLayout constraintLayout = (ConstraintLayout) bottomBinding.bottomMenu;
                        Intrinsics.checkNotNullExpressionValue(constraintLayout, "bottomMenu");
                        // The panel gets the whole filtered list, not only the matching item.
                        FloatingScorePanel floatingScorePanel = new FloatingScorePanel(videoPlayerFragment2, constraintLayout, arrayList);
                        // The panel is registered with the fragment before it is shown.
                        videoPlayerFragment2.setExtraControl(floatingScorePanel);
                        floatingScorePanel.show();
                    } else {
                        FragmentActivity fragmentActivityRequireActivity2 = videoPlayerFragment2.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity2, "requireActivity(...)");
                        AppUtilKt.showToast(fragmentActivityRequireActivity2, "Bookmarking not available", false);
                    }
                }
                break;
            default:
                // Team stats are handled only when AppHelpers reports the call as successful;
                // otherwise the response is dropped without logging.
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse = (ListStatHomeAndAwayTeamsResponse) response.body();
                    if ((listStatHomeAndAwayTeamsResponse != null ? listStatHomeAndAwayTeamsResponse.getData() : null) != null) {
                        DBRepository dbRepository = videoPlayerFragment2.getDbRepository();
                        // With no repository, the data is discarded without any error.
                        if (dbRepository != null) {
                            ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse2 = (ListStatHomeAndAwayTeamsResponse) response.body();
                            // The body is read a second time; if it or its data is now null, data
                            // becomes null and the check below throws.
                            if (listStatHomeAndAwayTeamsResponse2 == null || (data = listStatHomeAndAwayTeamsResponse2.getData()) == null) {
                                data = null;
                            }
                            Intrinsics.checkNotNull(data);
                            dbRepository.insertStatTeamsData(data);
                        }
                    }
                }
                break;
        }
    }
}
