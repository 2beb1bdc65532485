package app.listeners;

/**
 * Told which position was picked in the organization dropdown.
 */
public interface SelectionListener2 {
    void onSelectionChanged(int index);
}
