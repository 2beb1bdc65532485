/*
 * Reacts to Media3 player callbacks by reading and writing fields of the TabletVideoPlayerFragment
 * it was built with; it keeps no state of its own. onPlaybackStateChanged does the most work on
 * READY. It rebuilds contentDurations and the bookmarkTime total, may request preview thumbnails
 * once, and compares the new total with the old one. When that total changed or a seek is pending,
 * it applies deferred seeks, restores a saved offset, records the playing URL, replays a pending
 * bookmark, and starts the tracking coroutine if none exists. onPlayerError increments
 * nextPlayIndex on each error and picks between launching StopVideoJob and showing one of three
 * toasts.
 */
package app.ui2;


import android.view.View;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import app.analytics.NoopHelper;
import app.binding.SettingsBinding;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.download2.VideoProcessor;
import app.stats.LogCategory;
import app.stats.VideoViewMode;
import app.ui4.SessionAdapter;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.GameItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Drives TabletVideoPlayerFragment from Media3 player events. It updates the play/pause icon, rebuilds
 * the duration totals once the player is READY, and replays deferred seeks and bookmark selection.
 * Playback errors launch StopVideoJob until nextPlayIndex reaches emptyValue.
 */
public final class PlayerStateListener implements Player.Listener {
    /**
     * Every read and write goes through this fragment. requireContext and requireActivity, used
     * below, throw if it is no longer attached.
     */
    public final TabletVideoPlayerFragment this$0;

    public PlayerStateListener(TabletVideoPlayerFragment videoPlayerFragment3) {
        this.this$0 = videoPlayerFragment3;
    }

