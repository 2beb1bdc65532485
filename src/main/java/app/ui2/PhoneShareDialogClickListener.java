/*
 * Handles the buttons of the phone player's share and snip dialogs, with mode picking the action.
 * Mode 0 opens the game share dialog, and mode 1 shares the game's video file from local storage
 * or starts downloading it. Mode 2 posts a copy of the selected bookmark through the REST client,
 * and any other mode builds a dialog for sharing the snip reel with players or teams. State is
 * read from and written to the owning VideoPlayerFragment when the button is tapped. Every branch
 * ends by cancelling the dialog it was given.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.NoopHelper;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.heartbeat.FragmentFactory;
import app.stats.LogCategory;
import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.data.SnipReelItem;
import com.garlato.snipbackai.rest.ApiInterface;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.rest.RetrofitInstance;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.DownloadService;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class PhoneShareDialogClickListener implements View.OnClickListener {
    /**
     * Values above 2 all take the default branch.
     */
    public final int mode;
    public final VideoPlayerFragment owner;
    public final Dialog dialog;

    public PhoneShareDialogClickListener(VideoPlayerFragment videoPlayerFragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.owner = videoPlayerFragment;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        FragmentActivity activity;
        SnipReelItem snipReelItem;
        int mode = this.mode;
        Dialog dialog = this.dialog;
        VideoPlayerFragment videoPlayerFragment = this.owner;
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                GameItem gameItem = videoPlayerFragment.gameItem;
                // Without a game item nothing opens, but the dialog still closes.
                if (gameItem != null) {
                    videoPlayerFragment.showShareGameDialog(gameItem);
                }
                dialog.cancel();
                return;
            }
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                // Mode 1 only closes the dialog unless there is a stats view model, a non-empty
                // lastFormattedTime, a repository and at least one session for the game.
                if (videoPlayerFragment.getStatsViewModel() != null) {
                    CaptureFolder statsViewModel = videoPlayerFragment.getStatsViewModel();
                    String videoDir = statsViewModel != null ? statsViewModel.outputDir : null;
                    File file = new File(videoDir);
                    if (!(videoPlayerFragment.lastFormattedTime.length() == 0)) {
                        DBRepository repository = videoPlayerFragment.getRepository();
                        List<SessionItem> sessionByGameId;
                        if (repository != null) {
                            GameItem gameItem = videoPlayerFragment.gameItem;
                            Integer gameId = gameItem != null ? gameItem.getId() : null;
                            // Throws if a repository exists but the game item or its id is null.
                            kotlin.jvm.internal.Intrinsics.checkNotNull(gameId);
                            sessionByGameId = repository.getSessionByGameId(gameId);
                        } else {
                            sessionByGameId = null;
                        }
                        if (sessionByGameId != null && !sessionByGameId.isEmpty()) {
                            // Find the session whose video is the one currently played
                            Iterator<SessionItem> it = sessionByGameId.iterator();
                            SessionItem sessionItem;
                            while (true) {
                                if (it.hasNext()) {
                                    SessionItem next = it.next();
                                    if (kotlin.jvm.internal.Intrinsics.areEqual(next.getUrl(), videoPlayerFragment.lastFormattedTime) || kotlin.jvm.internal.Intrinsics.areEqual(next.getBallTrackUrl(), videoPlayerFragment.lastFormattedTime) || kotlin.jvm.internal.Intrinsics.areEqual(next.getHlsUrl(), videoPlayerFragment.lastFormattedTime) || (kotlin.text.StringsKt.startsWith(videoPlayerFragment.lastFormattedTime, "content://", false) && next.isLocallyAvailable())) {
                                        sessionItem = next;
                                        break;
                                    }
                                } else {
                                    sessionItem = null;
                                    break;
                                }
                            }
                            GameItem gameItem2 = videoPlayerFragment.gameItem;
                            String videoUrl;
                            // A game with isLiveBroadcasting equal to 2 uses the session's HLS
                            // URL; any other game uses its plain URL. Either way, a missing
                            // session or URL falls back to lastFormattedTime.
                            if (!(gameItem2 != null && gameItem2.isLiveBroadcasting() == 2)) {
                                if (sessionItem != null) {
                                    videoUrl = sessionItem.getUrl();
                                    if (videoUrl == null) {
                                        videoUrl = videoPlayerFragment.lastFormattedTime;
                                    }
                                } else {
                                    videoUrl = videoPlayerFragment.lastFormattedTime;
                                }
                            } else if (sessionItem != null) {
                                videoUrl = sessionItem.getHlsUrl();
                                if (videoUrl == null) {
                                    videoUrl = videoPlayerFragment.lastFormattedTime;
                                }
                            } else {
                                videoUrl = videoPlayerFragment.lastFormattedTime;
                            }
                            GameItem gameItem3 = videoPlayerFragment.gameItem;
                            String baseName;
                            if (gameItem3 != null) {
                                Context requireContext = videoPlayerFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                Integer sessionId;
                                int sessionIdValue;
                                // Without a session or session id, the file name is built with 0.
                                if (sessionItem != null && (sessionId = sessionItem.getId()) != null) {
                                    sessionIdValue = sessionId;
                                } else {
                                    sessionIdValue = 0;
                                }
                                baseName = AppUtilKt.buildVideoFileName(requireContext, gameItem3, sessionIdValue, 0);
                            } else {
                                baseName = null;
                            }
                            GameItem gameItem4 = videoPlayerFragment.gameItem;
                            // The same isLiveBroadcasting test adds a -lq suffix: a base name of
                            // game12 gives game12-lq.mp4 for 2 and game12.mp4 otherwise.
                            String fileName = !(gameItem4 != null && gameItem4.isLiveBroadcasting() == 2) ? baseName + ".mp4" : baseName + "-lq.mp4";
                            File videoFile = new File(file, fileName);
                            // This second File, built from the absolute path, is the one matched
                            // against the directory listing and passed to the downloader.
                            File targetFile = new File(videoFile.getAbsolutePath());
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            // There are three outcomes. A listed, non-empty file is shared. An
                            // existing but empty or unlisted file is downloaded again. A missing
                            // file is downloaded and the trigger is logged.
                            if (videoFile.exists()) {
                                File[] listFiles = file.listFiles();
                                if (listFiles != null && kotlin.collections.ArraysKt.contains(listFiles, targetFile) && targetFile.length() != 0) {
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    // The MediaStore lookup matches only the display name, so the
                                    // first video with that name is shared. If no row is found, no
                                    // chooser opens.
                                    Cursor query = videoPlayerFragment.requireActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data"}, "_display_name=?", new String[]{videoFile.getName()}, null);
                                    if (query != null && query.moveToFirst()) {
                                        int columnIndex = query.getColumnIndex("_id");
                                        if (columnIndex >= 0) {
                                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, query.getLong(columnIndex));
                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(withAppendedId, "withAppendedId(...)");
                                            intent.setType("video/*");
                                            intent.putExtra("android.intent.extra.STREAM", withAppendedId);
                                            // Flag 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets
                                            // the receiving app read the content URI.
                                            intent.setFlags(1);
                                            videoPlayerFragment.startActivity(Intent.createChooser(intent, "Share game Video"));
                                        }
                                    }
                                    if (query != null) {
                                        // The cursor is closed whether or not a row was found.
                                        query.close();
                                    }
                                } else {
                                    Context requireContext = videoPlayerFragment.requireContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                    AppUtilKt.showToastAsync(requireContext, "Game video will be ready to share shortly", false);
                                    AtomicInteger activeDownloads = DownloadService.activeDownloads;
                                    FragmentActivity requireActivity = videoPlayerFragment.requireActivity();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                    String absolutePath = targetFile.getAbsolutePath();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                    // The download is written to targetFile's path, the same path
                                    // checked before sharing.
                                    FragmentFactory.startDownload(requireActivity, videoUrl, null, absolutePath, "", false);
                                }
                            } else {
                                file.mkdirs();
                                Context requireContext = videoPlayerFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                AppUtilKt.showToastAsync(requireContext, "Game video will be ready to share shortly", false);
                                AtomicInteger activeDownloads = DownloadService.activeDownloads;
                                FragmentActivity requireActivity = videoPlayerFragment.requireActivity();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                                String absolutePath = targetFile.getAbsolutePath();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                                FragmentFactory.startDownload(requireActivity, videoUrl, null, absolutePath, "", false);
                                Context logContext = videoPlayerFragment.requireContext();
                                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(logContext, "requireContext(...)");
                                LogCategory logCategory = LogCategory.DEBUG;
                                StringBuilder sb = new StringBuilder("Video download triggered for game ");
                                GameItem gameItem5 = videoPlayerFragment.gameItem;
                                sb.append(gameItem5 != null ? Integer.valueOf(gameItem5.getId()) : null);
                                sb.append(" and session ");
                                sb.append(sessionItem != null ? sessionItem.getId() : null);
                                // Only this branch records the trigger in the database log, with
                                // the game and session ids, or null where missing.
                                NoopHelper.logToDatabase(logContext, "FragmentVideoPlayerNew: shareLocalGameFile", logCategory, sb.toString());
                            }
                        }
                    }
                }
                // Reached on every mode 1 path, including the early exits.
                dialog.cancel();
                return;
            }
            case 2: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$this_with");
                BookmarkControl bmControl = videoPlayerFragment.bmControl;
                if (bmControl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                // selectedBookmarkIndex must lie within the available list, or get throws
                // IndexOutOfBoundsException. bmControl is checked before each access and throws if
                // it is uninitialized.
                BookmarksItem bookmarksItem = bmControl.getAvailableBookmarkList().get(videoPlayerFragment.selectedBookmarkIndex);
                bmControl = videoPlayerFragment.bmControl;
                if (bmControl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer isGlobal = bmControl.getAvailableBookmarkList().get(videoPlayerFragment.selectedBookmarkIndex).isGlobal();
                // Sharing values come from isGlobal. 3 gives level 0 and mode 1, 4 gives level 1
                // and mode 0, and 5 gives level 2 and mode 3. Any other value, or null, gives 0
                // and 0.
                int sharingLevel = (isGlobal != null && isGlobal.intValue() == 4) ? 1 : 0;
                bmControl = videoPlayerFragment.bmControl;
                if (bmControl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer isGlobal2 = bmControl.getAvailableBookmarkList().get(videoPlayerFragment.selectedBookmarkIndex).isGlobal();
                int sharingMode = (isGlobal2 == null || isGlobal2.intValue() != 3) ? 0 : 1;
                bmControl = videoPlayerFragment.bmControl;
                if (bmControl == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer isGlobal3 = bmControl.getAvailableBookmarkList().get(videoPlayerFragment.selectedBookmarkIndex).isGlobal();
                // This check runs last and overrides both values set above.
                if (isGlobal3 != null && isGlobal3.intValue() == 5) {
                    sharingLevel = 2;
                    sharingMode = 3;
                }
                Double bookmarkDate = bookmarksItem.getBookmarkDate();
                // The logged date uses the same truncate-then-add-one rule as the request below.
                Log.d(videoPlayerFragment.logTag, "showSnipDuplicateConfirmation: Bookmark date " + ((bookmarkDate != null ? (long) bookmarkDate.doubleValue() : 0L) + 1L) + " and duration " + bookmarksItem.getDuration());
                RestClientController restClient = videoPlayerFragment.getRestClient();
                // Without a REST client no bookmark is sent, yet the dialog still closes.
                if (restClient != null) {
                    int playerId = videoPlayerFragment.getPlayerId();
                    int gameId = videoPlayerFragment.getGameId();
                    bookmarkDate = bookmarksItem.getBookmarkDate();
                    // The copy is dated one unit after the original, with the date truncated
                    // first: 1500.7 becomes 1500 and then 1501. A missing date gives 1.
                    long date = (bookmarkDate != null ? (long) bookmarkDate.doubleValue() : 0L) + 1;
                    int cameraId = videoPlayerFragment.currentCameraId;
                    Double duration = bookmarksItem.getDuration();
                    // Duration is truncated to whole units, so 12.9 sends 12, and a missing
                    // duration sends 0.
                    restClient.addBookmark(playerId, gameId, date, "0", "", false, cameraId, sharingMode, sharingLevel, duration != null ? (int) duration.doubleValue() : 0);
                }
                dialog.cancel();
                return;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayerFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialog, "$saveReelDialog");
                // The snip reel is read when the button is tapped and passed to the share button's
                // listener. Reassigning the field afterwards does not change what that listener
                // holds.
                snipReelItem = videoPlayerFragment.snipReel;
                activity = videoPlayerFragment.requireActivity();
                Dialog shareDialog = new Dialog(activity);
                shareDialog.setContentView(R.layout.dailog_share_game);
                // Not cancelable, so back presses and outside taps do not close it.
                shareDialog.setCancelable(false);
                AppCompatEditText searchField = shareDialog.findViewById(R.id.search);
                TextView globalSearchView = shareDialog.findViewById(R.id.global_search);
                RecyclerView recyclerView = shareDialog.findViewById(R.id.recycler_view_items);
                TextView teamsButton = shareDialog.findViewById(R.id.btn_teams);
                TextView playersButton = shareDialog.findViewById(R.id.btn_players);
                TextView backButton = shareDialog.findViewById(R.id.btn_back);
                TextView shareButton = shareDialog.findViewById(R.id.btn_share);
                // Global search starts dimmed and disabled.
                globalSearchView.setAlpha(0.5f);
                globalSearchView.setEnabled(false);
                FragmentActivity teamActivity = videoPlayerFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(teamActivity, "requireActivity(...)");
                // The team adapter is stored in statsBinding and the player adapter in
                // playersAdapter, replacing any left from an earlier dialog.
                videoPlayerFragment.statsBinding = new TeamAdapter(teamActivity, videoPlayerFragment);
                FragmentActivity playersActivity = videoPlayerFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(playersActivity, "requireActivity(...)");
                videoPlayerFragment.playersAdapter = new PlayerListAdapter(playersActivity, videoPlayerFragment);
                Context layoutContext = videoPlayerFragment.requireContext();
                // Orientation 1 is vertical, and the list is not reversed.
                recyclerView.setLayoutManager(new LinearLayoutManager(layoutContext, 1, false));
                Context repositoryContext = videoPlayerFragment.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(repositoryContext, "requireContext(...)");
                DBRepository dBRepository = new DBRepository(repositoryContext);
                SharedPreferences preferences = videoPlayerFragment.getPreferences();
                // Teams are loaded for the org_id preference, or for org 0 when there are no
                // preferences. All users are loaded.
                videoPlayerFragment.teamList = dBRepository.getTeamList(preferences != null ? preferences.getInt("org_id", 0) : 0);
                videoPlayerFragment.userList = dBRepository.getAllUsers();
                // The players list is shown first, filled with every user.
                recyclerView.setAdapter(videoPlayerFragment.playersAdapter);
                PlayerListAdapter playerListAdapter = videoPlayerFragment.playersAdapter;
                if (playerListAdapter != null) {
                    playerListAdapter.setPlayers(videoPlayerFragment.userList);
                }
                // Only the back and tab buttons are null-checked. search, global_search,
                // recycler_view_items and btn_share must exist in the layout, or the calls on them
                // throw NullPointerException.
                if (backButton != null) {
                    backButton.setOnClickListener(new DialogCancelClickListener(shareDialog, 0));
                }
                if (teamsButton != null) {
                    // Both tabs get the same listener type with the two buttons swapped and modes
                    // 2 and 3.
                    teamsButton.setOnClickListener(new TabSwitchListener(videoPlayerFragment, recyclerView, teamsButton, playersButton, 2));
                }
                if (playersButton != null) {
                    playersButton.setOnClickListener(new TabSwitchListener(videoPlayerFragment, recyclerView, playersButton, teamsButton, 3));
                }
                searchField.addTextChangedListener(new SearchTextWatcher(videoPlayerFragment, globalSearchView, recyclerView));
                RetrofitInstance retrofitInstance = RetrofitInstance.INSTANCE;
                FragmentActivity retrofitActivity = videoPlayerFragment.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(retrofitActivity, "requireActivity(...)");
                // Global search gets its own ApiInterface, created from the activity's Retrofit
                // instance.
                globalSearchView.setOnClickListener(new SearchClickListener(videoPlayerFragment, retrofitInstance.getRetrofitInstance(retrofitActivity).create(ApiInterface.class), recyclerView, 1));
                shareButton.setOnClickListener(new MultiActionClickListener(videoPlayerFragment, snipReelItem, shareDialog, 1));
                // The new dialog is shown before the dialog that opened it is cancelled.
                shareDialog.show();
                dialog.cancel();
                return;
            }
        }
    }
}
