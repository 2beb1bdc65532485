package app.callbacks;

public interface GameOptionsListener {
}
