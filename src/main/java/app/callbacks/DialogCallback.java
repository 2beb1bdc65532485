package app.callbacks;

/**
 * The listener type of StatReportDialog.callback and TabAdapter.tabListener (GamesDashboardFragment).
 */
public interface DialogCallback {
}
