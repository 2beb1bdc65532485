package app.callbacks;

public interface GamesTeamsPlayerActionListener {
}
