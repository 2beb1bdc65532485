/*
 * Shows teams as single-text rows that report clicks to a DialogResultListener, highlighting only
 * the team whose id is 0. onCreateViewHolder records the name view's text colours and background
 * tint as the layout set them. onBindViewHolder puts those values back on rows that are not
 * highlighted, so a recycled row loses any earlier highlight.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.SimpleTextItemBinding;
import app.listeners.DialogResultListener;
import app.viewholder.ErrorViewHolder;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;

public final class GalleryTeamSelectAdapter extends RecyclerView.Adapter {
   public final DialogResultListener listener;
   public final ArrayList teams;
   /**
    * Captured from each newly inflated row and overwritten by the next one, so it holds the
    * layout's default as long as every row uses the same layout.
    */
   private ColorStateList defaultTextColors;
   private ColorStateList defaultBackgroundTint;

   public GalleryTeamSelectAdapter(DialogResultListener listener) {
      Intrinsics.checkNotNullParameter(listener, "listener");
      this.listener = listener;
      this.teams = new ArrayList();
   }

   @Override
   public final int getItemCount() {
      return this.teams.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ErrorViewHolder viewHolder = (ErrorViewHolder)holder;
      Intrinsics.checkNotNullParameter(viewHolder, "holder");
      SimpleTextItemBinding binding = viewHolder.binding;
      TextView nameText = binding.itemNameText;
      nameText.setText(((TeamItem)this.teams.get(position)).getName());
      // A null id falls into the default branch.
      Integer id = ((TeamItem)this.teams.get(position)).getId();
      // Only the team with id 0 is styled here, with a primary-grey tint and black text. Other
      // rows get back the tint and colour that the layout gave the view.
      if (id != null && id == 0) {
         ColorStateList tint = ColorStateList.valueOf(ResourcesCompat.getColor(binding.getRootLayout().getContext().getResources(), R.color.colorPrimaryGrey, null));
         TextView highlighted = binding.itemNameText;
         highlighted.setBackgroundTintList(tint);
         highlighted.setTextColor(ResourcesCompat.getColor(binding.getRootLayout().getContext().getResources(), R.color.colorBlack, null));
      } else {
         nameText.setBackgroundTintList(this.defaultBackgroundTint);
         nameText.setTextColor(this.defaultTextColors);
      }

      // The position is captured at bind time, so a row must be rebound after items move for its
      // clicks to report the right position.
      binding.getRootLayout().setOnClickListener(new DeviceItemClickListener(this, position, 2));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      View view = AppHelpers.inflateView(parent, "parent", R.layout.gallery_team_select_item, parent, false);
      int teamNameId = R.id.team_name;
      TextView teamName = (TextView)ViewBindings.findChildViewById(view, R.id.team_name);
      if (teamName != null) {
         // Stored before any bind changes this view, so these are the values that come from the
         // layout.
         this.defaultTextColors = teamName.getTextColors();
         this.defaultBackgroundTint = teamName.getBackgroundTintList();
         SimpleTextItemBinding binding = new SimpleTextItemBinding((ConstraintLayout)view, teamName, 2);
         return new ErrorViewHolder(binding);
      } else {
         String resourceName = view.getResources().getResourceName(teamNameId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
      }
   }
}
