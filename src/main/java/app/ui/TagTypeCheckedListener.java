/*
 * Turns the radio button picked for a bookmark's tag type into a number and recolours the buttons
 * so the picked one is white. It stores the number under "tag_type" in the dialog helper's
 * preferences, then replaces the popup with a new bookmark options dialog for the same time and
 * listener.
 */
package app.ui;

import android.content.SharedPreferences;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import app.binding.BookmarkOptionsBinding;

import com.garlato.snipbackai.R;

import app.listeners.BookmarkControlListener;

public final class TagTypeCheckedListener implements RadioGroup.OnCheckedChangeListener
{

    public final BookmarkOptionsBinding binding;
    public final FragmentActivity activity;
    public final PopupWindow dialog;
    public final DialogHelper helper;
    /**
     * Passed unchanged to showBookmarkOptionsDialog when the options dialog is reopened.
     */
    public final long time;
    public final BookmarkControlListener listener;

    public TagTypeCheckedListener(BookmarkOptionsBinding floatingcommentbinding, FragmentActivity fragmentactivity, DialogHelper dialoghelper, PopupWindow popupwindow, long l, BookmarkControlListener bookmarkcontrollistener)
    {
        binding = floatingcommentbinding;
        activity = fragmentactivity;
        helper = dialoghelper;
        dialog = popupwindow;
        time = l;
        listener = bookmarkcontrollistener;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        BookmarkOptionsBinding commentBinding = binding;
        FragmentActivity fragmentactivity = activity;
        DialogHelper dialoghelper = helper;
        PopupWindow popupwindow = dialog;
        BookmarkControlListener bookmarkcontrollistener = listener;
        // i holds the checked id until a branch matches and is then reused for the tag type: team
        // is 0, teams 1, ownPrivate 2 and players 3.
        RadioButton button = (RadioButton)commentBinding.team;
        if (i == button.getId())
        {
            i = 0;
            ((RadioButton)commentBinding.teams).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
            ((RadioButton)commentBinding.ownPrivate).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
            button.setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorWhite));
        } else
        {
            button = (RadioButton)commentBinding.teams;
            if (i == button.getId())
            {
                i = 1;
                ((RadioButton)commentBinding.team).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                ((RadioButton)commentBinding.ownPrivate).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                button.setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorWhite));
            } else
            {
                // The players branch resets team, teams and ownPrivate to black. The team and
                // teams branches reset only the other two of team, teams and ownPrivate and leave
                // the players colour untouched.
                button = (RadioButton)commentBinding.players;
                if (i == button.getId())
                {
                    i = 3;
                    ((RadioButton)commentBinding.team).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                    ((RadioButton)commentBinding.ownPrivate).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                    ((RadioButton)commentBinding.teams).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                    button.setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorWhite));
                } else
                if (i == ((RadioButton)commentBinding.ownPrivate).getId())
                {
                    i = 2;
                    ((RadioButton)commentBinding.team).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                    ((RadioButton)commentBinding.teams).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorBlack));
                    ((RadioButton)commentBinding.ownPrivate).setTextColor(ContextCompat.getColor(fragmentactivity, R.color.colorWhite));
                } else
                {
                    // An id that matches no button, such as -1 after the group's check is cleared,
                    // also stores 2 but changes no colours.
                    i = 2;
                }
            }
        }
        SharedPreferences.Editor editor = dialoghelper.getPrefs().edit();
        editor.putInt("tag_type", i);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the new value is in memory before the new dialog is shown.
        editor.apply();
        // For example, checking players stores 3, dismisses this popup and opens a fresh options
        // dialog.
        popupwindow.dismiss();
        DialogHelper.showBookmarkOptionsDialog(fragmentactivity, time, bookmarkcontrollistener);
    }
}
