package app.ui;

public interface SubscriptionSelectionListener {
}
