package app.ui2;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.CamcorderProfile;
import android.opengl.EGLContext;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import app.download2.AiProcessingDialog;
import app.download2.AppUtilKt;
import app.download2.CaptureFolder;
import app.lan.LanManager;
import app.listeners.SelectionListener;
import app.stats.ConnectionAction;
import app.stats.RecordingCommand;
import app.stats.SessionState;
import app.ui.DialogHelper;
import app.ui.FirebaseDataListener;
import app.ui.FullScreenProgressDialog;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.control.CameraControl2;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.data.NearbyEndpoints;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.services.UploadPendingSnipService;
import com.garlato.snipbackai.utils.AutoFitTextureView;
import com.google.android.gms.nearby.connection.ConnectionsClient;
import com.google.android.gms.nearby.connection.Payload;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Timer;
import java.util.concurrent.TimeUnit;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import nearby.AdvertisingStartCallback;
import nearby.NearbyManager;

/**
 * The recording screen of a camera device: the Camera2 preview, the record, bookmark and snapshot
 * buttons, zoom, the selected game and its chronometer. The camera itself is the shared static
 * CameraControl2. Most of the work runs in the helper classes of this package that receive this
 * fragment (RecorderActionHandler, RecordingReceiver, RecorderClickListener, ...); the lazily built
 * dependencies come from DependencyFactoryLambda, one index each.
 */
