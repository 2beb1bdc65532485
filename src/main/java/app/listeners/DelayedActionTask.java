/*
 * A TimerTask whose run method picks one job by type and casts target to the class that job
 * expects. Type 0 shows the resend link on the OTP screen again. Type 1 reports the device online
 * status with the stored unique id. Type 2 recomputes which nearby cameras count as online and
 * refreshes only the changed rows. Type 3 re-prepares a live player. Type 4 and the default update
 * a playback progress bar and launch a text-update coroutine. The creator must pair type and
 * target correctly, or the cast throws ClassCastException on the timer thread.
 */
package app.listeners;

import android.app.Activity;
import android.media.MediaPlayer;
import android.widget.ProgressBar;

import app.ui4.NearbyCameraAdapter;
import androidx.collection.SimpleArrayMap;
import androidx.fragment.app.Fragment;
import app.binding.PlayerScreenBinding;
import kotlin.collections.ArraysKt;
import app.player.AudioPreviewHolder;
import app.stats.PlaybackState;
import app.ui2.LiveVideoPlayerFragment;
import app.ui2.ScoreTextUpdateCoroutine;
import app.ui2.TagTimeCoroutine;
import app.ui2.VideoPlayerFragment;
import app.ui2.TabletVideoPlayerFragment;

import com.garlato.snipbackai.activity.ActivityRegistrationOTP;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TimerTask;

public final class DelayedActionTask extends TimerTask {
    // Selects which scheduled job runs against target
    public final int type;
    /**
     * Held as a strong reference for as long as the task object lives; its runtime class has to be
     * the one the chosen type casts to.
     */
    public final Object target;

