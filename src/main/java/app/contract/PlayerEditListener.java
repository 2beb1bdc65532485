package app.contract;

public interface PlayerEditListener {
}
