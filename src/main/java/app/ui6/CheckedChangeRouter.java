/*
 * Single checked-change listener shared by several screens: kind picks a switch branch, and target
 * is cast to the object that branch works on. Kinds 1 to 3 start or pause an audio preview through
 * a settings holder. Kinds 4 and 6 save the switch state to SharedPreferences, and 5 and 7 show or
 * hide a view in a binding. Every other kind toggles select-all on a games list. A kind paired
 * with the wrong target type fails with ClassCastException on the first event.
 */
package app.ui6;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.binding.GamesTeamsOrControlBarBinding;
import app.binding.SettingsBinding;
import app.player.AudioPreviewHolder;
import app.ui.TagSelectionDialog;
import app.ui2.RecorderFragment;
import app.ui2.CustomTagSelectionFragment;
import app.ui2.GamesDashboardFragment;
import app.ui2.BookmarkerFragment;
import app.ui2.SettingsFragment;
import app.ui4.GameAdapter;


import android.content.SharedPreferences;
import android.view.View;
import android.widget.CompoundButton;


import com.garlato.snipbackai.data.GameItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CheckedChangeRouter implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final Object target;

    /**
     * The first argument becomes target and the second becomes kind, whatever the parameter names
     * say. For example, new CheckedChangeRouter(fragment, 4) handles a SettingsFragment.
     */
    public CheckedChangeRouter(Object kind, int target1) {
        this.kind = target1;
        this.target = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (kind) {
            // Kind 0 was Material's Chip checked-state forwarding (Chip/ChipGroup internals that R8 merged
            // in here); no app code builds this router with kind 0, so it is left out.
            case 1:
                TagSelectionDialog this$0 = (TagSelectionDialog) target;
                // Throws if the listener was built with a null target.
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Checked starts playback. Unchecked pauses only when a player already exists, so
                // unchecking before any player was created does nothing.
                if (b) {
                    this$0.getUserSettings().startPlayback();
                    break;
                } else {
                    AudioPreviewHolder player = this$0.getUserSettings().player;
                    if (player == null) {
                        break;
                    } else {
                        player.pausePlayback();
                        break;
                    }
                }

            case 2:
                BookmarkerFragment this$02 = (BookmarkerFragment) target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                if (b) {
                    this$02.getAppState().startPlayback();
                    break;
                } else {
                    // Same start and pause rule as kind 1, reached through the fragment's app
                    // state.
                    AudioPreviewHolder player2 = this$02.getAppState().player;
                    if (player2 == null) {
                        break;
                    } else {
                        player2.pausePlayback();
                        break;
                    }
                }
            case 3:
                CustomTagSelectionFragment this$03 = (CustomTagSelectionFragment) target;
                Intrinsics.checkNotNullParameter(this$03, "this$0");
                if (b) {
                    this$03.getAppSettings().startPlayback();
                    break;
                } else {
                    // Same rule again; a null player makes unchecking a no-op.
                    AudioPreviewHolder player3 = this$03.getAppSettings().player;
                    if (player3 == null) {
                        break;
                    } else {
                        player3.pausePlayback();
                        break;
                    }
                }
            case 4:
                SettingsFragment this$04 = (SettingsFragment) target;
                Intrinsics.checkNotNullParameter(this$04, "this$0");
                SharedPreferences.Editor editor = this$04.getPrefs().edit();
                editor.putBoolean("pref_pre_tagging", b);
                // commit writes synchronously, so syncOrganizationSettings sees the new value. Case 6 uses
                // apply, which writes in the background.
                editor.commit();
                this$04.syncOrganizationSettings(true);
                break;
            case 5:
                GamesTeamsOrControlBarBinding $this$with = (GamesTeamsOrControlBarBinding) target;
                Intrinsics.checkNotNullParameter($this$with, "$this_with");
                // 0 is View.VISIBLE. GONE also frees the icon's layout space, unlike INVISIBLE.
                $this$with.iconViewFour.setVisibility(b ? 0 : View.GONE);
                break;
            case 6:
                RecorderFragment t0 = (RecorderFragment) target;
                Intrinsics.checkNotNullParameter(t0, "this$0");
                SharedPreferences.Editor edit2 = t0.getPreferences().edit();
                edit2.putBoolean("wide_screen", b);
                // apply returns at once and writes in the background; nothing in this branch reads
                // the value back.
                edit2.apply();
                break;
            case 7:
                SettingsBinding $this$with2 = (SettingsBinding) target;
                Intrinsics.checkNotNullParameter($this$with2, "$this_with");
                // Same show and hide rule as kind 5, applied to toggledView.
                $this$with2.toggledView.setVisibility(b ? 0 : View.GONE);
                break;
            default:
                // Kinds other than 1 to 7 land here. Checked selects every displayed game, and
                // unchecked clears the selection.
                GamesDashboardFragment this$05 = (GamesDashboardFragment) target;

                Intrinsics.checkNotNullParameter(this$05, "this$0");
                if (b) {
                    GameAdapter adapter = this$05.gameAdapter;
                    if (adapter == null) {
                        // A gameAdapter that was never assigned raises Kotlin's
                        // uninitialized-property error, so the throw after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("gameAdapter");
                        throw null;
                    } else {
                        // Clearing first makes the selection match the displayed ids instead of
                        // adding to earlier picks. With ids 3 and 7 displayed and 9 previously
                        // selected, the result holds just 3 and 7.
                        adapter.selectedIds.clear();
                        GameAdapter $this$getSelectedGameIds_u24lambda_u2412 = adapter;
                        ArrayList $this$mapTo$iv$iv = $this$getSelectedGameIds_u24lambda_u2412.getDisplayedGames();
                        // Pre-sized to the number of displayed games.
                        Collection destination$iv$iv = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
                        for (Object item$iv$iv : $this$mapTo$iv$iv) {
                            GameItem it = (GameItem) item$iv$iv;
                            // A null id is added as is.
                            Integer idValue = it.getId();
                            destination$iv$iv.add(idValue);
                        }
                        $this$getSelectedGameIds_u24lambda_u2412.selectedIds.addAll((Collection) ((List) destination$iv$iv));
                        // Full refresh, since every row's selected state may have changed.
                        adapter.notifyDataSetChanged();
                        break;
                    }
                } else {
                    // Unchecking resets the list first and only then broadcasts false.
                    this$05.resetGameList();
                    this$05.sendItemSelectedBroadcast(false);
                }
        }
    }
}
