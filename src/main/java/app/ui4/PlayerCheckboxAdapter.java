/*
 * Lists players paired with their team names as checkbox rows, and marks a row as checked when its
 * player is in selectedPlayers. updateTeams launches a TagPlayerSyncCoroutine on the IO dispatcher
 * without waiting for it, then replaces the whole list and redraws every row. That coroutine may
 * therefore finish after the new list is shown. Each row's click goes to a SwitchClickListener
 * given the adapter, the player and the row position.
 */
package app.ui4;

import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.ImageTextBinding;
import app.viewholder.ProfileViewHolder;
import kotlin.jvm.internal.Intrinsics;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.ArrayList;
import java.util.List;

public final class PlayerCheckboxAdapter extends RecyclerView.Adapter {

    /**
     * Rows are checked by a contains test, so Players equality decides which rows show as
     * selected; the field itself can be replaced.
     */
    public List selectedPlayers;
    public final Context context;
    public final int layoutMode;
    /**
     * Each element is a Pair of a Players object and the team name shown in brackets.
     */
    public final ArrayList teams;
    public final Lazy lazyState;

    public PlayerCheckboxAdapter(FragmentActivity fragment, int layoutMode){
        this.context = fragment;
        this.layoutMode = layoutMode;
        this.teams = new ArrayList();
        this.selectedPlayers = new ArrayList();
        LazyKt.lazy(new AiPrefsLazyAlt(this, 1));
        this.lazyState = LazyKt.lazy(new AiPrefsLazyAlt(this, 0));
    }

    public final void updateTeams(List newTeamList){
        Intrinsics.checkNotNullParameter(newTeamList, "newTeamList");

        // The coroutine runs in a new scope created here, and the list swap below goes ahead at
        // once without waiting for it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new TagPlayerSyncCoroutine(this).run(continuation));
        this.teams.clear();
        this.teams.addAll(newTeamList);
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount(){
        return this.teams.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position){
        ProfileViewHolder holder = (ProfileViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");

        Players player = (Players)((Pair)this.teams.get(position)).getFirst();
        String team = (String)((Pair)this.teams.get(position)).getSecond();
        String name = player.getName();
        // A number whose text is exactly "null", or exactly "9999", maps to "9999"; any other
        // number is used in its string form.
        String number = (!StringsKt.equals(player.getNumber(), "null", false) && !Intrinsics.areEqual(player.getNumber(), "9999")) ? String.valueOf(player.getNumber()) : "9999";

        ImageTextBinding binding = holder.binding;
        // For "9999" the number prefix is left out, giving "name [team]"; otherwise number 7 gives
        // "#7 name [team]".
        if(number.equals("9999")){
            binding.titleText.setText(name+" ["+ team+"]");
        }else{
            binding.titleText.setText("#"+number+" "+name+" ["+team+"]");
        }

        if (this.selectedPlayers.contains(player)) {
            binding.iconImage.setImageResource(R.drawable.ai_checkbox_selected);
        } else {
            binding.iconImage.setImageResource(R.drawable.ai_checkbox_deselected);
        }

        holder.itemView.setOnClickListener(new SwitchClickListener(this, player, position, 2));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View binding = AppHelpers.inflateView(parent, "parent", R.layout.select_player_adapter, parent, false);
        // missingId tracks the lookup in progress, so the exception below names whichever view was
        // absent.
        int missingId = R.id.player_name;
        TextView playerNameText = (TextView) ViewBindings.findChildViewById(binding, R.id.player_name);
        if (playerNameText != null) {
            missingId = R.id.selection;
            ImageView selectionImage = (ImageView) ViewBindings.findChildViewById(binding, R.id.selection);
            if (selectionImage != null) {
                ImageTextBinding imageTextBinding = new ImageTextBinding((ConstraintLayout) binding, playerNameText, selectionImage, 1);
                return new ProfileViewHolder(imageTextBinding);
            }
        }

        String idName = binding.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(idName));
    }
}
