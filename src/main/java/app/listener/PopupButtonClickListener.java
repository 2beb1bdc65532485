package app.listener;

public interface PopupButtonClickListener {
}
