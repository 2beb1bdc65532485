package app.listener;

public interface ProgressListener2 {
}
