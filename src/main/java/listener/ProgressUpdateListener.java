package listener;

public interface ProgressUpdateListener {
}
