package app.callbacks;

public interface UserSelectListener {
}
