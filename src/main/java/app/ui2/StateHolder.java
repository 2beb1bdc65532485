package app.ui2;

/**
 * Only holds a BookmarkerFragment reference and has no behaviour.
 */
public final class StateHolder {
    public final BookmarkerFragment obj;

    public StateHolder(BookmarkerFragment recordingFragment) {
        this.obj = recordingFragment;
    }


}
