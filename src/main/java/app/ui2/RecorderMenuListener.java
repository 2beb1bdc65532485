/*
 * Handles the recorder screen's popup menu and its permission results. onMenuItemClick shares a
 * live-stream link for the selected game, and onDismiss shows the system bars again.
 * onActivityResult checks a map of permission grants and starts advertising on success, while
 * onError shows a generic toast for permission-request errors. Every callback works on the single
 * RecorderFragment passed to the constructor.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.data.GameItem;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequestErrorListener;

import java.util.Map;

import app.analytics.AppFragmentHelper;
import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecorderMenuListener implements PopupMenu.OnMenuItemClickListener, ActivityResultCallback, PermissionRequestErrorListener, PopupMenu.OnDismissListener {
    public final RecorderFragment recorder;

    public RecorderMenuListener(RecorderFragment fragment) {
        this.recorder = fragment;
    }

    @Override
    public void onActivityResult(Object o) {
        // The result is a map from each permission name to whether it was granted, as delivered
        // for a multiple-permissions request.
        Map permissionMap = (Map) o;
        CameraControl2 cameraControl = RecorderFragment.cameraControl;

        RecorderFragment recorder = this.recorder;
        Intrinsics.checkNotNullParameter(recorder, "this$0");
        Map<String, Boolean> map = permissionMap;
        boolean granted = true;
        // Every required permission must map to true, and a missing key or a false value stops the
        // loop as denied. An empty required list leaves granted true.
        for (String permission : AppFragmentHelper.getRequiredPermissions()) {
            if (Intrinsics.areEqual(map.get(permission), true)) {
                granted = true;
            } else {
                granted = false;
                break;
            }
        }

        if (granted) {
            String str = recorder.logTag;
            Log.d(str, "onActivityResult: All Near by permissions granted");
            // AdvertisingStarter runs on the IO dispatcher, off the thread that delivers this
            // result.
            kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> { new AdvertisingStarter(recorder).invoke(); return kotlin.Unit.INSTANCE; });
        } else {
            String str = recorder.logTag;
            Log.d(str, "onActivityResult: Near by permissions denied");
        }
    }

    @Override
    public void onDismiss(PopupMenu menu) {
        CameraControl2 cameraControl = RecorderFragment.cameraControl;
        RecorderFragment recorder = this.recorder;
        Intrinsics.checkNotNullParameter(recorder, "this$0");
        FragmentActivity requireActivity = recorder.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        // Shows the system bars again once the popup closes.
        AppUtilKt.showSystemBars(requireActivity);
    }

    @Override
    public void onError(DexterError error) {
        CameraControl2 cameraControl = RecorderFragment.cameraControl;
        RecorderFragment recorder = this.recorder;
        Intrinsics.checkNotNullParameter(recorder, "this$0");
        Toast.makeText(recorder.requireActivity().getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        CameraControl2 cameraControl = RecorderFragment.cameraControl;
        RecorderFragment recorder = this.recorder;
        Intrinsics.checkNotNullParameter(recorder, "this$0");
        if (item.getItemId() == R.id.share) {
            // The default of -1 and the > 0 check mean that a missing or zero game id leads to a
            // prompt to pick a game instead of sharing.
            int stored = recorder.getPreferences().getInt("selected_game_id", -1);
            if (stored > 0) {
                CameraControl2 cameraControl2 = RecorderFragment.cameraControl;
                String str2 = null;
                // Sharing is refused while the camera control reports an active recording. The
                // alert is shown only if the fragment is still active.
                if (cameraControl2 != null && cameraControl2.isRecordingVideo()) {
                    AppUtilKt.runIfFragmentActive(recorder, ctx -> { RecordingInProgressAlertKt.showRecordingInProgressAlert(ctx); return kotlin.Unit.INSTANCE; });
                } else {
                    // The game is reloaded and kept in currentGame, and its short URL is shared.
                    // When that URL is null or empty, a fixed base address followed by the game id
                    // is used instead.
                    recorder.currentGame = recorder.getRepository().getGameById(stored);
                    GameItem gameItem2 = recorder.currentGame;
                    if (gameItem2 != null) {
                        str2 = gameItem2.getShortUrl();
                    }
                    if (str2 == null || str2.length() == 0) {
                        str2 = "https://cloud.streaming.example/streaming/" + stored;
                    }
                    String subject = "Sharing Live Stream URL";
                    String str3 = "text/plain";
                    // A plain-text ACTION_SEND intent is wrapped in a chooser. Nothing is started
                    // if the fragment has no context.
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType(str3);
                    intent.putExtra("android.intent.extra.SUBJECT", subject);
                    intent.putExtra("android.intent.extra.TEXT", str2);
                    String title = "Send Live URL to";
                    Context context = recorder.getContext();
                    if (context != null) {
                        context.startActivity(Intent.createChooser(intent, title));
                    }
                }
            } else {
                Toast.makeText(recorder.requireActivity(), "Please select a game", Toast.LENGTH_SHORT).show();
            }
        }
        // Returning true marks every item as handled, including ids other than share.
        return true;
    }

}
