/*
 * Handles the buttons of a tablet video player's share dialog, with mode selecting one of four
 * actions; every branch ends by cancelling the dialog it was given. Mode 0 shares the current
 * game, and mode 1 shares the local video file for the matching session or starts downloading it
 * first. Mode 2 posts a copy of the selected bookmark through the REST client. Any other mode
 * builds and shows a second dialog for sharing the snip reel with teams or players. All state is
 * read from the fragment at click time, and mode 2 throws if bmControl has not been assigned.
 */
package app.ui2;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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

import app.analytics.NoopHelper;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.heartbeat.FragmentFactory;
import app.stats.LogCategory;
import app.ui3.ActionClickListener;
import app.ui3.CancelDialogClickListener;
import app.ui4.PlayerListAdapter;
import app.ui4.TeamAdapter;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.List;

/**
 * Each instance is bound to one dialog and one action, both fixed at construction.
 */
public final class ShareDialogClickListener
        implements View.OnClickListener {
    /**
     * 0, 1 and 2 select their own cases. Any other value, including a negative one, opens the reel
     * share dialog.
     */
    public final int mode;
    public final TabletVideoPlayerFragment fragment;
    public final Dialog dialog;

    public ShareDialogClickListener(TabletVideoPlayerFragment fragment, Dialog dialog, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = this.dialog;
        TabletVideoPlayerFragment fragment = this.fragment;
        switch (this.mode) {
            case 0: {
                // If no game is loaded, nothing is shared, but the dialog still closes.
                GameItem gameItem = fragment.gameItem;
                if (gameItem != null) {
                    fragment.shareGame(gameItem);
                }
                dialog.cancel();
                return;
            }
            case 1: {
                // Without a capture folder the whole share is skipped and the dialog simply
                // closes.
                if (fragment.getStatsViewModel() != null) {
                    CaptureFolder captureFolder = fragment.getStatsViewModel();
                    String folderPath = captureFolder != null ? captureFolder.path : null;
                    File folder = new File(folderPath);
                    // lastFormattedTime is compared against session URLs below and serves as the
                    // fallback download URL. When it is empty, nothing is shared.
                    if (fragment.lastFormattedTime.length() != 0) {
                        DBRepository repository = fragment.getRepository();
                        List<SessionItem> sessions;
                        if (repository != null) {
                            GameItem gameItem = fragment.gameItem;
                            Integer gameId = gameItem != null ? Integer.valueOf(gameItem.getId()) : null;
                            // When a repository exists but gameItem is null, checkNotNull throws
                            // here before any session lookup.
                            Intrinsics.checkNotNull(gameId);
                            sessions = repository.getSessionByGameId(gameId);
                        } else {
                            sessions = null;
                        }
                        if (sessions != null && !sessions.isEmpty()) {
                            // Find the session whose video matches the current url
                            SessionItem session = null;
                            for (SessionItem item : sessions) {
                                if (Intrinsics.areEqual(item.getUrl(), fragment.lastFormattedTime)
                                        || Intrinsics.areEqual(item.getBallTrackUrl(), fragment.lastFormattedTime)
                                        || Intrinsics.areEqual(item.getHlsUrl(), fragment.lastFormattedTime)
                                        || (kotlin.text.StringsKt.startsWith(fragment.lastFormattedTime, "content://", false) && item.isLocallyAvailable())) {
                                    session = item;
                                    break;
                                }
                            }
                            GameItem liveGame = fragment.gameItem;
                            String url = null;
                            // When isLiveBroadcasting is 2, the HLS URL is taken; otherwise the
                            // plain URL is used. Either may still be null.
                            if (!(liveGame != null && liveGame.isLiveBroadcasting() == 2)) {
                                if (session != null) {
                                    url = session.getUrl();
                                }
                            } else if (session != null) {
                                url = session.getHlsUrl();
                            }
                            // With no matching session or a null URL, the value being played is
                            // downloaded directly.
                            if (url == null) {
                                url = fragment.lastFormattedTime;
                            }
                            GameItem namedGame = fragment.gameItem;
                            String fileName;
                            if (namedGame != null) {
                                FragmentActivity activity = fragment.requireActivity();
                                Integer sessionId;
                                int sessionIdValue;
                                // A missing session or a null id gives 0 as the session number for
                                // the file name.
                                if (session != null && (sessionId = session.getId()) != null) {
                                    sessionIdValue = sessionId;
                                } else {
                                    sessionIdValue = 0;
                                }
                                fileName = AppUtilKt.buildVideoFileName(activity, namedGame, sessionIdValue, 0);
                            } else {
                                fileName = null;
                            }
                            GameItem qualityGame = fragment.gameItem;
                            // The broadcasting state also picks the suffix. For example, a base
                            // name "g12" becomes "g12-lq.mp4" when isLiveBroadcasting is 2 and
                            // "g12.mp4" otherwise.
                            String videoFileName = !(qualityGame != null && qualityGame.isLiveBroadcasting() == 2)
                                    ? fileName + ".mp4"
                                    : fileName + "-lq.mp4";
                            File videoFile = new File(folder, videoFileName);
                            String absolutePath = videoFile.getAbsolutePath();
                            // targetFile names the same path as videoFile. It is the object
                            // compared against the folder listing and passed as the download
                            // destination.
                            File targetFile = new File(absolutePath);
                            // Creates the capture folder if it is missing, so the existence checks
                            // and the download have a directory to work in.
                            if (!folder.exists()) {
                                folder.mkdirs();
                            }
                            if (videoFile.exists()) {
                                File[] files = folder.listFiles();
                                // The file is shared only when it appears in the folder listing
                                // and is non-empty. A zero-length or unlisted file is downloaded
                                // again instead.
                                if (files != null && kotlin.collections.ArraysKt.contains(files, targetFile) && targetFile.length() != 0L) {
                                    Intent intent = new Intent("android.intent.action.SEND");
                                    // The share URI comes from MediaStore rather than the file
                                    // path: the video is looked up by display name, and its _id is
                                    // appended to the external video content URI.
                                    Cursor cursor = fragment.requireActivity().getContentResolver()
                                            .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            new String[]{"_id", "_data"}, "_display_name=?",
                                            new String[]{videoFile.getName()}, null);
                                    // If no MediaStore row matches or the _id column is absent, no
                                    // chooser opens and the click shows nothing further.
                                    if (cursor != null && cursor.moveToFirst()) {
                                        int columnIndex = cursor.getColumnIndex("_id");
                                        if (columnIndex >= 0) {
                                            Uri uri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                                    cursor.getLong(columnIndex));
                                            intent.setType("video/*");
                                            intent.putExtra("android.intent.extra.STREAM", uri);
                                            // 1 is FLAG_GRANT_READ_URI_PERMISSION, which lets the
                                            // receiving app read the content URI.
                                            intent.setFlags(1);
                                            fragment.startActivity(Intent.createChooser(intent, "Share game Video"));
                                        }
                                    }
                                    // The cursor is closed on every path where the query returned
                                    // one.
                                    if (cursor != null) {
                                        cursor.close();
                                    }
                                } else {
                                    // File present but empty, unlisted or unlistable: the user is
                                    // told the video will be ready shortly, and the download runs
                                    // into the same path.
                                    FragmentActivity activity = fragment.requireActivity();
                                    AppUtilKt.showToast(activity, "Game video will be ready to share shortly", false);
                                    FragmentActivity downloadActivity = fragment.requireActivity();
                                    FragmentFactory.startDownload(downloadActivity, url, null, targetFile.getAbsolutePath(), "", false);
                                }
                            } else {
                                // No file yet: the parent directory is created, the download
                                // starts, and the game and session ids are logged; either id may
                                // be null.
                                videoFile.getParentFile().mkdirs();
                                FragmentActivity activity = fragment.requireActivity();
                                AppUtilKt.showToast(activity, "Game video will be ready to share shortly", false);
                                FragmentActivity downloadActivity = fragment.requireActivity();
                                FragmentFactory.startDownload(downloadActivity, url, null, targetFile.getAbsolutePath(), "", false);
                                Context context = fragment.requireContext();
                                GameItem loggedGame = fragment.gameItem;
                                Integer loggedGameId = loggedGame != null ? Integer.valueOf(loggedGame.getId()) : null;
                                Integer loggedSessionId = session != null ? session.getId() : null;
                                NoopHelper.logEvent(context, "FragmentVideoPlayer: shareLocalGameFile", LogCategory.DEBUG,
                                        "Video download triggered for game " + loggedGameId + " and session " + loggedSessionId);
                            }
                        }
                    }
                }
                // Reached on every mode 1 path, whether the video was shared, queued or skipped.
                dialog.cancel();
                return;
            }
            case 2: {
                // Refreshes first so the bookmark list read below reflects the latest data.
                // selectedBookmarkIndex must be a valid index into that refreshed list, or get
                // throws.
                fragment.refreshBookmarkList();
                BookmarkControl bmControl = fragment.bmControl;
                if (bmControl == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                // Each isGlobal read below looks the list up again at the same index.
                BookmarksItem bookmarksItem = (BookmarksItem) bmControl.getAvailableBookmarkList().get(fragment.selectedBookmarkIndex);
                BookmarkControl bmControl1 = fragment.bmControl;
                if (bmControl1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer global = ((BookmarksItem) bmControl1.getAvailableBookmarkList().get(fragment.selectedBookmarkIndex)).isGlobal();
                // isGlobal maps as follows: 3 gives type 0 and scope 1; 4 gives type 1 and scope
                // 0; 5 gives type 2 and scope 3; anything else, including null, gives 0 and 0.
                int globalType = global == null || global.intValue() != 4 ? 0 : 1;
                BookmarkControl bmControl2 = fragment.bmControl;
                if (bmControl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer global1 = ((BookmarksItem) bmControl2.getAvailableBookmarkList().get(fragment.selectedBookmarkIndex)).isGlobal();
                int globalScope = global1 == null || global1.intValue() != 3 ? 0 : 1;
                BookmarkControl bmControl3 = fragment.bmControl;
                if (bmControl3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                Integer global2 = ((BookmarksItem) bmControl3.getAvailableBookmarkList().get(fragment.selectedBookmarkIndex)).isGlobal();
                // A value of 5 overrides both results computed above, which are 0 and 0 for that
                // value.
                if (global2 != null && global2.intValue() == 5) {
                    globalType = 2;
                    globalScope = 3;
                }
                Double bookmarkDate = bookmarksItem.getBookmarkDate();
                // The copy's time is the original date truncated to a whole number plus one, so
                // 1500.9 becomes 1501 and a null date gives 1.
                String message = "showSnipDuplicateConfirmation: Bookmark date "
                        + ((bookmarkDate != null ? (long) bookmarkDate.doubleValue() : 0L) + 1L) + " and duration "
                        + bookmarksItem.getDuration();
                Log.d(fragment.logTag, message);
                RestClientController controller = fragment.getRestClient();
                // Without a REST client no copy is posted, but the dialog still closes.
                if (controller != null) {
                    Double bookmarkDate1 = bookmarksItem.getBookmarkDate();
                    Double duration = bookmarksItem.getDuration();
                    // Duration is truncated to an int, so 12.8 becomes 12 and null becomes 0. The
                    // current camera id and the computed scope and type are sent with it.
                    controller.addBookmark(
                        fragment.getPlayerId(),
                        fragment.getGameId(),
                        (bookmarkDate1 != null ? (long) bookmarkDate1.doubleValue() : 0L) + 1L,
                        "0",
                        "",
                        false,
                        fragment.currentCameraId,
                        globalScope,
                        globalType,
                        duration != null ? (int) duration.doubleValue() : 0
                    );
                }
                dialog.cancel();
                return;
            }
            default: {
                // Captured now and handed to the share button's listener, so the reel shared is
                // the one set on the fragment when this dialog opens.
                SnipReelItem snipReel = fragment.snipReel;
                FragmentActivity activity = fragment.requireActivity();
                // setCancelable(false) stops back presses and outside taps from dismissing the
                // second dialog, so only its own buttons close it.
                Dialog shareDialog = new Dialog(activity);
                shareDialog.setContentView(R.layout.dailog_share_game);
                shareDialog.setCancelable(false);
                AppCompatEditText searchInput = (AppCompatEditText) shareDialog.findViewById(R.id.search);
                TextView globalSearch = (TextView) shareDialog.findViewById(R.id.global_search);
                RecyclerView recyclerView = (RecyclerView) shareDialog.findViewById(R.id.recycler_view_items);
                TextView teamsButton = (TextView) shareDialog.findViewById(R.id.btn_teams);
                TextView playersButton = (TextView) shareDialog.findViewById(R.id.btn_players);
                TextView backButton = (TextView) shareDialog.findViewById(R.id.btn_back);
                TextView shareButton = (TextView) shareDialog.findViewById(R.id.btn_share);
                // Global search starts dimmed and disabled.
                globalSearch.setAlpha(0.5f);
                globalSearch.setEnabled(false);
                // New team and player adapters are created on every opening and stored on the
                // fragment, replacing any earlier ones.
                fragment.bookmarkFilter = new TeamAdapter(fragment.requireActivity(), fragment);
                fragment.playersAdapter = new PlayerListAdapter(fragment.requireActivity(), fragment);
                recyclerView.setLayoutManager(new LinearLayoutManager(fragment.requireContext(), 1, false));
                DBRepository repository = new DBRepository(fragment.requireContext());
                // Teams are loaded for the org_id preference, which defaults to 0 when unset, and
                // all users are loaded. Both lists are stored on the fragment.
                fragment.teamList = repository.getTeamList(fragment.getPreferences().getInt("org_id", 0));
                fragment.userList = repository.getAllUsers();
                PlayerListAdapter searchUSerList = fragment.playersAdapter;
                if (searchUSerList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                // The dialog opens on the unfiltered players list.
                recyclerView.setAdapter(searchUSerList);
                PlayerListAdapter searchUSerList1 = fragment.playersAdapter;
                if (searchUSerList1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchUSerList");
                    throw null;
                }
                searchUSerList1.setPlayers(fragment.userList);
                Context dialogContext = shareDialog.getContext();
                // On phones only, the window is full width (-1, MATCH_PARENT) by wrap-content
                // height (-2). It gets an opaque white background inset 20 dp left and right, 80
                // dp at the top and 60 dp at the bottom.
                if (!dialogContext.getResources().getBoolean(R.bool.isTablet)) {
                    Window window = shareDialog.getWindow();
                    if (window != null) {
                        window.setLayout(-1, -2);
                    }
                    ColorDrawable background = new ColorDrawable(-1);
                    InsetDrawable insetBackground = new InsetDrawable(background, AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(80), AppUtilKt.dipToPixelsInt(20), AppUtilKt.dipToPixelsInt(60));
                    Window window1 = shareDialog.getWindow();
                    if (window1 != null) {
                        window1.setBackgroundDrawable(insetBackground);
                    }
                }
                if (backButton != null) {
                    backButton.setOnClickListener(new CancelDialogClickListener(shareDialog, 22));
                }
                // The teams and players buttons both use TabClickListener, with the button order
                // swapped and modes 2 and 3.
                if (teamsButton != null) {
                    teamsButton.setOnClickListener(new TabClickListener(fragment, recyclerView, teamsButton, playersButton, 2));
                }
                if (playersButton != null) {
                    playersButton.setOnClickListener(new TabClickListener(fragment, recyclerView, playersButton, teamsButton, 3));
                }
                searchInput.addTextChangedListener(new TabletReelShareSearchTextWatcher(fragment, globalSearch, recyclerView));
                RetrofitInstance retrofitInstance = RetrofitInstance.INSTANCE;
                // A Retrofit-created ApiInterface is handed to the global search listener.
                ApiInterface apiInterface = retrofitInstance.getRetrofitInstance(fragment.requireActivity()).create(ApiInterface.class);
                globalSearch.setOnClickListener(new TabletSearchClickListener(fragment, apiInterface, recyclerView, 1));
                shareButton.setOnClickListener(new ActionClickListener(fragment, snipReel, shareDialog, 29));
                // The new dialog is shown first, then the dialog that launched it is cancelled.
                shareDialog.show();
                dialog.cancel();
                return;
            }
        }
    }
}
