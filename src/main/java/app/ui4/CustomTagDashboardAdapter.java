/*
 * Shows custom tags as rows whose name label is painted in the tag's stored hex colour, with edit,
 * delete, menu, option and action buttons wired to listeners that receive this adapter and the
 * tag. updateItems diffs the old list against the new one with DiffUtil before swapping the
 * contents, while clearItems empties the list and rebinds everything. onBindViewHolder normalises
 * the colour code and picks white or black text from the colour's luminance. The Boolean value of
 * showIconFlag decides whether the container view is shown.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.diff.CustomTagDiffCallback;
import app.listeners.CustomTagListener;
import app.ui.listeners.DialogActionListener;
import app.ui3.ActionClickListener;
import app.viewholder.AlertViewHolder;
import app.binding.TagItemBinding;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.CustomTag;

import java.util.ArrayList;
import java.util.List;

public final class CustomTagDashboardAdapter extends RecyclerView.Adapter {
   public final Activity activity;
   public final CustomTagListener listener;
   public final ArrayList items;
   /** The shown tags under the name DialogActionListener reads (kind 5). */
   public final ArrayList getTags() { return items; }
   public int selectedIndex;
   public CustomTag selectedTag;
   public final Lazy firstFlag;
   public final Lazy secondFlag;
   /**
    * Evaluated once, on first read; its Boolean result then drives container visibility on every
    * bind.
    */
   public final Lazy showIconFlag;

   public CustomTagDashboardAdapter(FragmentActivity activity, CustomTagListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.activity = activity;
      this.listener = listener;
      this.items = new ArrayList();
      new ArrayList();
      this.firstFlag = LazyKt.lazy(new ServicesLazy(this, 0));
      this.secondFlag = LazyKt.lazy(new ServicesLazy(this, 2));
      this.showIconFlag = LazyKt.lazy(new ServicesLazy(this, 1));
   }

   /**
    * Gives the menu button a grey tint and the ellipsis image. Both steps check for null, so a
    * binding whose menuButton is null passes through untouched.
    */
   public static void onBindViewHolder$styleMenuButton(TagItemBinding binding, Context context) {
      ImageView menuButton = binding.menuButton;
      if (menuButton != null) {
         menuButton.setBackgroundTintList(ResourcesCompat.getColorStateList(context.getResources(), R.color.colorGrey, null));
      }

      ImageView menuIcon = binding.menuButton;
      if (menuIcon != null) {
         menuIcon.setImageResource(R.drawable.ellipsis_black);
      }

   }

   public final void clearItems() {
      this.items.clear();
      this.notifyDataSetChanged();
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // The row id is the tag's id when set, else the position, so a tag with id 7 at position 0
      // reports 7.
      Integer id = ((CustomTag)this.items.get(position)).getId();
      return id != null ? (long)id.intValue() : position;
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      AlertViewHolder viewHolder = (AlertViewHolder)holder;
      CustomTag tag = (CustomTag)this.items.get(position);
      Context context = viewHolder.itemView.getContext();
      TagItemBinding binding = viewHolder.binding;
      // Reset on every bind, because a recycled row may still carry visibility set for an earlier
      // tag.
      binding.leadingIcon.setVisibility(View.GONE);
      binding.actionIcon.setVisibility(View.VISIBLE);
      View container = binding.container;
      int visibility;
      if ((Boolean)this.showIconFlag.getValue()) {
         visibility = View.VISIBLE;
      } else {
         visibility = View.GONE;
      }

      container.setVisibility(visibility);
      if ((Boolean)this.showIconFlag.getValue()) {
         ImageView extraIcon = binding.extraIcon;
         if (extraIcon != null) {
            extraIcon.setVisibility(View.GONE);
         }
      }

      binding.nameText.setText(tag.getName());
      String storedColor = tag.getColorCode();
      boolean noColor;
      // A null or empty colour code skips all colour work, leaving the name label's text colour
      // and tint as the view already had them.
      if (storedColor == null || storedColor.length() == 0) {
         noColor = true;
      } else {
         noColor = false;
      }

      if (!noColor) {
         String checkedColor = tag.getColorCode();
         boolean validLength;
         if (checkedColor != null && checkedColor.length() == 6) {
            validLength = true;
         } else {
            validLength = false;
         }

         // Anything but a six-digit code falls back to white
         if (!validLength) {
            // This writes back into the tag object itself, so it keeps "FFFFFF" after the row is
            // shown; a code such as "FFF" becomes "FFFFFF".
            tag.setColorCode("FFFFFF");
         }

         Intrinsics.checkNotNull(context);
         String colorCode = tag.getColorCode();
         boolean blank;
         // A six-character code made only of whitespace counts as blank and gets black text with
         // no tint.
         if (colorCode != null && !StringsKt.isBlank(colorCode)) {
            blank = false;
         } else {
            blank = true;
         }

         if (blank) {
            binding.nameText.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.colorBlack, null));
            binding.nameText.setBackgroundTintList(null);
         } else {
            int textColorRes;
            // Light text on dark tag colours, dark text otherwise
            if (Color.luminance(Color.parseColor("#" + colorCode)) < 0.5) {
               // Luminance runs from 0 to 1: "000000" gives 0 and so white text, while "FFFFFF"
               // gives 1 and so black text.
               textColorRes = R.color.colorWhite;
            } else {
               textColorRes = R.color.colorBlack;
            }

            binding.nameText.setTextColor(ResourcesCompat.getColor(context.getResources(), textColorRes, null));
            // The six characters must be hex digits, because Color.parseColor throws
            // IllegalArgumentException for anything else.
            ColorStateList tint = ColorStateList.valueOf(Color.parseColor("#" + colorCode));
            binding.nameText.setBackgroundTintList(tint);
         }
      }

      Intrinsics.checkNotNull(context);
      onBindViewHolder$styleMenuButton(binding, context);
      View menuButton = binding.menuButton;
      if (menuButton != null) {
         // The menu listener also gets the binding and context, unlike the edit, delete and row
         // listeners, which get only the adapter and the tag.
         menuButton.setOnClickListener(new DialogActionListener(this, tag, binding, context, 5));
      }

      // Edit, delete and whole-row clicks share one listener class, told apart by the values 0, 1
      // and 2.
      binding.editButton.setOnClickListener(new CustomTagRowClickListener(this, tag, 0));
      binding.actionIcon.setOnClickListener(new ActionClickListener(this, context, tag, 10));
      binding.deleteButton.setOnClickListener(new CustomTagRowClickListener(this, tag, 1));
      View optionButton = binding.optionButton;
      if (optionButton != null) {
         optionButton.setOnClickListener(new ActionClickListener(binding, this, context, 11));
      }

      binding.getRoot().setOnClickListener(new CustomTagRowClickListener(this, tag, 2));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      TagItemBinding binding = TagItemBinding.inflate(LayoutInflater.from(this.activity), parent);
      return new AlertViewHolder(binding);
   }

   public static void updateItems(CustomTagDashboardAdapter adapter, List newItems) {
      ArrayList items = adapter.items;
      // The diff must run before clear, because the callback reads the same list object that is
      // then emptied and refilled; clearing first would make every row look newly inserted.
      DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new CustomTagDiffCallback(items, newItems));
      Intrinsics.checkNotNullExpressionValue(diffResult, "calculateDiff(...)");
      items.clear();
      items.addAll(newItems);
      // Dispatching after the swap means the adapter already reports the new contents when
      // RecyclerView handles the insert, remove and move events.
      diffResult.dispatchUpdatesTo(adapter);
   }
}
