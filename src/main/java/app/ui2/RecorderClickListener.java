/*
 * Click handler for the recorder screen's buttons, with mode choosing the action: opening
 * settings, toggling screen orientation, stepping camera zoom, showing the share popup menu,
 * placing a bookmark, capturing a still snapshot, or, for any other mode, editing the device name.
 * Each action reads the fragment's preferences and the static RecorderFragment.cameraControl as
 * needed. Orientation and bookmark clicks also write a log entry through NoopHelper.logToDatabase.
 * Every branch returns after its work, so modes never fall through.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.FragmentActivity;

import app.analytics.NoopHelper;
import app.binding.TeamSearchBinding;
import app.download2.AppUtilKt;
import app.stats.LogCategory;
import app.ui.DialogConfirmClickListener;
import app.ui.DialogHelper;
import app.ui.FullScreenDialog;
import app.ui3.DialogDismissClickListener;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.SnapshotCaptureData;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.io.File;

public final class RecorderClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick; any value other than 0 to 5 opens the device-name dialog.
     */
    public final int mode;
    public final RecorderFragment fragment;

   public RecorderClickListener(RecorderFragment fragment, int mode) {
        this.mode=mode;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        int mode = this.mode;
        String absolutePath = null;
        RecorderFragment cameraFragment = this.fragment;
        // Starts at 1 and is changed only by the orientation branch; the device-name branch relies
        // on it still being 1 when it starts.
        int i2 = 1;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

                cameraFragment.openSettings();
                return;
            case 1:

                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // While a recording session exists, the change goes through
                // OrientationChangeDialog, run only if the fragment is active; otherwise the
                // orientation is switched immediately.
                if (cameraFragment.currentSession != null) {

                    AppUtilKt.runIfFragmentActive(cameraFragment, new OrientationChangeDialog(cameraFragment));
                } else {

                    Activity activityObj = cameraFragment.requireActivity();

                    // Configuration orientation 1 (portrait) stores landscape and requests
                    // orientation 0; any other value stores portrait and keeps the request at 1.
                    if (cameraFragment.getResources().getConfiguration().orientation == 1) {

                        SharedPreferences.Editor editorObj = cameraFragment.getPreferences().edit();
                        editorObj.putString("screen_orientation", "landscape");

                        editorObj.apply();  // Save changes asynchronously
                        i2 = 0;

                    } else {
                        // If it's landscape, change to portrait
                        SharedPreferences.Editor editorObj2 = cameraFragment.getPreferences().edit();
                        editorObj2.putString("screen_orientation", "portrait");
                        editorObj2.apply();
                    }

                    activityObj.setRequestedOrientation(i2);
                }
                Context contextObj = cameraFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(contextObj, "requireContext(...)");
                LogCategory category = LogCategory.INFO;

                StringBuilder sb = new StringBuilder("Orientation changed to ");
                SharedPreferences prefObj = cameraFragment.getPreferences();

                // The logged value is read back from preferences after the branch above, and an
                // unset key logs an empty string.
                sb.append(prefObj.getString("screen_orientation", ""));

                String strConvert = sb.toString();

                NoopHelper.logToDatabase(contextObj, "FragmentRecorder: changeOrientation.setOnClickListener", category, strConvert);
                return;

            case 2:
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

                CameraControl2 cameraControlObj4 = RecorderFragment.cameraControl;
                if (cameraControlObj4 != null) {
                    // -1 marks that no lens switch level applies; it stays -1 unless physical
                    // multi-camera is supported.
                    float switchLevel = -1.0f;
                    boolean multiCamSupported = cameraControlObj4.isPhysicalMultiCamSupported() ? true : false;
                    if (multiCamSupported) {
                        CameraControl2 cameraControlObj5 = RecorderFragment.cameraControl;
                        Intrinsics.checkNotNull(cameraControlObj5);
                        switchLevel = cameraControlObj5.getCameraSwitchLevel();
                    }

                    CameraControl2 cameraControlObj6 = RecorderFragment.cameraControl;
                    Intrinsics.checkNotNull(cameraControlObj6);
                    float floatValue = cameraControlObj6.getCurrentZoom();
                    // lastZoom is overwritten with the live zoom before any check, even when no
                    // step follows.
                    cameraFragment.lastZoom = floatValue;

                    // The zoom is stepped only while the current zoom is under maxZoom.
                    if (floatValue < cameraFragment.maxZoom) {

                        CameraControl2 cameraControlObj7 = RecorderFragment.cameraControl;
                        Intrinsics.checkNotNull(cameraControlObj7);
                        // With physical multi-camera, a step that would push lastZoom plus the
                        // switch level above maxZoom is skipped. Example: zoom 7, switch level 2
                        // and maxZoom 8 gives 9 > 8, so nothing changes.
                        if (!cameraControlObj7.isPhysicalMultiCamSupported() || !(cameraFragment.lastZoom + switchLevel > cameraFragment.maxZoom)) {
                            float previousZoom = cameraFragment.lastZoom;
                            boolean atZeroZoom = previousZoom == 0.0f ? true : false;
                            // A zoom of exactly 0 jumps by 2 and any other value by 1: 0 becomes
                            // 2.0 and 1.5 becomes 2.5.
                            float zoomStep = atZeroZoom ? 2.0f : 1.0f;
                            float steppedZoom = previousZoom + zoomStep;
                            cameraFragment.lastZoom = steppedZoom;
                            // Whether the switch level is still -1 decides between the plain zoom
                            // path and the lens path below.
                            boolean z4 = switchLevel == -1.0f ? true : false;
                            // A lens switch level is known: step through the physical lenses
                            if (!z4) {
                                CameraControl2 cameraControlObj8 = RecorderFragment.cameraControl;
                                Intrinsics.checkNotNull(cameraControlObj8);
                                // On lens 0 the camera is recovered first; if that leaves a lens
                                // index above 0, the zoom resets to 0, the displayed zoom becomes
                                // the switch level with label 1.0, and the step ends there.
                                if (cameraControlObj8.currentCamLensIndex() == 0) {
                                    cameraFragment.recoverCamera();
                                    CameraControl2 cameraControlObj9 = RecorderFragment.cameraControl;
                                    Intrinsics.checkNotNull(cameraControlObj9);
                                    z4 = cameraControlObj9.currentCamLensIndex() > 0 ? true : false;
                                    if (z4) {
                                        CameraControl2 cameraControlObj10 = RecorderFragment.cameraControl;
                                        Intrinsics.checkNotNull(cameraControlObj10);
                                        cameraControlObj10.setCurrentZoom(0.0f);
                                        cameraFragment.updateZoom(switchLevel, false);
                                        cameraFragment.showZoomLabel(1.0d);
                                        return;
                                    }
                                }

                                CameraControl2 cameraControlObj11 = RecorderFragment.cameraControl;
                                Intrinsics.checkNotNull(cameraControlObj11);
                                // If the lens index is still 0 after recovery, nothing else is
                                // applied and lastZoom keeps the stepped value.
                                z4 = cameraControlObj11.currentCamLensIndex() > 0 ? true : false;
                                if (z4) {
                                    CameraControl2 cameraControlObj12 = RecorderFragment.cameraControl;
                                    Intrinsics.checkNotNull(cameraControlObj12);
                                    // The camera gets the stepped zoom truncated to an integer,
                                    // while the displayed zoom adds the switch level. Example:
                                    // switch level 2 and current zoom 1.0 step to 2, so the camera
                                    // gets 2, updateZoom gets 4.0 and the label shows 2.
                                    cameraControlObj12.setCurrentZoom((int) cameraFragment.lastZoom);
                                    cameraFragment.updateZoom((double) (int) cameraFragment.lastZoom + switchLevel, false);
                                    cameraFragment.showZoomLabel((int) cameraFragment.lastZoom);
                                }
                            } else {
                                CameraControl2 cameraControlObj13 = RecorderFragment.cameraControl;
                                if (cameraControlObj13 != null) {

                                    // Plain path: the camera and the displayed zoom both take the
                                    // stepped value, e.g. 1.0 becomes 2.0.
                                    cameraControlObj13.setCurrentZoom(steppedZoom);
                                }

                                cameraFragment.updateZoom(cameraFragment.lastZoom, true);
                            }
                        }
                    }
                }
                return;
            case 3:
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

                Context contextObj2 = cameraFragment.getContext();
                ContextThemeWrapper contextThemeWrapperObj = new ContextThemeWrapper(contextObj2, R.style.CustomPopUpStyle);
                // The share icon anchors the popup, so it must be set or an uninitialized-property
                // error is thrown.
                ImageView imageView = cameraFragment.shareLivestream;
                if (imageView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("shareLivestream");
                    throw null;
                }
                PopupMenu popupMenuObj = new PopupMenu(contextThemeWrapperObj, imageView, 8388613);
                popupMenuObj.getMenuInflater().inflate(R.menu.menu, popupMenuObj.getMenu());
                // Separate RecorderMenuListener instances handle item clicks and menu dismissal.
                popupMenuObj.setOnMenuItemClickListener(new RecorderMenuListener(cameraFragment));
                popupMenuObj.setOnDismissListener(new RecorderMenuListener(cameraFragment));
                popupMenuObj.show();
                return;
            case 4:
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                // The blink effect plays before either bookmark path starts.
                cameraFragment.playBlinkEffect();
                SharedPreferences prefObj2 = cameraFragment.getPreferences();

                // In offline mode the bookmark goes through RecorderOfflineBookmarkCoroutine. Otherwise
                // buttons are disabled and addBookmark is called; nothing in this method
                // re-enables the buttons.
                boolean offlineMode = prefObj2.getBoolean("pref_offline_mode", false);
                if (offlineMode) {


                    // The offline insert runs in a newly created scope on the IO dispatcher, off
                    // the main thread, and this click returns without waiting for it.
                    kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> RecorderOfflineBookmarkCoroutineKt.insertOfflineBookmark(cameraFragment, continuation));
                } else {
                    cameraFragment.setButtonsEnabled(false);
                    RestClientController restObj = (RestClientController) cameraFragment.restClient.getValue();

                    SharedPreferences prefObj3 = cameraFragment.getPreferences();
                    int userId = prefObj3.getInt("user_id", 0);
                    GameItem game = cameraFragment.currentGame;
                    // Without a current game the bookmark is sent with game id 0; user_id and
                    // unique_id also default to 0 when unset.
                    int gameId = game != null ? game.getId() : 0;
                    // Epoch time in whole seconds, e.g. 12,345,678 ms becomes 12,345.
                    long nowSeconds = System.currentTimeMillis() / 1000;

                    SharedPreferences prefObj4 = cameraFragment.getPreferences();
                    int uniqueId = prefObj4.getInt("unique_id", 0);

                    // Besides the ids and the time, the call passes fixed values: "0", an empty
                    // string, false and three zeros.
                    restObj.addBookmark(userId, gameId, nowSeconds, "0", "", false, uniqueId, 0, 0, 0);
                }
                Context context = cameraFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");

                LogCategory category2 = LogCategory.INFO;

                StringBuilder sb2 = new StringBuilder("Bookmark triggered, offline : ");
                SharedPreferences prefObj5 = cameraFragment.getPreferences();
                // The offline flag is read again for the log, so it reflects the preference at
                // logging time.
                offlineMode = prefObj5.getBoolean("pref_offline_mode", false);
                sb2.append(offlineMode);
                String strConvert3 = sb2.toString();

                NoopHelper.logToDatabase(context, "FragmentRecorder: bookmarkGame.setOnClickListener", category2, strConvert3);
                return;
            case 5:
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

                SharedPreferences prefObj6 = cameraFragment.getPreferences();

                // -1 is the unset default, and only ids above 0 count as a selected game; 0 or a
                // negative id shows the select-game toast.
                int selectedGameId = prefObj6.getInt("selected_game_id", -1);
                if (selectedGameId > 0) {
                    CameraControl2 cameraControlObj17 = RecorderFragment.cameraControl;
                    // Snapshots are taken only during video recording; otherwise a toast asks the
                    // user to start recording.
                    boolean recording = cameraControlObj17 != null && cameraControlObj17.isRecordingVideo() ? true : false;
                    if (recording) {
                        cameraFragment.playBlinkEffect();

                        CameraControl2 cameraControlObj18 = RecorderFragment.cameraControl;
                        // A null control or a null capture result leaves the path empty, but the
                        // snapshot row is still inserted.
                        File file = cameraControlObj18 != null ? cameraControlObj18.startStillCapture() : null;

                        DBRepository dbRepository = cameraFragment.getRepository();

                        long currentTimeMillis2 = System.currentTimeMillis() / 1000;
                        if (file != null) {

                            absolutePath = file.getAbsolutePath();

                        }

                        if (absolutePath == null) {
                            absolutePath = "";
                        }
                        SharedPreferences prefObj7 = cameraFragment.getPreferences();
                        // A missing or null uuid is stored as an empty string.
                        String storedUuid = prefObj7.getString("uuid", "");
                        String uuid = storedUuid == null ? "" : storedUuid;
                        SharedPreferences prefObj8 = cameraFragment.getPreferences();

                        int userId = prefObj8.getInt("user_id", 0);

                        long id = currentTimeMillis2;

                        // The row carries the path, the capture time in seconds, the selected game
                        // id, the uuid and the user id, with the first field left null.
                        dbRepository.insertSnapshot(new SnapshotCaptureData(null, absolutePath, id, selectedGameId, uuid, userId));
                    } else {
                        Context context2 = cameraFragment.requireContext();
                        Intrinsics.checkNotNullExpressionValue(context2, "requireContext(...)");
                        String strConvert2 = "Please start the game recording";

                        AppUtilKt.showToastAsync(context2, strConvert2,false);
                    }
                } else {

                    Context context3 = cameraFragment.requireContext();
                    Intrinsics.checkNotNullExpressionValue(context3, "requireContext(...)");

                    AppUtilKt.showToastAsync(context3, "Please select a game",false);
                }
                return;
            // Builds and shows a full-screen dialog for renaming the device, with an input field
            // prefilled from preferences or from the system device name.
            default:

                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");

                DialogHelper dialogHelperObj = cameraFragment.dialogHelper.getValue();

                FragmentActivity fragmentObj = cameraFragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(fragmentObj, "requireActivity(...)");
                dialogHelperObj.getClass();
                FullScreenDialog fullDialog = new FullScreenDialog(fragmentObj);

                LayoutInflater layInflater = LayoutInflater.from(dialogHelperObj.context);

                TeamSearchBinding binding = TeamSearchBinding.inflate(layInflater);


                fullDialog.setContentView(binding.getRoot());
                // The dialog width is set through the helper after the content view is attached.
                dialogHelperObj.applyDialogWidth(fullDialog);
                ((TextView) binding.titleText).setText("Update device name");

                ((EditText) binding.inputField).setHint("Enter device name");
                EditText etInputObj2 = (EditText) binding.inputField;

                Utils utils = Utils.INSTANCE;

                // The input is restricted with the shared Utils.DEFAULT_OPTION filter.
                etInputObj2.setFilters(new InputFilter[]{Utils.DEFAULT_OPTION});
                SharedPreferences prefObj9 = dialogHelperObj.getPrefs();

                String deviceName = prefObj9.getString("device_name", "");
                Intrinsics.checkNotNull(deviceName);
                // A non-empty stored device_name clears the flag so the stored name is shown; an
                // empty one keeps i2 at 1 and fills in Utils.getDeviceName instead.
                if (deviceName.length() != 0)
                    i2 = 0;

                boolean useDefaultName = i2 != 0;

                if (useDefaultName) {
                    ((EditText) binding.inputField).setText(Utils.getDeviceName(fragmentObj));
                } else {

                    SharedPreferences prefObj10 = dialogHelperObj.getPrefs();

                    String storedName = prefObj10.getString("device_name", "");

                    ((EditText) binding.inputField).setText(storedName);
                }
                ((Button) binding.confirmButton).setText("Update");
                ((Button) binding.confirmButton).setOnClickListener(new DialogConfirmClickListener(binding, dialogHelperObj, fragmentObj, fullDialog, 0));
                ((Button) binding.cancelButton).setOnClickListener(new DialogDismissClickListener(fullDialog, 27));
                // The dialog is shown only after all fields and listeners are set; the confirm
                // listener receives the binding, helper, activity and dialog, and the cancel
                // listener receives just the dialog.
                fullDialog.show();
                return;
        }
    }
}
