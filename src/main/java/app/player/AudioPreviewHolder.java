/*
 * Holds either an inflated view binding or a small audio-preview controller, and the meaning of
 * its five Object fields depends on kind. The static inflaters build bindings for three layouts;
 * each checks every required child and throws with the resource name of the first one it cannot
 * find. For kind 11, primary holds a Context, secondary an optional PlaybackListener and player a
 * MediaPlayer that is created on first use. Each state change after construction goes through
 * setPlaybackState, which stores the state, calls the listener and sends a local broadcast.
 * previewAudio must run first to load a file, and pause, resume and stop do nothing while no
 * player exists.
 */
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

import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;

import java.io.IOException;

import app.callbacks.PlaybackListener;
import app.recording.CompletionHandler;
import app.recording.PreparedHandler;
import app.stats.PlaybackState;


/**
 * Shared holder whose fields are used according to {@code kind}: view bindings, report builders,
 * audio preview playback, a bitmap pool and a reCAPTCHA token cache.
 */
public final class AudioPreviewHolder implements ViewBinding {
    /**
     * The root view in bindings, or the Context in kind 11; setPlaybackState casts it to Context
     * for LocalBroadcastManager, so it needs kind 11.
     */
    public Object primary;
    /**
     * The first child view in bindings, or the PlaybackListener in kind 11, which may be null and
     * is null-checked before each notification.
     */
    public Object secondary;
    /**
     * The second child view in bindings, or in kind 11 the log tag used when loading a data source
     * fails.
     */
    public Object tag;
    /**
     * The third child view in bindings, or in kind 11 the current PlaybackState, which decides
     * whether previewAudio loads a file or starts playback.
     */
    public Object state;
    /**
     * The fourth child view in bindings, or in kind 11 the MediaPlayer; it stays null until
     * previewAudio and is set back to null by stopPlayback.
     */
    public Object player;
    /**
     * Selects which role the fields play and which branch getRoot and getConstraintRoot take.
     */
    public int kind;

    public AudioPreviewHolder(final Context context, final PlaybackListener playbackListener) {
        // Kind 11 marks the audio-preview role; the player field stays null here and is created
        // lazily.
        this.kind = 11;
        Intrinsics.checkNotNullParameter(context, (String)"context");
        this.primary = context;
        this.secondary = playbackListener;
        this.tag = AudioPreviewHolder.class.getCanonicalName();
        // The state is assigned directly, so no listener call or broadcast happens at
        // construction.
        this.state = PlaybackState.STOPPED;
    }

    /**
     * Has only a default branch, so it casts primary to LinearLayout for any kind; getRoot calls
     * it only for kinds 14 and 18.
     */
    public final LinearLayout getLinearRoot() {
        switch (this.kind) {
            default: {
                return (LinearLayout)this.primary;
            }
        }
    }

    // AudioPreviewHolder(int) (bitmap pool), (EventSnapshot) (kind 4, Crashlytics report event) and (AuthRequest, FirebaseAuth) (kind 3, Firebase Auth token cache): library constructors merged in by R8, left out.

