package app.ui4;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;

import app.binding.TagItemBinding;
import app.home.GameActionListener;
import app.viewholder.LinearViewHolder;
import b4.k_2;

/**
 * RecyclerView adapter that lists games. Each row has a running number, the name, a status dot and
 * an action icon.
 */
public final class GameListAdapter2 extends RecyclerView.Adapter {
   public final ArrayList items;
   public final GameActionListener listener;
   public final z7.h_2 repository;
   public final Activity activity;

   public GameListAdapter2(FragmentActivity latestContext, GameActionListener gameActionListener) {
      this.activity = latestContext;
      this.listener = gameActionListener;
      this.items = new ArrayList();
      // GameSessionStatusJob reads the repository holder through getValue().
      this.repository = w8.d0_2.A(new LazyInitializer(this, 8));
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // The item id is the game's id, so ids only stay distinct if games in the list have distinct
      // ids.
      return ((GameItem)this.items.get(position)).getId();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      k_2.j(holder, "holder");
      Object item = this.items.get(position);
      k_2.i(item, "get(...)");
      GameItem gameItem = (GameItem)item;
      TagItemBinding tagItemBinding = ((LinearViewHolder)holder).binding;
      Object rowLayout = tagItemBinding.rowLayout;
      // alternate row colours
      if (position % 2 == 0) {
         int color = ResourcesCompat.getColor(this.activity.getResources(), R.color.colorGreyE2E2E2, this.activity.getResources().newTheme());
         ((LinearLayout) rowLayout).setBackgroundColor(color);
      } else {
         int color = ResourcesCompat.getColor(this.activity.getResources(), R.color.colorWhite, this.activity.getResources().newTheme());
         ((LinearLayout) rowLayout).setBackgroundColor(color);
      }

      ((TextView) tagItemBinding.numberText).setText((CharSequence) (position + 1 + ""));
      ((TextView) tagItemBinding.nameText).setText(gameItem.getName().toString());
      c9.f_2 dispatcher = w8.m0_2.a;
      // Every bind starts a new GameSessionStatusJob, which sets the status dot for this row's
      // game.
      com.bumptech.glide.c.q(
              a4.c.a(b9.r_2.a),
              null,
              new GameSessionStatusJob(this, gameItem, tagItemBinding, null),
              3
      );
      ((LinearLayout) tagItemBinding.rowLayout).setOnClickListener(new GameRowClickListener(this, gameItem, 0));

      ((ImageView) tagItemBinding.actionView).setOnClickListener(new GameRowClickListener(this, gameItem, 1));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      k_2.j(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      TagItemBinding binding = TagItemBinding.inflate(inflater, parent);
      return new LinearViewHolder(binding);
   }
}
