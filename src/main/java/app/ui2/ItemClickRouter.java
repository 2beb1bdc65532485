/*
 * Dispatches list item clicks for two screens; kind chooses the branch and decides how fragment
 * and binding are cast. Kind 0 saves a bookmark duration chosen in BookmarkSettingsFragment. Any
 * other kind fills the TeamsFragment player search with the clicked player and adds that user to
 * the team. A fragment or binding of the wrong type for the kind throws ClassCastException.
 */
package app.ui2;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import app.adapter.PlayersAdapter;
import app.binding.ProfileFormBinding;
import app.binding.BookmarkDialogBinding;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Players;

public final class ItemClickRouter implements AdapterView.OnItemClickListener {
    public final int kind;
    public final Fragment fragment;
    public final ViewBinding binding;

    public ItemClickRouter(Fragment fragment, ViewBinding viewBinding, int i) {
        this.kind = i;
        this.fragment = fragment;
        this.binding = viewBinding;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        switch (kind) {
            case 0: {
                BookmarkSettingsFragment settingsFragment = (BookmarkSettingsFragment) fragment;
                app.binding.FragmentBookmarkSettingsBinding dialogBinding = (app.binding.FragmentBookmarkSettingsBinding) binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(settingsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(dialogBinding, "$this_with");
                // The binding is updated for the chosen position before the value is saved.
                settingsFragment.applyDurationSelection(dialogBinding, i);
                SharedPreferences pref = settingsFragment.getPreferences();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(pref, "<get-pref>(...)");
                SharedPreferences.Editor edit = pref.edit();
                int duration;
                // Positions 1 to 6 map to 10, 15, 30, 45, 60 and 300; position 0 and any other
                // position store 7.
                switch (i) {
                    case 1:
                        duration = 10;
                        break;
                    case 2:
                        duration = 15;
                        break;
                    case 3:
                        duration = 30;
                        break;
                    case 4:
                        duration = 45;
                        break;
                    case 5:
                        duration = 60;
                        break;
                    case 6:
                        duration = 300;
                        break;
                    default:
                        duration = 7;
                        break;
                }
                edit.putInt("pref_bookmark_duration", duration);
                // commit writes synchronously, so the value is saved before the panel hides.
                edit.commit();
                settingsFragment.setPanelVisible(false);
                return;
            }
            default: {
                TeamsFragment snipsFragment = (TeamsFragment) fragment;
                app.binding.FragmentTeamsBinding formBinding = (app.binding.FragmentTeamsBinding) binding;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(snipsFragment, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(formBinding, "$this_with");
                PlayersAdapter playersAdapter = snipsFragment.usersAdapter;
                String str = null;
                if (playersAdapter == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("usersAdapter");
                    throw null;
                }
                // The click position indexes visibleItems, so it must line up with the list
                // currently shown; a null entry puts null text in the box.
                Players players = (Players) playersAdapter.visibleItems.get(i);
                AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) formBinding.playersListSearch;
                // Passing false sets the text without starting another round of dropdown
                // filtering.
                autoCompleteTextView.setText(players != null ? players.getName() : str, false);
                autoCompleteTextView.setTextColor(ResourcesCompat.getColor(snipsFragment.getResources(), R.color.ai_faint_gray, snipsFragment.requireContext().getTheme()));
                // The user is added to the team only after the box text and colour are set.
                snipsFragment.addSelectedUserToTeam();
                return;
            }
        }
    }
}
