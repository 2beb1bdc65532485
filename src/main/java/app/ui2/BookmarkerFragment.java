package app.ui2;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.binding.CustomTagsBinding;
import com.garlato.snipbackai.R;
import app.callbacks.DeviceActions;
import app.heartbeat.FragmentFactory;
import app.recording.AppSettings;
import app.stats.RecorderState;
import app.ui.DialogHelper;
import app.ui4.CameraListAdapter;
import com.garlato.snipbackai.data.ExposureGameItem;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.firebase.DeviceSessionLog;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.GameToDeviceModel;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;
import com.google.firebase.database.DatabaseReference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.Timer;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The remote bookmarker: a device that marks moments of a game recorded by the cameras of the
 * game. It lists the cameras set to the game (with battery, zoom and snapshot) from Firebase, lets
 * the user pick which cameras a bookmark goes to, records an audio note, and tags the bookmark.
 * Its broadcast receivers and tasks (CameraListReceiver, DeviceUpdateReceiver, DeviceStatusTask,
 * BookmarkerCaptureClickListener, ...) do the work on this fragment's fields.
 */
public class BookmarkerFragment extends Fragment implements DeviceActions {

    public final String[] permissions = {Manifest.permission.RECORD_AUDIO};

    private final Lazy<AppSettings> appState = LazyKt.lazy(() -> {
        AppSettings settings = new AppSettings(requireContext(), this);
        settings.initialize();
        return settings;
    });
    private final Lazy<SharedPreferences> prefs = LazyKt.lazy(() ->
            requireContext().getSharedPreferences("ai_preferences", Context.MODE_PRIVATE));
    private final Lazy<RestClientController> restClient = LazyKt.lazy(() ->
            new RestClientController(requireContext().getApplicationContext()));
    public final Lazy<DBRepository> dbRepository = LazyKt.lazy(() -> new DBRepository(requireContext()));
    public final Lazy<DialogHelper> dialogHelper = LazyKt.lazy(() -> new DialogHelper(requireContext()));

    public CustomTagsBinding binding;
    public CameraListAdapter deviceAdapter;
    public final ArrayList<GameToDeviceModel> gameToDeviceModels = new ArrayList<>();
    public final HashMap<Integer, Long> deviceTimestamps = new HashMap<>();
    public final HashMap<Integer, DeviceSessionLog> deviceStartTimes = new HashMap<>();
    public final Set<Integer> selectedDeviceIds = new HashSet<>();
    public DatabaseReference liveSessionHolder;
    public Timer deviceStatusTimer;
    public int selectedGameId;
    public int activeCameraCount;
    public int selectedPosition = -1;
    public GameItem clickedGameItem;
    public ArrayList<ExposureGameItem> gameList = new ArrayList<>();
    public ArrayList<ExposureGameItem> gameItems = new ArrayList<>();
    public ExposureGameItem selectedGame;
    public String courtId = "";
    public int dialogCount;
    public boolean countUntilFour;
    public Dialog dialog;
    public boolean isFloatingWindow;
    public boolean fromVideoPlayer;
    public boolean exposureReceiverRegistered;
    public boolean gameDataRequested;
    public boolean bookmarkPending;
    public boolean playbackPending;
    public boolean playbackStarted;
    private RecorderState recordingState = RecorderState.AWAY;
    private boolean preTagEnabled;

    /** The voice note's play box: checked plays the note, unchecked pauses it (ActiveDeviceReceiver sets it again). */
    public final Lazy<CompoundButton.OnCheckedChangeListener> checkedChangeListener = LazyKt.lazy(() ->
            new app.ui6.CheckedChangeRouter(this, 2));

