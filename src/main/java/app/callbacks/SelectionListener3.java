package app.callbacks;

public interface SelectionListener3 {
}
