/*
 * Listens for an orientation broadcast on behalf of VideoPlayerFragment2 and leaves that fragment
 * by popping the activity's back stack when the orientation_code extra is 1.
 */
package app.ui2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public final class OrientationReceiver extends BroadcastReceiver {
    public final VideoPlayerFragment2 fragment;

    public OrientationReceiver(VideoPlayerFragment2 videoPlayerFragment2) {
        this.fragment = videoPlayerFragment2;
    }

    @Override
    // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // The default of 1 means a broadcast without the extra also pops the fragment.
        if (intent.getIntExtra("orientation_code", 1) == 1) {
            VideoPlayerFragment2 fragment = this.fragment;
            fragment.requireActivity().getSupportFragmentManager().popBackStack();
            Log.d(fragment.tag, "landscape");
        }
    }
}
