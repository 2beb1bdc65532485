package app.ui2;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import a4.CoroutineScopes;
import app.download2.LogcatShareTask;

/**
 * A long press starts a LogcatShareTask with the fragment's context.
 */
public final class MultiViewLongClickListener implements View.OnLongClickListener {
    public final SettingsFragment fragment;

    public MultiViewLongClickListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onLongClick(View view) {
        Fragment owner = this.fragment;
        Context context = owner.requireContext();
        com.bumptech.glide.c.q(CoroutineScopes.scopeFor(w8.m0_2.b), null, new LogcatShareTask(context, null), 3);
        // Returning true consumes the long press, so no regular click follows it.
        return true;
    }
}