public class RecorderFragment extends Fragment implements View.OnClickListener, View.OnTouchListener,
        CameraControl2.RecordUIListener, CameraControl2.ZoomUIListener, CameraControl2.NearByConnectionActions,
        SelectionListener {

    public static CameraControl2 cameraControl;
    /** The nearby endpoints that receive the preview stream. */
    public static final ArrayList<NearbyEndpoints> pendingUploads = new ArrayList<>();
    public static final String[] REQUIRED_PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    public final String logTag = "RecorderFragment";
    public final String dialogTag = "ai_processing_dialog";

    public final Lazy<Object> insertBookmarkReceiver = dependency(0);
    public final Lazy<Object> snapshotTriggerReceiver = dependency(1);
    public final Lazy<ConnectionsClient> connectionsClient = dependency(2);
    public final Lazy<DialogHelper> dialogHelper = dependency(3);
    private final Lazy<DBRepository> repositoryLazy = dependency(4);
    public final Lazy<Object> updateDeviceReceiver = dependency(5);
    public final Lazy<Object> gameDeviceResultReceiver = dependency(6);
    public final Lazy<Object> gameSessionsResultReceiver = dependency(7);
    public final Lazy<Object> lanMasterAvailableReceiver = dependency(8);
    public final Lazy<DeviceOrientationListener> orientationListener = dependency(9);
    public final Lazy<Object> muxingDoneReceiver = dependency(10);
    public final Lazy<CaptureFolder> captureFolder = dependency(12);
    private final Lazy<SharedPreferences> preferencesLazy = dependency(13);
    public final Lazy<Object> reEnableDebounceButtonReceiver = dependency(14);
    public final Lazy<Object> zoomTriggerReceiver = dependency(15);
    public final Lazy<Object> restClient = dependency(16);
    public final Lazy<ZoomSeekBarListener> seekBarListener = dependency(17);
    public final Lazy<Object> insertSessionsResultReceiver = dependency(18);
    public final Lazy<Object> remoteSnapshotReceiver = dependency(19);
    public final Lazy<Object> remoteTriggerReceiver = dependency(20);
    public final Lazy<FullScreenProgressDialog> progressDialog = dependency(21);
    public final Lazy<Object> webrtcStatusReceiver = dependency(22);
    public final Lazy<Object> nearbyStatesReceiver = dependency(23);

    public TextView recordButton;
    public View stopGame;
    public AutoFitTextureView textureView;
    public View backBtn;
    public View touchDetector;
    public TextView setgame;
    public TextView selectedGame;
    public CompoundButton isWideScreenSwitch;
    public CompoundButton lowDataSwitch;
    public Chronometer mChronometer;
    public TextView zoomText;
    public ImageView shareLivestream;
    public View bookmarkGame;
    public View snapshotBtn;
    public View deviceNameEditButton;
    public TextView deviceNameView;
    public View changeOrientation;
    public SeekBar seekBar;
    public ImageView lanMasterIndicator;
    public AutoCompleteTextView videoResolutions;
    public View videoResolutionLabel;
    public final CameraTextureListener surfaceTextureListener = new CameraTextureListener(this);

    public SessionState recordingState = SessionState.STOPPED;
    public RecordingCommand pendingCommand;
    /** The kiosk command this screen was opened with. */
    public RecordingCommand cameraSettings;
    public int selectedGameId;
    public GameItem currentGame;
    public SessionItem currentSession;
    public SessionItem sessionData;
    public String currentGameName;
    public String currentSessionName;
    public boolean isManualRecording;
    public boolean isProcessing;
    public boolean isSessionActive;
    public boolean endSessionAfterMux;
    public boolean cameraReopening;
    public boolean isRecoveringCamera;
    public boolean webRtcReady;
    public boolean statusUpdatePending;
    public boolean timerActive;
    public boolean isHandlingTouch;
    public boolean autoRecordPending;
    public boolean touchSeekBarLock;
    public Job autoRecordJob;
    public ValueAnimator blinkAnimator;
    public float minZoom = 1f;
    public float maxZoom = 1f;
    public float lastZoom = 1f;
    public float defaultMinZoom;
    public float savedProgress;
    public float zoomProgress = -1f;
    public float pendingZoom = -1f;
    public float lastTargetZoom;
    public long elapsedBase;
    public long pauseTimestamp;
    public long startElapsed;
    public long resumeTimestamp;
    public long endDelay;
    /** Epoch seconds of the first failed LAN master check; 0 while the master is reachable. */
    public long lastTickTime;
    public int pendingRequestCode;
    public int recordedSegments;
    public Timer autoStopTimer = new Timer();
    public LanManager serviceDiscovery;
    public AiProcessingDialog permissionHelper;
    public FirebaseDataListener deviceListener;
    public EGLContext eglContext;
    /** The host activity, set on attach. */
    public Object listener;

    /** The recorder, started for a kiosk command (START/STOP_RECORDING, ONLY_PREVIEW) or none. */
    public static RecorderFragment newInstance(RecordingCommand command) {
        RecorderFragment fragment = new RecorderFragment();
        Bundle args = new Bundle();
        args.putSerializable("kiosk_trigger_action_extra", command);
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private <T> Lazy<T> dependency(int index) {
        return (Lazy<T>) LazyKt.lazy(new DependencyFactoryLambda(this, index));
    }

    private void launch(Function2<CoroutineScope, Continuation<? super Unit>, Object> block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Runs one of this screen's coroutine bodies (CameraSetupJob, ...) in its scope on the main thread. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void launchOnMain(Function2 block) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getMain().getImmediate(), CoroutineStart.DEFAULT, block);
    }

    /** Runs a RecorderActionHandler step on the main thread (REST replies and camera callbacks call in from others). */
    private void runAction(int index) {
        AppUtilKt.runOnUiThread(this, new RecorderActionHandler(this, index));
    }

    public SharedPreferences getPreferences() {
        return preferencesLazy.getValue();
    }

    public DBRepository getRepository() {
        return repositoryLazy.getValue();
    }

    /** Milliseconds as mm:ss, or h:mm:ss from one hour on. */
    public static String formatElapsedTime(long millis) {
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millis);
        long h = seconds / 3600, m = (seconds % 3600) / 60, s = seconds % 60;
        return h > 0 ? String.format(Locale.US, "%d:%02d:%02d", h, m, s) : String.format(Locale.US, "%02d:%02d", m, s);
    }

    public static void updateDeviceNameInFirebase(RecorderFragment fragment) {
        SharedPreferences prefs = fragment.getPreferences();
        FirebaseUtil.INSTANCE.updateDeviceName(new WeakReference<>(fragment.getContext()),
                String.valueOf(prefs.getInt("unique_id", 0)), prefs.getString("device_name", ""));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listener = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (cameraControl == null) cameraControl = new CameraControl2(requireActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recorder, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recordButton = view.findViewById(R.id.record_button);
        stopGame = view.findViewById(R.id.stop_game);
        textureView = view.findViewById(R.id.texture_view);
        backBtn = view.findViewById(R.id.back_btn);
        touchDetector = view.findViewById(R.id.touch_detector);
        setgame = view.findViewById(R.id.set_game);
        selectedGame = view.findViewById(R.id.selected_game);
        isWideScreenSwitch = view.findViewById(R.id.wide_screen_switch);
        lowDataSwitch = view.findViewById(R.id.low_data_switch);
        mChronometer = view.findViewById(R.id.chronometer);
        zoomText = view.findViewById(R.id.zoom_text);
        shareLivestream = view.findViewById(R.id.share_livestream);
        bookmarkGame = view.findViewById(R.id.bookmark_game);
        snapshotBtn = view.findViewById(R.id.snapshot_btn);
        deviceNameEditButton = view.findViewById(R.id.device_name_edit);
        deviceNameView = view.findViewById(R.id.device_name);
        changeOrientation = view.findViewById(R.id.change_orientation);
        seekBar = view.findViewById(R.id.zoom_seek_bar);
        lanMasterIndicator = view.findViewById(R.id.lan_master_indicator);
        videoResolutions = view.findViewById(R.id.video_resolutions);
        videoResolutionLabel = view.findViewById(R.id.video_resolution_label);
        deviceNameView.setText(getPreferences().getString("device_name", ""));
        Bundle args = getArguments();
        if (args != null) cameraSettings = (RecordingCommand) args.getSerializable("kiosk_trigger_action_extra");
        selectedGameId = getPreferences().getInt("selected_game_id", 0);
        Context context = requireContext();
        launch((scope, c) -> StartupSetupCoroutineKt.startupSetup(this, context, c));
        launch((scope, c) -> SetupControlsRoutineKt.setupControls(this, c));
        loadGameDetails();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeTimestamp = System.currentTimeMillis();
        orientationListener.getValue().enable();
    }

    @Override
    public void onPause() {
        super.onPause();
        orientationListener.getValue().disable();
    }

    @Override
    public void onDestroyView() {
        autoStopTimer.cancel();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new UnregisterReceiversCoroutine(this, null));
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        if (v == recordButton) {
            if (recordingState == SessionState.ON_GOING) {
                pauseRecording();
            } else if (recordingState == SessionState.PAUSED && currentSession != null) {
                resumeRecording();
            } else if (!isProcessing) {
                isProcessing = true;
                createSessionAndRecord();
            }
        } else if (v == stopGame) {
            launch((scope, c) -> EndGameDialogCoroutineKt.showEndGameDialog(this, c));
        } else if (v == backBtn) {
            runAction(2);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }

    /** Opens the camera and sets the zoom range and label, or waits for the preview surface. */
    public void openCameraIfReady() {
        if (cameraControl == null || textureView == null) return;
        launchOnMain(new CameraSetupJob(this, null));
    }

    /** Creates or rewires the shared camera control, then opens the camera. */
    public void initializeCamera() {
        runAction(6);
        openCameraIfReady();
    }

    public void closeCamera() {
        if (cameraControl != null) cameraControl.popOutOfRecorder();
    }

    public void startBackgroundThread() {
        if (cameraControl != null) cameraControl.startBackgroundThreads();
    }

    public void recoverCamera() {
        launch((scope, c) -> RecoverCameraRoutineKt.recoverCamera(this, c));
    }

    public void createSessionAndRecord() {
        launch((scope, c) -> CreateSessionHandlerKt.createSession(this, c));
    }

    public void handleSessionCreated(Context context, Intent intent) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new SessionCreatedHandler(context, this, intent, intent, null));
    }

    /**
     * Ends the game on this device once the user confirmed it (or its end was scheduled): recording
     * stops and the session ends, after the last segment is muxed while it records, else at once.
     * The pending-snip uploader then reports the ended session with its snip count.
     */
    public Unit startProcessing() {
        // The session this device records (InsertSessionsCallback stores it as current_session).
        sessionData = getRepository().getSessionById(getPreferences().getInt("current_session", 0));
        if (sessionData != null) {
            UploadPendingSnipService.Companion.setMonitoredSessionId(sessionData.getId());
            if (recordingState == SessionState.ON_GOING) {
                endSessionAfterMux = true;
            } else {
                ((AppMainActivity) requireActivity()).endSession(sessionData);
            }
        }
        runAction(1);
        return Unit.INSTANCE;
    }

    /** Stops recording and ends the session of the game, as when its scheduled end is reached. */
    public Unit stopProcessing() {
        return startProcessing();
    }

    public void startManualRecording() {
        if (cameraControl != null) cameraControl.startRecordingVideo();
        isManualRecording = true;
        recordingState = SessionState.ON_GOING;
        saveRecordingState();
        updateRecordButton();
        launchOnMain(new ShowStopGameCoroutine(this, null));
        setButtonsEnabled(true);
        runAction(11);
    }

    public void stopManualRecording() {
        if (cameraControl != null) cameraControl.stopRecordingVideo();
        isManualRecording = false;
        runAction(12);
    }

    public void stopRecording() {
        stopManualRecording();
    }

    public void endManualRecording() {
        stopManualRecording();
        isProcessing = false;
    }

    public void pauseRecording() {
        stopManualRecording();
        recordingState = SessionState.PAUSED;
        saveRecordingState();
        updateRecordButton();
    }

    public void resumeRecording() {
        startManualRecording();
    }

    /** The record button is disabled while a segment is written; the command runs once it is re-enabled. */
    public void startRecordingWhenReady() {
        pendingCommand = RecordingCommand.START_RECORDING;
    }

    public void pauseRecordingWhenReady() {
        pendingCommand = RecordingCommand.STOP_RECORDING;
    }

    /** Ends the recording and the session of the current game. */
    public void recordingCompleted() {
        runAction(1);
    }

    public void endCurrentGame() {
        runAction(1);
    }

    public void stopEverything() {
        runAction(1);
    }

    public boolean checkRecordingState() {
        return recordingState != SessionState.STOPPED;
    }

    public void restoreRecordingState(int gameId) {
        if (gameId == 0 || gameId != getPreferences().getInt("selected_game_id", 0)) return;
        recordingState = SessionState.valueOf(getPreferences().getString("current_rec_state", SessionState.STOPPED.name()));
        updateRecordButton();
        stopGame.setVisibility(recordingState == SessionState.STOPPED ? View.GONE : View.VISIBLE);
    }

    private void saveRecordingState() {
        getPreferences().edit().putString("current_rec_state", recordingState.name()).apply();
    }

    public void updateRecordButton() {
        recordButton.setBackground(AppUtilKt.getThemeDrawable(
                recordingState == SessionState.ON_GOING ? R.drawable.ic_pause_play : R.drawable.ic_rec, requireContext()));
    }

    /** The camera's session is set up (told on the camera thread): the record button is usable again. */
    @Override
    public void refreshRecordButton() {
        launchOnMain(new EnableRecordButtonLambda(this, null));
        runAction(5);
    }

    @Override
    public void restartRecordingAfterRecovery() {
        if (recordingState == SessionState.ON_GOING) startManualRecording();
    }

    /**
     * The camera's session runs: after a lens switch the zoom bar comes back; opened by a kiosk
     * start, record is pressed (once; the host drops the command).
     */
    @Override
    public void startAutoRecord() {
        if (autoRecordPending) launch((scope, c) -> ReEnableZoomCoroutineKt.reEnableUserZoom(this, c));
        if (cameraSettings == RecordingCommand.START_RECORDING && recordingState != SessionState.ON_GOING) {
            cameraSettings = null;
            AppUtilKt.runOnUiThread(this, ctx -> {
                ((CameraHost) listener).updateFragment(UpdateCmd.KIOSK_TRIGGER_ACTION_COMPLETED, this);
                AutoRecordClickTaskKt.autoRecordingClickAuto(this);
                return Unit.INSTANCE;
            });
        }
    }

    @Override
    public void sendPayload(String endpointId, Payload payload) {
        connectionsClient.getValue().sendPayload(endpointId, payload);
    }

    public void enableRecordButton() {
        refreshRecordButton();
    }

    /** Shows the record button and the stop control for the current state after a kiosk start/stop. */
    public void refreshKioskState() {
        updateRecordButton();
        stopGame.setVisibility(recordingState == SessionState.STOPPED ? View.GONE : View.VISIBLE);
    }

    /** Sets the screen for a camera that is being recovered (controls off) or running again. */
    public void updateCameraUi(boolean recovering) {
        isRecoveringCamera = recovering;
        setButtonsEnabled(!recovering);
    }

    public void setButtonsEnabled(boolean enabled) {
        float alpha = enabled ? 1.0f : 0.5f;
        snapshotBtn.setEnabled(enabled);
        snapshotBtn.setAlpha(alpha);
        bookmarkGame.setEnabled(enabled);
        bookmarkGame.setAlpha(alpha);
    }

    /** Shows the chosen game (or the prompt to pick one) and starts the heartbeat. */
    public void loadGameDetails() {
        runAction(9);
    }

    public void updateSetAsUI() {
        setgame.setVisibility(View.GONE);
        selectedGame.setVisibility(View.VISIBLE);
    }

    public void openSettings() {
        AppUtilKt.runIfAdded(this, ctx -> {
            requireActivity().getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, new SettingsFragment(), SettingsFragment.class.getCanonicalName())
                    .addToBackStack(null).commit();
            return Unit.INSTANCE;
        });
    }

    public void resetChronometer() {
        mChronometer.stop();
        mChronometer.setBase(SystemClock.elapsedRealtime());
        mChronometer.setText(formatElapsedTime(0L));
        getPreferences().edit().putLong("pref_chronometer_time", 0L).apply();
    }

    /** Flashes the preview as a snapshot is taken. */
    public void playBlinkEffect() {
        ObjectAnimator.ofFloat(textureView, View.ALPHA, 0.2f, 1f).setDuration(300L).start();
    }

    /** The remote snapshot is on S3: the device's node tells the controllers where (ConnectionTask kind 14). */
    public void onSnapshotUploaded(String location) {
        new nearby.ConnectionTask(location, 14).invoke(requireContext());
    }

    public void syncRecordingWithCamera(boolean lanMasterAvailable) {
        if (lanMasterIndicator == null) return;
        launchOnMain(new LanIndicatorUpdate(this, lanMasterAvailable, null));
    }

    public void updateStatusAndBattery() {
        FirebaseUtil.INSTANCE.updateBatteryStatus(new WeakReference<>(getContext()));
    }

    public void onNetworkLost() {
        getPreferences().edit().putBoolean("pref_offline_mode", true).apply();
    }

    @Override
    public void onNetworkAvailable() {
        getPreferences().edit().putBoolean("pref_offline_mode", false).apply();
    }

    public void showHideProgress(boolean show, ProgressIndicator indicator) {
        runAction(show ? 8 : 4);
    }

    public void showHideProgress(boolean show, ProgressIndicator indicator, int messageRes) {
        FullScreenProgressDialog dialog = progressDialog.getValue();
        if (show && dialog != null) dialog.setMessage(getString(messageRes));
        showHideProgress(show, indicator);
    }

    public void showZoomLabel(double zoom) {
        if (zoomText != null) zoomText.setText(String.format(Locale.US, "%.1fx", zoom));
    }

    /** Applies a zoom level to the camera; moveSeekBar also moves the zoom bar to it. */
    public void updateZoom(double zoom, boolean moveSeekBar) {
        lastZoom = (float) zoom;
        if (cameraControl != null) cameraControl.setCurrentZoom((float) zoom);
        if (moveSeekBar && maxZoom > minZoom) {
            seekBar.setProgress((int) Math.round(100 * (zoom - minZoom) / (maxZoom - minZoom)));
        }
    }

    public void selectResolution(int index) {
        if (cameraControl == null || index < 0 || index >= cameraControl.getSupportedResolutionsList().size()) return;
        CamcorderProfile profile = cameraControl.getSupportedResolutionsList().get(index);
        getPreferences().edit().putInt("camera_resolution", index).apply();
        videoResolutions.setText(profile.videoFrameWidth + " x " + profile.videoFrameHeight, false);
    }

    /** Nearby advertising and connections of this camera. */
    public void runRecordAction(ConnectionAction action, String endpointId) {
        if (NearbyManager.instance == null) NearbyManager.instance = new NearbyManager(requireContext().getApplicationContext(), null, null);
        NearbyManager manager = NearbyManager.instance;
        switch (action) {
            case START_ADVERTISING:
                String name = getPreferences().getInt("unique_id", 0) + " : " + getPreferences().getString("device_name", "");
                manager.getConnectionsClient().startAdvertising(name, "snipback-live",
                        manager.getConnectionLifecycleCallback(), manager.getAdvertisingOptions())
                        .addOnSuccessListener(new AdvertisingStartCallback(manager, 0)::invoke);
                break;
            case STOP_ADVERTISING:
                manager.getConnectionsClient().stopAdvertising();
                manager.setAdvertising(false);
                break;
            case DISCONNECT:
                if (endpointId != null) manager.disconnect(endpointId);
                else manager.getConnectionsClient().stopAllEndpoints();
                break;
            default:
                break;
        }
    }
}
