package app.ui;

public interface OtherPeriodCallback {
}
