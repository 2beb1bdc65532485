/*
 * Lists selected teams by name as tiles. setTeams replaces the whole list and redraws every row,
 * and getTeams returns a copy. Each tile's click goes to DeviceItemClickListener with mode 6 and
 * the bound position.
 */
package app.ui4

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTileBinding
import app.viewholder.CounterViewHolder
import com.garlato.snipbackai.data.TeamItem

class SelectedTeamsAdapter(context: Context?) : RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    @JvmField val teams = ArrayList<TeamItem>()

    fun setTeams(newlist: ArrayList<TeamItem>) {
        teams.clear()
        teams.addAll(newlist)
        // A full refresh follows because the old and new lists can differ anywhere.
        notifyDataSetChanged()
    }

    fun getTeams(): ArrayList<TeamItem> {
        return ArrayList<TeamItem>(teams)
    }

    override fun getItemId(position: Int): Long {
        // A team whose id is null falls back to its position, so the team at position 4 gets id 4.
        return teams.get(position).id?.toLong() ?: position.toLong()
    }

    override fun getItemCount(): Int {
        return teams.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CounterViewHolder(ImageTileBinding.inflate(LayoutInflater.from(parent.getContext()), parent))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder: CounterViewHolder = holder as CounterViewHolder
        val item: TeamItem = teams.get(position)
        val binding: ImageTileBinding? = viewHolder.binding
        binding!!.titleText.setText(item
            .name)
        binding.itemLayout.setOnClickListener(DeviceItemClickListener(this, position, 6))
    }
}