    /**
     * Runs on every state change (1 idle, 2 buffering, 3 ready, 4 ended). The icon, scaling mode
     * and GAMEVIDEO row updates happen for every state, while the duration and seek work runs only
     * for READY.
     */
    @Override
    public final void onPlaybackStateChanged(int state) {
        String name;
        // lastCameraId keeps the raw state code: 1 idle, 2 buffering, 3 ready, 4 ended.
        this.this$0.lastCameraId = Integer.valueOf(state);
        Player player = this.this$0.player;
        kotlin.jvm.internal.Intrinsics.checkNotNull(player);
        // The pause icon shows only while the player wants to play and is buffering or ready. A
        // paused READY player, or any idle or ended state, shows the resume icon instead.
        if (player.getPlayWhenReady() && (state == 3 || state == 2)) {
            SettingsBinding access$getMainBinding = this.this$0.mainBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getMainBinding);
            access$getMainBinding.iconTwelve.setImageResource(R.drawable.ic_pause_play);
        } else {
            SettingsBinding access$getMainBinding2 = this.this$0.mainBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getMainBinding2);
            access$getMainBinding2.iconTwelve.setImageResource(R.drawable.ic_play_resume_com);
        }
        // isControlsVisible stays true for every state except READY, which clears it below.
        this.this$0.isControlsVisible = true;
        // Only BUFFERING shows the loading indicator, and only the READY branch hides it, so IDLE
        // and ENDED leave it as it was.
        if (state == 2) {
            AVLoadingIndicatorView bufferingIndicator = this.this$0.getBinding().loadingIndicator;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(View.VISIBLE);
            }
        }
        // Window durations from the timeline are read only here, after the player reports READY.
        if (state == 3) {
            this.this$0.isControlsVisible = false;
            // A null loadingIndicator in READY throws an uninitialized-property exception naming
            // progressBar, so nothing below runs.
            AVLoadingIndicatorView access$getProgressBar = this.this$0.getBinding().loadingIndicator;
            if (access$getProgressBar != null) {
                access$getProgressBar.setVisibility(View.GONE);
                Player access$getPlayer = this.this$0.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer);
                // On the first READY (isActive2 still false) while on the last item, the player
                // steps back with seekToPrevious for as long as a previous item exists. isActive2
                // is then set, so this rewind happens once.
                if (access$getPlayer.getCurrentMediaItemIndex() == this.this$0.getMediaItems().size() - 1) {
                    if (!this.this$0.isActive2) {
                        while (true) {
                            Player access$getPlayer2 = this.this$0.player;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer2);
                            if (!access$getPlayer2.hasPreviousMediaItem()) {
                                break;
                            }
                            Player access$getPlayer3 = this.this$0.player;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer3);
                            access$getPlayer3.seekToPrevious();
                        }
                    }
                }
                this.this$0.isActive2 = true;
                // Controls are enabled on every READY, not just the first.
                this.this$0.setControlsEnabled(true);
                Player access$getPlayer4 = this.this$0.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer4);
                Timeline currentTimeline = access$getPlayer4.getCurrentTimeline();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(currentTimeline, "getCurrentTimeline(...)");
                Player access$getPlayer5 = this.this$0.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer5);
                // The index is captured before the duration loop. Only windows with a lower index
                // add to currentPositionMs.
                int currentMediaItemIndex = access$getPlayer5.getCurrentMediaItemIndex();
                Player access$getPlayer6 = this.this$0.player;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer6);
                // currentPositionMs starts as the offset inside the current item. The loop adds the
                // durations of earlier items to make it a playlist-wide offset. Example: items of
                // 60000 and 45000 ms, playing item 1 at 5000 ms, gives 65000.
                this.this$0.currentPositionMs = access$getPlayer6.getCurrentPosition();
                // d keeps the previous total. bookmarkTime is rebuilt below as the summed
                // duration of all items, and the two are compared further down.
                double d = this.this$0.getBookmarkTime();
                // Resetting to zero before summing keeps durations from piling up across repeated
                // READY events.
                this.this$0.setBookmarkTime(0.0d);
                ArrayList access$getContentDurations$p = this.this$0.contentDurations;
                if (access$getContentDurations$p != null) {
                    // Clearing first makes the list hold only the durations found in this pass.
                    access$getContentDurations$p.clear();
                    ArrayList access$getClipDurations$p = this.this$0.clipDurations;
                    // For live content both the total and contentDurations come from clipDurations
                    // instead of the timeline. currentPositionMs keeps the offset inside the
                    // current item here, because only the non-live loop adds earlier durations.
                    if (this.this$0.isLive()) {
                        this.this$0.setBookmarkTime(CollectionsKt.sumOfLong(access$getClipDurations$p));
                        ArrayList access$getContentDurations$p2 = this.this$0.contentDurations;
                        if (access$getContentDurations$p2 != null) {
                            access$getContentDurations$p2.addAll(access$getClipDurations$p);
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentDurations");
                            throw null;
                        }
                    } else {
                        // Passing false means shuffle is off, so windows are visited in playlist
                        // order from first to last.
                        int lastWindowIndex = currentTimeline.getLastWindowIndex(false);
                        int firstWindowIndex = currentTimeline.getFirstWindowIndex(false);
                        if (firstWindowIndex <= lastWindowIndex) {
                            while (true) {
                                Timeline.Window window = new Timeline.Window();
                                currentTimeline.getWindow(firstWindowIndex, window);
                                long durationMs = window.getDurationMs();
                                // A window whose duration is still unknown is skipped. Windows of
                                // 60000 ms, unset, and 30000 ms give contentDurations [60000,
                                // 30000] and a total of 90000.
                                if (durationMs != C.TIME_UNSET) {
                                    ArrayList access$getContentDurations$p3 = this.this$0.contentDurations;
                                    if (access$getContentDurations$p3 != null) {
                                        access$getContentDurations$p3.add(Long.valueOf(durationMs));
                                        this.this$0.setBookmarkTime(this.this$0.getBookmarkTime() + (double) durationMs);
                                        // Only earlier windows are added, because the current
                                        // window's share is already the in-item position.
                                        if (firstWindowIndex < currentMediaItemIndex) {
                                            this.this$0.currentPositionMs += durationMs;
                                        }
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentDurations");
                                        throw null;
                                    }
                                }
                                if (firstWindowIndex == lastWindowIndex) {
                                    break;
                                }
                                firstWindowIndex++;
                            }
                        }
                    }
                    // A simple player skips the thumbnail request here and the bookmark refresh
                    // further down.
                    if (!this.this$0.isSimplePlayer) {
                        CaptureFolder access$getSharedDataStore = this.this$0.getStatsViewModel();
                        String folderPath = (access$getSharedDataStore != null ? access$getSharedDataStore.path : null) + File.separator + this.this$0.getGameId();
                        ArrayList access$getStreamUrls$p = this.this$0.streamUrls;
                        if (access$getStreamUrls$p == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                            throw null;
                        }
                        // previewTilesRequested is set before the thumbnail request. A request that fails is
                        // therefore not retried on later READY events.
                        if (!access$getStreamUrls$p.isEmpty() && !this.this$0.previewTilesRequested) {
                            // Preview tiles are fetched only when the game's folder is missing or empty
                            boolean tilesMissing = true;
                            if (new File(folderPath).exists()) {
                                File[] listFiles = new File(folderPath).listFiles();
                                // If listFiles returns null, for example when the path is a
                                // regular file, tilesMissing becomes false and no tiles are
                                // requested.
                                tilesMissing = listFiles != null && listFiles.length == 0;
                            }
                            if (tilesMissing) {
                                this.this$0.previewTilesRequested = true;
                                TabletVideoPlayerFragment videoPlayerFragment = this.this$0;
                                GameItem access$getGame$p = videoPlayerFragment.gameItem;
                                if (access$getGame$p != null) {
                                    name = access$getGame$p.getUrl();
                                } else {
                                    name = null;
                                }
                                // The game URL is used when it ends in mp4 in any letter case.
                                // Otherwise the first stream URL is used, which cannot fail
                                // because streamUrls was checked to be non-empty above.
                                if (name != null && kotlin.text.StringsKt.endsWith(name, "mp4", true)) {
                                    GameItem access$getGame$p2 = this.this$0.gameItem;
                                    if (access$getGame$p2 != null) {
                                        name = access$getGame$p2.getUrl();
                                    } else {
                                        name = null;
                                    }
                                    kotlin.jvm.internal.Intrinsics.checkNotNull(name);
                                } else {
                                    ArrayList access$getStreamUrls$p2 = this.this$0.streamUrls;
                                    if (access$getStreamUrls$p2 != null) {
                                        name = (String) kotlin.collections.CollectionsKt.first(access$getStreamUrls$p2);
                                    } else {
                                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                                        throw null;
                                    }
                                }
                                try {
                                    VideoProcessor videoProcessor = new VideoProcessor(null);
                                    Context requireContext = this.this$0.requireContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                                    TabletVideoPlayerFragment videoPlayerFragment2 = videoPlayerFragment;
                                    // The summed duration is rounded to whole milliseconds, so a
                                    // total of 105000.4 is passed as 105000.
                                    videoProcessor.getThumbnails(requireContext, videoPlayerFragment2.getGameId(), name, kotlin.math.MathKt.roundToLong(videoPlayerFragment2.getBookmarkTime()));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    int defaultLevel = NoopHelper.defaultLevel;
                                    Context requireContext2 = this.this$0.requireContext();
                                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                                    NoopHelper.logToDatabase(requireContext2, "FragmentVideoPlayer: getPreviewTiles", LogCategory.ERROR, "Error getting preview tiles: " + e.getMessage());
                                }
                            }
                        }
                    }
                    // Both sides are doubles compared exactly. A READY with the same total as
                    // before and no pending seek skips the refresh, seeks, URL update and bookmark
                    // replay, and goes straight to the tracking-job check.
                    if (d == this.this$0.getBookmarkTime() && !this.this$0.isSeeking()) {
                        if (state == 2) {
                            AVLoadingIndicatorView access$getProgressBar2 = this.this$0.getBinding().loadingIndicator;
                            if (access$getProgressBar2 != null) {
                                access$getProgressBar2.setVisibility(View.VISIBLE);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                                throw null;
                            }
                        }
                    } else {
                        if (!this.this$0.isSimplePlayer) {
                            // Bookmarks are rebuilt only when the total changed or a seek is
                            // pending, and never in simple-player mode.
                            this.this$0.refreshBookmarkList();
                        }
                        // lastSeekSeconds holds a target offset in ms across all clips. For live
                        // streams each clip's duration is subtracted until the remainder fits
                        // inside one clip. Example: clips of 30000 and 30000 ms with a target of
                        // 45000 give seekTo(1, 15000). A target past every clip causes no seek,
                        // and isSeeking stays set.
                        if (this.this$0.isSeeking()) {
                            if (this.this$0.isLive()) {
                                int i = 0;
                                Iterator it = access$getClipDurations$p.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    if (((double) ((Number) it.next()).longValue()) >= this.this$0.lastSeekSeconds) {
                                        Player access$getPlayer7 = this.this$0.player;
                                        kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer7);
                                        access$getPlayer7.seekTo(i, (long) this.this$0.lastSeekSeconds);
                                        this.this$0.setSeeking(false);
                                        break;
                                    } else {
                                        this.this$0.lastSeekSeconds -= (double) ((Number) access$getClipDurations$p.get(i)).longValue();
                                        i++;
                                    }
                                }
                            } else {
                                Player access$getPlayer8 = this.this$0.player;
                                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer8);
                                // A non-live seek always targets item 0 with the whole offset.
                                // When isFiltering is set it is cleared, and the return skips the
                                // restore, URL update, bookmark replay and tracking-job start for
                                // this event.
                                access$getPlayer8.seekTo(0, (long) this.this$0.lastSeekSeconds);
                                this.this$0.setSeeking(false);
                                if (this.this$0.isFiltering) {
                                    this.this$0.isFiltering = false;
                                    return;
                                }
                            }
                        }
                        // This is a one-shot restore. seekTo(long) moves within the current item,
                        // and the flag and offset are cleared afterwards so later READY events do
                        // not repeat it. If a pending seek ran above, this seek is issued after
                        // it.
                        if (this.this$0.getPreferences().getBoolean("pref_restore_seek", false)) {
                            Player access$getPlayer9 = this.this$0.player;
                            if (access$getPlayer9 != null) {
                                access$getPlayer9.seekTo(this.this$0.getPreferences().getLong("pref_restore_seek_offset", 0));
                            }
                            SharedPreferences.Editor edit = this.this$0.getPreferences().edit();
                            edit.putBoolean("pref_restore_seek", false);
                            edit.putLong("pref_restore_seek_offset", 0);
                            edit.apply();
                        }
                        ArrayList access$getStreamUrls$p3 = this.this$0.streamUrls;
                        if (access$getStreamUrls$p3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                            throw null;
                        }
                        TabletVideoPlayerFragment videoPlayerFragment3 = this.this$0;
                        Player access$getPlayer10 = videoPlayerFragment3.player;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer10);
                        // lastFormattedTime receives the stream URL at the current media item
                        // index, so streamUrls must have at least as many entries as the player
                        // has items, or get throws.
                        Object obj = access$getStreamUrls$p3.get(access$getPlayer10.getCurrentMediaItemIndex());
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        videoPlayerFragment3.lastFormattedTime = (String) obj;
                        SessionAdapter access$getGameSource$p = videoPlayerFragment3.cameraAdapter;
                        if (access$getGameSource$p != null) {
                            access$getGameSource$p.setCurrentUrl(videoPlayerFragment3.lastFormattedTime);
                        }
                        // A bookmark chosen before the player was ready is replayed now and then
                        // cleared. Returning here skips the isFinished reset and the tracking
                        // job start for this event.
                        if (videoPlayerFragment3.pendingBookmark != null) {
                            Log.d(videoPlayerFragment3.logTag, "StateChanged: triggering on click");
                            TabletVideoPlayerFragment videoPlayerFragment32 = videoPlayerFragment3;
                            BookmarksItem bookmarksItem = videoPlayerFragment32.pendingBookmark;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(bookmarksItem);
                            videoPlayerFragment32.onBookmarkSelected(videoPlayerFragment32.selectedBookmarkIndex, bookmarksItem);
                            videoPlayerFragment32.pendingBookmark = null;
                            return;
                        }
                        // isFinished is cleared only on the path where no bookmark replay returned
                        // early.
                        videoPlayerFragment3.isFinished = false;
                    }
                    // The null check keeps one tracking job across READY events. The job runs
                    // pendingActionCoroutine in a scope built on the main dispatcher.
                    if (this.this$0.trackingJob == null) {
                        kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                        this.this$0.trackingJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> PendingActionCoroutineKt.pendingActionCoroutine(this.this$0, (kotlin.coroutines.Continuation) c));
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("contentDurations");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
        }
        // For GAMEVIDEO content rowSix is disabled on every state change, and nothing here enables
        // it again.
        if (this.this$0.getContentType() == VideoViewMode.GAMEVIDEO) {
            SettingsBinding access$getMainBinding3 = this.this$0.mainBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getMainBinding3);
            access$getMainBinding3.rowSix.setEnabled(false);
        }
        ExoPlayer access$getPlayer11 = this.this$0.player;
        kotlin.jvm.internal.Intrinsics.checkNotNull(access$getPlayer11);
        // Mode 1 is Media3's VIDEO_SCALING_MODE_SCALE_TO_FIT. It is set again after every state
        // change.
        access$getPlayer11.setVideoScalingMode(1);
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(playbackException, "error");
        Player.Listener.super.onPlayerError(playbackException);
        TabletVideoPlayerFragment videoPlayerFragment3 = this.this$0;
        // The counter goes up before the comparison, so this error counts. With nextPlayIndex at 0
        // and emptyValue at 3, the first two errors each launch StopVideoJob and the third reaches
        // the messages below.
        int i = videoPlayerFragment3.nextPlayIndex + 1;
        videoPlayerFragment3.nextPlayIndex = i;
        if (i < videoPlayerFragment3.emptyValue) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> new StopVideoJob(videoPlayerFragment3).run((kotlin.coroutines.Continuation) c));
            return;
        }
        String message = playbackException.getMessage();
        // substringAfter falls back to the whole message when format_supported= is absent. So the
        // 4K toast appears only when the text after the delimiter is exactly
        // NO_EXCEEDS_CAPABILITIES, or the whole message equals it.
        if (kotlin.jvm.internal.Intrinsics.areEqual(message != null ? kotlin.text.StringsKt.substringAfter(message, "format_supported=", message) : null, "NO_EXCEEDS_CAPABILITIES")) {
            Context context = videoPlayerFragment3.getContext();
            if (context != null) {
                AppUtilKt.showToastAsync(context, "4K playback not supported on this device", true);
            }
        } else if (videoPlayerFragment3.isBaseballLoaded()) {
            SettingsBinding access$getMainBinding = videoPlayerFragment3.mainBinding;
            kotlin.jvm.internal.Intrinsics.checkNotNull(access$getMainBinding);
            if (access$getMainBinding.iconFive.getVisibility() == View.VISIBLE) {
                SettingsBinding access$getMainBinding2 = videoPlayerFragment3.mainBinding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(access$getMainBinding2);
                access$getMainBinding2.iconFive.performClick();
                Context context2 = videoPlayerFragment3.getContext();
                if (context2 != null) {
                    AppUtilKt.showToastAsync(context2, "Error HLS Stream, trying MP4 playback", true);
                }
            }
        } else {
            // Toasts need a context, so a detached fragment gets the counter update and no
            // message.
            Context context3 = videoPlayerFragment3.getContext();
            if (context3 != null) {
                AppUtilKt.showToastAsync(context3, "Error playing stream, please try again later", true);
            }
        }
    }
}
