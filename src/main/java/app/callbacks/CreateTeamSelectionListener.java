package app.callbacks;

public interface CreateTeamSelectionListener {
}
