/*
 * Reloads the tag collections of the CustomTagSelectionFragment it holds whenever any broadcast
 * reaches it, ignoring the intent's contents.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class FragmentRefreshReceiver extends BroadcastReceiver {
    public final CustomTagSelectionFragment fragment;

    public FragmentRefreshReceiver(CustomTagSelectionFragment customTagSelectionFragment) {
        this.fragment = customTagSelectionFragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        this.fragment.loadTagCollections();
    }
}
