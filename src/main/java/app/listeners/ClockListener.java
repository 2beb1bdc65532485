package app.listeners;

public interface ClockListener {
}
