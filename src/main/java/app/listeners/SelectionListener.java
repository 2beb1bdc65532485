package app.listeners;

/**
 * Told when the network comes back.
 */
public interface SelectionListener {
    void onNetworkAvailable();
}
