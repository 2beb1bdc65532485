/*
 * Retrofit callback for paged player lists, serving CreateGameDialog when type is 0 and
 * SelectTeamFragment for any other type. Each reply reloads the fragment's playerList from its
 * local user DAO, then reads the paging next value from the reply. If more pages remain it
 * requests the next one through a new RestClientController; otherwise it calls the fragment's
 * onPlayersLoaded and dismisses its loading dialog. A failure marks loading as failed, writes the
 * error to the log database and restores the action button.
 */
package app.ui;

import android.content.Context;
import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.ui2.SelectTeamFragment;
import app.analytics.NoopHelper;
import app.stats.LogCategory;
import app.binding.CreateGameBinding;

import com.garlato.snipbackai.data.AllPlayersResponse;
import com.garlato.snipbackai.data.Paging;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.PlayersData;
import com.garlato.snipbackai.rest.RestClientController;
import com.garlato.snipbackai.room.AppHelpers;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class PlayersCallback implements Callback {
   /**
    * The fragment must be of the class matching this value, or the casts in both handlers throw
    * ClassCastException.
    */
   public final int type;
   public final Fragment fragment;
   public final int teamId;

   public PlayersCallback(Fragment fragment, int teamId, int type) {
      this.type = type;
      this.fragment = fragment;
      this.teamId = teamId;
   }

   @Override
   public final void onResponse(Call call, Response response) {
      int type = this.type;
      int teamId = this.teamId;
      // Page used by the SelectTeamFragment branch when no next value can be read from the reply.
      int nextPage = -1;
      List<Players> list = null;
      Fragment fragment = this.fragment;
      boolean lastPage = false;
      switch (type) {
         case 0: {
            AllPlayersResponse body = (AllPlayersResponse) AppHelpers.getResponseBody(call, "call", response, "response");
            PlayersData data;
            Collection players;
            if (body != null && (data = body.getData()) != null
                  && (players = data.getPlayers()) != null && !players.isEmpty()) {
               CreateGameDialog dialog = (CreateGameDialog) fragment;
               dialog.playerList.clear();
               dialog.playerList.addAll(dialog.getUserDao().getAllUsers());
            }
            // Runs for every reply, so playerList always ends up holding the DAO's users, whatever
            // the body contains.
            CreateGameDialog dialog = (CreateGameDialog) fragment;
            dialog.playerList.clear();
            dialog.playerList.addAll(dialog.getUserDao().getAllUsers());
            AllPlayersResponse listBody = (AllPlayersResponse) response.body();
            if (listBody != null) {
               PlayersData listData = listBody.getData();
               if (listData != null) {
                  list = listData.getPlayers();
               }
            }
            // A reply without a player list is taken as the end: players are marked loaded and the
            // loading dialog is dismissed.
            if (list != null) {
               AllPlayersResponse pagingBody = (AllPlayersResponse) response.body();
               if (pagingBody != null) {
                  PlayersData pagingData = pagingBody.getData();
                  if (pagingData != null) {
                     Paging paging = pagingData.getPaging();
                     Integer next = paging != null ? paging.getNext() : null;
                     // A next value of -1, a null next or a missing paging object marks the last
                     // page.
                     if (next == null || next.intValue() == -1) {
                        lastPage = true;
                     }
                  }
               }
               // Example: next = 3 calls getAllUsers(teamId, 3); next = -1 sets lastPage and ends
               // paging.
               if (!lastPage) {
                  AllPlayersResponse nextBody = (AllPlayersResponse) response.body();
                  if (nextBody != null) {
                     PlayersData nextData = nextBody.getData();
                     if (nextData != null) {
                        Paging paging = nextData.getPaging();
                        if (paging != null) {
                           Number next = paging.getNext();
                           // A missing next value is handled above as the last page.
                           if (next != null) {
                              int page = next.intValue();
                              // requireContext throws IllegalStateException if the dialog is no
                              // longer attached, so a late reply fails here instead of requesting
                              // another page.
                              Context applicationContext = dialog.requireContext().getApplicationContext();
                              Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                              new RestClientController(applicationContext).getAllUsers(teamId, page);
                           }
                        }
                     }
                  }
               } else {
                  // loadingDialog may be null, in which case only onPlayersLoaded runs.
                  CreateGameDialog.onPlayersLoaded(dialog);
                  DialogFragment loadingDialog = dialog.loadingDialog;
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }
               }
            } else {
               CreateGameDialog.onPlayersLoaded(dialog);
               DialogFragment loadingDialog = dialog.loadingDialog;
               if (loadingDialog != null) {
                  loadingDialog.dismiss();
               }
            }
            return;
         }
         default: {
            AllPlayersResponse body = (AllPlayersResponse) AppHelpers.getResponseBody(call, "call", response, "response");
            PlayersData data;
            Collection players;
            if (body != null && (data = body.getData()) != null
                  && (players = data.getPlayers()) != null && !players.isEmpty()) {
               SelectTeamFragment selectTeam = (SelectTeamFragment) fragment;
               selectTeam.playerList.clear();
               selectTeam.playerList.addAll(selectTeam.getUserDao().getAllUsers());
            }
            // The same refresh as the CreateGameDialog branch, so playerList always becomes the
            // DAO's users.
            SelectTeamFragment selectTeam = (SelectTeamFragment) fragment;
            selectTeam.playerList.clear();
            selectTeam.playerList.addAll(selectTeam.getUserDao().getAllUsers());
            AllPlayersResponse listBody = (AllPlayersResponse) response.body();
            if (listBody != null) {
               PlayersData listData = listBody.getData();
               if (listData != null) {
                  list = listData.getPlayers();
               }
            }
            if (list != null) {
               AllPlayersResponse pagingBody = (AllPlayersResponse) response.body();
               if (pagingBody != null) {
                  PlayersData pagingData = pagingBody.getData();
                  if (pagingData != null) {
                     Paging paging = pagingData.getPaging();
                     if (paging != null) {
                        Integer next = paging.getNext();
                        // In this branch lastPage is set only by a next value of exactly -1; the
                        // CreateGameDialog branch also treats a missing value as the last page.
                        if (next != null && next.intValue() == -1) {
                           lastPage = true;
                        }
                     }
                  }
               }
               if (!lastPage) {
                  // Same attachment rule as above: requireContext throws if the fragment is
                  // detached.
                  Context applicationContext = selectTeam.requireContext().getApplicationContext();
                  Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                  RestClientController controller = new RestClientController(applicationContext);
                  AllPlayersResponse nextBody = (AllPlayersResponse) response.body();
                  if (nextBody != null) {
                     PlayersData nextData = nextBody.getData();
                     if (nextData != null) {
                        Paging paging = nextData.getPaging();
                        if (paging != null) {
                           Integer next = paging.getNext();
                           if (next != null) {
                              nextPage = next;
                           }
                        }
                     }
                  }
                  // Example: next = 2 calls getAllUsers(teamId, 2).
                  controller.getAllUsers(teamId, nextPage);
               } else {
                  SelectTeamFragment.onPlayersLoaded(selectTeam);
                  DialogFragment loadingDialog = selectTeam.loadingDialog;
                  if (loadingDialog != null) {
                     loadingDialog.dismiss();
                  }
               }
            } else {
               SelectTeamFragment.onPlayersLoaded(selectTeam);
               DialogFragment loadingDialog = selectTeam.loadingDialog;
               if (loadingDialog != null) {
                  loadingDialog.dismiss();
               }
            }
            return;
         }
      }
   }

   @Override
   public void onFailure(Call call, Throwable th) {
      int type = this.type;
      // Logged in place of the throwable's message when getMessage() returns null.
      String fallbackMessage = "error loading players";
      Fragment fragment = this.fragment;
      switch (type) {
         case 0: {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            // onPlayersLoadFailed runs first, then the log write, then the action button is set
            // back to full opacity and enabled.
            CreateGameDialog dialog = (CreateGameDialog) fragment;
            CreateGameDialog.onPlayersLoadFailed(dialog);
            Context context = dialog.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LogCategory category = LogCategory.ERROR;
            String message = th.getMessage();
            // The tag string tells this branch's log entries apart from the SelectTeamFragment
            // ones.
            NoopHelper.logToDatabase(context, "FragmentSelectTeamDialog: loadPlayers", category, message != null ? message : fallbackMessage);
            CreateGameBinding binding = dialog.binding;
            // binding is a late-initialised property: if it was never set,
            // UninitializedPropertyAccessException is thrown and the button is left as it was.
            if (binding == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((Button) binding.actionButton).setAlpha(1.0F);
            CreateGameBinding binding2 = dialog.binding;
            if (binding2 == null) {
               Intrinsics.throwUninitializedPropertyAccessException("binding");
               throw null;
            }
            ((Button) binding2.actionButton).setEnabled(true);
            return;
         }
         default: {
            Intrinsics.checkNotNullParameter(call, "call");
            Intrinsics.checkNotNullParameter(th, "t");
            SelectTeamFragment selectTeam = (SelectTeamFragment) fragment;
            SelectTeamFragment.onPlayersLoadFailed(selectTeam);
            Context context = selectTeam.requireContext();
            Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
            LogCategory category = LogCategory.ERROR;
            String message = th.getMessage();
            NoopHelper.logToDatabase(context, "FragmentSelectTeam: loadPlayers", category, message != null ? message : fallbackMessage);
            CreateGameBinding binding = selectTeam.layoutBinding;
            // layoutBinding is nullable; checkNotNull throws NullPointerException if it is null,
            // after the failure has already been logged.
            Intrinsics.checkNotNull(binding);
            ((Button) binding.actionButton).setAlpha(1.0F);
            CreateGameBinding binding2 = selectTeam.layoutBinding;
            Intrinsics.checkNotNull(binding2);
            ((Button) binding2.actionButton).setEnabled(true);
            return;
         }
      }
   }
}
