/*
 * Binds a list row with two text views. The binding is either built directly or inflated by one of
 * two static factories. Each factory inflates its own layout without attaching it to the parent,
 * looks up the checkbox and item-name views by ID, and builds the binding with a fixed variant: 2
 * for the player list row, 0 for the search result row. A missing view ends in an exception that
 * names its resource ID.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garlato.snipbackai.R;

public final class ListItemBinding implements ViewBinding {

   // Identifies which layout this binding was inflated from
   public final int variant;
   public final ConstraintLayout rootView;
   public final TextView checkbox;
   public final TextView itemNameText;

   public ListItemBinding(final ConstraintLayout rootView, final TextView checkbox, final TextView itemNameText, final int variant) {
       this.variant = variant;
       this.rootView = rootView;
       this.checkbox = checkbox;
       this.itemNameText = itemNameText;
   }

   @Override
   public final View getRoot() {
       return rootView;
   }

    public static ListItemBinding inflatePlayerListItem(final LayoutInflater inflater, final ViewGroup parent) {
        // Passing parent with attachToRoot false lets the layout use the parent's layout params
        // while leaving the attach step to the caller.
        final View view = inflater.inflate(R.layout.playerlistitem, parent, false);
        int id;
        // id is set before each lookup, so on failure it still holds the ID that was not found.
        // For example, if checkbox is found but txt_itemname is not, the message names
        // txt_itemname.
        id = R.id.checkbox;
        TextView checkBoxView = (TextView) ViewBindings.findChildViewById(view, id);
        if (checkBoxView != null) {
            id = R.id.txt_itemname;
            final TextView txtItemname = (TextView) ViewBindings.findChildViewById(view, id);

            if (txtItemname != null) {
                // The cast assumes the layout's root is a ConstraintLayout; any other root type
                // fails with ClassCastException.
                return new ListItemBinding((ConstraintLayout) view, checkBoxView, txtItemname, 2);
            }
        }

        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static ListItemBinding inflateSearchResult(final LayoutInflater inflater, final ViewGroup parent) {
        final View view = inflater.inflate(R.layout.adapter_search_result, parent, false);
        int id;
        id = R.id.checkbox;
        TextView checkbox = (TextView) ViewBindings.findChildViewById(view, id);

        if (checkbox != null) {
            id = R.id.txt_itemname;
            TextView txtItemName = (TextView) ViewBindings.findChildViewById(view, id);

            if (txtItemName != null) {
                return new ListItemBinding((ConstraintLayout) view, checkbox, txtItemName, 0);
            }
        }
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
