package app.ui;

/**
 * A session fetch's state holder (SessionFetchCallback), handed to the session sync that runs
 * for it.
 */
public interface GameSessionState {
}