    /** A remote's trigger key bookmarks, as the bookmark button does while it is enabled. */
    private final android.content.BroadcastReceiver remoteTriggerReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            if (binding != null && binding.bookMarkCaptureSnip.isEnabled()) binding.bookMarkCaptureSnip.performClick();
        }
    };
    /** The bookmark was answered: the bookmark button is usable again. */
    private final android.content.BroadcastReceiver bookmarkResultReceiver = new android.content.BroadcastReceiver() {
        @Override
        public void onReceive(Context context, android.content.Intent intent) {
            enableActionButtons();
        }
    };
    private final CameraListReceiver cameraListReceiver = new CameraListReceiver(this);
    private final DeviceUpdateReceiver batteryReceiver = new DeviceUpdateReceiver(this, 0);
    private final DeviceUpdateReceiver snapshotReceiver = new DeviceUpdateReceiver(this, 1);
    private final DeviceUpdateReceiver heartbeatReceiver = new DeviceUpdateReceiver(this, 2);
    private final ActiveSessionsReceiver activeSessionsReceiver = new ActiveSessionsReceiver(this);
    private final RecordingStatusReceiver recordingStatusReceiver = new RecordingStatusReceiver(this);
    private final ActiveDeviceReceiver playbackStatusReceiver = new ActiveDeviceReceiver(this);
    private final S3AudioUrlReceiver audioUrlReceiver = new S3AudioUrlReceiver(this);

    /** The bookmarker for a list of exposure games, as a floating panel or a screen of its own. */
    public static BookmarkerFragment newFragment(ArrayList<ExposureGameItem> games, boolean fromVideoPlayer, boolean isFloatingWindow) {
        BookmarkerFragment fragment = new BookmarkerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("games_list", games);
        args.putBoolean("from_video_player", fromVideoPlayer);
        args.putBoolean("is_floating_window", isFloatingWindow);
        fragment.setArguments(args);
        return fragment;
    }

    public AppSettings getAppState() {
        return appState.getValue();
    }

    public SharedPreferences getPrefs() {
        return prefs.getValue();
    }

    public RestClientController getRestClient() {
        return restClient.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = bind(inflater.inflate(R.layout.fragment_bookmarker, container, false));
        return binding.getRoot();
    }

    /** The bookmarker's own layout in CustomTagsBinding's variant 0 (cards, check boxes, the camera list). */
    private static CustomTagsBinding bind(View root) {
        return new CustomTagsBinding((androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) root.findViewById(R.id.instruction_text), (android.widget.TextView) root.findViewById(R.id.myplaybook),
                (android.widget.ImageView) root.findViewById(R.id.audio_record_indicator), root.findViewById(R.id.book_mark_capture_snip),
                root.findViewById(R.id.home_tag_title), root.findViewById(R.id.btn_cancel_tag), root.findViewById(R.id.btn_play),
                root.findViewById(R.id.org_tag_title), root.findViewById(R.id.no_data), root.findViewById(R.id.share_with_label),
                root.findViewById(R.id.color_five), root.findViewById(R.id.color_four), root.findViewById(R.id.color_one),
                root.findViewById(R.id.color_three), root.findViewById(R.id.color_two), root.findViewById(R.id.counter_holder),
                root.findViewById(R.id.playbook), root.findViewById(R.id.record_holder), root.findViewById(R.id.image_btn_delete),
                root.findViewById(R.id.book_mark_complete_btn), root.findViewById(R.id.image_btn_delete_tag),
                root.findViewById(R.id.edit_custom_tag), root.findViewById(R.id.image_btn_mic), root.findViewById(R.id.play_holder),
                root.findViewById(R.id.playbook_back), root.findViewById(R.id.image_btn_stop), root.findViewById(R.id.progress),
                root.findViewById(R.id.share_options), root.findViewById(R.id.tag_type_selection), root.findViewById(R.id.custom_tag_rv),
                root.findViewById(R.id.playback_ctrl_holder), root.findViewById(R.id.playbook_home), root.findViewById(R.id.tag_items),
                root.findViewById(R.id.title_holder), root.findViewById(R.id.time_counter), root.findViewById(R.id.title_label),
                root.findViewById(R.id.btn_Both), root.findViewById(R.id.btn_myself), root.findViewById(R.id.all_tag_title),
                root.findViewById(R.id.previewTilePlaybookImage), root.findViewById(R.id.all_tag_title_holder),
                root.findViewById(R.id.btn_players), root.findViewById(R.id.btn_teams), root.findViewById(R.id.custom_tags_title),
                root.findViewById(R.id.framePlaybookContainer));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            isFloatingWindow = args.getBoolean("is_floating_window", false);
            fromVideoPlayer = args.getBoolean("from_video_player", false);
            courtId = args.getString("court_id", "");
            ArrayList<ExposureGameItem> games = args.getParcelableArrayList("games_list");
            if (games != null) gameList = games;
        }
        selectedGameId = getPrefs().getInt("selected_game_id", 0);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        manager.registerReceiver(cameraListReceiver, new IntentFilter("game_device_result"));
        manager.registerReceiver(batteryReceiver, new IntentFilter("battery_level_receiver"));
        manager.registerReceiver(snapshotReceiver, new IntentFilter("snapshot_url_update_receiver"));
        manager.registerReceiver(heartbeatReceiver, new IntentFilter("heartbeat_receiver"));
        manager.registerReceiver(activeSessionsReceiver, new IntentFilter("active_sessions_result"));
        manager.registerReceiver(remoteTriggerReceiver, new IntentFilter("remote_trigger_receiver"));
        manager.registerReceiver(bookmarkResultReceiver, new IntentFilter("insert_bookmark_result"));
        manager.registerReceiver(recordingStatusReceiver, new IntentFilter("game_sessions_result"));
        manager.registerReceiver(playbackStatusReceiver, new IntentFilter("audio_playback_status"));
        manager.registerReceiver(audioUrlReceiver, new IntentFilter("s3_audio_url_result"));
        binding.bookMarkCaptureSnip.setOnClickListener(new BookmarkerCaptureClickListener(this, binding, 0));
        // The voice note: held to record, played and paused by the play box, stopped; the close button.
        binding.recordHolder.setOnTouchListener(new app.touch.TouchRouter(this, 3));
        ((CompoundButton) binding.btnPlay).setOnCheckedChangeListener(checkedChangeListener.getValue());
        binding.imageBtnStop.setOnClickListener(new FragmentButtonClickListener(this, 8));
        binding.btnCancelTag.setOnClickListener(new FragmentButtonClickListener(this, 3));
        GameItem game = dbRepository.getValue().getGameById(selectedGameId);
        if (game != null) {
            getPrefs().edit().putString("selected_game_name", game.getName()).apply();
            showGameSelectionUi();
        }
        if (selectedGameId != 0) {
            FirebaseUtil.INSTANCE.setFirebaseGameSessionListener(new WeakReference<>(getContext()), String.valueOf(selectedGameId));
            FirebaseUtil.INSTANCE.setFirebaseGameToDeviceListener(new WeakReference<>(getContext()), String.valueOf(selectedGameId));
            getRestClient().getActiveSessions();
        }
    }

    @Override
    public void onDestroyView() {
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        manager.unregisterReceiver(cameraListReceiver);
        manager.unregisterReceiver(batteryReceiver);
        manager.unregisterReceiver(snapshotReceiver);
        manager.unregisterReceiver(heartbeatReceiver);
        manager.unregisterReceiver(activeSessionsReceiver);
        manager.unregisterReceiver(remoteTriggerReceiver);
        manager.unregisterReceiver(bookmarkResultReceiver);
        manager.unregisterReceiver(recordingStatusReceiver);
        manager.unregisterReceiver(playbackStatusReceiver);
        manager.unregisterReceiver(audioUrlReceiver);
        if (deviceStatusTimer != null) deviceStatusTimer.cancel();
        if (selectedGameId != 0) FirebaseUtil.INSTANCE.removeFirebaseGameToDeviceListener(String.valueOf(selectedGameId));
        if (selectedGameId != 0) FirebaseUtil.INSTANCE.removeFirebaseGameSessionListener(String.valueOf(selectedGameId));
        ArrayList<Integer> deviceIds = new ArrayList<>();
        for (GameToDeviceModel device : gameToDeviceModels) {
            Integer id = device.getDeviceId() != null ? kotlin.text.StringsKt.toIntOrNull(device.getDeviceId()) : null;
            if (id != null) deviceIds.add(id);
        }
        FirebaseUtil.INSTANCE.removeDeviceSessionLogListener(selectedGameId, deviceIds);
        binding = null;
        super.onDestroyView();
    }

    /** Shows the cameras of the game in the list. */
    public static void applyGameDevices(BookmarkerFragment fragment, ArrayList<GameToDeviceModel> devices) {
        if (fragment.deviceAdapter != null) {
            androidx.recyclerview.widget.RecyclerView list = fragment.binding == null ? null
                    : (androidx.recyclerview.widget.RecyclerView) fragment.binding.customTagRv;
            if (list != null && list.getAdapter() != fragment.deviceAdapter) {
                list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(fragment.requireContext()));
                list.setAdapter(fragment.deviceAdapter);
            }
            fragment.deviceAdapter.setDevices(devices);
        }
        fragment.activeCameraCount = devices.size();
        // Each camera's session log (its heartbeat while it records) reaches the heartbeat receiver.
        ArrayList<Integer> deviceIds = new ArrayList<>();
        for (GameToDeviceModel device : devices) {
            Integer id = device.getDeviceId() != null ? kotlin.text.StringsKt.toIntOrNull(device.getDeviceId()) : null;
            if (id != null) deviceIds.add(id);
        }
        FirebaseUtil.INSTANCE.removeDeviceSessionLogListener(fragment.selectedGameId, deviceIds);
        for (Integer id : deviceIds) FirebaseUtil.INSTANCE.setFirebaseDeviceSessionLogListener(new WeakReference<>(fragment.getContext()), id, fragment.selectedGameId);
    }

    /** Tells a coach or admin that no camera is set to the game. */
    public static void showNoDevicesFound(BookmarkerFragment fragment) {
        if (fragment.binding == null) return;
        fragment.binding.instructionText.setVisibility(View.VISIBLE);
        fragment.binding.noData.setVisibility(View.VISIBLE);
    }

    /** Checks the sessions of the selected cameras now and every 10 s (DeviceStatusTask). */
    public static void listenToDeviceSessions(BookmarkerFragment fragment) {
        if (fragment.deviceStatusTimer != null) fragment.deviceStatusTimer.cancel();
        fragment.deviceStatusTimer = new Timer();
        fragment.deviceStatusTimer.schedule(new DeviceStatusTask(fragment), 0, 10000);
    }

    /** Opens the player of the game being bookmarked. */
    public static void openVideoPlayback(BookmarkerFragment fragment) {
        GameItem game = fragment.dbRepository.getValue().getGameById(fragment.selectedGameId);
        if (game == null) return;
        fragment.requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentFactory.newInstance(game.getId(), 0, String.valueOf(game.getName()),
                        new ArrayList<>(), false, false))
                .addToBackStack(null).commit();
    }

    /** True for a user with a coach or admin role in the organization. */
    public boolean isCoachOrAdmin() {
        return Utils.INSTANCE.hasElevatedOrgRole(getPrefs().getInt("user_id", 0), requireContext());
    }

    /** Opens the games screen to pick the game to bookmark. */
    public void openGameList() {
        requireActivity().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, FragmentFactory.createGamesFragment(true, 0))
                .addToBackStack(null).commit();
    }

    public void showGameSelectionUi() {
        if (binding == null) return;
        binding.titleLabel.setText(getPrefs().getString("selected_game_name", ""));
        binding.titleHolder.setVisibility(View.VISIBLE);
    }

    public void enableActionButtons() {
        if (binding == null) return;
        binding.bookMarkCaptureSnip.setEnabled(true);
        binding.bookMarkCaptureSnip.setAlpha(1.0f);
        binding.imageBtnMic.setEnabled(true);
        binding.imageBtnMic.setAlpha(1.0f);
    }

    public void updateRecordButtons(boolean enabled) {
        if (binding == null) return;
        binding.imageBtnMic.setEnabled(enabled);
        binding.imageBtnMic.setAlpha(enabled ? 1.0f : 0.5f);
    }

    public void clearSelectedGames() {
        gameItems.clear();
        selectedGame = null;
        selectedPosition = -1;
    }

    /** Whether a bookmark is tagged before it is made (pre-tag) or after. */
    public void setPreTagEnabled(boolean enabled) {
        preTagEnabled = enabled;
    }

    /** This bookmarker's state in the game's device table. */
    public void setRecordingState(RecorderState state) {
        recordingState = state;
        FirebaseUtil.INSTANCE.updateGameToDeviceTable(new WeakReference<>(getContext()), selectedGameId, state.getCode());
    }

    /** The colour tags ticked for the bookmark (the layout's check boxes), comma separated, e.g. "1,3". */
    public String buildTagColorString() {
        StringBuilder tags = new StringBuilder();
        View[] colors = binding == null ? new View[0] : new View[]{binding.colorOne, binding.colorTwo,
                binding.colorThree, binding.colorFour, binding.colorFive};
        for (int i = 0; i < colors.length; i++) {
            if (((CompoundButton) colors[i]).isChecked()) {
                if (tags.length() > 0) tags.append(',');
                tags.append(i + 1);
            }
        }
        return tags.toString();
    }
}
