/*
 * Reacts to player state changes and errors for a VideoPlayerFragment, reading and writing its
 * fields directly. Each state change updates the play/pause icon and the loading indicator. On the
 * ready state it rebuilds the total and per-item durations, requests preview tiles when none are
 * stored, and reloads bookmarks. It then applies a pending seek or a saved restore offset, records
 * the current stream URL and replays a pending bookmark click. A ready state with no tracking job
 * stored also starts the fragment's tracking coroutine. Errors lead to an unsupported-format
 * toast, a switch of playback source while loading, or a generic failure toast.
 */
package app.ui2;


import android.view.View;
import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.BookmarkControl;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.GameItem;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import app.analytics.NoopHelper;
import app.binding.PlayerScreenBinding;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.download2.VideoProcessor;
import app.stats.LogCategory;
import app.ui4.SessionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackListener implements Player.Listener {
    public final VideoPlayerFragment fragment;

    public PlaybackListener(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        Integer valueOf = Integer.valueOf(playbackState);
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        videoPlayerFragment.lastCameraId = valueOf;
        Player player = videoPlayerFragment.player;
        Intrinsics.checkNotNull(player);
        // The pause icon shows only when playWhenReady is set and the state is buffering (2) or
        // ready (3); any other combination, such as ready but paused, shows the play icon.
        if (!player.getPlayWhenReady() || (playbackState != 3 && playbackState != 2)) {
            PlayerScreenBinding playerScreenBinding = videoPlayerFragment.getBinding();
            Intrinsics.checkNotNull(playerScreenBinding);
            playerScreenBinding.playPauseBtn.setImageResource(R.drawable.ic_play);
        } else {
            PlayerScreenBinding playerScreenBinding2 = videoPlayerFragment.getBinding();
            Intrinsics.checkNotNull(playerScreenBinding2);
            playerScreenBinding2.playPauseBtn.setImageResource(R.drawable.ic_pause_white);
        }
        // Controls are marked visible for every state; only the ready branch below hides them
        // again.
        videoPlayerFragment.isControlsVisible = true;
        if (playbackState == 2) {
            PlayerScreenBinding playerScreenBinding3 = videoPlayerFragment.getBinding();
            Intrinsics.checkNotNull(playerScreenBinding3);
            playerScreenBinding3.loadingIndicator.setVisibility(View.VISIBLE);
        } else if (playbackState == 3) {
            FragmentActivity requireActivity = videoPlayerFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            AppUtilKt.showSystemBars(requireActivity);
            videoPlayerFragment.isControlsVisible = false;
            PlayerScreenBinding playerScreenBinding4 = videoPlayerFragment.getBinding();
            Intrinsics.checkNotNull(playerScreenBinding4);
            playerScreenBinding4.loadingIndicator.setVisibility(View.GONE);
            int currentMediaItemIndex = player.getCurrentMediaItemIndex();
            // When a ready state arrives on the last media item while isActive2 is false, the
            // player steps back one item at a time to the first. isActive2 is set right after, so
            // later ready states skip this while it stays true.
            if (currentMediaItemIndex == videoPlayerFragment.getMediaItems().size() - 1 && !videoPlayerFragment.isActive2) {
                while (player.hasPreviousMediaItem()) {
                    player.seekToPrevious();
                }
            }
            videoPlayerFragment.isActive2 = true;
            videoPlayerFragment.setControlsEnabled(true);
            Timeline currentTimeline = player.getCurrentTimeline();
            Intrinsics.checkNotNullExpressionValue(currentTimeline, "getCurrentTimeline(...)");
            int currentMediaItemIndex2 = player.getCurrentMediaItemIndex();
            // currentPositionMs starts as the position inside the current item; the non-live loop
            // below turns it into a position across the whole playlist.
            videoPlayerFragment.currentPositionMs = player.getCurrentPosition();
            // The previous total is kept in previousBookmarkTime so that the work at the bookmark-reload check runs
            // only when the total changes or a seek is pending.
            double previousBookmarkTime = videoPlayerFragment.getBookmarkTime();
            videoPlayerFragment.setBookmarkTime(0.0d);
            ArrayList contentDurations = videoPlayerFragment.contentDurations;
            if (contentDurations == null) {
                Intrinsics.throwUninitializedPropertyAccessException("contentDurations");
                throw null;
            }
            contentDurations.clear();
            boolean live = videoPlayerFragment.isLive();
            String str = videoPlayerFragment.logTag;
            ArrayList clipDurations = videoPlayerFragment.clipDurations;
            // For live content the total comes from the fragment's clipDurations instead of the
            // timeline, and those values are copied into contentDurations.
            if (live) {
                videoPlayerFragment.setBookmarkTime(CollectionsKt.sumOfLong(clipDurations));
                Log.d(str, "onPlaybackStateChanged: max duration = " + videoPlayerFragment.getBookmarkTime());
                contentDurations.addAll(clipDurations);
            } else {
                // Windows are visited in timeline order with shuffle off. Each known duration is
                // added to contentDurations and to the total, and the durations of windows before
                // the current item are added to the position. Example: windows of 5000 and 7000 ms
                // with item 1 playing at 2000 ms give a total of 12000 and a position of 7000.
                int firstWindowIndex = currentTimeline.getFirstWindowIndex(false);
                int lastWindowIndex = currentTimeline.getLastWindowIndex(false);
                if (firstWindowIndex <= lastWindowIndex) {
                    while (true) {
                        Timeline.Window window = currentTimeline.getWindow(firstWindowIndex, new Timeline.Window());
                        long durationMs = window.getDurationMs();
                        // This constant is the media library's marker for an unknown time, so a
                        // window without a known duration adds nothing to the list, the total or
                        // the position.
                        if (durationMs != -9223372036854775807L) {
                            contentDurations.add(Long.valueOf(durationMs));
                            videoPlayerFragment.setBookmarkTime(videoPlayerFragment.getBookmarkTime() + (double) durationMs);
                            if (firstWindowIndex < currentMediaItemIndex2) {
                                videoPlayerFragment.currentPositionMs += durationMs;
                            }
                        }
                        // Checking for equality before the increment makes the loop include
                        // lastWindowIndex itself.
                        if (firstWindowIndex == lastWindowIndex) {
                            break;
                        }
                        firstWindowIndex++;
                    }
                }
            }
            // In simple-player mode the preview tile request is skipped; the bookmark reload below
            // is skipped there too.
            if (!videoPlayerFragment.isSimplePlayer) {
                CaptureFolder captureFolder = videoPlayerFragment.getStatsViewModel();
                File file = new File((captureFolder != null ? captureFolder.path : null) + File.separator + videoPlayerFragment.getGameId());
                ArrayList arrayList3 = videoPlayerFragment.streamUrls;
                if (arrayList3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                    throw null;
                }
                if (!arrayList3.isEmpty() && !videoPlayerFragment.previewTilesRequested) {
                    // Preview tiles are only requested when the game's tile folder is missing or empty
                    boolean exists = file.exists();
                    File[] files = exists ? file.listFiles() : null;
                    // A path that exists but cannot be listed, where listFiles gives null, does
                    // not trigger a request.
                    if (!exists || (files != null && files.length == 0)) {
                        // The flag is set before the request is made, so a failed request is not
                        // retried on later ready states while the flag stays set.
                        videoPlayerFragment.previewTilesRequested = true;
                        GameItem gameItem = videoPlayerFragment.gameItem;
                        String url;
                        String videoUrl;
                        // The game's own URL is used when it ends in mp4, case ignored. Otherwise
                        // the first stream URL is used, and the non-empty check above guarantees
                        // that one exists.
                        if (gameItem != null && (url = gameItem.getUrl()) != null && kotlin.text.StringsKt.endsWith(url, "mp4", true)) {
                            GameItem gameItem2 = videoPlayerFragment.gameItem;
                            if (gameItem2 != null) {
                                videoUrl = gameItem2.getUrl();
                            } else {
                                videoUrl = null;
                            }
                            Intrinsics.checkNotNull(videoUrl);
                        } else {
                            ArrayList arrayList4 = videoPlayerFragment.streamUrls;
                            if (arrayList4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                                throw null;
                            }
                            videoUrl = (String) kotlin.collections.CollectionsKt.first(arrayList4);
                        }
                        try {
                            VideoProcessor videoProcessor = new VideoProcessor(null);
                            Context applicationContext = videoPlayerFragment.requireContext().getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                            // The total duration is a double and is rounded to a long before it is
                            // passed on.
                            videoProcessor.getThumbnails(applicationContext, videoPlayerFragment.getGameId(), videoUrl, kotlin.math.MathKt.roundToLong(videoPlayerFragment.getBookmarkTime()));
                        } catch (Exception e) {
                            Log.d(str, "getPreviewTiles: failed to get preview tiles", e);
                            Context requireContext = videoPlayerFragment.requireContext();
                            Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                            NoopHelper.logToDatabase(requireContext, "FragmentVideoPlayerNew: getPreviewTiles", LogCategory.ERROR, "Failed to get preview tiles: " + e.getMessage());
                        }
                    }
                }
            }
            if (previousBookmarkTime != videoPlayerFragment.getBookmarkTime() || videoPlayerFragment.isSeeking()) {
                // Bookmarks are fetched again because the total length changed or a seek is
                // pending.
                if (!videoPlayerFragment.isSimplePlayer) {
                    BookmarkControl bookmarkControl = videoPlayerFragment.bmControl;
                    if (bookmarkControl != null) {
                        bookmarkControl.getBookmarks();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                }
                if (videoPlayerFragment.isSeeking()) {
                    int clipIndex = 0;
                    // In live mode lastSeekSeconds is an offset across all clips: each clip
                    // shorter than the remaining offset is subtracted and skipped. Example: clips
                    // of 10000 and 20000 with an offset of 25000 leave 15000 after the first clip,
                    // so the player seeks to clip 1 at 15000. If no clip is long enough, the seek
                    // flag stays set and the reduced offset stays stored.
                    if (videoPlayerFragment.isLive()) {
                        Iterator it = clipDurations.iterator();
                        while (it.hasNext()) {
                            Long clipDuration = (Long) it.next();
                            long longValue = clipDuration.longValue();
                            double seekOffset = videoPlayerFragment.lastSeekSeconds;
                            if (((double) longValue) >= seekOffset) {
                                player.seekTo(clipIndex, (long) videoPlayerFragment.lastSeekSeconds);
                                videoPlayerFragment.setSeeking(false);
                                break;
                            } else {
                                videoPlayerFragment.lastSeekSeconds = seekOffset - ((double) clipDuration.longValue());
                                clipIndex++;
                            }
                        }
                    } else {
                        // Outside live mode the offset is applied inside the first item.
                        player.seekTo(0, (long) videoPlayerFragment.lastSeekSeconds);
                        videoPlayerFragment.setSeeking(false);
                        // When isPlaying2 is set, it is cleared and the method returns here. That
                        // skips the restore, the URL update, the pending bookmark and the
                        // tracking-job start for this state change.
                        if (videoPlayerFragment.isPlaying2) {
                            videoPlayerFragment.isPlaying2 = false;
                            return;
                        }
                    }
                }
                SharedPreferences preferences = videoPlayerFragment.getPreferences();
                boolean restoreSeek = false;
                // A missing preferences object counts as no saved restore.
                if (preferences != null ? preferences.getBoolean("pref_restore_seek", false) : false) {
                    restoreSeek = true;
                }
                if (restoreSeek) {
                    Player player2 = videoPlayerFragment.player;
                    if (player2 != null) {
                        SharedPreferences preferences2 = videoPlayerFragment.getPreferences();
                        long restoreOffset;
                        if (preferences2 != null) {
                            restoreOffset = preferences2.getLong("pref_restore_seek_offset", 0);
                        } else {
                            restoreOffset = 0;
                        }
                        // The saved offset is applied inside the current item. Both preferences
                        // are reset right after, so each saved value is restored once.
                        player2.seekTo(restoreOffset);
                    }
                    SharedPreferences preferences3 = videoPlayerFragment.getPreferences();
                    if (preferences3 != null) {
                        android.content.SharedPreferences.Editor edit = preferences3.edit();
                        edit.putBoolean("pref_restore_seek", false);
                        edit.putLong("pref_restore_seek_offset", 0);
                        edit.apply();
                    }
                }
                ArrayList arrayList5 = videoPlayerFragment.streamUrls;
                if (arrayList5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("streamUrls");
                    throw null;
                }
                Player player3 = videoPlayerFragment.player;
                Intrinsics.checkNotNull(player3);
                // Indexing streamUrls by the current media item index requires an entry for every
                // item. The value goes to lastFormattedTime, cameraAdapter and the URL text color
                // update.
                Object obj = arrayList5.get(player3.getCurrentMediaItemIndex());
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                String currentUrl = (String) obj;
                videoPlayerFragment.lastFormattedTime = currentUrl;
                SessionAdapter sessionAdapter = videoPlayerFragment.cameraAdapter;
                if (sessionAdapter != null) {
                    sessionAdapter.setCurrentUrl(currentUrl);
                }
                videoPlayerFragment.updateUrlTextColor();
                // A bookmark clicked before the player was ready is replayed now and then cleared.
                // Returning here leaves isFinished unchanged and skips the tracking-job start on
                // this call.
                if (videoPlayerFragment.pendingBookmark != null) {
                    Log.d(str, "StateChanged: triggering on click");
                    BookmarksItem bookmarksItem = videoPlayerFragment.pendingBookmark;
                    Intrinsics.checkNotNull(bookmarksItem);
                    videoPlayerFragment.onBookmarkClicked(videoPlayerFragment.selectedBookmarkIndex, bookmarksItem);
                    videoPlayerFragment.pendingBookmark = null;
                    return;
                }
                videoPlayerFragment.isFinished = false;
            }
        }
        // The tracking job is launched on the main dispatcher on a ready state when no job is
        // stored. Storing the Job keeps later ready states from launching another one.
        if (videoPlayerFragment.trackingJob == null && playbackState == 3) {
            kotlinx.coroutines.CoroutineDispatcher dispatcherHolder = kotlinx.coroutines.Dispatchers.getDefault();
            videoPlayerFragment.trackingJob = kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> new SessionStarter(videoPlayerFragment).invoke(continuation));
        }
    }

    @Override
    public final void onPlayerError(PlaybackException playbackException) {
        Intrinsics.checkNotNullParameter(playbackException, "error");
        VideoPlayerFragment videoPlayerFragment = this.fragment;
        Log.d(videoPlayerFragment.logTag, "onPlayerError: some playback error happened", playbackException);
        // The default listener behavior runs before the error is classified.
        Player.Listener.super.onPlayerError(playbackException);
        String message = playbackException.getMessage();
        boolean exceedsCapabilities = false;
        if (message != null) {
            // substringAfter returns the whole message when the marker is missing. The check
            // therefore matches only when the text after format_supported= is exactly
            // NO_EXCEEDS_CAPABILITIES, as in a message ending with
            // format_supported=NO_EXCEEDS_CAPABILITIES.
            String supportLevel = kotlin.text.StringsKt.substringAfter(message, "format_supported=", message);
            if (supportLevel != null) {
                exceedsCapabilities = supportLevel.equals("NO_EXCEEDS_CAPABILITIES");
            }
            if (exceedsCapabilities) {
                Context context = videoPlayerFragment.getContext();
                if (context != null) {
                    AppUtilKt.showToastAsync(context, "4K playback not supported on this device", true);
                }
                Log.d(videoPlayerFragment.logTag, "onPlayerError: 4K playback not supported on this device");
                return;
            }
        }
        // While loading, the error is handled by simulating a click on changeVideoIcon, the same
        // action as a user tap, with a toast saying MP4 playback is being tried.
        if (videoPlayerFragment.isLoading) {
            PlayerScreenBinding playerScreenBinding = videoPlayerFragment.getBinding();
            Intrinsics.checkNotNull(playerScreenBinding);
            playerScreenBinding.changeVideoIcon.performClick();
            Context context2 = videoPlayerFragment.getContext();
            if (context2 != null) {
                AppUtilKt.showToastAsync(context2, "Error HLS Stream, trying MP4 playback", true);
            }
            Log.d(videoPlayerFragment.logTag, "onPlayerError: Error HLS Stream, trying MP4 playback");
            return;
        }
        // Any other error, including one with a null message, ends with the generic toast.
        Context context3 = videoPlayerFragment.getContext();
        if (context3 != null) {
            AppUtilKt.showToastAsync(context3, "Error playing stream, please try again later", true);
        }
        Log.d(videoPlayerFragment.logTag, "onPlayerError: Error playing stream, please try again later");
    }
}
