package app.callbacks;

public interface PlayerActionListener2 {
}
