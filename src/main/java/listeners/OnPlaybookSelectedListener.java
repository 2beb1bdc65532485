package listeners;

/**
 * Picks in the playbook/team/tag-collection chooser.
 */
public interface OnPlaybookSelectedListener {
    void onTeamSelected(Object team);
    void onTagCollectionSelected(Object tagCollection);
    void onPlaybookSelected(Object playbook, int position, boolean backPress);
}
