/*
 * Shows two sessions of one game side by side. onCreateView forces landscape, binds every view of
 * the layout, reads the game id, bookmark and session list from the fragment arguments, and sets
 * up two horizontal session selectors. When more than one session exists, the first two that carry
 * a url and a unique id become the left and right sessions. They are passed to the
 * MultiViewControl and used to size the seek bar; otherwise a toast is shown and the back stack
 * popped. The other methods update the play icon, seek bar, spinners and no-video labels for each
 * side by comparing session ids with leftSessionId and rightSessionId.
 */
package app.ui2;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.media3.common.Player;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.MultiLayoutBinding;
import app.callbacks.MultiViewCallbacks;
import app.touch.TouchRouter;
import app.ui4.SessionAdapter;
import app.download2.AppUtilKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.Triple;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.control.MultiViewControl;
import com.garlato.snipbackai.data.BookmarksItem;
import com.garlato.snipbackai.data.SessionItem;
import com.garlato.snipbackai.firebase.AnalyticsUtils;
import com.wang.avi.AVLoadingIndicatorView;

import java.time.Instant;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.NoSuchElementException;

/**
 * Fields are filled in onCreateView, and binding and both adapters are set to null in
 * onDestroyView, so methods that touch views must only run between those two calls.
 */
public final class MultiViewFragment extends Fragment implements MultiViewCallbacks {

    /**
     * Read from the "bookmark_extra" argument; onCreateView fails with a NullPointerException when
     * that argument is absent.
     */
    public BookmarksItem bookmark;
    /**
     * Every session from the "sessions_list" argument; the left and right choices and all id
     * lookups below search this list in order.
     */
    public ArrayList<SessionItem> sessions;
    public MultiLayoutBinding binding;

    /**
     * Canonical class name, passed along with the screen name when the screen view is logged.
     */
    public final String tag = MultiViewFragment.class.getCanonicalName();
    /**
     * gameId comes from the arguments and is 0 when the key is absent, as Bundle.getInt defaults.
     * leftSessionId and rightSessionId hold the ids of the sessions shown on each side, and fall
     * back to 0 when a unique id finds no session.
     */
    public int gameId, leftSessionId, rightSessionId;

    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Adapters for the left and right horizontal session selectors; null before onCreateView and
     * after onDestroyView.
     */
    public SessionAdapter leftAdapter;
    public SessionAdapter rightAdapter;

    /**
     * Each value is created by FragmentLazyFactory on its first getValue and reused afterwards.
     * playerViewModel serves as the right adapter's SessionSwitchListener, sessionViewModel as the
     * left adapter's SessionSelectListener, and control is read through getControl.
     */
    public final Lazy playerViewModel = kotlin.LazyKt.lazy(new FragmentLazyFactory(this, 3));
    public final Lazy sessionViewModel = kotlin.LazyKt.lazy(new FragmentLazyFactory(this, 1));
    public final Lazy sessionsLoader = kotlin.LazyKt.lazy(new FragmentLazyFactory(this, 0));
    public final Lazy control = kotlin.LazyKt.lazy(new FragmentLazyFactory(this, 2));
    /**
     * Formats a millisecond count as if it were an instant after the epoch in UTC, so it reads as
     * elapsed time: 3_725_000 ms gives "01:02:05". HH is hour of day, so 24 hours or more wrap
     * around, and 90_000_000 ms (25 h) shows "01:00:00".
     */
    public final DateTimeFormatter timeFormatter = DateTimeFormatter.ofPattern("HH:mm:ss").withZone(ZoneId.of("UTC"));

    /**
     * Only a value of exactly 1 disables the seek bar and the play/pause image; 0 or any other
     * value enables both.
     */
    public final void setControlsEnabled(int isPlaying, int sessionId) {
        if (isPlaying == 1) {
            ((SeekBar)binding.actionView).setEnabled(false);
            ((ImageView)binding.badge).setEnabled(false);
        } else {
            ((SeekBar)binding.actionView).setEnabled(true);
            ((ImageView)binding.badge).setEnabled(true);
        }

    }

