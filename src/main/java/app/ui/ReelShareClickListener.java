/*
 * Click handler for the share player's two music-choice buttons: mode 0 handles the without-music
 * button, and any other mode the with-music button. A click starts a load coroutine on the main
 * dispatcher with the stored tag string. It also restyles both buttons so the tapped one looks
 * selected. The two branches differ only in which continuation they launch and which button gets
 * which style.
 */
package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.download2.AppUtilKt;
import app.binding.SharePlayerBinding;

import com.garlato.snipbackai.R;

/**
 * The reel player dialog's two tabs (DialogHelper.showVideoPlayerDialog): mode 0, the tab without
 * music, plays its url (tag) and every other mode, the tab with music, plays its own; the tapped
 * tab takes the selected look. Mode 0 and every other mode are mirror images.
 */
public final class ReelShareClickListener implements View.OnClickListener {
    public final int mode;
    public final SharePlayerBinding binding;
    public final DialogHelper fragment;
    /**
     * Passed unchanged to whichever load continuation the click launches.
     */
    public final String tag;

    public ReelShareClickListener(SharePlayerBinding bookmarkHolder, DialogHelper actionClickListener, String str, int i) {
        this.mode = i;
        this.binding = bookmarkHolder;
        this.fragment = actionClickListener;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        String str = this.tag;
        DialogHelper actionClickListener = this.fragment;
        SharePlayerBinding bookmarkHolder = this.binding;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkHolder, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // The coroutine runs in a new scope on the main dispatcher that is tied to no
                // lifecycle, so nothing in this listener cancels it if the dialog closes.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoLoadContinuation(actionClickListener, bookmarkHolder, str));
                TextView textView = (TextView) bookmarkHolder.withoutMusicButton;
                Context context = actionClickListener.context;
                // The tapped button gets background_button and white text, and the other gets
                // background_game_selector and black text. Drawables are resolved against a fresh,
                // empty theme from newTheme(), not the context's theme.
                textView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_button, context.getResources().newTheme()));
                TextView textView2 = (TextView) bookmarkHolder.withMusicButton;
                Resources resources = context.getResources();
                Resources.Theme newTheme = context.getResources().newTheme();
                int i2 = R.drawable.background_game_selector;
                textView2.setBackground(ResourcesCompat.getDrawable(resources, i2, newTheme));
                ((TextView) bookmarkHolder.withMusicButton).setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context));
                ((TextView) bookmarkHolder.withoutMusicButton).setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkHolder, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                // Mirrors mode 0 but launches VideoLoadRetryContinuation instead of
                // VideoLoadContinuation, with the same tag.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoLoadRetryContinuation(actionClickListener, bookmarkHolder, str));
                TextView textView3 = (TextView) bookmarkHolder.withMusicButton;
                Context context2 = actionClickListener.context;
                // The selection styling swaps: the with-music button now gets background_button
                // and white text, and the without-music button background_game_selector and black
                // text.
                textView3.setBackground(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.background_button, context2.getResources().newTheme()));
                TextView textView4 = (TextView) bookmarkHolder.withoutMusicButton;
                Resources resources2 = context2.getResources();
                Resources.Theme newTheme2 = context2.getResources().newTheme();
                int i3 = R.drawable.background_game_selector;
                textView4.setBackground(ResourcesCompat.getDrawable(resources2, i3, newTheme2));
                ((TextView) bookmarkHolder.withoutMusicButton).setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context2));
                ((TextView) bookmarkHolder.withMusicButton).setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context2));
                return;
        }
    }
}
