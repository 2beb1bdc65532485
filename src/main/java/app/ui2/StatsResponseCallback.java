/*
 * Routes the replies to several TabletVideoPlayerFragment requests by kind into the fragment's
 * state and UI. Replies can update the Room repository, write selected-game preferences and open a
 * FloatingScorePanel. They can also bind and show the stat report dialog, or show toasts. The
 * owning fragment is fixed at construction and is both the source of the game id, player id and
 * repository and the target of every UI change. Failures are handled per kind: kind 0 unmarks the
 * like in the database, kinds 1 and 3 close the fragment's dialog, and the rest only log.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.util.Log;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.BasketballStatReportData;
import com.garlato.snipbackai.data.BasketballStatReportResponse;
import com.garlato.snipbackai.data.ExposureData;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.ExposureGameListResponse;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsData;
import com.garlato.snipbackai.data.ListStatHomeAndAwayTeamsResponse;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;

import app.download2.AppUtilKt;
import app.overlay.BasketballStatsBindTask;
import app.overlay.FloatingScorePanel;
import app.overlay.StatReportDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One Retrofit callback shared by several TabletVideoPlayerFragment requests. kind picks the branch: 0
 * likes the game, 1 opens the score panel, 3 shows the stat report. 2 and any other value store
 * stat team data.
 */
public final class StatsResponseCallback implements Callback {
    /**
     * Fixed at construction. The constructor takes the fragment first and the kind second, the
     * reverse of DownloadBookmarkCallback.
     */
    public final int kind;

    /**
     * Every branch reads from and writes to this fragment, so the callback must not outlive it;
     * requireActivity throws once it is detached.
     */
    public final TabletVideoPlayerFragment owner;

    public StatsResponseCallback(TabletVideoPlayerFragment videoPlayerFragment, int i) {
        this.kind = i;
        this.owner = videoPlayerFragment;
    }

