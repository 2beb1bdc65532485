package listeners;

public interface ScoreListener {
}
