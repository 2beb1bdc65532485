/*
 * Long-press handler for a settings fragment view that shares logcat output. The context is read
 * on the calling thread, then shareLogcat runs in a coroutine on a new IO-dispatcher scope.
 */
package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.download2.LogcatShareTaskKt;

public final class MultiViewLongClickListener implements View.OnLongClickListener {
    public final SettingsFragment fragment;

    public MultiViewLongClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Fragment owner = this.fragment;
        Context context = owner.requireContext();
        kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> LogcatShareTaskKt.shareLogcat(context, (kotlin.coroutines.Continuation) c));
        // Returning true marks the long press as handled.
        return true;
    }
}
