package app.player;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.firebase_auth_api.zzah;
import com.google.android.gms.tasks.Task;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.recaptcha.RecaptchaAction;
import com.google.firebase.auth.FirebaseAuth;
import com.garlato.snipbackai.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;

import app.records.PlaybackRecord;
import app.records.RecordSource;
import app.records.RecordTarget;
import app.callbacks.PlaybackListener;
import app.auth.AuthRequest;
import app.core.CacheKey;
import app.core.TokenFallback;
import app.keys.KeyEntry;
import app.keys.KeyStore2;
import app.pool.PooledBitmap;
import app.remote.RemoteFetcher;
import app.recording.CompletionHandler;
import app.recording.PreparedHandler;
import app.analytics.AppFragmentHelper;
import app.bridge.CallbackAdapter;
import app.stats.PlaybackState;

import app.report.AppInfo;
import app.report.BinaryImages;
import app.report.DeviceInfo2;
import app.report.EventSnapshot;
import app.report.ExceptionSnapshot;
import app.report.ExecutionSnapshot;
import app.report.ExecutionType;
import app.report.FrameList;
import app.report.FrameSnapshot;
import app.report.FrameSource;
import app.report.SessionInfo;
import app.report.SignalKind;
import app.report.SignalSnapshot;

/**
 * Shared holder whose fields are used according to {@code kind}: view bindings, report builders,
 * audio preview playback, a bitmap pool and a reCAPTCHA token cache.
 */
public final class AudioPreviewHolder implements ViewBinding {
    /**
     * The meaning and type of each field depend on kind. Kind 3 caches tokens, 4 builds events, 11
     * plays audio, and 12 to 22 hold view bindings. Any kind not listed in the int constructor's
     * early return builds the bitmap pool. Casting a field for the wrong kind throws
     * ClassCastException.
     */
    public Object primary;
    public Object secondary;
    public Object tag;
    public Object state;
    public Object player;
    public int kind;

    public AudioPreviewHolder(final Context context, final PlaybackListener playbackListener) {
        this.kind = 11;
        Intrinsics.checkNotNullParameter(context, (String)"context");
        this.primary = context;
        this.secondary = playbackListener;
        this.tag = AudioPreviewHolder.class.getCanonicalName();
        this.state = PlaybackState.STOPPED;
    }

    public final LinearLayout getLinearRoot() {
        switch (this.kind) {
            default: {
                return (LinearLayout)this.primary;
            }
        }
    }

    public AudioPreviewHolder(final int kind) {
        this.kind = kind;
        // These kinds leave every field null, and the caller fills them in before using the
        // holder.
        switch (kind) {
            case 1:
            case 2:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 10: {
                return;
            }
            default: {
                // bitmap pool: lock, comparator, two queues and a list
                this.state = new Object();
                // Both queues share one comparator, so they order bitmaps the same way. 120 is
                // only the starting capacity; the 120-entry limit is enforced by trimPool.
                this.player = new EntryComparator(this, 0);
                this.secondary = new PriorityQueue(120, (EntryComparator) this.player);
                this.primary = new PriorityQueue(120, (EntryComparator) this.player);
                this.tag = new ArrayList();
            }
        }
    }

    public AudioPreviewHolder(final EventSnapshot eventSnapshot) {
        this(eventSnapshot, 0);
    }

    public AudioPreviewHolder(final EventSnapshot eventSnapshot, final int unused) {
        this.kind = 4;
        // The int argument only picks this constructor. The snapshot's fields are copied one to
        // one, so building again gives an equal event.
        this.secondary = eventSnapshot.type;
        this.tag = eventSnapshot.app;
        this.state = eventSnapshot.device;
        this.player = eventSnapshot.session;
        this.primary = eventSnapshot.timestamp;
    }

    public AudioPreviewHolder(final AuthRequest authRequest, final FirebaseAuth firebaseAuth) {
        this(authRequest, firebaseAuth, new AppFragmentHelper(2));
    }

    public AudioPreviewHolder(final AuthRequest tag, final FirebaseAuth state, final AppFragmentHelper player) {
        this.kind = 3;
        // This maps key strings to token tasks and starts empty, so the first request for a key
        // always goes to FirebaseAuth.
        this.primary = new HashMap();
        this.tag = tag;
        this.state = state;
        this.player = player;
    }

