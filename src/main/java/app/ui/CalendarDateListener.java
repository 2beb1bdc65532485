package app.ui;

public interface CalendarDateListener {
}
