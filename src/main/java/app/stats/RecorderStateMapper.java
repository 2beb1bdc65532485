/*
 * Turns a recorder code into a RecorderState by comparing it against each constant's own code.
 */
package app.stats;

public final class RecorderStateMapper {
    // Unknown codes fall back to AWAY.
    public static RecorderState fromCode(int code) {
        RecorderState result;
        // Code 0 reaches AWAY through the same branch as unmatched codes such as 5, so the two
        // cannot be told apart.
        if (code != RecorderState.RECORDING.getCode()) {
            if (code != RecorderState.PAUSED.getCode()) {
                result = RecorderState.AWAY;
            } else {
                result = RecorderState.PAUSED;
            }
        } else {
            result = RecorderState.RECORDING;
        }
        return result;
    }
}
