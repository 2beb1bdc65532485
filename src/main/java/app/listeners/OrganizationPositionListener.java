package app.listeners;

/**
 * Told which position was picked in the organization dropdown.
 */
public interface OrganizationPositionListener {
    void onSelectionChanged(int index);
}
