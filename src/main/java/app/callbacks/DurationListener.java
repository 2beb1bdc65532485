package app.callbacks;

public interface DurationListener {
}
