package app.callbacks;

/**
 * Told the name entered in the create-reel dialog (DialogHelper.showCreateReelDialog).
 */
public interface CreateReelListener {
    void createReel(String name);
}