    /**
     * Kinds 14 and 18 have a LinearLayout root and 16 has a CardView. Every other kind expects
     * primary to be a ConstraintLayout.
     */
    @Override
    public final View getRoot() {
        switch (this.kind) {
            default: {
                return this.getConstraintRoot();
            }
            case 16: {
                return (CardView)this.primary;
            }
            case 22: {
                return this.getConstraintRoot();
            }
            case 21: {
                return this.getConstraintRoot();
            }
            case 20: {
                return this.getConstraintRoot();
            }
            case 19: {
                return this.getConstraintRoot();
            }
            case 18: {
                return (View)this.getLinearRoot();
            }
            case 17: {
                return this.getConstraintRoot();
            }
            case 15: {
                return this.getConstraintRoot();
            }
            case 14: {
                return (View)this.getLinearRoot();
            }
            case 13: {
                return this.getConstraintRoot();
            }
            case 12: {
                return this.getConstraintRoot();
            }
        }
    }

    /**
     * All branches are identical, so a new ConstraintLayout kind needs no case here.
     */
    public final ConstraintLayout getConstraintRoot() {
        switch (this.kind) {
            default: {
                return (ConstraintLayout)this.primary;
            }
            case 22: {
                return (ConstraintLayout)this.primary;
            }
            case 21: {
                return (ConstraintLayout)this.primary;
            }
            case 20: {
                return (ConstraintLayout)this.primary;
            }
            case 19: {
                return (ConstraintLayout)this.primary;
            }
            case 17: {
                return (ConstraintLayout)this.primary;
            }
            case 15: {
                return (ConstraintLayout)this.primary;
            }
            case 13: {
                return (ConstraintLayout)this.primary;
            }
            case 12: {
                return (ConstraintLayout)this.primary;
            }
        }
    }

    /**
     * The views go in order into secondary, tag, state and player. The root goes into primary,
     * which getRoot casts by kind.
     */
    public AudioPreviewHolder(final ViewGroup root, final View first, final View second, final View third, final View fourth, final int kind) {
        this.kind = kind;
        this.primary = root;
        this.secondary = first;
        this.tag = second;
        this.state = third;
        this.player = fourth;
    }

