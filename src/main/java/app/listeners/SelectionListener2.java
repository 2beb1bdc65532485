package app.listeners;

public interface SelectionListener2 {
}
