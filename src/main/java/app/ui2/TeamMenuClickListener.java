/*
 * Reacts to a choice in a popup menu of the team creation screen: the home or away default item
 * opens the fragment's defaults dialog, stores a defaults type on the fragment and retitles the
 * form's hint view.
 */
package app.ui2;

import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.widget.PopupMenu;

import app.binding.SettingsFormBinding;

import com.garlato.snipbackai.R;

public final class TeamMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final CreateTeamFragment fragment;
    public final SettingsFormBinding binding;

    public TeamMenuClickListener(CreateTeamFragment createTeamFragment, SettingsFormBinding settingsFormBinding) {
        this.fragment = createTeamFragment;
        this.binding = settingsFormBinding;
    }

    @Override // androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        CreateTeamFragment fragment = this.fragment;
        SettingsFormBinding binding = this.binding;
        // A null item or any other id changes nothing, yet true is still returned, so the click
        // counts as handled.
        if (menuItem != null) {
            int itemId = menuItem.getItemId();
            TextView hintView = binding.hintView;
            // Home passes 0 to the dialog but stores type 1, while away passes 1 and stores 2;
            // home sets the type after opening the dialog, away before.
            if (itemId == R.id.menu_home_default) {
                fragment.showDefaultsDialog(0);
                fragment.defaultsType = 1;
                hintView.setText("Home Default");
            } else if (itemId == R.id.menu_away_default) {
                fragment.defaultsType = 2;
                fragment.showDefaultsDialog(1);
                hintView.setText("Away Default");
            }
        }
        return true;
    }
}
