/*
 * Drives the portrait player screen from media3 player events. onPlaybackStateChanged updates the
 * play/pause icon and the loading spinner. On each READY state it also recomputes per-item and
 * total durations, requests preview thumbnails, applies pending seeks and bookmark selection, and
 * starts the progress coroutine. onPlayerError retries preparation through PlayerPreparer until a
 * counter reaches the fragment's limit, then shows a toast. All state lives on the
 * VideoPlayerFragment2 instance, and flags such as cameraSwitchPending, seekPending,
 * previewTilesRequested, stopAfterSeek and pendingBookmark gate one-shot or requested steps, so
 * their order across callbacks matters.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.media3.common.C;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.exoplayer.ExoPlayer;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.GameItem;
import com.wang.avi.AVLoadingIndicatorView;

import java.io.File;
import java.util.ArrayList;

import app.analytics.NoopHelper;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.download2.VideoProcessor;
import app.stats.LogCategory;
import app.stats.VideoViewMode;
import app.ui4.SessionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PortraitVideoPlayerListener implements Player.Listener {
    public final VideoPlayerFragment2 fragment;

    public PortraitVideoPlayerListener(VideoPlayerFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int state) {
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        videoPlayerFragment2.pendingSeekMs = state;
        // The pause icon shows only when playback is wanted and the player is ready or buffering.
        // Any other state, or playWhenReady being false, shows the resume icon.
        if (!videoPlayerFragment2.getPlayer().getPlayWhenReady()
                || (state != Player.STATE_READY && state != Player.STATE_BUFFERING)) {
            ImageView imageView3 = (ImageView) videoPlayerFragment2.binding.extraView;
            imageView3.setImageResource(R.drawable.ic_play_resume_com);
        } else {
            ImageView imageView4 = (ImageView) videoPlayerFragment2.binding.extraView;
            imageView4.setImageResource(R.drawable.ic_pause_play);
        }

        // initialized is raised on every state change and dropped again below once the player
        // reports READY.
        videoPlayerFragment2.initialized = true;
        if (state == Player.STATE_BUFFERING && videoPlayerFragment2.progressBar != null) {
            videoPlayerFragment2.progressBar.setVisibility(View.VISIBLE);
        }
        if (state == Player.STATE_READY) {
            videoPlayerFragment2.initialized = false;
            AVLoadingIndicatorView aVLoadingIndicatorView = videoPlayerFragment2.progressBar;
            if (aVLoadingIndicatorView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                throw null;
            }
            aVLoadingIndicatorView.setVisibility(View.GONE);

            // the first time the last item becomes ready, rewind to the first item
            if (videoPlayerFragment2.getPlayer().getCurrentMediaItemIndex() == videoPlayerFragment2.mediaItems.size() - 1
                    && !videoPlayerFragment2.cameraSwitchPending) {
                while (videoPlayerFragment2.getPlayer().hasPreviousMediaItem()) {
                    videoPlayerFragment2.getPlayer().seekToPrevious();
                }
            }
            // Setting cameraSwitchPending after the rewind means the rewind cannot run again until
            // something else clears the flag.
            videoPlayerFragment2.cameraSwitchPending = true;
            videoPlayerFragment2.setPlayerReady(true);

            Timeline timeline = videoPlayerFragment2.getPlayer().getCurrentTimeline();
            int currentIndex = videoPlayerFragment2.getPlayer().getCurrentMediaItemIndex();
            // savedPosition starts as the position inside the current item, and the loop below
            // adds the lengths of earlier items to give a playlist-wide position. For example,
            // items of 3000, 4000 and 5000 ms with item 2 at 1000 ms give 1000 + 3000 + 4000 =
            // 8000.
            videoPlayerFragment2.savedPosition = videoPlayerFragment2.getPlayer().getCurrentPosition();
            // The old total is kept so the check further down can tell whether the durations
            // actually changed.
            double previousDuration = videoPlayerFragment2.totalDurationMs;
            videoPlayerFragment2.totalDurationMs = 0.0;
            ArrayList contentDurations = videoPlayerFragment2.contentDurations;
            if (contentDurations == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentDurations");
                throw null;
            }
            // contentDurations is rebuilt from scratch on each READY, so it never keeps entries
            // from an earlier timeline.
            contentDurations.clear();
            boolean useCustomDurations = videoPlayerFragment2.useCustomDurations;
            ArrayList customDurations = videoPlayerFragment2.customDurations;
            // With custom durations, the supplied list replaces the timeline values and
            // savedPosition stays as the position within the current item.
            if (useCustomDurations) {
                videoPlayerFragment2.totalDurationMs = CollectionsKt.sumOfLong(customDurations);
                contentDurations.addAll(customDurations);
            } else {
                int firstIndex = timeline.getFirstWindowIndex(false);
                int lastIndex = timeline.getLastWindowIndex(false);
                for (int index = firstIndex; index <= lastIndex; index++) {
                    long durationMs = timeline.getWindow(index, new Timeline.Window()).getDurationMs();
                    // Windows whose duration is still unknown are skipped. They add nothing to the
                    // total and are absent from contentDurations, which can then hold fewer
                    // entries than the timeline has windows.
                    if (durationMs != C.TIME_UNSET) {
                        contentDurations.add(Long.valueOf(durationMs));
                        videoPlayerFragment2.totalDurationMs += (double) durationMs;
                        if (index < currentIndex) {
                            videoPlayerFragment2.savedPosition += durationMs;
                        }
                    }
                }
            }

            // request preview tiles once when none exist yet for this game
            if (!videoPlayerFragment2.skipPreviews) {
                CaptureFolder captureFolder = (CaptureFolder) videoPlayerFragment2.lazyCaption.getValue();
                String previewPath = (captureFolder != null ? captureFolder.path : null) + File.separator
                        + videoPlayerFragment2.getGameId();
                ArrayList streamUrls = videoPlayerFragment2.streamUrls;
                if (streamUrls == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                    throw null;
                }
                // previewTilesRequested is set before the request, so thumbnails are asked for at
                // most once per fragment, even when the request throws.
                if (!streamUrls.isEmpty() && !videoPlayerFragment2.previewTilesRequested) {
                    File previewDir = new File(previewPath);
                    boolean missingTiles = true;
                    // A folder that does not exist counts as missing tiles. An existing folder
                    // counts as missing only if it lists zero files, and a null listing counts as
                    // not missing.
                    if (previewDir.exists()) {
                        File[] files = previewDir.listFiles();
                        missingTiles = files != null && files.length == 0;
                    }
                    if (missingTiles) {
                        videoPlayerFragment2.previewTilesRequested = true;
                        GameItem gameItem = videoPlayerFragment2.gameItem;
                        String gameUrl;
                        String url;
                        // A game URL ending in mp4, ignoring case, is used directly as the
                        // thumbnail source; otherwise the first stream URL is used.
                        if (gameItem != null && (gameUrl = gameItem.getUrl()) != null
                                && kotlin.text.StringsKt.endsWith(gameUrl, "mp4", true)) {
                            GameItem currentGame = videoPlayerFragment2.gameItem;
                            url = currentGame != null ? currentGame.getUrl() : null;
                            Intrinsics.checkNotNull(url);
                        } else {
                            ArrayList urls = videoPlayerFragment2.streamUrls;
                            if (urls == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                                throw null;
                            }
                            url = (String) kotlin.collections.CollectionsKt.first(urls);
                        }
                        try {
                            VideoProcessor processor = new VideoProcessor(null);
                            Context context = videoPlayerFragment2.requireContext();
                            processor.getThumbnails(context, videoPlayerFragment2.getGameId(), url,
                                    kotlin.math.MathKt.roundToLong(videoPlayerFragment2.totalDurationMs));
                        } catch (Exception e) {
                            e.printStackTrace();
                            Context context = videoPlayerFragment2.requireContext();
                            NoopHelper.log(context, "FragmentPortraitVideoPlayer: getPreviewTiles", LogCategory.ERROR,
                                    "Error getting preview tiles: " + e.getMessage());
                        }
                    }
                }
            }

            // When the total is unchanged and no seek is waiting, the timeline refresh, seek,
            // restore, session update and bookmark steps are all skipped.
            if (previousDuration == videoPlayerFragment2.totalDurationMs && !videoPlayerFragment2.seekPending) {
                if (state == Player.STATE_BUFFERING) {
                    AVLoadingIndicatorView indicator = videoPlayerFragment2.progressBar;
                    if (indicator == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBar");
                        throw null;
                    }
                    indicator.setVisibility(View.VISIBLE);
                }
            } else {
                if (!videoPlayerFragment2.skipPreviews) {
                    videoPlayerFragment2.refreshTimeline();
                }
                if (videoPlayerFragment2.seekPending) {
                    if (videoPlayerFragment2.useCustomDurations) {
                        // find the item that contains the target position
                        int itemIndex = 0;
                        // The loop subtracts each too-short item from startPosition until it
                        // reaches an item long enough to hold the target. For example, durations
                        // 5000 and 8000 with a target of 9000 reduce it to 4000 and seek to item 1
                        // at 4000. If no item is long enough, seekPending stays true and
                        // startPosition keeps its reduced value.
                        for (Long duration : (ArrayList<Long>) customDurations) {
                            double itemDuration = duration.longValue();
                            double target = videoPlayerFragment2.startPosition;
                            if (itemDuration >= target) {
                                videoPlayerFragment2.getPlayer().seekTo(itemIndex, (long) videoPlayerFragment2.startPosition);
                                videoPlayerFragment2.seekPending = false;
                                break;
                            }
                            videoPlayerFragment2.startPosition = target - duration.longValue();
                            itemIndex++;
                        }
                    } else {
                        // Without custom durations, the target is treated as an offset into the
                        // first item.
                        videoPlayerFragment2.getPlayer().seekTo(0, (long) videoPlayerFragment2.startPosition);
                        videoPlayerFragment2.seekPending = false;
                        if (videoPlayerFragment2.stopAfterSeek) {
                            videoPlayerFragment2.stopAfterSeek = false;
                            // Returning here skips the restore, session, bookmark and
                            // progress-loop steps, as well as the scaling-mode change, for this
                            // callback.
                            return;
                        }
                    }
                }
                // The restore offset is applied once, within the current item. Both preferences
                // are then reset so later READY events do not seek again.
                if (videoPlayerFragment2.getPreferences().getBoolean("pref_restore_seek", false)) {
                    ExoPlayer restorePlayer = videoPlayerFragment2.getPlayer();
                    if (restorePlayer != null) {
                        restorePlayer.seekTo(videoPlayerFragment2.getPreferences().getLong("pref_restore_seek_offset", 0L));
                    }
                    SharedPreferences.Editor editor = videoPlayerFragment2.getPreferences().edit();
                    editor.putBoolean("pref_restore_seek", false);
                    editor.putLong("pref_restore_seek_offset", 0L);
                    editor.apply();
                }
                ArrayList streamUrls = videoPlayerFragment2.streamUrls;
                if (streamUrls == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                    throw null;
                }
                // Indexing streamUrls by the current media item index requires the URL list to
                // line up with the playlist items, or this get throws.
                String currentUrl = (String) streamUrls.get(videoPlayerFragment2.getPlayer().getCurrentMediaItemIndex());
                SessionAdapter sessionAdapter = videoPlayerFragment2.sessionAdapter;
                if (sessionAdapter != null) {
                    sessionAdapter.setCurrentUrl(currentUrl);
                }
                // A bookmark chosen before playback was ready is replayed here and then cleared.
                // The early return leaves bookmarkLoading unchanged on this path.
                if (videoPlayerFragment2.pendingBookmark != null) {
                    Log.d(videoPlayerFragment2.logTag, "StateChanged: triggering on click");
                    BookmarksItem bookmark = videoPlayerFragment2.pendingBookmark;
                    Intrinsics.checkNotNull(bookmark);
                    videoPlayerFragment2.selectBookmark(videoPlayerFragment2.selectedBookmarkIndex, bookmark);
                    videoPlayerFragment2.pendingBookmark = null;
                    return;
                }
                videoPlayerFragment2.bookmarkLoading = false;
            }
            // The playback loop coroutine is started only once, on the main dispatcher, and kept
            // in progressJob.
            if (videoPlayerFragment2.progressJob == null) {
                videoPlayerFragment2.progressJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT,
                        (scope, continuation) -> videoPlayerFragment2.runPlaybackLoop(continuation));
            }
        }

        if (videoPlayerFragment2.getViewMode() == VideoViewMode.GAMEVIDEO) {
            ExoPlayer exoPlayer = videoPlayerFragment2.getPlayer();
            String tag = videoPlayerFragment2.tag;
            // Mode 1 is media3's scale-to-fit mode. It is applied on every state change while the
            // view is in game-video mode.
            exoPlayer.setVideoScalingMode(1);
        }
    }

    @Override
    public final void onPlayerError(final PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
        Player.Listener.super.onPlayerError(error);
        VideoPlayerFragment2 videoPlayerFragment2 = this.fragment;
        // pageNumber acts as the retry counter for playback errors and is incremented before the
        // comparison. With a limit of 3, the first two errors re-prepare the player and the third
        // shows a message.
        final int i = ++videoPlayerFragment2.pageNumber;
        if (i < videoPlayerFragment2.getCountLimit()) {
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new PlayerPreparer(videoPlayerFragment2, videoPlayerFragment2.getPlayer(), videoPlayerFragment2.requireContext(), null));
        } else {
            String str = null;
            String message = error.getMessage();
            if (message != null) {
                // substringAfter returns the text after "format_supported=", or the whole message
                // when that marker is absent. The 4K toast therefore shows only when that text is
                // exactly NO_EXCEEDS_CAPABILITIES.
                str = kotlin.text.StringsKt.substringAfter(message, "format_supported=", message);
            }
            if (Intrinsics.areEqual(str, "NO_EXCEEDS_CAPABILITIES")) {
                Context context = videoPlayerFragment2.getContext();
                if (context != null) {
                    AppUtilKt.showToastAsync(context, "4K playback not supported on this device", true);
                }
            } else if (!videoPlayerFragment2.isFilterEnabled) {
                Context context2 = videoPlayerFragment2.getContext();
                if (context2 != null) {
                    AppUtilKt.showToastAsync(context2, "Error playing stream, please try again later", true);
                }
            }
        }
    }
}
