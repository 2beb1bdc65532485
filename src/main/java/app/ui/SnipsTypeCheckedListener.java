/*
 * Applies the snip category picked in a radio group to a VideoPlayerFragment. It highlights the
 * chosen button, sets flags held by the VideoPlayerFragment class, hands the selection binding to
 * the fragment and closes the popup. The teams category first checks the stored user id for an
 * elevated organisation role.
 */
package app.ui;

import android.content.Context;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.ui2.VideoPlayerFragment;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.utils.Utils;

import app.binding.SnipTypeSelectionBinding;

import app.listeners.ClockListener;

public final class SnipsTypeCheckedListener
    implements RadioGroup.OnCheckedChangeListener
{

    public final DialogHelper helper;
    public final SnipTypeSelectionBinding holder;
    /**
     * The field is typed as ClockListener, but every branch casts it to VideoPlayerFragment. The
     * constructor only accepts a VideoPlayerFragment, so the cast holds.
     */
    public final ClockListener listener;
    public final SnipTypeSelectionBinding binding;
    public final PopupWindow dialog;

    public SnipsTypeCheckedListener(DialogHelper dialoghelper, SnipTypeSelectionBinding bookmarkholder, VideoPlayerFragment videoplayerfragment, SnipTypeSelectionBinding bookmarkholder1, PopupWindow popupwindow)
    {
        helper = dialoghelper;
        holder = bookmarkholder;
        listener = videoplayerfragment;
        binding = bookmarkholder1;
        dialog = popupwindow;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        DialogHelper dialoghelper = helper;
        SnipTypeSelectionBinding bookmarkholder = holder;
        ClockListener clocklistener = listener;
        SnipTypeSelectionBinding bookmarkholder1 = binding;
        PopupWindow popupwindow = dialog;
        // Flags per category, in the order firstLoad, deleteMode, filterActive, selecting: my
        // snips gives true, false, false, false; player snips false, false, false, true; teams
        // false, true, false, false; stats false, false, true, false. A checked id that matches
        // none of the four buttons changes nothing.
        if (i == R.id.my_snips_button)
        {
            dialoghelper.highlightSelectedOption(bookmarkholder, bookmarkholder.myButton.getId());
            // The flags are set through the class rather than this fragment instance, so any code
            // reading them from VideoPlayerFragment sees the new values.
            VideoPlayerFragment.Companion.setFirstLoad(true);
            VideoPlayerFragment.Companion.setDeleteMode(false);
            VideoPlayerFragment.filterActive = false;
            VideoPlayerFragment.Companion.setSelecting(false);
            VideoPlayerFragment videoplayerfragment = (VideoPlayerFragment)clocklistener;
            // adapter2 is assigned before onSnipTypeSelected runs, so the fragment already holds
            // the binding when it reacts to the selection.
            videoplayerfragment.adapter2 = bookmarkholder1;
            videoplayerfragment.onSnipTypeSelected(bookmarkholder1);
            popupwindow.dismiss();
        } else
        if (i == R.id.player_snips_button)
        {
            dialoghelper.highlightSelectedOption(bookmarkholder, bookmarkholder.playerButton.getId());
            VideoPlayerFragment.Companion.setFirstLoad(false);
            VideoPlayerFragment.Companion.setDeleteMode(false);
            VideoPlayerFragment.filterActive = false;
            VideoPlayerFragment.Companion.setSelecting(true);
            VideoPlayerFragment videoplayerfragment = (VideoPlayerFragment)clocklistener;
            videoplayerfragment.adapter2 = bookmarkholder1;
            videoplayerfragment.onSnipTypeSelected(bookmarkholder1);
            popupwindow.dismiss();
        } else
        if (i == R.id.teams_snips_button)
        {
            // A missing user_id reads as 0, and that 0 is what hasElevatedOrgRole receives.
            int userId = dialoghelper.getPrefs().getInt("user_id", 0);
            Context context = dialoghelper.context;
            if (Utils.hasElevatedOrgRole(userId, context))
            {
                dialoghelper.highlightSelectedOption(bookmarkholder, bookmarkholder.teamsButton.getId());
                VideoPlayerFragment.Companion.setFirstLoad(false);
                VideoPlayerFragment.Companion.setDeleteMode(true);
                VideoPlayerFragment.filterActive = false;
                VideoPlayerFragment.Companion.setSelecting(false);
                VideoPlayerFragment videoplayerfragment = (VideoPlayerFragment)clocklistener;
                videoplayerfragment.adapter2 = bookmarkholder1;
                videoplayerfragment.onSnipTypeSelected(bookmarkholder1);
                popupwindow.dismiss();
            } else
            {
                // When the role check fails, no button is highlighted, the flags keep their
                // previous values and the popup stays open.
                Toast.makeText(context, "Permission denied", Toast.LENGTH_SHORT).show();
            }
        } else
        if (i == R.id.stats_snips_button)
        {
            dialoghelper.highlightSelectedOption(bookmarkholder, bookmarkholder.statsButton.getId());
            VideoPlayerFragment.Companion.setFirstLoad(false);
            VideoPlayerFragment.Companion.setDeleteMode(false);
            VideoPlayerFragment.filterActive = true;
            VideoPlayerFragment.Companion.setSelecting(false);
            VideoPlayerFragment videoplayerfragment = (VideoPlayerFragment)clocklistener;
            videoplayerfragment.adapter2 = bookmarkholder1;
            videoplayerfragment.onSnipTypeSelected(bookmarkholder1);
            popupwindow.dismiss();
        }
    }
}
