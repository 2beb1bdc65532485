package app.callbacks;

public interface UserActionListener {
}
