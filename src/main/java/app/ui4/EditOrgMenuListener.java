/*
 * Handles picks from an organization row's popup menu. Choosing edit_org hands the stored
 * Organization to the adapter's orgListener. Every item returns true, so the popup treats each
 * pick as consumed, even the ones this listener ignores.
 */
package app.ui4;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Organization;

public final class EditOrgMenuListener implements PopupMenu.OnMenuItemClickListener {
   public final Organization organization;
   public final OrgTeamsAdapter handler;

   public EditOrgMenuListener(Organization organization, OrgTeamsAdapter handler) {
      this.organization = organization;
      this.handler = handler;
   }

   @Override
   public final boolean onMenuItemClick(MenuItem item) {
      boolean handled = true;
      // A null item, any other item id, or a null organization all fall through with no action.
      if (item != null && item.getItemId() == R.id.edit_org) {
         Organization org = this.organization;
         if (org != null) {
            this.handler.orgListener.onOrganizationSelected(org);
         }
      }

      return handled;
   }
}
