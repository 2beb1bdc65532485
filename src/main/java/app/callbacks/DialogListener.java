package app.callbacks;

/**
 * Told which team was picked in a dialog list.
 */
public interface DialogListener {
    void onTeamSelected(Object item);
}
