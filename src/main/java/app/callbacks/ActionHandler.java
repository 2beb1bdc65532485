package app.callbacks;

public interface ActionHandler {
}