    public static AudioPreviewHolder inflateFilmItem(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // missingId always names the last lookup tried, so the exception reports the first view
        // that is absent.
        final View inflate = layoutInflater.inflate(R.layout.adapter_player_film_item, viewGroup, false);
        int missingId = R.id.film_image;
        final ShapeableImageView shapeableImageView = (ShapeableImageView)ViewBindings.findChildViewById(inflate, missingId);
        if (shapeableImageView != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            missingId = R.id.txt_filmName;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                missingId = R.id.txt_filmdate;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                if (textView2 != null) {
                    // The root is passed a second time as the tag field, so this binding's second
                    // view is its own root.
                    return new AudioPreviewHolder((ViewGroup)constraintLayout, (View)shapeableImageView, (View)constraintLayout, (View)textView, (View)textView2, 13);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static AudioPreviewHolder inflateCustomPeriod(final LayoutInflater layoutInflater) {
        // With a null parent, the root's layout parameters from XML are not applied until the view
        // is added somewhere.
        final View inflate = layoutInflater.inflate(R.layout.dialog_other_stat_period, (ViewGroup)null, false);
        int missingId = R.id.close;
        final ImageView imageView = (ImageView)ViewBindings.findChildViewById(inflate, missingId);
        if (imageView != null) {
            missingId = R.id.custom_period;
            final EditText editText = (EditText)ViewBindings.findChildViewById(inflate, missingId);
            if (editText != null) {
                missingId = R.id.save;
                final ImageView imageView2 = (ImageView)ViewBindings.findChildViewById(inflate, missingId);
                if (imageView2 != null) {
                    missingId = R.id.txt_label;
                    final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                    if (textView != null) {
                        return new AudioPreviewHolder((ConstraintLayout)inflate, (View)imageView, (View)editText, (View)imageView2, (View)textView, 19);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static AudioPreviewHolder inflateOrgWarning(final LayoutInflater layoutInflater) {
        final View inflate = layoutInflater.inflate(R.layout.home_org_warning_notification, (ViewGroup)null, false);
        int missingId = R.id.accept_button;
        final Button button = (Button)ViewBindings.findChildViewById(inflate, missingId);
        if (button != null) {
            final ConstraintLayout constraintLayout = (ConstraintLayout)inflate;
            missingId = R.id.txt_label;
            final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, missingId);
            if (textView != null) {
                missingId = R.id.txt_title;
                final TextView textView2 = (TextView)ViewBindings.findChildViewById(inflate, missingId);
                if (textView2 != null) {
                    return new AudioPreviewHolder((ViewGroup)constraintLayout, (View)button, (View)constraintLayout, (View)textView, (View)textView2, 22);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public final Object visitKey(final CacheKey cacheKey, final Object o, final Object o2) {
        // The fetch runs only for keys the store lacks. The new entry's key is the secondary key
        // extended with cacheKey. The visitor always returns null.
        if (((KeyStore2)this.primary).find(cacheKey) == null) {
            ((List)this.tag).add(new KeyEntry(((CacheKey)this.secondary).append(cacheKey), ((RemoteFetcher)this.state).fetch(cacheKey)));
        }
        return null;
    }

    public final PlaybackRecord build() {
        // Unlike the other builders, this one checks nothing, so null fields reach PlaybackRecord
        // unchanged.
        return new PlaybackRecord((String)this.primary, (String)this.secondary, (String)this.tag, (RecordSource)this.state, (RecordTarget)this.player);
    }

    public final EventSnapshot buildEvent() {
        String s = "";
        // Missing names are joined with a leading space each. For example, timestamp and type both
        // null give "Missing required properties: timestamp type". The session in player is
        // optional.
        if ((Long)this.primary == null) {
            s = " timestamp";
        }
        if ((String)this.secondary == null) {
            s = s.concat(" type");
        }
        if ((AppInfo)this.tag == null) {
            s = (String.valueOf(s) + " app");
        }
        if ((DeviceInfo2)this.state == null) {
            s = (String.valueOf(s) + " device");
        }
        if (s.isEmpty()) {
            return new EventSnapshot((Long)this.primary, (String)this.secondary, (AppInfo)this.tag, (DeviceInfo2)this.state, (SessionInfo)this.player);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final ExecutionSnapshot buildExecution() {
        String s = "";
        // Only execution and uiOrientation are required. Both frame lists and the Boolean in state
        // may be null.
        if ((ExecutionType)this.primary == null) {
            s = " execution";
        }
        if ((Integer)this.player == null) {
            s = s.concat(" uiOrientation");
        }
        if (s.isEmpty()) {
            return new ExecutionSnapshot((ExecutionType)this.primary, (FrameList)this.secondary, (FrameList)this.tag, (Boolean)this.state, (Integer)this.player);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final SignalSnapshot buildSignal() {
        String s = "";
        // Only signal and binaries are required. The frames, source and images may be null.
        if ((SignalKind)this.state == null) {
            s = " signal";
        }
        if ((FrameList)this.player == null) {
            s = s.concat(" binaries");
        }
        if (s.isEmpty()) {
            return new SignalSnapshot((FrameList)this.primary, (FrameSource)this.secondary, (BinaryImages)this.tag, (SignalKind)this.state, (FrameList)this.player);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final ExceptionSnapshot buildFrames() {
        String s = "";
        // The secondary string and the source in state are optional. Type, frames and
        // overflowCount are required.
        if ((String)this.primary == null) {
            s = " type";
        }
        if ((FrameList)this.tag == null) {
            s = s.concat(" frames");
        }
        if ((Integer)this.player == null) {
            s = (String.valueOf(s) + " overflowCount");
        }
        if (s.isEmpty()) {
            return new ExceptionSnapshot((String)this.primary, (String)this.secondary, (FrameList)this.tag, (FrameSource)this.state, (Integer)this.player);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    public final FrameSnapshot buildFrame() {
        String s = "";
        // Only tag, the second string, is optional. pc, symbol, offset and importance must all be
        // set.
        if ((Long)this.primary == null) {
            s = " pc";
        }
        if ((String)this.secondary == null) {
            s = s.concat(" symbol");
        }
        if ((Long)this.state == null) {
            s = (String.valueOf(s) + " offset");
        }
        if ((Integer)this.player == null) {
            s = (String.valueOf(s) + " importance");
        }
        if (s.isEmpty()) {
            return new FrameSnapshot((Long)this.primary, (String)this.secondary, (String)this.tag, (Long)this.state, (Integer)this.player);
        }
        throw new IllegalStateException("Missing required properties:".concat(s));
    }

    /** Recycles pooled bitmaps, first from one queue then the other, until fewer than 120 remain. */
    public final void trimPool() {
        // Every pool read and write must lock this same object, because the two queues and the
        // list are not thread-safe.
        synchronized (this.state) {
            // The primary queue is drained first, in comparator order. For example, 80 + 50 = 130
            // pooled bitmaps poll 11 from primary, leaving 69 + 50 = 119.
            while (((PriorityQueue)this.secondary).size() + ((PriorityQueue)this.primary).size() >= 120) {
                // Without this break, poll on an empty queue would return null and the loop would
                // never end while the other queue alone holds 120 or more.
                if (((PriorityQueue)this.primary).isEmpty()) {
                    break;
                }
                ((PooledBitmap)((PriorityQueue)this.primary).poll()).bitmap.recycle();
            }
            // This runs only when primary was emptied and the total is still 120 or more. For
            // example, 0 + 125 polls 6 from secondary.
            while (((PriorityQueue)this.secondary).size() + ((PriorityQueue)this.primary).size() >= 120) {
                if (((PriorityQueue)this.secondary).isEmpty()) {
                    break;
                }
                ((PooledBitmap)((PriorityQueue)this.secondary).poll()).bitmap.recycle();
            }
        }
    }

    public final void pausePlayback() {
        final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
        if (mediaPlayer != null) {
            // pause is only called while playing. A paused or prepared player keeps its state and
            // no broadcast is sent.
            Intrinsics.checkNotNull((Object)mediaPlayer);
            final boolean playing = mediaPlayer.isPlaying();
            if (playing) {
                final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.pause();
                }
                this.setPlaybackState(PlaybackState.PAUSED);
            }
        }
    }

    public final void previewAudio(final String s) {
        Intrinsics.checkNotNullParameter((Object)s, (String)"fileName");
        if ((MediaPlayer)this.player == null) {
            this.player = new MediaPlayer();
        }
        final PlaybackState playback_STOPPED = PlaybackState.STOPPED;
        // Only a stopped player takes the file name. In PAUSED or PLAYING the argument is ignored
        // and the existing player resumes from its position.
        if ((PlaybackState)this.state == playback_STOPPED) {
            try {
                final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(s);
                }
                final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
                if (mediaPlayer2 != null) {
                    // Preparation is asynchronous, so the state stays STOPPED here. PLAYING is
                    // only set by the else branch or by code outside this method.
                    mediaPlayer2.prepareAsync();
                }
                final MediaPlayer mediaPlayer3 = (MediaPlayer)this.player;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setOnPreparedListener(new PreparedHandler(this));
                }
            }
            catch (IOException ex) {
                // A data source that fails to load is only logged. The state stays STOPPED and the
                // player is kept, so the next call tries again on the same instance.
                Log.d((String)this.tag, "previewAudio: ", (Throwable)ex);
            }
        }
        else {
            final MediaPlayer mediaPlayer4 = (MediaPlayer)this.player;
            if (mediaPlayer4 != null) {
                mediaPlayer4.setOnCompletionListener(new CompletionHandler(this, 0));
            }
            final MediaPlayer mediaPlayer5 = (MediaPlayer)this.player;
            if (mediaPlayer5 != null) {
                mediaPlayer5.start();
            }
            this.setPlaybackState(PlaybackState.PLAYING);
        }
    }

    public final void resumePlayback() {
        final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
        if (mediaPlayer != null) {
            Intrinsics.checkNotNull((Object)mediaPlayer);
            final boolean playing = mediaPlayer.isPlaying();
            // start is only called when not already playing, so repeated calls send one PLAYING
            // update.
            if (!playing) {
                final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.start();
                }
                this.setPlaybackState(PlaybackState.PLAYING);
            }
        }
    }

    public final void setPlaybackState(final PlaybackState state) {
        this.state = state;
        final PlaybackListener playbackListener = (PlaybackListener)this.secondary;
        if (playbackListener != null) {
            playbackListener.onStateChanged(state);
        }
        // The broadcast goes out after the listener call, so in-process listeners always see the
        // new state first. This needs primary to be a Context, which only the kind 11 constructor
        // sets.
        final Intent intent = new Intent("audio_playback_status");
        intent.putExtra("active_device_list", state);
        LocalBroadcastManager.getInstance((Context)this.primary).sendBroadcast(intent);
    }

    public final void stopPlayback() {
        if ((MediaPlayer)this.player != null) {
            // Listeners and the broadcast see STOPPED before the player is stopped and released.
            this.setPlaybackState(PlaybackState.STOPPED);
            final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            // Clearing the player makes a second call a no-op and makes previewAudio create a
            // fresh MediaPlayer, since a released one cannot be reused.
            this.player = null;
        }
    }

    public final Task getRecaptchaToken(String s, final Boolean forceRefresh, final RecaptchaAction recaptchaAction) {
        // blank keys share the "*" entry
        if (zzah.zzc(s)) {
            s = "*";
        }
        // This method only reads the map. A new token task is not stored here.
        Task task = (Task)((Map)this.primary).get(s);
        // forceRefresh is unboxed here, so passing null throws NullPointerException.
        if (forceRefresh || task == null) {
            String s2 = s;
            if (zzah.zzc(s)) {
                s2 = "*";
            }
            if (forceRefresh || (task = (Task)((Map)this.primary).get(s2)) == null) {
                final FirebaseAuth firebaseAuth = (FirebaseAuth)this.state;
                task = firebaseAuth.e.zza(firebaseAuth.i, "RECAPTCHA_ENTERPRISE").continueWithTask(new TokenFallback(this, s2));
            }
        }
        // Each call gets its own continuation bound to the given action, so the cached task is
        // shared across actions without being replaced.
        return task.continueWithTask(new CallbackAdapter(recaptchaAction));
    }
}