    public DelayedActionTask(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // run executes on the Timer's own thread, so cases 0 and 3 post their view work with
        // runOnUiThread.
        switch (this.type) {
            case 0: {
                ActivityRegistrationOTP activity = (ActivityRegistrationOTP) this.target;
                // After the 60 s wait the resend link, hidden when a code is (re)sent, shows again.
                activity.runOnUiThread(() -> {
                    // The binding can be null by the time the posted block runs, and the check
                    // then skips the update.
                    if (activity.binding != null) {
                        ((android.widget.TextView) activity.binding.txtLearnMore).setVisibility(android.view.View.VISIBLE);
                    }
                });
                return;
            }
            case 1: {
                FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
                AppMainActivity activity = (AppMainActivity) this.target;
                WeakReference weakReference = new WeakReference<>(activity);
                // When unique_id was never stored, getInt returns 0 and the status is sent under
                // "0".
                firebaseUtil.updateDeviceOnlineStatus(weakReference, String.valueOf(activity.getPreferences().getInt("unique_id", 0)));
                return;
            }
            case 2: {
                // deviceStates timestamps are compared in seconds, so the current time in
                // milliseconds is divided by 1000.
                long currentTimeSeconds = System.currentTimeMillis() / 1000;
                NearbyCameraAdapter nearbyCameraAdapter = (NearbyCameraAdapter) this.target;
                // deviceStates maps a camera unique id to its last-seen time, and checkedStates
                // caches the last online flag computed for that id.
                for (Map.Entry entry : (Set<Map.Entry>) nearbyCameraAdapter.deviceStates.entrySet()) {
                    int intValue = ((Number) entry.getKey()).intValue();
                    long longValue = ((Number) entry.getValue()).longValue();
                    SimpleArrayMap checkedStates = nearbyCameraAdapter.checkedStates;
                    Object previousState = checkedStates.get(intValue);
                    // Example: last seen 100 s ago gives elapsed 100, and 100 <= 15000 makes the
                    // flag true.
                    long elapsed = currentTimeSeconds - longValue;
                    // Only refresh the row whose online state changed
                    if (!Objects.equals(previousState, elapsed <= 15000L)) {
                        checkedStates.put(intValue, elapsed <= 15000L);
                        // Linear search for the adapter position of the item with this unique id;
                        // i ends as that index, or -1 if no item matches.
                        Iterator it = nearbyCameraAdapter.items.iterator();
                        int i = 0;
                        while (true) {
                            if (!it.hasNext()) {
                                i = -1;
                                break;
                            } else if (((FacilityCamsItem) it.next()).getUniqueId() == intValue) {
                                break;
                            } else {
                                i++;
                            }
                        }
                        // An id with a timestamp but no matching item only updates the cache, and
                        // no row is redrawn.
                        if (i != -1) {
                            nearbyCameraAdapter.notifyItemChanged(i);
                        }
                    }
                }
                return;
            }
            case 3: {
                LiveVideoPlayerFragment fragment = (LiveVideoPlayerFragment) this.target;
                // Retry tick after a playback error: prepare the player again.
                fragment.requireActivity().runOnUiThread(() -> {
                    androidx.media3.exoplayer.ExoPlayer player = fragment.getPlayer();
                    // A null player, for example one already released, makes the tick a no-op.
                    if (player != null) {
                        player.prepare();
                    }
                });
                return;
            }
            case 4: {
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) this.target;
                // The bar moves only while a holder exists and the state is PLAYING or PAUSED;
                // other states leave it as it is.
                if (videoPlayerFragment3.getEventListener() != null && ArraysKt.contains(new PlaybackState[]{PlaybackState.PLAYING, PlaybackState.PAUSED}, videoPlayerFragment3.getPlaybackState())) {
                    // MediaPlayer position and duration calls throw IllegalStateException in
                    // invalid player states, and the catch prints the trace and drops this tick.
                    try {
                        AudioPreviewHolder positionHolder = ((TabletVideoPlayerFragment) this.target).getEventListener();
                        MediaPlayer positionPlayer;
                        int currentPosition;
                        // Position and duration are each read through a fresh getEventListener
                        // call, and each falls back to 0 when the holder or its player is null.
                        if (positionHolder != null && (positionPlayer = (MediaPlayer) positionHolder.player) != null) {
                            currentPosition = positionPlayer.getCurrentPosition();
                        } else {
                            currentPosition = 0;
                        }
                        int duration = 0;
                        AudioPreviewHolder durationHolder = ((TabletVideoPlayerFragment) this.target).getEventListener();
                        if (durationHolder != null) {
                            MediaPlayer durationPlayer = (MediaPlayer) durationHolder.player;
                            if (durationPlayer != null) {
                                duration = durationPlayer.getDuration();
                            }
                        }
                        // A duration of 0 skips the update, so the division below never divides by
                        // zero.
                        if (duration > 0) {
                            // Integer percentage: 45000 ms of 180000 ms gives 4500000 / 180000 =
                            // 25. currentPosition * 100 stays within int range only below 21474836
                            // ms.
                            int progress = currentPosition * 100 / duration;
                            ProgressBar progressBar = ((TabletVideoPlayerFragment) this.target).getBinding().progressBar;
                            progressBar.setProgress(progress);
                            // Each tick creates a new main-dispatcher scope and launches
                            // TagTimeCoroutine with the same position and duration it used for the
                            // bar.
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new TagTimeCoroutine((TabletVideoPlayerFragment) this.target, currentPosition, duration, null));
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
            default: {
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.target;
                // Same job as case 4 but for VideoPlayerFragment, with eventListener as the holder
                // and playbackState as the state. Every type outside 0 to 4 lands here.
                if (videoPlayerFragment.getEventListener() != null && ArraysKt.contains(new PlaybackState[]{PlaybackState.PLAYING, PlaybackState.PAUSED}, videoPlayerFragment.getPlaybackState())) {
                    try {
                        AudioPreviewHolder positionHolder = ((VideoPlayerFragment) this.target).getEventListener();
                        MediaPlayer positionPlayer;
                        int currentPosition;
                        if (positionHolder != null && (positionPlayer = (MediaPlayer) positionHolder.player) != null) {
                            currentPosition = positionPlayer.getCurrentPosition();
                        } else {
                            currentPosition = 0;
                        }
                        int duration = 0;
                        AudioPreviewHolder durationHolder = ((VideoPlayerFragment) this.target).getEventListener();
                        if (durationHolder != null) {
                            MediaPlayer durationPlayer = (MediaPlayer) durationHolder.player;
                            if (durationPlayer != null) {
                                duration = durationPlayer.getDuration();
                            }
                        }
                        // Same zero-duration guard as case 4.
                        if (duration > 0) {
                            // Same integer percentage as case 4, for example 30000 of 120000 ms
                            // gives 25.
                            int progress = currentPosition * 100 / duration;
                            PlayerScreenBinding playerScreenBinding = ((VideoPlayerFragment) this.target).getBinding();
                            playerScreenBinding.progressBar.setProgress(progress);
                            // Launches ScoreTextUpdateCoroutine in a new main-dispatcher scope,
                            // here in place of TagTimeCoroutine.
                            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ScoreTextUpdateCoroutine((VideoPlayerFragment) this.target, currentPosition, duration, null));
                        }
                    } catch (IllegalStateException e) {
                        e.printStackTrace();
                    }
                }
                return;
            }
        }
    }
}
