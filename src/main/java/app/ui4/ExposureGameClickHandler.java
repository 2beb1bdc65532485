/*
 * Implements one Firebase Realtime Database value listener whose mode field chooses among
 * unrelated handlers. The target, item and extra fields hold mode-specific objects that are cast
 * on every callback. Mode 0 reads a facility camera's zoom data into NearbyCameraAdapter maps
 * keyed by the camera's unique id. Mode 1 copies a device status into a GameToDeviceModel and
 * drops that device from a BookmarkerFragment selection. Modes 2, 3 and any other value follow a
 * bookmark merge's progress for a video player fragment: they broadcast the progress and, at 100,
 * insert a highlight on the IO dispatcher and open the player dialog. The objects given to the
 * constructor must match what the mode casts them to, or a ClassCastException is thrown when data
 * arrives.
 */
package app.ui4;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.analytics.NoopHelper;
import app.ui.DialogHelper;
import app.download2.AppUtilKt;
import app.ui2.BookmarkHighlightInserterKt;
import app.ui2.BookmarkerFragment;
import app.ui2.DeviceStatusTask;
import app.ui2.HighlightInsertCoroutine;
import app.ui2.VideoPlayerFragment;
import app.ui2.VideoPlayerFragment2;
import app.ui2.TabletVideoPlayerFragment;
import app.stats.LogCategory;

import com.garlato.snipbackai.data.FacilityCamsItem;
import com.garlato.snipbackai.data.RemoteCameraZoomParams;
import com.garlato.snipbackai.firebase.BookmarkMerge;
import com.garlato.snipbackai.firebase.GameToDeviceModel;

import java.util.HashMap;
import java.util.Set;

public final class ExposureGameClickHandler implements com.google.firebase.database.ValueEventListener {
    /**
     * Fixed at construction. 0 is the camera handler, 1 the device-status handler, 2 and 3 the two
     * named player fragments, and any other value the VideoPlayerFragment handler.
     */
    public final int mode;
    public final Object target;
    public final Object extra;
    public final Object item;

    /**
     * Used by the bookmark-progress modes: the fragment goes to target, the context to extra, and
     * the bookmark id being tracked to item.
     */
    public ExposureGameClickHandler(Fragment fragment, Context context, Integer num, int i) {
        this.mode = i;
        this.target = fragment;
        this.extra = context;
        this.item = num;
    }

    /**
     * The parameter order is target, item, extra. Mode 0 expects NearbyCameraAdapter,
     * FacilityCamsItem and Context. Mode 1 expects GameToDeviceModel, BookmarkerFragment and
     * DeviceStatusTask.
     */
    public ExposureGameClickHandler(Object target, Object item, Object extra, int i) {
        this.mode = i;
        this.target = target;
        this.item = item;
        this.extra = extra;
    }

