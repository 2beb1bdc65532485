package app.task;

/**
 * Receives one outcome: onDataChange with the snapshot, or onCancelled with the error.
 */
public interface TaskListener {
    void onDataChange(c snapshot);

    void onCancelled(d error);
}
