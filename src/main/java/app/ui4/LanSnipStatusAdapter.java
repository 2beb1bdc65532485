/*
 * Lists LAN game snips, one row for each entry in snipItems, showing a numbered snip id and a text
 * for its transfer status. The integer status is turned into a LanSnipStatus through
 * FileStatusHelper.findByValue, and each known status maps to its own message. A null status, or
 * one with no match, shows "Unknown".
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ListItemBinding;
import app.stats.FileStatusHelper;
import app.stats.LanSnipStatus;
import app.viewholder.LanStatusSnipsViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.firebase.LanGameSnipModel;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class LanSnipStatusAdapter extends RecyclerView.Adapter {
   public final ArrayList extraItems = new ArrayList();
   /**
    * Source of the rows; its size is the item count.
    */
   public final ArrayList snipItems = new ArrayList();

   public LanSnipStatusAdapter() {
   }

   @Override
   public final int getItemCount() {
      return this.snipItems.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      LanStatusSnipsViewHolder viewHolder = (LanStatusSnipsViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      ListItemBinding binding = viewHolder.binding;
      binding.rootView.getContext();
      // Rows are numbered from 1, so position 2 with snip id abc reads "3) snip_id: abc".
      String snipText = position + 1 + ") snip_id: " + ((LanGameSnipModel)this.snipItems.get(position)).getSnipId();
      binding.itemNameText.setText(snipText);
      Integer status = ((LanGameSnipModel)this.snipItems.get(position)).getStatus();
      String statusText = "Unknown";
      if (status != null) {
         FileStatusHelper companion = LanSnipStatus.Companion;
         int statusValue = status;
         companion.getClass();
         // A status number with no matching constant gives null here, which keeps the "Unknown"
         // default.
         LanSnipStatus snipStatus = FileStatusHelper.findByValue(statusValue);
         if (snipStatus != null) {
            switch (snipStatus) {
               case LAN_SNIP_CREATED:
                  statusText = "File created";
                  break;
               // Each transfer state shows its own text.
               case LAN_SNIP_TRANSFERRED_TO_MASTER:
                  statusText = "File transferred, not received by master";
                  break;
               case LAN_SNIP_NOT_TRANSFERRED_TO_MASTER:
                  statusText = "File failed to transfer to master";
                  break;
               case LAN_SNIP_MASTER_RECEIVED_FILE:
                  statusText = "File received by Master";
                  break;
               case LAN_SNIP_MASTER_UPLOADED_TO_AWS:
                  statusText = "File uploaded to cloud by master";
                  break;
               case LAN_SNIP_CHILD_UPLOADED_TO_AWS:
                  statusText = "File child uploaded to aws";
                  break;
               case LAN_SNIP_FILE_NOT_FOUND:
                  statusText = "File not found";
                  break;
               default:
                  statusText = "Unknown";
                  break;
            }
         }
      }

      // The binding's checkbox field holds the lan_status text view, because onCreateViewHolder
      // passes that view in the checkbox slot.
      binding.checkbox.setText(statusText);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppHelpers.inflateView(parent, "parent", R.layout.lan_status_snips_list_item, parent, false);
      int missingId = R.id.lan_status;
      TextView statusText = (TextView)ViewBindings.findChildViewById(view, R.id.lan_status);
      if (statusText != null) {
         missingId = R.id.snip_id;
         TextView snipIdText = (TextView)ViewBindings.findChildViewById(view, R.id.snip_id);
         if (snipIdText != null) {
            // The status view goes in the checkbox slot and the snip id view in the name slot,
            // which matches how onBindViewHolder writes to them.
            ListItemBinding binding = new ListItemBinding((ConstraintLayout)view, statusText, snipIdText, 1);
            return new LanStatusSnipsViewHolder(binding);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
