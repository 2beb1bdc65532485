package app.ui;

public interface PeriodConfirmListener {
}
