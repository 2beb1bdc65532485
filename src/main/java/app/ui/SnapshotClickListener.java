package app.ui;

public interface SnapshotClickListener {
}