    /**
     * Casts the lazily built control; the first call creates it and every later call returns that
     * same instance.
     */
    public final MultiViewControl getControl() {
        return (MultiViewControl)this.control.getValue();
    }

    /**
     * Linear search of sessions for the first entry whose unique id equals the argument, returning
     * that session's id, or null when none matches. equals is called on the argument, so uniqueId
     * must not be null; the only caller passes unique ids already checked for null.
     */
    private Integer idForUniqueId(Object uniqueId) {
        for (SessionItem session : this.sessions) {
            if (uniqueId.equals(session.getUniqueId())) {
                return session.getId();
            }
        }
        return null;
    }

    /**
     * Called only after both sessions have been handed to the control. The duration is narrowed to
     * int for SeekBar.setMax, and the same value, rounded, is shown as the total time.
     */
    public final void setupSeekBar() {
        ((SeekBar)binding.actionView).setMin(0);
        ((SeekBar)binding.actionView).setMax((int)this.getControl().getActualDuration());
        // roundToLong rounds to the nearest value while the int cast above truncates. For example,
        // a duration of 90500.7 sets the max to 90500 but formats 90501 ms as "00:01:30".
        binding.countText.setText(this.timeFormatter.format(Instant.ofEpochMilli(kotlin.math.MathKt.roundToLong(this.getControl().getActualDuration()))));
    }

    /**
     * Each side is tested on its own. A side whose id matches hides its player and spinner and
     * shows its no-video label. A side that does not match hides the label and shows its player. A
     * session matching neither id therefore makes both players visible.
     */
    public final void updateVideoVisibility(SessionItem session) {
        Integer id = session.getId();
        // getId is checked for null first because comparing a null Integer with an int unboxes it
        // and would throw NullPointerException.
        if (id != null && id == this.leftSessionId) {
            binding.subtitleText.setVisibility(View.VISIBLE);
            ((PlayerView)binding.playerContainer).setVisibility(View.GONE);
            ((AVLoadingIndicatorView)binding.indicator).setVisibility(View.GONE);
        } else {
            binding.subtitleText.setVisibility(View.GONE);
            ((PlayerView)binding.playerContainer).setVisibility(View.VISIBLE);
        }

        id = session.getId();
        if (id != null && id == this.rightSessionId) {
            binding.detailText.setVisibility(View.VISIBLE);
            ((PlayerView)binding.editor).setVisibility(View.GONE);
            ((AVLoadingIndicatorView)binding.secondIndicator).setVisibility(View.GONE);
        } else {
            binding.detailText.setVisibility(View.GONE);
            ((PlayerView)binding.editor).setVisibility(View.VISIBLE);
        }

    }

    /**
     * Pause drawable while playing, play drawable otherwise.
     */
    public final void updatePlayIcon(boolean isPlaying) {
        if (isPlaying) {
            ((ImageView)binding.badge).setImageResource(R.drawable.ic_ai_pause);
        } else {
            ((ImageView)binding.badge).setImageResource(R.drawable.ic_play);
        }

    }

    /**
     * Any state other than Player.STATE_READY (idle, buffering or ended) shows the spinner for
     * that side, and READY hides it. Only leftSessionId is compared, so any other sessionId,
     * including one matching neither side, drives the right spinner.
     */
    public final void updateLoadingIndicators(int playerState, int sessionId) {
        if (playerState != Player.STATE_READY) {
            if (sessionId == this.leftSessionId) {
                ((AVLoadingIndicatorView)this.binding.indicator).setVisibility(View.VISIBLE);
            } else {
                ((AVLoadingIndicatorView)this.binding.secondIndicator).setVisibility(View.VISIBLE);
            }
        } else {
            if (sessionId == this.leftSessionId) {
                ((AVLoadingIndicatorView)this.binding.indicator).setVisibility(View.GONE);
            } else {
                ((AVLoadingIndicatorView)this.binding.secondIndicator).setVisibility(View.GONE);
            }

        }
    }

