package app.ui;

public interface MenuOptionListener {
}
