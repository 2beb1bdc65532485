package app.callbacks;

public interface TeamActionListener {
}
