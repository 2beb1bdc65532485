/*
 * RecyclerView adapter listing games saved on the device, each row showing its 1-based number and
 * name on alternating grey and white backgrounds. Binding a row starts a GameSessionStatusJob on
 * the main dispatcher to colour the row's status dot asynchronously, and wires taps on the row and
 * its action view to GameActionClickListener in modes 0 and 1. Jobs are tracked per view holder,
 * so rebinding a recycled holder cancels the job still running for its previous game.
 */
package app.ui4;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

import app.binding.TagItemBinding;
import app.callbacks.GameActionListener;
import app.viewholder.LinearViewHolder;

public final class LocallySavedGamesAdapter extends RecyclerView.Adapter {
   /**
    * Entries are read by position as GameItem in both getItemId and onBindViewHolder.
    */
   public final ArrayList items;
   public final GameActionListener listener;
   /**
    * Built lazily, so no repository exists until the first status job reads it.
    */
   public final Lazy repository;
   public final Activity activity;
   /**
    * Keeps one job per holder. Rebinding replaces the entry rather than adding one, so the map
    * holds at most one entry for each holder ever bound.
    */
   private final HashMap<RecyclerView.ViewHolder, Job> statusJobs = new HashMap<>();

   public LocallySavedGamesAdapter(FragmentActivity latestContext, GameActionListener gameActionListener) {
      this.activity = latestContext;
      this.listener = gameActionListener;
      this.items = new ArrayList();
      this.repository = LazyKt.lazy(new AdapterCallback(this, 8));
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      // Uses the game's id as the row's item id.
      return ((GameItem)this.items.get(position)).getId();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      Object item = this.items.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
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

      // Shows position + 1, so the first row reads 1.
      tagItemBinding.numberText.setText(position + 1 + "");
      tagItemBinding.nameText.setText(gameItem.getName().toString());
      Job previousJob = this.statusJobs.get(holder);
      // Cancelling the old job stops the holder's earlier game from painting its status onto this
      // row after the rebind.
      if (previousJob != null) {
         previousJob.cancel((CancellationException) null);
      }
      // Each launch uses a new scope that nothing else holds, so this map is the only handle for
      // cancelling the job.
      this.statusJobs.put(holder, BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GameSessionStatusJob(this, gameItem, tagItemBinding, null)));
      tagItemBinding.rowLayout.setOnClickListener(new GameActionClickListener(this, gameItem, 0));

      tagItemBinding.actionView.setOnClickListener(new GameActionClickListener(this, gameItem, 1));
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      LayoutInflater inflater = LayoutInflater.from(parent.getContext());
      TagItemBinding binding = TagItemBinding.inflate(inflater, parent);
      return new LinearViewHolder(binding);
   }
}
