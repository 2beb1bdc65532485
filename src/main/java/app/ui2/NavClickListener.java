/*
 * Click handler for the offline bookmark screen, with behaviour picked by the action code. Action
 * 0 pops the host activity's fragment back stack. Any other value starts
 * SaveOfflineBookmarkCoroutine for the fragment on the IO dispatcher.
 */
package app.ui2;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;


public final class NavClickListener implements View.OnClickListener {
    public final int action;
    public final OfflineBookmarkFragment fragment;

    public NavClickListener(OfflineBookmarkFragment offlineBookmarkFragment, int action) {
        this.action = action;
        this.fragment = offlineBookmarkFragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        OfflineBookmarkFragment offlineBookmarkFragment = this.fragment;
        switch (action) {
            case 0:
                // getActivity returns null once the fragment is detached, and then the click does
                // nothing.
                FragmentActivity activity = offlineBookmarkFragment.getActivity();
                if (activity != null) {
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    if (supportFragmentManager != null) {
                        supportFragmentManager.popBackStack();
                    }
                }
                return;
            default:
                // Each click builds a new scope, so each click starts its own save job on the IO
                // pool. Nothing shown here ties that job to the fragment's lifecycle.
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getIO()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new SaveOfflineBookmarkCoroutine(offlineBookmarkFragment));
                return;
        }
    }
}
