package app.callbacks;

/**
 * Marks the screen that owns the pool list (GamesDashboardFragment); the pool adapter reads its
 * selection through it.
 */
public interface KioskListener {
}
