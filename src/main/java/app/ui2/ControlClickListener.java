/*
 * Handles clicks for two MultiViewFragment controls, chosen by the $type passed at construction. A
 * value of 0 pops the activity's fragment back stack, and any other value toggles video playback
 * through the fragment's control.
 */
package app.ui2;

import android.view.View;

import kotlin.Pair;
public final class ControlClickListener implements View.OnClickListener {
    public final int $type;
    public final MultiViewFragment fragment;

    public ControlClickListener(MultiViewFragment multiViewFragment, int i) {
        this.$type = i;
        this.fragment = multiViewFragment;
    }

    private static void onBackClicked(MultiViewFragment multiViewFragment) {
        multiViewFragment.requireActivity().getSupportFragmentManager().popBackStack();
    }

    private static void onPlayPauseClicked(MultiViewFragment multiViewFragment) {
        Pair currentState = multiViewFragment.getControl().getCurrentState();
        // For example, a state of (3, 3) or (-1, 7) toggles, while (3, 5) leaves playback as it
        // is.
        int first = ((Number) currentState.getFirst()).intValue();
        Object second = currentState.getSecond();
        // playback toggles only when both states are 3 or either one is -1
        if (first == 3 && ((Number) second).intValue() == 3 || ((Number) currentState.getFirst()).intValue() == -1
                || ((Number) second).intValue() == -1) {
            // The current isPlaying result picks the opposite action, so repeated clicks alternate
            // between pause and play.
            if (multiViewFragment.getControl().isPlaying()) {
                multiViewFragment.getControl().pauseVideo(true);
            } else {
                multiViewFragment.getControl().playVideo(true);
            }
        }
    }

    @Override
    public final void onClick(View view) {
        switch (this.$type) {
            case 0:
                onBackClicked(this.fragment);
                break;
            default:
                onPlayPauseClicked(this.fragment);
                break;
        }
    }
}
