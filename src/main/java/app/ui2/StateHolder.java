package app.ui2;

/**
 * Only holds a RecordingFragment reference and has no behaviour.
 */
public final class StateHolder {
    public final RecordingFragment obj;

    public StateHolder(RecordingFragment recordingFragment) {
        this.obj = recordingFragment;
    }


}
