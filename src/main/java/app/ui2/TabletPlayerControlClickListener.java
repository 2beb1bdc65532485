/*
 * Handles taps on three controls of the tablet video player's settings panel, with each listener
 * bound to one action. Action 0 hides any comment or scoreboard overlay that is showing and then
 * opens a popup menu beside the panel. Action 1 toggles the drawing whiteboard once the needed
 * permissions are held. Any other value switches the current camera between its MP4 and HLS
 * streams. All three read and write state kept on TabletVideoPlayerFragment, such as preferences,
 * overlays, the permission launcher, bookmark control, camera id and stream flag, while the
 * SettingsBinding supplies the anchor view and the stream icon.
 */
package app.ui2;

import android.content.Context;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.room.DBRepository;

import java.util.ArrayList;
import java.util.List;

import app.binding.BookmarkPanelBinding;
import app.binding.MenuPopupBinding;
import app.binding.SettingsBinding;
import app.download2.AppUtilKt;
import app.overlay.BaseballScoreboardOverlay;
import app.overlay.DefaultGameScoreboardOverlay;
import app.overlay.FloatingCommentOverlay;
import app.overlay.FootballScoreboardOverlay;
import app.overlay.ScoreboardOverlay;
import app.overlay.TennisScoreboardDialog;
import app.overlay.VolleyballScoreDialog;
import app.overlay.WeightliftingResultDialog;
import app.stats.VideoViewMode;
import kotlin.jvm.internal.Intrinsics;

public final class TabletPlayerControlClickListener implements View.OnClickListener {
    /**
     * 0 opens the menu popup, 1 toggles the whiteboard, and every other value toggles the stream
     * type.
     */
    public final int action;
    public final TabletVideoPlayerFragment fragment;
    /**
     * The panel binding: rowSix anchors the popup and iconFive shows the stream icon.
     */
    public final SettingsBinding binding;

    public TabletPlayerControlClickListener(TabletVideoPlayerFragment fragment, SettingsBinding settingsBinding, int action) {
        this.action = action;
        this.fragment = fragment;
        this.binding = settingsBinding;
    }