    @Override // retrofit2.Callback
    public void onResponse(Call call, Response response) {
        int currentKind = this.kind;
        TabletVideoPlayerFragment videoPlayerFragment = this.owner;
        switch (currentKind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // When the server accepts (status 1), the database and the in-memory game are both
                // marked liked before updateLikeButton, so the button reflects the new state.
                BaseResponse likeResponse = (BaseResponse) response.body();
                if (likeResponse != null && likeResponse.getStatus() != null && likeResponse.getStatus() == 1) {
                    DBRepository likeRepository = videoPlayerFragment.getDbRepository();
                    if (likeRepository != null) {
                        likeRepository.updateIsLikedByGameId(true, videoPlayerFragment.getGameId());
                    }
                    GameItem gameItem = videoPlayerFragment.getGame();
                    if (gameItem != null) {
                        gameItem.setLiked(true);
                        // A positive count goes up by one; zero or a negative count becomes 1. For
                        // example, 4 gives 5, and 0 or -2 gives 1.
                        gameItem.setNo_likes(gameItem.getNo_likes() > 0 ? gameItem.getNo_likes() + 1 : 1);
                    }
                    videoPlayerFragment.updateLikeButton();
                }
                // The toast is shown for every like reply, accepted or not. With a null body,
                // String.valueOf turns the missing message into "null".
                FragmentActivity activity = videoPlayerFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
                BaseResponse baseResponse = (BaseResponse) response.body();
                AppUtilKt.showToastAsync(activity, String.valueOf(baseResponse != null ? baseResponse.getMessage() : null), false);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // Dismissing first closes the dialog on every path below, including the "not
                // available" ones.
                videoPlayerFragment.dismissDialog();
                ArrayList arrayList = new ArrayList();
                ExposureGameListResponse exposureGameListResponse = (ExposureGameListResponse) response.body();
                ExposureData data;
                List<ExposureGameItem> games;
                if (exposureGameListResponse != null && (data = exposureGameListResponse.getData()) != null) {
                    games = data.getGame();
                } else {
                    games = null;
                }
                // A null body, null data or null game list all end in the same "Bookmarking not
                // available" toast.
                if (games == null) {
                    FragmentActivity activity2 = videoPlayerFragment.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity2, "requireActivity(...)");
                    AppUtilKt.showToastAsync(activity2, "Bookmarking not available", false);
                } else {
                    Object body = response.body();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(body);
                    ExposureData data2 = ((ExposureGameListResponse) body).getData();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(data2);
                    List<ExposureGameItem> game = data2.getGame();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(game);
                    // filterIsInstance keeps only ExposureGameItem elements, so null entries in
                    // the list are dropped.
                    arrayList.addAll(kotlin.collections.CollectionsKt.filterIsInstance(game, ExposureGameItem.class));
                    boolean found = false;
                    // Searches for the current game id among the returned games; null ids never
                    // match. With gameId 7 and ids [3, null, 7], found becomes true.
                    Iterator iterator = arrayList.iterator();
                    while (iterator.hasNext()) {
                        Integer id = ((ExposureGameItem) iterator.next()).getId();
                        int gameId = this.owner.getGameId();
                        if (id != null && id.intValue() == gameId) {
                            found = true;
                            break;
                        }
                    }
                    if (found) {
                        // commit writes the selected game id and name synchronously before the
                        // panel opens.
                        SharedPreferences.Editor editor = this.owner.getPreferences().edit();
                        editor.putInt("selected_game_id", this.owner.getGameId());
                        editor.putString("selected_game_name", this.owner.getGameName());
                        editor.commit();
                        this.owner.hasScoreChanged = true;
                        TabletVideoPlayerFragment fragment = this.owner;
                        ConstraintLayout constraintLayout = fragment.videoContainer;
                        // An unset videoContainer throws UninitializedPropertyAccessException
                        // naming "rlVideo" instead of building the panel.
                        if (constraintLayout == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("rlVideo");
                            throw null;
                        }
                        FloatingScorePanel floatingScorePanel = new FloatingScorePanel(fragment, constraintLayout, arrayList);
                        // The panel gets the whole filtered list, not just the matching game, and
                        // is kept in overlayController before being shown.
                        this.owner.overlayController = floatingScorePanel;
                        floatingScorePanel.show();
                    } else {
                        FragmentActivity activity3 = videoPlayerFragment.requireActivity();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity(...)");
                        AppUtilKt.showToastAsync(activity3, "Bookmarking not available", false);
                    }
                }
                break;
            case 2:
                // Team data is stored only when isCallSuccessful passes and the body carries data;
                // a null repository skips the insert silently.
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse = (ListStatHomeAndAwayTeamsResponse) response.body();
                    if ((listStatHomeAndAwayTeamsResponse != null ? listStatHomeAndAwayTeamsResponse.getData() : null) != null) {
                        DBRepository dbRepository = videoPlayerFragment.getDbRepository();
                        if (dbRepository != null) {
                            ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse2 = (ListStatHomeAndAwayTeamsResponse) response.body();
                            ListStatHomeAndAwayTeamsData data4 = listStatHomeAndAwayTeamsResponse2 != null ? listStatHomeAndAwayTeamsResponse2.getData() : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(data4);
                            dbRepository.insertStatTeamsData(data4);
                        }
                    }
                }
                break;
            case 3:
                // getResponseBody receives the call and response with their parameter names and
                // returns the parsed report body.
                BasketballStatReportResponse reportResponse = (BasketballStatReportResponse) AppHelpers.getResponseBody(call, "call", response, "response");
                if ((reportResponse != null ? reportResponse.getData() : null) != null) {
                    StatReportDialog reportDialog = videoPlayerFragment.getStatReportDialog();
                    BasketballStatReportResponse reportResponse2 = (BasketballStatReportResponse) response.body();
                    BasketballStatReportData reportData = reportResponse2 != null ? reportResponse2.getData() : null;
                    int reportGameId = videoPlayerFragment.getGameId();
                    int userId = videoPlayerFragment.getPlayerId();
                    GameItem currentGame = videoPlayerFragment.getGame();
                    String statisticsUrl = currentGame != null ? currentGame.getStatisticsUrl() : null;
                    kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                    // launch returns as soon as the bind task is scheduled on the main dispatcher,
                    // so the dialog is shown without waiting for the binding.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new BasketballStatsBindTask(reportDialog, reportData, statisticsUrl, reportGameId, userId, null));
                    videoPlayerFragment.getStatReportDialog().show();
                } else {
                    Toast.makeText(videoPlayerFragment.requireActivity(), "Report not found", Toast.LENGTH_SHORT).show();
                }
                // Runs whether the report was found or not, so the dialog closes in both cases.
                videoPlayerFragment.dismissDialog();
                break;
            // Every kind not matched above, besides 2, takes this copy of case 2.
            default:
                if (AppHelpers.isCallSuccessful(call, "call", response, "response")) {
                    ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse3 = (ListStatHomeAndAwayTeamsResponse) response.body();
                    if ((listStatHomeAndAwayTeamsResponse3 != null ? listStatHomeAndAwayTeamsResponse3.getData() : null) != null) {
                        DBRepository dbRepository2 = videoPlayerFragment.getDbRepository();
                        if (dbRepository2 != null) {
                            ListStatHomeAndAwayTeamsResponse listStatHomeAndAwayTeamsResponse4 = (ListStatHomeAndAwayTeamsResponse) response.body();
                            ListStatHomeAndAwayTeamsData data6 = listStatHomeAndAwayTeamsResponse4 != null ? listStatHomeAndAwayTeamsResponse4.getData() : null;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(data6);
                            dbRepository2.insertStatTeamsData(data6);
                        }
                    }
                }
                break;
        }
    }

    @Override // retrofit2.Callback
    public void onFailure(Call call, Throwable throwable) {
        int currentKind = this.kind;
        TabletVideoPlayerFragment videoPlayerFragment = this.owner;
        // Kind 0 reverts only the database flag to not liked. The in-memory GameItem and the like
        // button are left unchanged.
        if (currentKind == 0) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
            DBRepository dbRepository = videoPlayerFragment.getDbRepository();
            if (dbRepository != null) {
                dbRepository.updateIsLikedByGameId(false, videoPlayerFragment.getGameId());
            }
        } else if (currentKind == 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
            videoPlayerFragment.dismissDialog();
        } else {
            // Kind 3 shows an error toast and closes the dialog; the return skips the log below.
            if (currentKind == 3) {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                Toast.makeText(videoPlayerFragment.requireActivity(), "Error occurred,Try again", Toast.LENGTH_SHORT).show();
                videoPlayerFragment.dismissDialog();
                return;
            }
            // Kind 2 and every unmatched kind only log the failure message with its stack trace.
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
            Log.d(videoPlayerFragment.logTag, "onFailure: " + throwable.getMessage(), throwable);
        }
    }
}
