/*
 * Serves as one Retrofit callback shared by several fragments, choosing the behaviour by the kind
 * passed at construction. Kind 0 serves the basketball scorecard, 1 the bookmarker's pre-tag
 * setting, 2 the settings screen's organization removal, 3 user search and 4 the recruiter team
 * list. In onResponse, any other kind builds a session-checking web page for the snip collection
 * dashboard. Each branch casts the stored fragment to the type its kind expects, so a kind paired
 * with the wrong fragment fails with ClassCastException on the first callback. Most branches
 * dismiss the fragment's loading dialog and then update its adapters, views, preferences or
 * database through fields the fragment exposes.
 */
package app.ui2;


import android.view.View;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AppFragmentHelper;
import app.analytics.NoopHelper;
import app.config2.ApiConfig;
import app.controller.SnipCollectionDashboardFragment;
import app.download2.AppUtilKt;
import app.heartbeat.FragmentFactory;
import app.listeners.SaveOptionsListener;
import app.recruiter.RecruiterFragment;
import app.stats.LogCategory;
import app.ui.listeners.DispatchCallback;
import app.ui4.PlayersAdapter;
import adapter.TeamAdapter;

import com.garlato.snipbackai.activity.AppMainActivity;
import com.garlato.snipbackai.data.BaseResponse;
import com.garlato.snipbackai.data.OrgData;
import com.garlato.snipbackai.data.OrgSettings;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.data.OrganizationItemResponse;
import com.garlato.snipbackai.data.Players;
import com.garlato.snipbackai.data.Recruiter.RecruiterTeamListResponse;
import com.garlato.snipbackai.data.Recruiter.RecruitersTeamItem;
import com.garlato.snipbackai.data.Recruiter.RecuiterTeamsData;
import com.garlato.snipbackai.data.SearchData;
import com.garlato.snipbackai.data.SearchUserResponse;
import com.garlato.snipbackai.data.snip_collection.CreateEncodedTokenforWebData;
import com.garlato.snipbackai.data.snip_collection.CreateEncodedTokenforWebResponse;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class FragmentResponseCallback implements Callback, SaveOptionsListener {
    // Selects which fragment type this callback reports to.
    public final int kind;
    /**
     * Cast in each branch to the concrete type that matches kind, for example BookmarkerFragment
     * when kind is 1.
     */
    public final Fragment fragment;

    public FragmentResponseCallback(Fragment fragment, int i) {
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        // Failure handling is per kind. Kinds 2, 3 and 4 close their loading dialogs so the screen
        // is not left blocked, and kind 1 turns pre-tag off.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                BasketballScoreCardFragment fragment = (BasketballScoreCardFragment) this.fragment;
                Log.d(fragment.getLogTag(), "onFailure: " + throwable.getMessage(), throwable);
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                BookmarkerFragment fragment2 = (BookmarkerFragment) this.fragment;
                // Pre-tag is turned off only while the fragment is visible. A hidden fragment
                // keeps its current setting.
                if (fragment2.isVisible()) {
                    fragment2.setPreTagEnabled(false);
                }
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                SettingsFragment fragment3 = (SettingsFragment) this.fragment;
                Dialog dialog = fragment3.loadingDialog;
                if (dialog != null) {
                    dialog.dismiss();
                }
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                int i3 = NoopHelper.NO_PORT;
                UsersFragment fragment4 = (UsersFragment) this.fragment;
                Context contextRequireContext = fragment4.requireContext();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                LogCategory logCategory = LogCategory.ERROR;
                String message = throwable.getMessage();
                String str;
                // Throwable messages can be null, so a fixed text is logged in that case.
                if (message != null) {
                    str = message;
                } else {
                    str = "error searching user";
                }
                // The failure is recorded in the app's log database under the ERROR category
                // before the search dialog is closed.
                NoopHelper.logToDatabase(contextRequireContext, "FragmentUsers: searchUser", logCategory, str);
                Dialog dialog2 = fragment4.dialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                RecruiterFragment fragment5 = (RecruiterFragment) this.fragment;
                Dialog dialog3 = fragment5.loadingDialog;
                if (dialog3 != null) {
                    dialog3.dismiss();
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(throwable, "t");
                break;
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                BasketballScoreCardFragment fragment = (BasketballScoreCardFragment) this.fragment;
                // Handling of the scorecard response is passed to AppUtilKt.runIfFragmentActive
                // together with a DispatchCallback carrying the response and fragment.
                AppUtilKt.runIfFragmentActive(fragment, (kotlin.jvm.functions.Function1) new DispatchCallback(5, response, fragment));
                break;
            case 1:
                // When this check fails, the bookmarker's pre-tag state is left unchanged.
                boolean zIsCallSuccessful = AppHelpers.isCallSuccessful(call, "call", response, "response");
                Fragment fragment2 = this.fragment;
                if (zIsCallSuccessful) {
                    OrganizationItemResponse organizationItemResponse = (OrganizationItemResponse) response.body();
                    OrgSettings orgSettings = null;
                    if (organizationItemResponse != null) {
                        OrgData data = organizationItemResponse.getData();
                        if (data != null) {
                            Organization organization = data.getOrganization();
                            if (organization != null) {
                                orgSettings = organization.getSettings();
                            }
                        }
                    }
                    // The whole chain from body to settings must be non-null before anything
                    // changes. A response without settings leaves pre-tag as it was.
                    if (orgSettings != null) {
                        BookmarkerFragment bookmarkerFragment = (BookmarkerFragment) fragment2;
                        if (bookmarkerFragment.isVisible()) {
                            OrganizationItemResponse organizationItemResponse2 = (OrganizationItemResponse) response.body();
                            // z defaults to false, so settings present with a null preTagEnabled
                            // turn pre-tag off.
                            boolean z = false;
                            if (organizationItemResponse2 != null) {
                                OrgData data2 = organizationItemResponse2.getData();
                                if (data2 != null) {
                                    Organization organization2 = data2.getOrganization();
                                    if (organization2 != null) {
                                        OrgSettings settings = organization2.getSettings();
                                        if (settings != null) {
                                            Boolean preTagEnabled = settings.getPreTagEnabled();
                                            if (preTagEnabled != null) {
                                                z = preTagEnabled;
                                            }
                                        }
                                    }
                                }
                            }
                            bookmarkerFragment.setPreTagEnabled(z);
                        }
                    }
                }
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                SettingsFragment fragment3 = (SettingsFragment) this.fragment;
                // 308 falls outside the 2xx range that isSuccessful accepts, so it must be tested
                // first or it would land in the error branch.
                if (response.code() == 308) {
                    Utils utils = Utils.INSTANCE;
                    Context contextRequireContext = fragment3.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext, "requireContext(...)");
                    Utils.notifyNewVersionAvailable(contextRequireContext);
                } else if (!response.isSuccessful()) {
                    Dialog errorDialog = fragment3.loadingDialog;
                    if (errorDialog != null) {
                        errorDialog.dismiss();
                    }
                } else {
                    // Every other successful status takes this path. It clears the
                    // version flag, removes the current organization locally and switches to the
                    // home organization.
                    Context contextRequireContext2 = fragment3.requireContext();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contextRequireContext2, "requireContext(...)");
                    SharedPreferences.Editor editorEdit = AppUtilKt.getAppPreferences(contextRequireContext2).edit();
                    editorEdit.putBoolean("is_new_version_available", false);
                    editorEdit.apply();
                    int i3 = SettingsFragment.NONE;
                    DBRepository repository = fragment3.getDbRepository();
                    // Both ids default to 0 when missing from preferences, and those defaults are
                    // passed to deleteOrganization unchanged.
                    int i4 = fragment3.getPrefs().getInt("org_id", 0);
                    int i5 = fragment3.getPrefs().getInt("user_id", 0);
                    // The current organization is deleted before the home organization is looked
                    // up, and the lookup reads from the same repository.
                    repository.deleteOrganization(i4, i5);
                    SharedPreferences.Editor editorEdit2 = fragment3.getPrefs().edit();
                    List<Organization> homeOrganizationById = (fragment3.getDbRepository()).getHomeOrganizationById(fragment3.getPrefs().getInt("user_id", 0));
                    Organization homeOrganization;
                    Integer id = null;
                    // The first home organization for the user is taken. A null or empty result
                    // leaves id null, which becomes org_id 0 below.
                    if (homeOrganizationById != null && (homeOrganization = (Organization) kotlin.collections.CollectionsKt.firstOrNull(homeOrganizationById)) != null) {
                        id = homeOrganization.getId();
                    }
                    editorEdit2.putInt("org_id", id != null ? id.intValue() : 0).apply();
                    // Marking the home organization as active goes through a separate editor from
                    // the org_id write, and each applies on its own.
                    fragment3.getPrefs().edit().putBoolean("is_home_org", true).apply();
                    FragmentActivity activityRequireActivity = fragment3.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
                    BaseResponse baseResponse = (BaseResponse) response.body();
                    // String.valueOf turns a null message, or a null body, into the text "null" in
                    // the toast.
                    AppUtilKt.showToastAsync(activityRequireActivity, String.valueOf(baseResponse != null ? baseResponse.getMessage() : null), false);
                    Dialog dialog = fragment3.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
                break;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                UsersFragment fragment4 = (UsersFragment) this.fragment;
                // The search dialog is closed on every response before the status or body is
                // checked.
                UsersFragment.dismissDialog(fragment4);
                SearchUserResponse searchUserResponse = (SearchUserResponse) response.body();
                // A null body compares as "null", which never equals "Invalid Token", so in that
                // case only a 401 status triggers token handling.
                if (kotlin.jvm.internal.Intrinsics.areEqual(String.valueOf(searchUserResponse != null ? searchUserResponse.getMessage() : null), "Invalid Token") || response.code() == 401) {
                    Utils utils2 = Utils.INSTANCE;
                    FragmentActivity activityRequireActivity2 = fragment4.requireActivity();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity2, "requireActivity(...)");
                    SearchUserResponse searchUserResponse2 = (SearchUserResponse) response.body();
                    // Token handling does not return early, so any players in the same body are
                    // still processed below.
                    utils2.handleInvalidToken(activityRequireActivity2, String.valueOf(searchUserResponse2 != null ? searchUserResponse2.getMessage() : null));
                }
                SearchUserResponse searchUserResponse3 = (SearchUserResponse) response.body();
                if (searchUserResponse3 != null) {
                    SearchData data3 = searchUserResponse3.getData();
                    if (data3 != null) {
                        List<Players> players = data3.getPlayers();
                        if (players != null) {
                            ArrayList arrayList = new ArrayList();
                            for (Players players2 : players) {
                                // Each search result is flagged as global before it is shown. The
                                // objects are modified in place and copied into a new list.
                                players2.setGlobal(true);
                                arrayList.add(players2);
                            }
                            PlayersAdapter playersAdapter = fragment4.userAdapter;
                            // userAdapter is a late-initialised property, so a response arriving
                            // before it is set throws UninitializedPropertyAccessException.
                            if (playersAdapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("userAdapter");
                                throw null;
                            }
                            // The adapter's list is replaced only when the body, data and players
                            // are all non-null. Otherwise the previous results stay.
                            playersAdapter.setPlayers(arrayList);
                        }
                    }
                }
                break;
            case 4:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                RecruiterFragment fragment5 = (RecruiterFragment) this.fragment;
                // The loading dialog closes for every response, including unsuccessful ones.
                Dialog dialog2 = fragment5.loadingDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                // An unsuccessful response leaves the teams list and views as they were.
                if (response.isSuccessful()) {
                    ArrayList<RecruitersTeamItem> list = fragment5.teams;
                    // The list is cleared before refilling, so a new result replaces the old teams
                    // rather than adding to them, and the adapter receives this same list object.
                    list.clear();
                    RecruiterTeamListResponse recruiterTeamListResponse = (RecruiterTeamListResponse) response.body();
                    if (recruiterTeamListResponse != null) {
                        RecuiterTeamsData data4 = recruiterTeamListResponse.getData();
                        if (data4 != null) {
                            List<RecruitersTeamItem> teams = data4.getTeams();
                            if (teams != null) {
                                list.addAll(teams);
                            }
                        }
                    }
                    if (list.size() > 0) {
                        TeamAdapter teamAdapter = fragment5.adapter;
                        // With a null adapter the teams are still stored on the fragment but are
                        // not displayed.
                        if (teamAdapter != null) {
                            teamAdapter.setTeams(list);
                        }
                    } else {
                        // An empty result hides the team list and shows the no-data text instead.
                        app.binding.BaseFragmentRecruiterBinding cVar = fragment5.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cVar);
                        ((RecyclerView) cVar.rvTeamsList).setVisibility(View.GONE);
                        app.binding.BaseFragmentRecruiterBinding cVar2 = fragment5.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(cVar2);
                        ((TextView) cVar2.txtNodata).setVisibility(View.VISIBLE);
                    }
                }
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(call, "call");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "response");
                // Any kind not covered by the cases above is handled as the snip collection
                // dashboard's encoded-token request.
                SnipCollectionDashboardFragment fragment6 = (SnipCollectionDashboardFragment) this.fragment;
                String str = fragment6.screenName;
                CreateEncodedTokenforWebResponse createEncodedTokenforWebResponse = (CreateEncodedTokenforWebResponse) response.body();
                CreateEncodedTokenforWebData data5 = createEncodedTokenforWebResponse != null ? createEncodedTokenforWebResponse.getData() : null;
                String token = data5 != null ? data5.getToken() : null;
                // Only whether a token arrived is logged, never the token itself.
                Log.e(str, "onResponse: " + (token != null ? "token received" : "no token"));
                boolean isRunning = AppMainActivity.isRunning;
                FragmentActivity activityRequireActivity3 = fragment6.requireActivity();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(activityRequireActivity3, "requireActivity(...)");
                String baseUrl = ApiConfig.apiBaseUrl;
                CreateEncodedTokenforWebResponse createEncodedTokenforWebResponse2 = (CreateEncodedTokenforWebResponse) response.body();
                // The token is read from the body a second time for the URL. A missing body, data
                // or token leaves token2 null.
                String token2 = null;
                if (createEncodedTokenforWebResponse2 != null) {
                    CreateEncodedTokenforWebData data6 = createEncodedTokenforWebResponse2.getData();
                    if (data6 != null) {
                        token2 = data6.getToken();
                    }
                }
                // The URL is apiBaseUrl, then "sessionchecking/", then the token. For example,
                // base "B/" and token "T" give "B/sessionchecking/T", while a null token is
                // concatenated as the text "null".
                AppFragmentHelper.loadFragment(activityRequireActivity3, FragmentFactory.create(baseUrl + "sessionchecking/" + token2, "0"));
                break;
        }
    }
}