    @Override
    public final void onClick(View v) {
        boolean z;
        int action3 = this.action;
        SettingsBinding binding3 = this.binding;
        // Stays null unless the bookmark lookup in the stream branch finds a selected bookmark in
        // range, in which case changeCameraStream receives that bookmark.
        BookmarksItem selectedBookmarkItem = null;
        switch (action3) {
            case 0: {
                final TabletVideoPlayerFragment fragment2 = this.fragment;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_with");
                // Offline mode (preference pref_offline_mode, default false) ends the tap with a
                // toast before any overlay is touched.
                if (fragment2.getPreferences().getBoolean("pref_offline_mode", false)) {
                    Context requireContext = fragment2.requireContext();
                    Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                    AppUtilKt.showToastAsync(requireContext, "You are in offline mode.", false);
                    return;
                }
                // When the game is live the tap does nothing at all, not even a message.
                if (fragment2.isLive()) {
                    return;
                }
                // Each overlay below is fetched and hidden only when it exists and reports itself
                // as showing, and z is reused for every check. Its getter is called again before
                // hiding, and a null from that second call is simply skipped.
                FloatingCommentOverlay commentOverlay = fragment2.getCommentOverlay();
                if (commentOverlay != null) {
                    z = commentOverlay.getShowing();
                } else {
                    z = false;
                }
                if (z) {
                    FloatingCommentOverlay commentOverlayAgain = fragment2.getCommentOverlay();
                    if (commentOverlayAgain != null) {
                        commentOverlayAgain.hide();
                    }
                }
                BaseballScoreboardOverlay baseballOverlay = fragment2.getBaseballScoreboardOverlay();
                if (baseballOverlay != null) {
                    // The overlays expose their state under different names (isShowing, showing,
                    // visible), so each check reads the field of its own type.
                    z = baseballOverlay.isShowing;
                } else {
                    z = false;
                }
                if (z) {
                    BaseballScoreboardOverlay baseballOverlayAgain = fragment2.getBaseballScoreboardOverlay();
                    if (baseballOverlayAgain != null) {
                        baseballOverlayAgain.hideContentLayout();
                    }
                }
                DefaultGameScoreboardOverlay defaultOverlay = fragment2.getDefaultScoreboardOverlay();
                if (defaultOverlay != null) {
                    z = defaultOverlay.showing;
                } else {
                    z = false;
                }
                if (z) {
                    DefaultGameScoreboardOverlay defaultOverlayAgain = fragment2.getDefaultScoreboardOverlay();
                    if (defaultOverlayAgain != null) {
                        defaultOverlayAgain.hideContent();
                    }
                }
                ScoreboardOverlay scoreOverlay = fragment2.getScoreOverlay();
                if (scoreOverlay != null) {
                    z = scoreOverlay.visible;
                } else {
                    z = false;
                }
                if (z) {
                    ScoreboardOverlay scoreOverlayAgain = fragment2.getScoreOverlay();
                    if (scoreOverlayAgain != null) {
                        scoreOverlayAgain.hideContent();
                    }
                }
                VolleyballScoreDialog volleyballDialog = fragment2.getVolleyballScoreDialog();
                if (volleyballDialog != null) {
                    z = volleyballDialog.isShowing;
                } else {
                    z = false;
                }
                if (z) {
                    VolleyballScoreDialog volleyballDialogAgain = fragment2.getVolleyballScoreDialog();
                    if (volleyballDialogAgain != null) {
                        volleyballDialogAgain.hideContent();
                    }
                }
                TennisScoreboardDialog tennisDialog = fragment2.getTennisScoreboardDialog();
                if (tennisDialog != null) {
                    z = tennisDialog.visible;
                } else {
                    z = false;
                }
                if (z) {
                    TennisScoreboardDialog tennisDialogAgain = fragment2.getTennisScoreboardDialog();
                    if (tennisDialogAgain != null) {
                        tennisDialogAgain.hideContent();
                    }
                }
                FootballScoreboardOverlay footballOverlay = fragment2.getFootballScoreboardOverlay();
                if (footballOverlay != null) {
                    z = footballOverlay.showing;
                } else {
                    z = false;
                }
                if (z) {
                    FootballScoreboardOverlay footballOverlayAgain = fragment2.getFootballScoreboardOverlay();
                    if (footballOverlayAgain != null) {
                        footballOverlayAgain.hideContent();
                    }
                }
                // Eight overlay types are checked in all, and each one that is showing is told to
                // hide before the popup appears.
                WeightliftingResultDialog weightliftingDialog = fragment2.getWeightliftingResultDialog();
                if (weightliftingDialog != null) {
                    z = weightliftingDialog.isShowing;
                } else {
                    z = false;
                }
                if (z) {
                    WeightliftingResultDialog weightliftingDialogAgain = fragment2.getWeightliftingResultDialog();
                    if (weightliftingDialogAgain != null) {
                        weightliftingDialogAgain.hideContent();
                    }
                }
                // A new PopupWindow and a freshly inflated menu layout are created on every tap,
                // and touches outside the popup are enabled.
                PopupWindow popup = new PopupWindow(fragment2.requireActivity());
                MenuPopupBinding popupBinding = MenuPopupBinding.inflate(fragment2.getLayoutInflater());
                popup.setContentView(popupBinding.root);
                popup.setOutsideTouchable(true);
                View rowSix = binding3.rowSix;
                // Gravity 8388611 is Gravity.START. The popup is placed left of rowSix by the
                // _40sdp dimension and above its top by dipToPixelsInt(50). For example, with
                // rowSix at left 300 px and top 400 px, _40sdp resolving to 60 px and
                // dipToPixelsInt(50) returning 100, the popup goes to x = 240, y = 300.
                popup.showAtLocation(rowSix, 8388611, rowSix.getLeft() - ((int) fragment2.requireContext().getResources().getDimension(R.dimen._40sdp)), rowSix.getTop() - AppUtilKt.dipToPixelsInt(50));
                BookmarkPanelBinding bookmarkPanelBinding = fragment2.bookmarkBinding;
                // bookmarkBinding must already be set when the menu opens; checkNotNull throws
                // otherwise.
                Intrinsics.checkNotNull(bookmarkPanelBinding);
                // When the txtSigned radio button is checked, the secondary menu item is dimmed to
                // half alpha and disabled; otherwise it is shown fully and enabled.
                if (((RadioButton) bookmarkPanelBinding.txtSigned).isChecked()) {
                    popupBinding.secondaryButton.setAlpha(0.5f);
                    popupBinding.secondaryButton.setEnabled(false);
                } else {
                    popupBinding.secondaryButton.setAlpha(1.0f);
                    popupBinding.secondaryButton.setEnabled(true);
                }
                // The two menu buttons get listeners with their own action codes, 28 and 16, which
                // choose what those listeners do, and both also receive this popup.
                popupBinding.actionButton.setOnClickListener(new app.ui3.ActionClickListener(fragment2, popup, popupBinding, 28));
                popupBinding.secondaryButton.setOnClickListener(new ActionClickListener(16, fragment2, popup));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_with");
                // The whiteboard needs RECORD_AUDIO, and from API 34 FOREGROUND_SERVICE_MEDIA_PROJECTION
                // too, granted. If one is missing, this tap only requests permissions, and the
                // whiteboard is toggled on a later tap.
                if (ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.RECORD_AUDIO") == 0 && (Build.VERSION.SDK_INT < 34 || ContextCompat.checkSelfPermission(this.fragment.requireContext(), "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION") == 0)) {
                    z = true;
                } else {
                    z = false;
                }
                if (!z) {
                    // The launcher's result handling is registered on the fragment; this tap only
                    // starts the request and returns.
                    ActivityResultLauncher permissionLauncher = this.fragment.permissionLauncher;
                    if (Build.VERSION.SDK_INT >= 34) {
                        // On API 34 and above both permissions are asked for in one request,
                        // RECORD_AUDIO first; below 34 only RECORD_AUDIO is requested.
                        permissionLauncher.launch(new String[]{"android.permission.RECORD_AUDIO", "android.permission.FOREGROUND_SERVICE_MEDIA_PROJECTION"});
                        return;
                    }
                    permissionLauncher.launch(new String[]{"android.permission.RECORD_AUDIO"});
                    return;
                }
                // The whiteboard's visibility decides the toggle: VISIBLE hides it, INVISIBLE or
                // GONE shows it, and both calls receive the panel binding.
                View whiteboard = this.fragment.getBinding().drawView;
                if (whiteboard != null) {
                    if (whiteboard.getVisibility() == View.VISIBLE) {
                        this.fragment.hideWhiteboard(binding3);
                        return;
                    } else {
                        this.fragment.showWhiteboard(binding3);
                        return;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("whiteboard");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(this.fragment, "this$0");
                Intrinsics.checkNotNullParameter(binding3, "$this_with");
                // These are the sessions of the current game. With no game, no repository or a
                // null result, kotlin.collections.EmptyList.INSTANCE is used instead.
                GameItem game = this.fragment.gameItem;
                // Holds either the repository's result or the shared empty list, so the lookup
                // below works the same when there are no sessions.
                List sessions;
                if (game != null) {
                    int gameId = game.getId();
                    DBRepository dbRepository = this.fragment.getDbRepository();
                    if (dbRepository != null) {
                        sessions = dbRepository.getSessionByGameId(gameId);
                    } else {
                        sessions = null;
                    }
                    if (sessions == null) {
                        sessions = kotlin.collections.EmptyList.INSTANCE;
                    }
                } else {
                    sessions = kotlin.collections.EmptyList.INSTANCE;
                }
                SessionItem sessionItem;
                // Only sessions whose uniqueId equals the fragment's currentCameraId count, and
                // the first match in list order is used. For example, sessions with uniqueId 1, 2,
                // 2 and camera 2 pick the first session with id 2. A null uniqueId never matches,
                // and no match leaves sessionItem null.
                if (!sessions.isEmpty()) {
                    ArrayList filteredList = new ArrayList();
                    for (Object element : sessions) {
                        Integer uniqueId = ((SessionItem) element).getUniqueId();
                        int cameraId = this.fragment.currentCameraId;
                        if (uniqueId != null && uniqueId.intValue() == cameraId) {
                            filteredList.add(element);
                        }
                    }
                    if (!filteredList.isEmpty()) {
                        sessionItem = (SessionItem) kotlin.collections.CollectionsKt.first(filteredList);
                    } else {
                        sessionItem = null;
                    }
                } else {
                    sessionItem = null;
                }
                // The log is written before the live check, so it appears even when the switch is
                // then refused.
                Log.d(this.fragment.logTag, "bindListeners:url " + (sessionItem != null ? sessionItem.getUrl() : null) + "bindListeners:hlsUrl " + (sessionItem != null ? sessionItem.getHlsUrl() : null));
                GameItem game3 = this.fragment.gameItem;
                // A game whose isLiveBroadcasting() returns 2 stops the switch here, after the
                // session lookup.
                if (game3 != null && game3.isLiveBroadcasting() == 2) {
                    return;
                }
                TabletVideoPlayerFragment fragment4 = this.fragment;
                // iconFive is updated only after a successful switch; the toast paths leave it as
                // it is.
                ImageView iconFive = binding3.iconFive;
                // Switch the current camera between its MP4 and HLS streams
                if (fragment4.isBaseballLoaded()) {
                    // When isBaseballLoaded() is true the MP4 URL is the target; a null or empty
                    // URL only shows a toast and leaves the flag, the stream and the icon
                    // unchanged.
                    String url2 = sessionItem != null ? sessionItem.getUrl() : null;
                    if (url2 != null && url2.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (!z) {
                        // The stream flag and isFiltering are written before changeCameraStream is
                        // called.
                        fragment4.setBaseballLoaded(false);
                        fragment4.isFiltering = true;
                        if (sessionItem != null) {
                            String url = sessionItem.getUrl();
                            if (url != null) {
                                // The stream is changed for the camera that is current now, the
                                // same camera whose session supplied the URL.
                                int cameraIndex = fragment4.currentCameraId;
                                // In bookmark view the selected bookmark is passed only when
                                // selectedBookmarkIndex lies within 0 to size − 1 of the available
                                // list; for example, index 3 with 3 bookmarks gives null. In other
                                // views null is passed.
                                if (fragment4.getContentType() == VideoViewMode.BOOKMARKS) {
                                    BookmarkControl bookmarkControl = fragment4.bookmarkControl;
                                    if (bookmarkControl == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                        throw null;
                                    }
                                    int bookmarkCount = bookmarkControl.getAvailableBookmarkList().size();
                                    int selectedIndex = fragment4.selectedBookmarkIndex;
                                    if (selectedIndex >= 0 && selectedIndex < bookmarkCount) {
                                        BookmarkControl bookmarkControl2 = fragment4.bookmarkControl;
                                        if (bookmarkControl2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                            throw null;
                                        }
                                        selectedBookmarkItem = bookmarkControl2.getAvailableBookmarkList().get(fragment4.selectedBookmarkIndex);
                                    }
                                }
                                fragment4.changeCameraStream(cameraIndex, url, selectedBookmarkItem);
                            }
                        }
                        // After moving to MP4 the icon becomes hls_icon; the other branch sets
                        // mp4_icon after moving to HLS.
                        iconFive.setImageResource(R.drawable.hls_icon);
                        return;
                    } else {
                        Toast.makeText(fragment4.requireActivity(), "MP4 url not found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                } else {
                    // With the flag false the HLS URL is the target; this branch follows the MP4
                    // one, but sets the flag to true.
                    String hlsUrl = sessionItem != null ? sessionItem.getHlsUrl() : null;
                    if (hlsUrl != null && hlsUrl.length() != 0) {
                        z = false;
                    } else {
                        z = true;
                    }
                    if (!z) {
                        fragment4.setBaseballLoaded(true);
                        fragment4.isFiltering = true;
                        if (sessionItem != null) {
                            String url = sessionItem.getHlsUrl();
                            if (url != null) {
                                int cameraIndex2 = fragment4.currentCameraId;
                                if (fragment4.getContentType() == VideoViewMode.BOOKMARKS) {
                                    BookmarkControl bookmarkControl3 = fragment4.bookmarkControl;
                                    if (bookmarkControl3 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                        throw null;
                                    }
                                    int bookmarkCount = bookmarkControl3.getAvailableBookmarkList().size();
                                    int selectedIndex = fragment4.selectedBookmarkIndex;
                                    if (selectedIndex >= 0 && selectedIndex < bookmarkCount) {
                                        BookmarkControl bookmarkControl4 = fragment4.bookmarkControl;
                                        if (bookmarkControl4 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                                            throw null;
                                        }
                                        selectedBookmarkItem = bookmarkControl4.getAvailableBookmarkList().get(fragment4.selectedBookmarkIndex);
                                    }
                                }
                                // Same call as the MP4 branch, but with the session's HLS URL.
                                fragment4.changeCameraStream(cameraIndex2, url, selectedBookmarkItem);
                            }
                        }
                        iconFive.setImageResource(R.drawable.mp4_icon);
                        return;
                    } else {
                        // A missing HLS URL leaves the stream, the flag and the icon as they were.
                        Toast.makeText(fragment4.requireActivity(), "Hls url not found", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
            }
        }
    }
}
