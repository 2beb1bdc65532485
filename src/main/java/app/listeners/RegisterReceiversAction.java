/*
 * A coroutine body that registers the main activity's broadcast receivers and, for one configured
 * team account, reports the network type. Each receiver comes from a lazy property of the
 * activity. Twelve go to the activity's LocalBroadcastManager, and two, for download-complete and
 * kiosk-trigger actions, go to the system through the activity. UnregisterReceiversAction removes
 * the same set, using the same lazies, and so gets the same receiver instances.
 */
package app.listeners;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import app.download2.AppUtilKt;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.utils.Utils;

public final class RegisterReceiversAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AppMainActivity activity;

    public RegisterReceiversAction(AppMainActivity activity, Continuation continuation) {
        // Arity 2 matches Function2: the coroutine scope argument plus the continuation.
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RegisterReceiversAction(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        RegisterReceiversAction action = (RegisterReceiversAction) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        action.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        AppMainActivity appMainActivity = this.activity;
        LocalBroadcastManager localBroadcastManager = appMainActivity.getLocalBroadcastManager();
        // The first getValue on each lazy creates its receiver; later calls, including the ones in
        // the unregister action, return that same object.
        AppHelpers.registerReceiver("share_action_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyB.getValue());
        AppHelpers.registerReceiver("s3_video_url_result", localBroadcastManager, (BroadcastReceiver) appMainActivity.sensorLazyA.getValue());
        AppHelpers.registerReceiver("cancel_upload_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyE.getValue());
        AppHelpers.registerReceiver("s3_video_progress_result", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyD.getValue());
        AppHelpers.registerReceiver("video_download_progress_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.sensorLazyB.getValue());
        // This receiver is registered directly with an IntentFilter for its action, not through
        // AppHelpers.
        localBroadcastManager.registerReceiver((VideoActionReceiver) appMainActivity.settingsLazyC.getValue(), new IntentFilter("video_action_receiver"));
        AppHelpers.registerReceiver("game_video_download_progress_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyA.getValue());
        AppHelpers.registerReceiver("invalidate_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyF.getValue());
        AppHelpers.registerReceiver("notif_permission_request_listener", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyG.getValue());
        AppHelpers.registerReceiver("export_db_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyI.getValue());
        AppHelpers.registerReceiver("force_update_receiver", localBroadcastManager, (BroadcastReceiver) appMainActivity.settingsLazyJ.getValue());
        AppHelpers.registerReceiver("usb_permission_request_listener", localBroadcastManager, (BroadcastReceiver) appMainActivity.usbPermissionReceiverLazy.getValue());
        // The overload with a flags argument is used on API 33 and up. Flag 2 is RECEIVER_EXPORTED
        // and flag 4 is RECEIVER_NOT_EXPORTED.
        if (Build.VERSION.SDK_INT >= 33) {
            appMainActivity.registerReceiver((BroadcastReceiver) appMainActivity.settingsLazyH.getValue(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"), 2);
            appMainActivity.registerReceiver((BroadcastReceiver) appMainActivity.settingsLazyK.getValue(), new IntentFilter("kiosk_trigger_receiver"), 4);
        } else {
            appMainActivity.registerReceiver((BroadcastReceiver) appMainActivity.settingsLazyH.getValue(), new IntentFilter("android.intent.action.DOWNLOAD_COMPLETE"));
            appMainActivity.registerReceiver((BroadcastReceiver) appMainActivity.settingsLazyK.getValue(), new IntentFilter("kiosk_trigger_receiver"));
        }
        SharedPreferences preferences = AppUtilKt.getAppPreferences(appMainActivity);
        appMainActivity.getResources().getInteger(R.integer.doyel_user_id);
        appMainActivity.getResources().getInteger(R.integer.tomson_user_id);
        appMainActivity.getResources().getInteger(R.integer.grigo_user_id);
        appMainActivity.getResources().getInteger(R.integer.tintu_user_id);
        appMainActivity.getResources().getInteger(R.integer.rini_user_id);
        appMainActivity.getResources().getInteger(R.integer.avaneesh_user_id);
        appMainActivity.getResources().getInteger(R.integer.akhila_user_id);
        // The team user id comes from an integer resource and is the only one of these values that
        // is compared.
        int teamUserId = appMainActivity.getResources().getInteger(R.integer.snip_it_back_user_id);
        // A missing user_id reads as 0, so network reporting runs only when the stored id equals
        // the team id.
        if (preferences.getInt("user_id", 0) == teamUserId) {
            Log.d(appMainActivity.logTag, "onAvailable: connection available, and is connect team user");
            Utils.reportNetworkType(appMainActivity);
        }
        return Unit.INSTANCE;
    }
}