    @Override
    public final void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        // Only mode 0 reports a cancelled read. Every other mode just checks that the error is
        // non-null and returns.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(databaseError, "error");
                Log.e(((NearbyCameraAdapter) this.target).tag, "onCancelled: ", databaseError.toException());
                int i = NoopHelper.NO_PORT;
                Context context = (Context) this.extra;
                // The message goes through String.valueOf, so an exception without a message is
                // logged as the text "null".
                NoopHelper.logEvent(context, "setFacilityZoom", LogCategory.ERROR, String.valueOf(databaseError.toException().getMessage()));
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(databaseError, "error");
                return;
            case 2:
                Intrinsics.checkNotNullParameter(databaseError, "error");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(databaseError, "error");
                return;
            default:
                Intrinsics.checkNotNullParameter(databaseError, "error");
                return;
        }
    }

    @Override
    public final void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot) {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
                Object value = dataSnapshot.child("batteryPercentage").getValue();
                if (value != null) {
                    value.toString();
                }
                Object value2 = dataSnapshot.child("zoomPercentage").getValue();
                String zoomString;
                Double zoomPercentage;
                // Like the fields below, this one goes through toDoubleOrNull, so a non-numeric
                // zoomPercentage becomes null and falls back to the default later on.
                if (value2 != null && (zoomString = value2.toString()) != null) {
                    zoomPercentage = StringsKt.toDoubleOrNull(zoomString);
                } else {
                    zoomPercentage = null;
                }
                Object value3 = dataSnapshot.child("maxZoomLevel").getValue();
                String maxZoomString;
                Double maxZoomLevel;
                double dDoubleValue;
                // A missing or non-numeric maxZoomLevel becomes 0.0. For example "3.5" gives 3.5
                // and "abc" gives 0.0.
                if (value3 != null && (maxZoomString = value3.toString()) != null && (maxZoomLevel = StringsKt.toDoubleOrNull(maxZoomString)) != null) {
                    dDoubleValue = maxZoomLevel;
                } else {
                    dDoubleValue = 0.0d;
                }
                Object value4 = dataSnapshot.child("lensSwitchLevel").getValue();
                String switchLevelString;
                Double switchLevel;
                double dDoubleValue2;
                if (value4 != null && (switchLevelString = value4.toString()) != null && (switchLevel = StringsKt.toDoubleOrNull(switchLevelString)) != null) {
                    dDoubleValue2 = switchLevel;
                } else {
                    dDoubleValue2 = 0.0d;
                }
                Object value5 = dataSnapshot.child("deviceName").getValue();
                if (value5 != null) {
                    value5.toString();
                }
                Object value6 = dataSnapshot.child("timestamp").getValue();
                String timestampString;
                Long lParseLong;
                long jLongValue;
                // Parsed as a long, so a missing value or a decimal string such as "1.5" gives 0.
                if (value6 != null && (timestampString = value6.toString()) != null && (lParseLong = StringsKt.toLongOrNull(timestampString)) != null) {
                    jLongValue = lParseLong;
                } else {
                    jLongValue = 0L;
                }
                NearbyCameraAdapter nearbyCameraAdapter = (NearbyCameraAdapter) this.target;
                // Holds the last stored zoom limits for each camera, which the comparison below
                // checks against.
                HashMap map = nearbyCameraAdapter.pendingCameras;
                FacilityCamsItem facilityCamsItem = (FacilityCamsItem) this.item;
                // A snapshot whose max zoom and switch level equal the stored ones keeps the
                // stored zoom limits, but its timestamp and zoom percentage are still stored.
                // Example: with 5.0 and 2.0 stored, a snapshot of 5.0 and 2.0 at 40% zoom stores
                // only the 40% and the timestamp.
                RemoteCameraZoomParams remoteCameraZoomParams = (RemoteCameraZoomParams) map.get(facilityCamsItem.getUniqueId());
                // The zoom limits are not replaced when unchanged
                if (Intrinsics.areEqual(remoteCameraZoomParams != null ? Double.valueOf(remoteCameraZoomParams.getMaxZoom()) : null, dDoubleValue)) {
                    // Looked up again rather than reusing the first result. Both lookups use the
                    // same unique id.
                    RemoteCameraZoomParams remoteCameraZoomParams2 = (RemoteCameraZoomParams) map.get(facilityCamsItem.getUniqueId());
                    if (Intrinsics.areEqual(remoteCameraZoomParams2 != null ? Double.valueOf(remoteCameraZoomParams2.getSwitchLevel()) : null, dDoubleValue2)) {
                        nearbyCameraAdapter.deviceStates.put(facilityCamsItem.getUniqueId(), Long.valueOf(jLongValue));
                        nearbyCameraAdapter.deviceStatusIcons.put(facilityCamsItem.getUniqueId(), zoomPercentage != null ? zoomPercentage.doubleValue() : 0.0d);
                        return;
                    }
                }
                // Reached on any change of limits and also on the first snapshot for a camera. A
                // missing entry compares null with a double, which is never equal, so a new entry
                // is always created.
                map.put(facilityCamsItem.getUniqueId(), new RemoteCameraZoomParams(dDoubleValue, dDoubleValue2));
                nearbyCameraAdapter.deviceStates.put(facilityCamsItem.getUniqueId(), Long.valueOf(jLongValue));
                nearbyCameraAdapter.deviceStatusIcons.put(facilityCamsItem.getUniqueId(), zoomPercentage != null ? zoomPercentage.doubleValue() : 0.0d);
                return;
            }
            case 1:
                Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
                // A missing node does nothing: the status is left as it was and the task is not
                // marked changed.
                if (dataSnapshot.exists()) {
                    GameToDeviceModel gameToDeviceModel = (GameToDeviceModel) this.target;
                    String deviceId = gameToDeviceModel.getDeviceId();
                    // The status is read from the child named by the model's device id, and the
                    // model changes only when that status is present.
                    if (dataSnapshot.child(deviceId == null ? "" : deviceId).child("status").getValue() != null) {
                        String deviceId2 = gameToDeviceModel.getDeviceId();
                        gameToDeviceModel.setStatus(String.valueOf(dataSnapshot.child(deviceId2 != null ? deviceId2 : "").child("status").getValue()));
                        Set selectedDeviceIds = ((BookmarkerFragment) this.item).selectedDeviceIds;
                        String deviceId3 = gameToDeviceModel.getDeviceId();
                        int parsedDeviceId = 0;
                        if (deviceId3 != null) {
                            // A null or non-numeric device id removes 0 from the selection rather
                            // than the device itself.
                            Integer parsed = StringsKt.toIntOrNull(deviceId3);
                            if (parsed != null) {
                                parsedDeviceId = parsed;
                            }
                        }
                        // The removal is followed by setting the task's changed flag, so the task
                        // can see that at least one status arrived.
                        selectedDeviceIds.remove(parsedDeviceId);
                        ((DeviceStatusTask) this.extra).changed = true;
                    }
                }
                return;
            case 2: {
                Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
                // Deserialized into a BookmarkMerge. A node with no data gives null, which skips
                // all work below apart from the log line.
                BookmarkMerge bookmarkMerge = (BookmarkMerge) dataSnapshot.getValue(BookmarkMerge.class);
                VideoPlayerFragment2 videoPlayerFragment2 = (VideoPlayerFragment2) this.target;
                Log.d(videoPlayerFragment2.tag, "onDataChange:" + String.valueOf(bookmarkMerge != null ? bookmarkMerge.getProgress() : null));
                Context context = (Context) this.extra;
                Integer num = (Integer) this.item;
                // Acts only on the merge whose id equals the tracked id. A null tracked id never
                // matches.
                if (bookmarkMerge != null && num != null && Intrinsics.areEqual(num, bookmarkMerge.getId())) {
                    Integer progress = bookmarkMerge.getProgress();
                    // A null progress counts as 0 here, so it shows a toast and sends a broadcast
                    // whose progress extra is null. Example: progress 40 shows "Please wait ,40%
                    // processing completed" and broadcasts 40.0f.
                    if ((progress != null ? progress.intValue() : 0) < 100) {
                        AppUtilKt.showToastAsync(context, "Please wait ," + bookmarkMerge.getProgress() + "% processing completed", false);
                        Intent intent = new Intent("video_download_progress_receiver");
                        Integer progress1 = bookmarkMerge.getProgress();
                        // Progress is sent as a boxed Float, so receivers must read a float extra.
                        intent.putExtra("progress", progress1 != null ? Float.valueOf(progress1.intValue()) : null);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
                    }
                    Integer progress2 = bookmarkMerge.getProgress();
                    // Only exactly 100 completes. A value above 100 shows no toast, sends no
                    // broadcast and inserts nothing.
                    if ((progress2 != null ? progress2.intValue() : 0) == 100) {
                        Intent intent2 = new Intent("video_download_progress_receiver");
                        Integer progress3 = bookmarkMerge.getProgress();
                        intent2.putExtra("progress", progress3 != null ? Float.valueOf(progress3.intValue()) : null);
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent2);
                        // Each completion starts a new scope on the IO dispatcher so the highlight
                        // insert runs off the main thread. The dialog below is shown without
                        // waiting for that insert.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> BookmarkHighlightInserterKt.insertBookmarkHighlight(context, bookmarkMerge, continuation));
                        // The dialog opens only when the fragment has a helper. requireActivity
                        // throws IllegalStateException if the fragment is no longer attached when
                        // the data arrives.
                        DialogHelper dialogHelper = videoPlayerFragment2.getMediaHelper();
                        if (dialogHelper != null) {
                            FragmentActivity fragmentActivityRequireActivity = videoPlayerFragment2.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity, "requireActivity(...)");
                            dialogHelper.showVideoPlayerDialog(fragmentActivityRequireActivity, bookmarkMerge.getFile_name(), bookmarkMerge.getAudio_mix_url());
                        }
                    }
                }
                return;
            }
            // Same flow as mode 2, but for TabletVideoPlayerFragment, with HighlightInsertCoroutine and
            // the share manager opening the dialog.
            case 3: {
                Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
                BookmarkMerge bookmarkMerge2 = (BookmarkMerge) dataSnapshot.getValue(BookmarkMerge.class);
                TabletVideoPlayerFragment videoPlayerFragment3 = (TabletVideoPlayerFragment) this.target;
                Log.d(videoPlayerFragment3.logTag, "onDataChange:" + String.valueOf(bookmarkMerge2 != null ? bookmarkMerge2.getProgress() : null));
                // Logs the whole merge object at error level on every callback, including a null
                // merge.
                Log.e(videoPlayerFragment3.logTag, "updateHighlightTable: " + bookmarkMerge2);
                Context context2 = (Context) this.extra;
                Integer num2 = (Integer) this.item;
                if (bookmarkMerge2 != null && num2 != null && Intrinsics.areEqual(num2, bookmarkMerge2.getId())) {
                    Integer progress = bookmarkMerge2.getProgress();
                    if ((progress != null ? progress.intValue() : 0) < 100) {
                        AppUtilKt.showToastAsync(context2, "Please wait ," + bookmarkMerge2.getProgress() + "% processing completed", false);
                        Intent intent3 = new Intent("video_download_progress_receiver");
                        Integer progress1 = bookmarkMerge2.getProgress();
                        intent3.putExtra("progress", progress1 != null ? Float.valueOf(progress1.intValue()) : null);
                        LocalBroadcastManager.getInstance(context2).sendBroadcast(intent3);
                    }
                    Integer progress2 = bookmarkMerge2.getProgress();
                    if ((progress2 != null ? progress2.intValue() : 0) == 100) {
                        Intent intent4 = new Intent("video_download_progress_receiver");
                        Integer progress3 = bookmarkMerge2.getProgress();
                        intent4.putExtra("progress", progress3 != null ? Float.valueOf(progress3.intValue()) : null);
                        LocalBroadcastManager.getInstance(context2).sendBroadcast(intent4);
                        // The highlight is written by HighlightInsertCoroutine in its own IO
                        // scope, not by the inserter function that mode 2 uses.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HighlightInsertCoroutine(context2, bookmarkMerge2).run(continuation));
                        DialogHelper dialogHelper2 = videoPlayerFragment3.getStatsRenderer();
                        if (dialogHelper2 != null) {
                            FragmentActivity fragmentActivityRequireActivity2 = videoPlayerFragment3.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity2, "requireActivity(...)");
                            dialogHelper2.showVideoPlayerDialog(fragmentActivityRequireActivity2, bookmarkMerge2.getFile_name(), bookmarkMerge2.getAudio_mix_url());
                        }
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(dataSnapshot, "snapshot");
                BookmarkMerge bookmarkMerge3 = (BookmarkMerge) dataSnapshot.getValue(BookmarkMerge.class);
                // Reached for any mode other than 0 to 3, so an unknown mode is handled as
                // VideoPlayerFragment and fails on the cast if the target is anything else.
                VideoPlayerFragment videoPlayerFragment = (VideoPlayerFragment) this.target;
                Log.d(videoPlayerFragment.logTag, "onDataChange:" + String.valueOf(bookmarkMerge3 != null ? bookmarkMerge3.getProgress() : null));
                Context context3 = (Context) this.extra;
                Integer num3 = (Integer) this.item;
                // Like the other player modes, this ignores merges for other ids and acts only
                // when the tracked id is non-null and equal.
                if (bookmarkMerge3 != null && num3 != null && Intrinsics.areEqual(num3, bookmarkMerge3.getId())) {
                    Integer progress = bookmarkMerge3.getProgress();
                    if ((progress != null ? progress.intValue() : 0) < 100) {
                        AppUtilKt.showToastAsync(context3, "Please wait ," + bookmarkMerge3.getProgress() + "% processing completed", false);
                        Intent intent5 = new Intent("video_download_progress_receiver");
                        Integer progress1 = bookmarkMerge3.getProgress();
                        intent5.putExtra("progress", progress1 != null ? Float.valueOf(progress1.intValue()) : null);
                        LocalBroadcastManager.getInstance(context3).sendBroadcast(intent5);
                    }
                    Integer progress2 = bookmarkMerge3.getProgress();
                    // At exactly 100 it sends the final broadcast, starts the insert on the IO
                    // dispatcher and opens the player dialog through the fragment's stats renderer
                    // when one is present.
                    if ((progress2 != null ? progress2.intValue() : 0) == 100) {
                        Intent intent6 = new Intent("video_download_progress_receiver");
                        Integer progress3 = bookmarkMerge3.getProgress();
                        intent6.putExtra("progress", progress3 != null ? Float.valueOf(progress3.intValue()) : null);
                        LocalBroadcastManager.getInstance(context3).sendBroadcast(intent6);
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new HighlightInsertCoroutine(context3, bookmarkMerge3).run(continuation));
                        DialogHelper dialogHelper3 = videoPlayerFragment.getStatsRenderer();
                        if (dialogHelper3 != null) {
                            FragmentActivity fragmentActivityRequireActivity3 = videoPlayerFragment.requireActivity();
                            Intrinsics.checkNotNullExpressionValue(fragmentActivityRequireActivity3, "requireActivity(...)");
                            dialogHelper3.showVideoPlayerDialog(fragmentActivityRequireActivity3, bookmarkMerge3.getFile_name(), bookmarkMerge3.getAudio_mix_url());
                        }
                    }
                }
                return;
            }
        }
    }
}
