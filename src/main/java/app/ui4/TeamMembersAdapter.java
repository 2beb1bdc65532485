/*
 * Lists team members in a RecyclerView. Each row shows name, email, a team or organization role,
 * an avatar, an optional selection dot and an optional jersey number. setData resets the list for
 * a team, loads that team's TeamPlayerItem rows and caches each player's jersey number by player
 * id before redrawing. onBindViewHolder reads that cache, queries the team and organization from
 * the database on every bind, and writes the organization role back onto the player in the list.
 * The shrink flag switches text and avatar sizes, and selectedPlayers decides the dot color.
 */
package app.ui4;

import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.TeamItem;
import com.garlato.snipbackai.data.TeamPlayerItem;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import app.binding.ItemCardBinding;
import app.download2.AppUtilKt;
import app.listeners.DialogResultListener;
import app.stats.RoleHelper;
import app.stats.UserRole;
import app.viewholder.SliderViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class TeamMembersAdapter extends RecyclerView.Adapter {
   public final DialogResultListener listener;
   /**
    * Picks how a missing jersey number ("9999" or "0") appears: true hides the number view, false
    * shows "#".
    */
   public final boolean placeholderHash;
   public final String tag;
   public final Activity activity;
   public final ArrayList<Players> players;
   /**
    * -1 means no team; setData stores -1 when it gets a null team id.
    */
   public int teamId;
   /**
    * When true, the selection dot is gone. setData resets this to true on every call.
    */
   public boolean indicatorHidden;
   public boolean showJerseyNumbers;
   public final ArrayList<Players> selectedPlayers;
   /**
    * Jersey numbers keyed by player id, where a null id maps to 0. Only setData fills this map.
    */
   public final LinkedHashMap<Integer, String> jerseyNumbers;
   public boolean shrink;
   /**
    * Both lazies are built on first use from the activity, so the activity must still be valid
    * when the first bind runs.
    */
   public final Lazy prefs = LazyKt.lazy(() -> AppUtilKt.getAppPreferences(TeamMembersAdapter.this.activity));
   public final Lazy database = LazyKt.lazy(() -> new DBRepository(TeamMembersAdapter.this.activity));
   /**
    * TeamPlayerItem rows for teamId. setData replaces this list, and jerseyNumberForUser scans it.
    */
   public ArrayList teamPlayers;

   public TeamMembersAdapter(FragmentActivity activity, DialogResultListener listener, boolean placeholderHash) {
      this.activity = activity;
      this.listener = listener;
      this.placeholderHash = placeholderHash;
      // The canonical class name serves as the log tag for the layout messages in
      // onBindViewHolder.
      this.tag = TeamMembersAdapter.class.getCanonicalName();
      this.players = new ArrayList();
      this.teamId = -1;
      this.indicatorHidden = true;
      this.showJerseyNumbers = true;
      this.selectedPlayers = new ArrayList<>();
      this.jerseyNumbers = new LinkedHashMap();
      this.teamPlayers = new ArrayList();
   }

   /**
    * Static and takes the adapter explicitly. The order matters: teamId is set before the team
    * query runs, and teamPlayers is loaded before any jersey number is looked up.
    */
   public static void setData(TeamMembersAdapter adapter, List data, Integer teamId) {
      int resolvedTeamId;
      if (teamId != null) {
         resolvedTeamId = teamId;
      } else {
         resolvedTeamId = -1;
      }

      adapter.teamId = resolvedTeamId;
      // Clearing the map and the list first means players absent from data lose their cached
      // numbers, and callers that keep a reference to data do not share it with the adapter.
      adapter.jerseyNumbers.clear();
      adapter.players.clear();
      adapter.players.addAll(data);
      adapter.indicatorHidden = true;
      // This call builds its own DBRepository instead of using the lazy database field, and it
      // queries with the team id just resolved above.
      List<TeamPlayerItem> teamPlayerList = (new DBRepository(adapter.activity)).getTeamPlayerListByTeamId(adapter.teamId);
      // A null result becomes an empty list, and every player then gets "9999".
      adapter.teamPlayers = new ArrayList(teamPlayerList == null ? CollectionsKt.emptyList() : teamPlayerList);
      ArrayList playerList = adapter.players;
      Iterator iterator = playerList.iterator();

      while(iterator.hasNext()) {
         Players player = (Players)iterator.next();
         LinkedHashMap numbers = adapter.jerseyNumbers;
         // The map key and the looked-up user id are the same value: the player id, or 0 when it
         // is null. Players without an id therefore share key 0, and the last one written wins.
         Integer id = player.getId();
         int key;
         if (id != null) {
            key = id;
         } else {
            key = 0;
         }

         id = player.getId();
         int userId;
         if (id != null) {
            userId = id;
         } else {
            userId = 0;
         }

         numbers.put(key, adapter.jerseyNumberForUser(userId));
      }

      // Every row is redrawn, since the whole list and the cache changed.
      adapter.notifyDataSetChanged();
   }

   // "9999" marks a player without a jersey number in this team
   public final String jerseyNumberForUser(int userId) {
      // Collects every entry whose user id equals userId, then returns the first match's jersey
      // number; entries with a null user id never match. Example: rows for user 7 with numbers
      // "12" then "30" give "12". No match, or a first match with a null number, gives "9999" even
      // if a later match has a number.
      ArrayList teamPlayerList = this.teamPlayers;
      ArrayList matches = new ArrayList();
      Iterator iterator = teamPlayerList.iterator();

      // The outer loop runs once. The inner loop drains the iterator and the code after it always
      // returns.
      while(true) {
         while(iterator.hasNext()) {
            Object item = iterator.next();
            Integer itemUserId = ((TeamPlayerItem)item).getUserId();
            boolean matchesUser;
            if (itemUserId != null && itemUserId == userId) {
               matchesUser = true;
            } else {
               matchesUser = false;
            }

            if (matchesUser) {
               matches.add(item);
            }
         }

         CharSequence number;
         if (!matches.isEmpty()) {
            number = ((TeamPlayerItem)CollectionsKt.first(matches)).getJerseyNumber();
            if (number != null) {
               return (String)number;
            }
         }

         number = "9999";
         return (String)number;
      }
   }

   @Override
   public final int getItemCount() {
      return this.players.size();
   }

   @Override
   public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      SliderViewHolder viewHolder = (SliderViewHolder) holder;
      ArrayList playerList = this.players;
      Players player = (Players)playerList.get(position);
      ItemCardBinding binding = viewHolder.binding;
      binding.detailText.setText(player.getName());
      binding.subtitleText.setText(player.getEmail());
      Context context = this.activity;
      // density is used only in the log lines below.
      float density = context.getResources().getDisplayMetrics().density;
      boolean shrinkUi = this.shrink;
      TextView nameView = binding.detailText;
      TextView positionView = binding.statusText;
      ShapeableImageView profileImage = binding.avatarImage;
      String logTag = this.tag;
      // Shrink mode uses text two sp smaller (16/12/12 instead of 18/14/14). It also makes the
      // avatar smaller: 4 dp off _25sdp on tablets, or 2 dp off _30sdp on phones.
      if (shrinkUi) {
         Log.d(logTag, "adjustLayoutByShrink: smallUi density = " + density);
         if (context.getResources().getBoolean(R.bool.isTablet)) {
            nameView.setTextSize(16.0F);
            binding.subtitleText.setTextSize(12.0F);
            positionView.setTextSize(12.0F);
            ViewGroup.LayoutParams params = profileImage.getLayoutParams();
            // getDimension returns pixels as a float. The cast truncates it before dpToPx's pixel
            // value is subtracted, so both sides are whole pixels.
            params.height = (int) context.getResources().getDimension(R.dimen._25sdp) - AppUtilKt.dpToPx(4);
            params = profileImage.getLayoutParams();
            params.width = (int) context.getResources().getDimension(R.dimen._25sdp) - AppUtilKt.dpToPx(4);
         } else {
            nameView.setTextSize(16.0F);
            binding.subtitleText.setTextSize(12.0F);
            positionView.setTextSize(12.0F);
            ViewGroup.LayoutParams params = profileImage.getLayoutParams();
            params.height = (int) context.getResources().getDimension(R.dimen._30sdp) - AppUtilKt.dpToPx(2);
            params = profileImage.getLayoutParams();
            params.width = (int) context.getResources().getDimension(R.dimen._30sdp) - AppUtilKt.dpToPx(2);
         }
      } else {
         Log.d(logTag, "adjustLayoutByShrink: largeUi density = " + density);
         if (context.getResources().getBoolean(R.bool.isTablet)) {
            nameView.setTextSize(18.0F);
            binding.subtitleText.setTextSize(14.0F);
            positionView.setTextSize(14.0F);
            profileImage.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen._25sdp);
            profileImage.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen._25sdp);
         } else {
            nameView.setTextSize(18.0F);
            binding.subtitleText.setTextSize(14.0F);
            positionView.setTextSize(14.0F);
            profileImage.getLayoutParams().height = (int) context.getResources().getDimension(R.dimen._30sdp);
            profileImage.getLayoutParams().width = (int) context.getResources().getDimension(R.dimen._30sdp);
         }
      }

      // The team role comes from the first team entry whose user id equals the player id. Ids
      // outside RoleHelper.roleIds() show "PLAYER". A null role id leaves the text empty.
      positionView.setText("");
      Lazy repository = this.database;
      // The team is looked up on every bind. With teamId -1 or an unknown id the result is null
      // and the team role step is skipped.
      TeamItem team = ((DBRepository)repository.getValue()).getTeamById(this.teamId);
      if (team != null) {
         Iterable playersList = team.getPlayersList();
         ArrayList matches;
         if (playersList != null) {
            matches = new ArrayList();
            Iterator iterator = playersList.iterator();

            while(iterator.hasNext()) {
               Object item = iterator.next();
               TeamPlayerItem teamPlayer = (TeamPlayerItem)item;
               // areEqual compares the boxed ids by value and treats two nulls as equal, so a
               // player with a null id matches entries with a null user id.
               if (Intrinsics.areEqual(teamPlayer.getUserId(), player.getId())) {
                  matches.add(item);
               }
            }
         } else {
            matches = null;
         }

         if (matches != null && !matches.isEmpty()) {
            Number roleId = ((TeamPlayerItem)CollectionsKt.first(matches)).getRoleId();
            if (roleId != null) {
               int role = roleId.intValue();
               if (RoleHelper.roleIds().contains(role)) {
                  positionView.setText(RoleHelper.roleFromId(role).name());
               } else {
                  positionView.setText("PLAYER");
               }
            }
         }
      }

      // When an organization row exists for this player in the org_id from preferences (0 when
      // unset), its role replaces the team role text set above.
      SharedPreferences preferences = (SharedPreferences)this.prefs.getValue();
      int orgId = preferences.getInt("org_id", 0);
      DBRepository dbRepository = (DBRepository)repository.getValue();
      Integer playerId = player.getId();
      Organization organization = dbRepository.getOrganizationByUserId(playerId != null ? playerId : 0, orgId);
      if (organization != null) {
         Integer orgRoleId = organization.getRoleId();
         UserRole playerRole = UserRole.PLAYER;
         String roleText;
         // Binding also writes a role id back into the player entry. COACH, SUPER_ADMIN and
         // FOLLOWER show "Coach", "Admin" and "Follower" and keep their own ids. PLAYER shows
         // "Player" and keeps its id. HOME_USER shows "Player" but keeps the HOME_USER id. A null
         // or any other id shows "Player" and is stored as the PLAYER id.
         if (orgRoleId == null || orgRoleId != playerRole.getRoleId()) {
            UserRole coachRole = UserRole.COACH;
            if (orgRoleId != null && orgRoleId == coachRole.getRoleId()) {
               ((Players)this.players.get(position)).setRoleId(coachRole.getRoleId());
               roleText = "Coach";
            } else {
               UserRole adminRole = UserRole.SUPER_ADMIN;
               if (orgRoleId != null && orgRoleId == adminRole.getRoleId()) {
                  ((Players)this.players.get(position)).setRoleId(adminRole.getRoleId());
                  roleText = "Admin";
               } else {
                  UserRole homeUserRole = UserRole.HOME_USER;
                  if (orgRoleId == null || orgRoleId != homeUserRole.getRoleId()) {
                     UserRole followerRole = UserRole.FOLLOWER;
                     if (orgRoleId != null && orgRoleId == followerRole.getRoleId()) {
                        ((Players)this.players.get(position)).setRoleId(followerRole.getRoleId());
                        roleText = "Follower";
                     } else {
                        ((Players)this.players.get(position)).setRoleId(playerRole.getRoleId());
                        roleText = "Player";
                     }
                  } else {
                     ((Players)this.players.get(position)).setRoleId(homeUserRole.getRoleId());
                     roleText = "Player";
                  }
               }
            }
         } else {
            ((Players)this.players.get(position)).setRoleId(playerRole.getRoleId());
            roleText = "Player";
         }

         positionView.setText(roleText);
      }

      // 8 is View.GONE and 0 is View.VISIBLE.
      int indicatorVisibility;
      if (this.indicatorHidden) {
         indicatorVisibility = 8;
      } else {
         indicatorVisibility = 0;
      }

      ImageView indicator = binding.thumbnailImage;
      indicator.setVisibility(indicatorVisibility);
      // contains relies on Players.equals, so a player counts as selected by that class's equality
      // rule.
      if (this.selectedPlayers.contains(player)) {
         indicator.setImageResource(R.drawable.round_dot_red);
      } else {
         indicator.setImageResource(R.drawable.round_dot_light_grey);
      }

      // Padding is set in both branches so that a recycled row does not keep the padding from a
      // row with the other mode.
      if (this.shrink) {
         profileImage.setContentPadding(AppUtilKt.dpToPx(2), AppUtilKt.dpToPx(2), AppUtilKt.dpToPx(2), AppUtilKt.dpToPx(2));
      } else {
         profileImage.setContentPadding(0, 0, 0, 0);
      }

      // A non-empty avatar string is loaded with Glide. A null or empty avatar falls back to
      // Utils.setRandomPlayerAvatar.
      if (player.getAvatar() != null) {
         String avatar = player.getAvatar();
         boolean hasAvatar = avatar != null && avatar.length() > 0;
         if (hasAvatar) {
            Glide.with(profileImage.getContext()).load(player.getAvatar()).into(profileImage);
         } else {
            Utils.setRandomPlayerAvatar(profileImage, player);
         }
      } else {
         Utils.setRandomPlayerAvatar(profileImage, player);
      }

      TextView jerseyView = binding.titleText;
      // Example: a cached "12" shows "12". With placeholderHash true, "9999" or "0" hides the
      // view; with it false, they show "#". The view is made visible first, so a recycled row that
      // hid it shows it again.
      if (this.showJerseyNumbers) {
         jerseyView.setVisibility(View.VISIBLE);
         LinkedHashMap numbers = this.jerseyNumbers;
         Integer id = player.getId();
         String number = (String)numbers.get(id != null ? id : 0);
         if (this.placeholderHash) {
            if (number != null) {
               if (!Intrinsics.areEqual(number, "9999") && !number.equals("0")) {
                  jerseyView.setText(number);
               } else {
                  jerseyView.setVisibility(View.GONE);
               }
            }
         } else if (number != null) {
            jerseyView.setText(Intrinsics.areEqual(number, "9999") || number.equals("0") ? "#" : number);
         }

         // Jersey taps go to the app.ui3 ActionClickListener with code 12.
         jerseyView.setOnClickListener(new app.ui3.ActionClickListener(this, player, binding, 12));
      } else {
         jerseyView.setVisibility(View.GONE);
      }

      // The row tap uses this package's ActionClickListener, which gets the row position where the
      // jersey listener gets 12.
      ActionClickListener clickListener = new ActionClickListener(this, player, binding, position);
      binding.rootView.setOnClickListener(clickListener);
   }

   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Inflated without attaching to parent, because RecyclerView adds the row view itself.
      View view = AppHelpers.inflateView(parent, "parent", R.layout.adapter_team_members_item, parent, false);
      ConstraintLayout layout = (ConstraintLayout) view;
      // missingId always holds the id of the view being looked up next, so the exception names the
      // first required child that is missing.
      int missingId = R.id.indicator;
      ImageView indicator = (ImageView) ViewBindings.findChildViewById(view, R.id.indicator);
      if (indicator != null) {
         missingId = R.id.jersey_number;
         TextView jerseyNumber = (TextView) ViewBindings.findChildViewById(view, R.id.jersey_number);
         if (jerseyNumber != null) {
            missingId = R.id.player_email;
            TextView playerEmail = (TextView) ViewBindings.findChildViewById(view, R.id.player_email);
            if (playerEmail != null) {
               missingId = R.id.player_name;
               TextView playerName = (TextView) ViewBindings.findChildViewById(view, R.id.player_name);
               if (playerName != null) {
                  missingId = R.id.player_position;
                  TextView playerPosition = (TextView) ViewBindings.findChildViewById(view, R.id.player_position);
                  if (playerPosition != null) {
                     missingId = R.id.separator;
                     // separator must be present in the layout but is not kept in the binding.
                     if (ViewBindings.findChildViewById(view, R.id.separator) != null) {
                        missingId = R.id.user_profile_image;
                        ShapeableImageView userProfileImage = (ShapeableImageView) ViewBindings.findChildViewById(view, R.id.user_profile_image);
                        if (userProfileImage != null) {
                           ItemCardBinding binding = new ItemCardBinding(layout, indicator, jerseyNumber, playerEmail, playerName, playerPosition, userProfileImage, 1);
                           return new SliderViewHolder(binding);
                        }
                     }
                  }
               }
            }
         }
      }

      // Reached only when a required child is missing. getResourceName turns the id into its
      // package:type/name form for the message.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }
}
