package listeners;

import com.garlato.snipbackai.data.PlayBook.Playbook;

/**
 * Picks in the playbook/team/tag-collection chooser.
 */
public interface OnPlaybookSelectedListener {
    default void onTeamSelected(Object team) {
    }

    default void onTagCollectionSelected(Object tagCollection) {
    }

    void onPlaybookSelected(Playbook playbook, int position, boolean backPress);
}
