/*
 * Ties a player start and a restyle of two buttons to one tap. Each tap builds a new coroutine
 * scope on the IO dispatcher and launches the suspend call there. Without waiting for it, the tap
 * then restyles both buttons on the calling thread from the fragment's activity resources. The
 * launched Job is not kept, so nothing in this class cancels it.
 */
package app.ui3;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.download2.AppUtilKt;
import app.services.FirebaseBridge;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.media3.ui.PlayerView;

import com.garlato.snipbackai.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles a tap on one of two paired buttons. The tapped button gets the selected look and the
 * other the unselected look. Both kinds start fragment.setupPlayer with the player view and URL
 * on the IO scope.
 */
public final class ToggleButtonClickListener implements View.OnClickListener {

    /**
     * Selects a branch, but the branches match, so every value behaves the same.
     */
    public final int kind;

    /**
     * The tapped button, which receives background_button and white text.
     */
    public final TextView button;

    public final LibraryFragment fragment;

    /**
     * Receives background_game_selector and black text on each tap.
     */
    public final TextView otherButton;

    public final PlayerView videoView;

    /**
     * Passed unchanged to setupPlayer, and a null URL is not checked here.
     */
    public final String videoUrl;

    public ToggleButtonClickListener(TextView button, LibraryFragment fragment, TextView otherButton, PlayerView simpleVideoView, String videoUrl, int kind) {
        this.kind = kind;
        this.button = button;
        this.fragment = fragment;
        this.otherButton = otherButton;
        this.videoView = simpleVideoView;
        this.videoUrl = videoUrl;

    }

    @Override
    public final void onClick(View view) {
        TextView otherButton = this.otherButton;
        TextView button = this.button;
        String videoUrl = this.videoUrl;
        PlayerView simpleVideoView = this.videoView;
        LibraryFragment fragment = this.fragment;
        int color;


        switch (kind) {
            case 0 -> {
                // Throws if the fragment or the player view is null; the buttons and the URL are
                // not checked.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(simpleVideoView, "$simpleVideoView");

                CoroutineDispatcher context = Dispatchers.getDefault();
                // The lambda hands over the coroutine's continuation so that setupPlayer can
                // suspend. Launch returns at once, so the styling below runs while the player may
                // still be setting up.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.setupPlayer(simpleVideoView, videoUrl, continuation));
                // newTheme() creates a fresh, empty theme, so theme attributes in the drawable are
                // not resolved against the activity's theme. requireActivity throws
                // IllegalStateException when the fragment is detached.
                button.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.background_button, fragment.requireActivity().getResources().newTheme()));
                otherButton.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.background_game_selector, fragment.requireActivity().getResources().newTheme()));
                color = R.color.colorBlack;
                FragmentActivity requireActivity = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
                // getThemeColor receives the colour resource and the activity. The color local is
                // reused, holding black here and white for the tapped button.
                otherButton.setTextColor(AppUtilKt.getThemeColor(color, requireActivity));
                color = R.color.colorWhite;
                FragmentActivity requireActivity2 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity2, "requireActivity(...)");
                button.setTextColor(AppUtilKt.getThemeColor(color, requireActivity2));
            }
            // Same styling and player start as kind 0.
            default -> {
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(simpleVideoView, "$simpleVideoView");
                CoroutineDispatcher context2 = Dispatchers.getDefault();
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> fragment.setupPlayer(simpleVideoView, videoUrl, continuation));
                button.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.background_button, fragment.requireActivity().getResources().newTheme()));
                otherButton.setBackground(ResourcesCompat.getDrawable(fragment.requireActivity().getResources(), R.drawable.background_game_selector, fragment.requireActivity().getResources().newTheme()));
                color = R.color.colorBlack;
                FragmentActivity requireActivity3 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity3, "requireActivity(...)");
                otherButton.setTextColor(AppUtilKt.getThemeColor(color, requireActivity3));
                color = R.color.colorWhite;
                FragmentActivity requireActivity4 = fragment.requireActivity();
                Intrinsics.checkNotNullExpressionValue(requireActivity4, "requireActivity(...)");
                button.setTextColor(AppUtilKt.getThemeColor(color, requireActivity4));
            }
        }
    }
}