    @Override
    public final View getRoot() {
        // Kind 16 returns primary as a CardView, and kinds 14 and 18 return the LinearLayout root.
        // Every other kind, including unlisted ones, falls to getConstraintRoot, which casts
        // primary to ConstraintLayout.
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
     * Every branch returns the same cast, so the listed cases and default behave alike; a kind
     * whose primary is not a ConstraintLayout fails with a ClassCastException.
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
     * The views go into the fields in order: root to primary, then first to secondary, second to
     * tag, third to state and fourth to player.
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
        // Passing false leaves the view unattached, so viewGroup only supplies layout parameters.
        final View inflate = layoutInflater.inflate(R.layout.adapter_player_film_item, viewGroup, false);
        // missingId is updated before each lookup, so the exception names the first child not
        // found; for example, if txt_filmName is absent, its resource name ends the message.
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
                    // The root is passed both as the ViewGroup and as the second view, so tag
                    // holds the root, state holds the name text and player holds the date text.
                    return new AudioPreviewHolder((ViewGroup)constraintLayout, (View)shapeableImageView, (View)constraintLayout, (View)textView, (View)textView2, 13);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    public static AudioPreviewHolder inflateCustomPeriod(final LayoutInflater layoutInflater) {
        // Inflated with no parent, because the result is used as a standalone dialog view.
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
                        // Field order is the close icon, the period EditText, the save icon and
                        // then the label.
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
                    // As in the film item, the root fills both primary and tag; state gets the
                    // label and player gets the title.
                    return new AudioPreviewHolder((ViewGroup)constraintLayout, (View)button, (View)constraintLayout, (View)textView, (View)textView2, 22);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    // visitKey, build() and the report builders (buildEvent .. buildFrame, kind 4): Firebase Crashlytics report-model builders; trimPool: a library bitmap pool (int constructor). Merged in by R8; library code, left out.

    public final void pausePlayback() {
        // Nothing happens when no player exists or when it is not playing, so a paused or stopped
        // holder keeps its state and sends no broadcast.
        final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
        if (mediaPlayer != null) {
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
        // The player is created only once and then reused across calls until stopPlayback releases
        // it.
        if ((MediaPlayer)this.player == null) {
            this.player = new MediaPlayer();
        }
        final PlaybackState playback_STOPPED = PlaybackState.STOPPED;
        // STOPPED means no file is loaded, so this branch sets the data source and prepares.
        // PAUSED or PLAYING instead restarts the already prepared player.
        if ((PlaybackState)this.state == playback_STOPPED) {
            try {
                final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
                if (mediaPlayer != null) {
                    mediaPlayer.setDataSource(s);
                }
                final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
                if (mediaPlayer2 != null) {
                    // prepareAsync returns at once, and this holder is passed to a PreparedHandler
                    // installed as the prepared listener.
                    mediaPlayer2.prepareAsync();
                }
                final MediaPlayer mediaPlayer3 = (MediaPlayer)this.player;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.setOnPreparedListener(new PreparedHandler(this));
                }
            }
            catch (IOException ex) {
                // A data source that fails to load is logged and STOPPED is reported again. The
                // player is kept, so the next call tries again on the same instance.
                Log.d((String)this.tag, "previewAudio: ", (Throwable)ex);
                this.setPlaybackState(playback_STOPPED);
            }
        }
        else {
            final MediaPlayer mediaPlayer4 = (MediaPlayer)this.player;
            if (mediaPlayer4 != null) {
                // A CompletionHandler tied to this holder is installed before start, so it is in
                // place when the file ends.
                mediaPlayer4.setOnCompletionListener(new CompletionHandler(this, 0));
            }
            final MediaPlayer mediaPlayer5 = (MediaPlayer)this.player;
            if (mediaPlayer5 != null) {
                mediaPlayer5.start();
            }
            this.setPlaybackState(PlaybackState.PLAYING);
        }
    }

    /**
     * Runs only when a player exists and is not playing, then reports PLAYING; unlike
     * previewAudio, it installs no completion listener.
     */
    public final void resumePlayback() {
        final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
        if (mediaPlayer != null) {
            Intrinsics.checkNotNull((Object)mediaPlayer);
            final boolean playing = mediaPlayer.isPlaying();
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
        // The field is set before the listener runs, so a listener that reads back the holder sees
        // the new state.
        this.state = state;
        final PlaybackListener playbackListener = (PlaybackListener)this.secondary;
        if (playbackListener != null) {
            playbackListener.onPlaybackStateChanged(state);
        }
        final Intent intent = new Intent("audio_playback_status");
        // The state is the extra named "active_device_list" in the "audio_playback_status"
        // broadcast; receivers must read that key.
        intent.putExtra("active_device_list", state);
        LocalBroadcastManager.getInstance((Context)this.primary).sendBroadcast(intent);
    }

    public final void stopPlayback() {
        if ((MediaPlayer)this.player != null) {
            // STOPPED is reported before stop and release, and the field is then cleared. The next
            // previewAudio therefore creates a fresh player and takes the loading branch.
            this.setPlaybackState(PlaybackState.STOPPED);
            final MediaPlayer mediaPlayer = (MediaPlayer)this.player;
            if (mediaPlayer != null) {
                mediaPlayer.stop();
            }
            final MediaPlayer mediaPlayer2 = (MediaPlayer)this.player;
            if (mediaPlayer2 != null) {
                mediaPlayer2.release();
            }
            this.player = null;
        }
    }

    // getRecaptchaToken (kind 3): Firebase Auth's reCAPTCHA token cache, merged in by R8; library code, left out.
}
