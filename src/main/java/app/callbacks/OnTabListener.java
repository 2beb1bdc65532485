package app.callbacks;

public interface OnTabListener {
}
