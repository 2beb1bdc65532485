/*
 * Handles a dialog button press in one of three ways, chosen by variant. Variant 0 opens the
 * device's default browser on a page built from the game id. Variant 1 stores the int on a
 * BookmarkerFragment, looks up the fragment's selected game and starts LoadGameDataCoroutine on
 * the main dispatcher. Any other variant shows progress on a GamesDashboardFragment and sends a
 * deleteGame request in RESTORE mode. The target is held as Object and cast per branch, so each
 * variant must be paired with the matching target type.
 */
package app.ui2;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import app.stats.DeleteMode;

import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.room.DBRepository;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int variant;
    public final int gameId;
    /**
     * A Context for variant 0, a BookmarkerFragment for 1 and a GamesDashboardFragment otherwise;
     * onClick casts without checking, so a mismatched pair throws ClassCastException.
     */
    public final Object target;

    /**
     * Always gives variant 0, the browser-opening branch.
     */
    public DialogActionListener(int gameId, Context target) {
        this.variant = 0;
        this.gameId = gameId;
        this.target = target;
    }

    /**
     * Argument order matters: i becomes gameId and i2 the variant.
     */
    public DialogActionListener(Fragment fragment, int i, int i2) {
        this.variant = i2;
        this.target = fragment;
        this.gameId = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        BookmarkerFragment bookmarkerFragment;
        GamesDashboardFragment gamesDashboardFragment;
        GameItem gameById;
        switch (this.variant) {
            case 0:
                Context context = (Context) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "$this_checkIfFragmentAttached");
                dialogInterface.dismiss();
                // makeMainSelectorActivity targets whichever app handles the browser category; the
                // data URI set next is the page it opens.
                Intent makeMainSelectorActivity = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER");
                // The game id sits inside the path, so gameId 42 yields the segment 00-42-00.
                makeMainSelectorActivity.setData(Uri.parse("https://aicloud.example/viewmapvideojs/00-" + this.gameId + "-00?isStayBrowser=1"));
                context.startActivity(makeMainSelectorActivity);
                return;
            case 1:
                bookmarkerFragment = (BookmarkerFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(bookmarkerFragment, "this$0");
                // In this branch the int is stored as activeCameraCount rather than used as a game
                // id; the game is looked up by the fragment's own selectedGameId.
                bookmarkerFragment.activeCameraCount = this.gameId;
                gameById = ((DBRepository) bookmarkerFragment.dbRepository.getValue()).getGameById(bookmarkerFragment.selectedGameId);
                // A missing game leaves clickedGameItem unchanged, but the null is still handed to
                // LoadGameDataCoroutine below.
                if (gameById != null) {
                    bookmarkerFragment.clickedGameItem = gameById;
                }
                kotlinx.coroutines.CoroutineDispatcher dispatcher = kotlinx.coroutines.Dispatchers.getDefault();
                final BookmarkerFragment owner = bookmarkerFragment;
                final GameItem game = gameById;
                kotlinx.coroutines.BuildersKt.launch(kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, c) -> {
                    new LoadGameDataCoroutine(owner, game).run();
                    return kotlin.Unit.INSTANCE;
                });
                // cancel rather than dismiss, so any cancel listener on the dialog fires before it
                // closes.
                dialogInterface.cancel();
                return;
            default:
                gamesDashboardFragment = (GamesDashboardFragment) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gamesDashboardFragment, "this$0");
                dialogInterface.dismiss();
                // Progress is shown before the request goes out; deleteGame receives the RESTORE
                // mode code for this game id.
                gamesDashboardFragment.showProgressDialog();
                gamesDashboardFragment.getApiClient().deleteGame(this.gameId, DeleteMode.RESTORE.getCode());
                return;
        }
    }
}
