package app.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import app.download2.AppUtilKt;
import app.binding.BookmarkHolder;

import com.garlato.snipbackai.R;

/**
 * Click handler for a BookmarkHolder's two tabs. Mode 0 and every other mode are mirror images.
 */
public final class ToggleButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final BookmarkHolder binding;
    public final ActionClickListener fragment;
    public final String tag;

    public ToggleButtonClickListener(BookmarkHolder bookmarkHolder, ActionClickListener actionClickListener, String str, int i) {
        this.mode = i;
        this.binding = bookmarkHolder;
        this.fragment = actionClickListener;
        this.tag = str;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.mode;
        String str = this.tag;
        ActionClickListener actionClickListener = this.fragment;
        BookmarkHolder bookmarkHolder = this.binding;
        switch (i) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkHolder, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                // Mode 0: a VideoLoadContinuation for tag is created first. Then firstTab gets the
                // selector background and black text, and secondTab the plain button background
                // and white text.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoLoadContinuation(actionClickListener, bookmarkHolder, str, null));
                TextView textView = (TextView) bookmarkHolder.secondTab;
                Context context = actionClickListener.context;
                // Drawables are resolved against a fresh theme from newTheme(), so they do not
                // pick up the context's current theme.
                textView.setBackground(ResourcesCompat.getDrawable(context.getResources(), R.drawable.background_button, context.getResources().newTheme()));
                TextView textView2 = (TextView) bookmarkHolder.firstTab;
                Resources resources = context.getResources();
                Resources.Theme newTheme = context.getResources().newTheme();
                int i2 = R.drawable.background_game_selector;
                textView2.setBackground(ResourcesCompat.getDrawable(resources, i2, newTheme));
                ((TextView) bookmarkHolder.firstTab).setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context));
                ((TextView) bookmarkHolder.secondTab).setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context));
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkHolder, "$binding");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(actionClickListener, "this$0");
                kotlinx.coroutines.CoroutineDispatcher dispatcher2 = kotlinx.coroutines.Dispatchers.getDefault();
                // Other modes: a VideoLoadRetryContinuation is used instead, and the two tabs'
                // styles are swapped.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new VideoLoadRetryContinuation(actionClickListener, bookmarkHolder, str, null));
                TextView textView3 = (TextView) bookmarkHolder.firstTab;
                Context context2 = actionClickListener.context;
                textView3.setBackground(ResourcesCompat.getDrawable(context2.getResources(), R.drawable.background_button, context2.getResources().newTheme()));
                TextView textView4 = (TextView) bookmarkHolder.secondTab;
                Resources resources2 = context2.getResources();
                Resources.Theme newTheme2 = context2.getResources().newTheme();
                int i3 = R.drawable.background_game_selector;
                textView4.setBackground(ResourcesCompat.getDrawable(resources2, i3, newTheme2));
                ((TextView) bookmarkHolder.secondTab).setTextColor(AppUtilKt.getThemeColor(R.color.colorBlack, context2));
                ((TextView) bookmarkHolder.firstTab).setTextColor(AppUtilKt.getThemeColor(R.color.colorWhite, context2));
                return;
        }
    }
}
