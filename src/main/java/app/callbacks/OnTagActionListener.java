package app.callbacks;

public interface OnTagActionListener {
}
