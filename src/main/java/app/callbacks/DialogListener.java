package app.callbacks;

/**
 * Told which team was picked in a dialog list.
 */
public interface DialogListener {
    default void onTeamSelected(Object item) {}
}