    /**
     * Unlike updateVideoVisibility this only reveals: the side whose id matches gets its no-video
     * label hidden and its player shown, and the other side is left as it is.
     */
    public final void showSelectedSessions(SessionItem session) {
        Integer id = session.getId();
        if (id != null && id == this.leftSessionId) {
            this.binding.subtitleText.setVisibility(View.GONE);
            ((PlayerView)this.binding.playerContainer).setVisibility(View.VISIBLE);
        }

        id = session.getId();
        if (id != null && id == this.rightSessionId) {
            this.binding.detailText.setVisibility(View.GONE);
            ((PlayerView)this.binding.editor).setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged in onCreate, so it fires once per fragment instance and not again when only the
        // view is recreated.
        AnalyticsUtils.INSTANCE.logScreenView("MultiViewScreen", tag);
    }

    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The orientation is set on the hosting activity, not only on this fragment.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_multi_view_player, container, false);
        // Each lookup first stores its resource id in id. When a view is missing, the nested ifs
        // fall through with id still naming that view, and the code after the nest reports it.
        int id = R.id.back_btn;
        ImageView backButton = (ImageView) ViewBindings.findChildViewById(view, id);
        if (backButton != null) {
            id = R.id.controls;
            LinearLayout controls = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (controls != null) {
                id = R.id.current_time;
                TextView currentTime = (TextView) ViewBindings.findChildViewById(view, id);
                if (currentTime != null) {
                    id = R.id.guideline_vertical;
                    Guideline guideline = (Guideline) ViewBindings.findChildViewById(view, id);
                    if (guideline != null) {
                        id = R.id.left_loading_indicator;
                        AVLoadingIndicatorView leftLoadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                        if (leftLoadingIndicator != null) {
                            id = R.id.left_no_video;
                            TextView leftNoVideo = (TextView) ViewBindings.findChildViewById(view, id);
                            if (leftNoVideo != null) {
                                id = R.id.left_player_view;
                                PlayerView leftPlayerView = (PlayerView) ViewBindings.findChildViewById(view, id);
                                if (leftPlayerView != null) {
                                    id = R.id.left_view_selector;
                                    RecyclerView leftViewSelector = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                    if (leftViewSelector != null) {
                                        id = R.id.play_pause_btn;
                                        ImageView playPauseButton = (ImageView) ViewBindings.findChildViewById(view, id);
                                        if (playPauseButton != null) {
                                            id = R.id.right_loading_indicator;
                                            AVLoadingIndicatorView rightLoadingIndicator = (AVLoadingIndicatorView) ViewBindings.findChildViewById(view, id);
                                            if (rightLoadingIndicator != null) {
                                                id = R.id.right_no_video;
                                                TextView rightNoVideo = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (rightNoVideo != null) {
                                                    id = R.id.right_player_view;
                                                    PlayerView rightPlayerView = (PlayerView) ViewBindings.findChildViewById(view, id);
                                                    if (rightPlayerView != null) {
                                                        id = R.id.right_view_selector;
                                                        RecyclerView rightViewSelector = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                        if (rightViewSelector != null) {
                                                            id = R.id.swipe_detector;
                                                            View swipeDetector = ViewBindings.findChildViewById(view, id);
                                                            if (swipeDetector != null) {
                                                                id = R.id.time_bar;
                                                                SeekBar timeBar = (SeekBar) ViewBindings.findChildViewById(view, id);
                                                                if (timeBar != null) {
                                                                    id = R.id.total_time;
                                                                    TextView totalTime = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (totalTime != null) {
                                                                        // The inflated view is itself the root, so the
                                                                        // layout's top element must be a ConstraintLayout or
                                                                        // this cast throws ClassCastException.
                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                        this.binding = new MultiLayoutBinding(root, backButton, controls,
                                                                                currentTime, guideline, leftLoadingIndicator, leftNoVideo, leftPlayerView,
                                                                                leftViewSelector, playPauseButton, rightLoadingIndicator, rightNoVideo, rightPlayerView,
                                                                                rightViewSelector, swipeDetector, timeBar, totalTime);
                                                                        // requireArguments throws IllegalStateException when
                                                                        // no arguments were supplied. "bookmark_extra" and
                                                                        // "sessions_list" must also be present, because
                                                                        // checkNotNull throws NullPointerException on null.
                                                                        Bundle arguments = requireArguments();
                                                                        this.gameId = arguments.getInt("gameId");
                                                                        Parcelable parcelable = arguments.getParcelable("bookmark_extra");
                                                                        Intrinsics.checkNotNull(parcelable);
                                                                        this.bookmark = (BookmarksItem) parcelable;
                                                                        ArrayList<SessionItem> sessionList = arguments.getParcelableArrayList("sessions_list");
                                                                        Intrinsics.checkNotNull(sessionList);
                                                                        this.sessions = sessionList;
                                                                        // Both adapters start without data. The left one
                                                                        // takes the session view model as its listener and
                                                                        // the right one takes the player view model; data is
                                                                        // set below only when two sources exist.
                                                                        this.leftAdapter = new SessionAdapter((SessionSelectListener)this.sessionViewModel.getValue(), (Context)this.requireContext(), 1);
                                                                        this.rightAdapter = new SessionAdapter((SessionSwitchListener)this.playerViewModel.getValue(), (Context)this.requireContext(), 1);
                                                                        MultiLayoutBinding layoutBinding = this.binding;
                                                                        RecyclerView leftSelector = (RecyclerView) layoutBinding.contentView;
                                                                        leftSelector.setAdapter(this.leftAdapter);
                                                                        // Orientation 0 is LinearLayoutManager.HORIZONTAL
                                                                        // and false keeps normal item order, so each
                                                                        // selector scrolls sideways.
                                                                        leftSelector.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));
                                                                        RecyclerView rightSelector = (RecyclerView) layoutBinding.extraView;
                                                                        rightSelector.setAdapter(this.rightAdapter);
                                                                        rightSelector.setLayoutManager(new LinearLayoutManager(this.requireContext(), 0, false));

                                                                        // One session or none takes the else branch below,
                                                                        // which shows a toast and pops the back stack.
                                                                        if (this.sessions.size() > 1) {
                                                                            // (gameId, uniqueId, url) of every session that has a url and a unique id
                                                                            ArrayList<Triple> sources = new ArrayList<>();
                                                                            for (SessionItem session : this.sessions) {
                                                                                // A session counts only with a non-null url whose
                                                                                // string form is non-empty and a non-null unique id.
                                                                                // For example, with three sessions where the second
                                                                                // has an empty url, the first and third become left
                                                                                // and right.
                                                                                if (session.getUrl() != null
                                                                                        && String.valueOf(session.getUrl()).length() > 0
                                                                                        && session.getUniqueId() != null) {
                                                                                    Integer sessionGameId = this.gameId;
                                                                                    Integer uniqueId = session.getUniqueId();
                                                                                    String url = String.valueOf(session.getUrl());
                                                                                    sources.add(new Triple(sessionGameId, uniqueId, url));
                                                                                }
                                                                            }

                                                                            // With fewer than two sources nothing here runs: the
                                                                            // adapters get no data, both ids keep their initial
                                                                            // 0, and the control receives no sessions.
                                                                            if (!sources.isEmpty() && sources.size() >= 2) {
                                                                                SessionAdapter adapter = this.leftAdapter;
                                                                                if (adapter != null) {
                                                                                    // Each adapter receives its own side's url together
                                                                                    // with the full session list.
                                                                                    adapter.setData((String) sources.get(0).getThird(), sessions);
                                                                                }

                                                                                adapter = this.rightAdapter;
                                                                                if (adapter != null) {
                                                                                    adapter.setData((String) sources.get(1).getThird(), sessions);
                                                                                }

                                                                                ((AVLoadingIndicatorView)binding.indicator).setVisibility(View.VISIBLE);
                                                                                ((AVLoadingIndicatorView)binding.secondIndicator).setVisibility(View.VISIBLE);
                                                                                // Unique ids are mapped back to session ids, and an
                                                                                // unmatched one falls back to 0.
                                                                                Integer firstId = idForUniqueId(sources.get(0).getSecond());
                                                                                this.leftSessionId = firstId != null ? firstId : 0;
                                                                                Integer secondId = idForUniqueId(sources.get(1).getSecond());
                                                                                this.rightSessionId = secondId != null ? secondId : 0;

                                                                                MultiViewControl master = this.getControl();
                                                                                SessionItem leftSession = null;
                                                                                // The left session is looked up by its id. When no
                                                                                // session has that id, for example when the fallback
                                                                                // 0 matches nothing, a NoSuchElementException is
                                                                                // thrown. The right side below is handled the same
                                                                                // way.
                                                                                for (SessionItem session : this.sessions) {
                                                                                    Integer sessionId = session.getId();
                                                                                    if (sessionId != null && sessionId == this.leftSessionId) {
                                                                                        leftSession = session;
                                                                                        break;
                                                                                    }
                                                                                }
                                                                                if (leftSession == null) {
                                                                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                                                }

                                                                                SessionItem rightSession = null;
                                                                                for (SessionItem session : this.sessions) {
                                                                                    Integer sessionId = session.getId();
                                                                                    if (sessionId != null && sessionId == this.rightSessionId) {
                                                                                        rightSession = session;
                                                                                        break;
                                                                                    }
                                                                                }
                                                                                if (rightSession == null) {
                                                                                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                                                                                }

                                                                                master.setSessions(leftSession, rightSession);
                                                                                this.getControl().checkAvailabilityForInit();
                                                                                this.setupSeekBar();
                                                                            }
                                                                        } else {
                                                                            // The toast is shown and the fragment pops itself,
                                                                            // but the view is still returned below and the
                                                                            // listeners are still attached.
                                                                            AppUtilKt.showToastAsync((Context)this.requireContext(), "There must be at least 2 sessions to show multi view", false);
                                                                            FragmentManager fragmentManager = this.requireActivity().getSupportFragmentManager();
                                                                            fragmentManager.popBackStack();
                                                                        }

                                                                        ((ImageView)binding.footer).setOnClickListener(new ControlClickListener(this, 0));
                                                                        ((ImageView)binding.badge).setOnClickListener(new ControlClickListener(this, 1));
                                                                        ((SeekBar)binding.actionView).setOnSeekBarChangeListener(new SeekBarChangeListener(this, 0));
                                                                        // Listeners are attached in both branches above.
                                                                        binding.divider.setOnTouchListener(new TouchRouter(this, 6));

                                                                        // The same ConstraintLayout that was inflated and
                                                                        // passed to the binding.
                                                                        return this.binding.root;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null. getResourceName turns the stored id into its
        // full resource name for the message, and it is thrown as a NullPointerException.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(id));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroyView() {
        // The control's player is released before the view is torn down. Binding and both adapters
        // are then set to null because a fragment can outlive its view and should not hold the old
        // views.
        this.getControl().releasePlayer();
        super.onDestroyView();
        this.binding = null;
        this.leftAdapter = null;
        this.rightAdapter = null;
    }

    @Override
    public void onPause() {
        // Playback is paused each time the fragment leaves the foreground, before the superclass
        // handles the pause.
        this.getControl().pauseVideo(true);
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
