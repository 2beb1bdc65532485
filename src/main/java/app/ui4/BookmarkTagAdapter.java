/*
 * Shows a list of bookmark tag mappings as rows, each with a name and a tint-coloured checkbox,
 * and tracks which mappings are selected. setItems replaces the whole list, and toggleSelection or
 * clearSelection change the selection. Each of these ends in notifyDataSetChanged, so every
 * visible row is rebound, and onBindViewHolder paints the checkbox red for selected mappings and
 * grey otherwise. Each row's click goes to a ClickHandler built with that row's mapping and this
 * adapter.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ListItemBinding;
import app.listeners.BookmarkFilterListener;
import app.ui5.ClickHandler;
import app.viewholder.BadgeViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.BookmarkTagMapping;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class BookmarkTagAdapter extends RecyclerView.Adapter {
   public final Activity activity;
   public final BookmarkFilterListener listener;
   /**
    * Rows in display order. Entries are BookmarkTagMapping values that may be null, which is why
    * getItemId and onBindViewHolder check for null.
    */
   public final ArrayList items;
   /**
    * Selected mappings, matched by equals through contains and remove; toggleSelection keeps each
    * mapping here at most once.
    */
   public ArrayList<BookmarkTagMapping> selectedMappings;

   public BookmarkTagAdapter(FragmentActivity activity, BookmarkFilterListener listener) {
      this.activity = activity;
      this.listener = listener;
      this.items = new ArrayList();
      this.selectedMappings = new ArrayList<>();
      LazyKt.lazy(new AdapterCallback(this, 20));
   }

   public final void clearSelection() {
      // A new list replaces the old one rather than clearing it, so any code still holding the old
      // list reference keeps its contents.
      this.selectedMappings = new ArrayList<>();
      this.notifyDataSetChanged();
   }

   public final void setItems(List newItems) {
      // Copies into the existing list, so the adapter never keeps the caller's list. The selection
      // is left unchanged, even for mappings that are no longer shown.
      this.items.clear();
      this.items.addAll(newItems);
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // Uses the custom tag id as the row id when there is one, else the position. A mapping with
      // custom tag id 42 at position 3 yields 42; a mapping with none yields 3.
      BookmarkTagMapping mapping = (BookmarkTagMapping)this.items.get(position);
      if (mapping != null) {
         Integer customTagId = mapping.getCustomTagId();
         if (customTagId != null) {
            return customTagId.intValue();
         }
      }

      return position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      BadgeViewHolder viewHolder = (BadgeViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      BookmarkTagMapping mapping = (BookmarkTagMapping)this.items.get(position);
      boolean hasItems = !this.items.isEmpty();
      Context context = this.activity;
      ListItemBinding binding = viewHolder.binding;
      if (hasItems) {
         binding.itemNameText.setText(mapping != null ? mapping.getName() : null);
         // Selection is checked with equals, so an equal mapping from a newer list still shows as
         // selected.
         boolean selected = this.selectedMappings.contains(mapping);
         View checkbox = binding.checkbox;
         if (selected) {
            checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.ai_red, null)));
         } else {
            checkbox.setBackgroundTintList(ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.colorGrey, null)));
         }
      } else {
         TextView nameText = binding.itemNameText;
         Integer customTagId = mapping != null ? mapping.getCustomTagId() : null;
         String name = mapping != null ? mapping.getName() : null;
         // Joins the id and name with a comma, and each part prints as "null" when missing.
         nameText.setText(customTagId + "," + name);
         ColorStateList greyTint = ColorStateList.valueOf(ResourcesCompat.getColor(context.getResources(), R.color.colorGrey, null));
         binding.checkbox.setBackgroundTintList(greyTint);
      }

      // Set on every bind, so a recycled row's click carries the mapping it now shows, not the one
      // it held before.
      viewHolder.itemView.setOnClickListener(new ClickHandler(19, mapping, this));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppHelpers.inflateView(parent, "parent", R.layout.taglistitem, parent, false);
      // missingId always names the view being looked up, so the exception names the first view
      // that is absent. With checkbox found but txt_itemname missing, the message names
      // txt_itemname.
      int missingId = R.id.checkbox;
      TextView checkbox = (TextView)ViewBindings.findChildViewById(view, R.id.checkbox);
      if (checkbox != null) {
         missingId = R.id.txt_itemname;
         TextView itemName = (TextView)ViewBindings.findChildViewById(view, R.id.txt_itemname);
         if (itemName != null) {
            ListItemBinding binding = new ListItemBinding((ConstraintLayout)view, checkbox, itemName, 3);
            return new BadgeViewHolder(binding);
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final void toggleSelection(BookmarkTagMapping mapping) {
      // Adds an unselected mapping or removes a selected one, so two calls with the same mapping
      // restore the first state.
      if (!this.selectedMappings.contains(mapping)) {
         this.selectedMappings.add(mapping);
      } else {
         this.selectedMappings.remove(mapping);
      }

      // Rebinds every row rather than only the toggled one, because the mapping's position is
      // never looked up.
      this.notifyDataSetChanged();
   }
}
