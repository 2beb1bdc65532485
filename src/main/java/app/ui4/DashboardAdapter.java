/*
 * Shows each dashboard entry (name, icon and screen code) as a row with an icon button and a
 * label, and decides for each row whether it is shown at full opacity and clickable or dimmed to
 * 0.5 and inert. setItems replaces the backing list and rebinds every row. onBindViewHolder reads
 * user flags and ids from shared preferences and asks the repository for the user's organizations
 * to find a role id. The enable state is set in layers, so later steps win: a base decision from
 * the org type and the coach flag, then GALLERY is dimmed in every case and SNIP_COLLECTION is
 * dimmed for recruiters. Taps on the button and on the label both go to
 * DashboardItemClickListener, with modes 0 and 1.
 */
package app.ui4;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.DashboardItemBinding;
import app.listeners.OrganizationPositionListener;
import app.stats.ScreenType;
import app.stats.UserRole;
import app.viewholder.ContainerViewHolder;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.DashBoardItem;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.room.AppHelpers;
import com.garlato.snipbackai.room.DBRepository;
import com.garlato.snipbackai.utils.Utils;

import java.util.ArrayList;

public final class DashboardAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final OrganizationPositionListener selectionListener;
    /**
     * Log tag for this class, taken from the canonical class name.
     */
    public final String tag;
    /**
     * Owned backing list. setItems copies entries into it, so the caller's list is not kept, and
     * every position-based lookup reads from it.
     */
    public final ArrayList items;
    /**
     * Resolved on first getValue and cast to DBRepository on each use. It is queried again on
     * every bind of a gated screen.
     */
    public final Lazy dbRepository$delegate;
    public final Lazy preferences$delegate;

    public DashboardAdapter(FragmentActivity fragmentActivity, OrganizationPositionListener selectionListener) {
        // Only the listener is null-checked. A null activity is stored as the context without
        // complaint.
        Intrinsics.checkNotNullParameter(selectionListener, "selectionListener");
        this.context = fragmentActivity;
        this.selectionListener = selectionListener;
        this.tag = DashboardAdapter.class.getCanonicalName();
        this.items = new ArrayList();
        new ArrayList();
        // AiPrefsLazy with index 0 builds the repository and index 1 builds the preferences.
        // Kotlin's default lazy is synchronized, so each is built once even if first touched from
        // two threads.
        this.dbRepository$delegate = LazyKt.lazy(new AiPrefsLazy(this, 0));
        this.preferences$delegate = LazyKt.lazy(new AiPrefsLazy(this, 1));
    }

    /**
     * Every call goes through the Lazy, so the many reads in onBindViewHolder share one
     * SharedPreferences instance.
     */
    public final SharedPreferences getPrefs() {
        return (SharedPreferences) this.preferences$delegate.getValue();
    }

    /**
     * Clears first and then copies, so an empty argument leaves an empty dashboard.
     * notifyDataSetChanged rebinds all rows, which runs the permission logic again with current
     * preferences.
     */
    public final void setItems(ArrayList items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        // The id is the numeric code of the entry's screen type, so two entries with the same
        // screen code report the same id.
        return ((DashBoardItem) this.items.get(position)).getItemCode().getCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        // The cast holds because onCreateViewHolder only ever returns a ContainerViewHolder.
        ContainerViewHolder containerViewHolder = (ContainerViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(containerViewHolder, "holder");
        Object obj = this.items.get(i);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        final DashBoardItem dashBoardItem = (DashBoardItem) obj;
        final DashboardItemBinding binding = containerViewHolder.binding;
        ((TextView) binding.label).setText(dashBoardItem.getName());
        ((ImageButton) binding.button).setImageResource(dashBoardItem.getIcon());
        ((ImageButton) binding.button).setOnClickListener(new DashboardItemClickListener(this, dashBoardItem, 0));
        ((TextView) binding.label).setOnClickListener(new DashboardItemClickListener(this, dashBoardItem, 1));
        int roleIdValue;
        // Only these ten screen codes go through the org and role checks. Any other code, for
        // example GAME or LIBRARY, takes the else branch and starts fully enabled, though GALLERY
        // is dimmed again further down.
        if (ArraysKt.contains(new ScreenType[]{ScreenType.RECORDER, ScreenType.USERS, ScreenType.TEAMS, ScreenType.CUSTOM_TAGS, ScreenType.RECRUIT, ScreenType.ORG_SETTINGS, ScreenType.SETTINGS, ScreenType.WEBPAGE, ScreenType.SNIP_COLLECTION, ScreenType.FACILITY_CAMERAS}, dashBoardItem.getItemCode())) {
            boolean isCoach = getPrefs().getBoolean("is_coach", false);
            boolean isHomeOrg = getPrefs().getBoolean("is_home_org", false);
            // A missing user_id preference reads as 0 and is passed to both repository queries as
            // is.
            Iterable organizationListByUserId = ((DBRepository) this.dbRepository$delegate.getValue()).getOrganizationListByUserId(getPrefs().getInt("user_id", 0));
            Organization organizationByUserId = ((DBRepository) this.dbRepository$delegate.getValue()).getOrganizationByUserId(getPrefs().getInt("user_id", 0), getPrefs().getInt("org_id", 0));
            // Null when no organization matches the user and current org. The RECRUIT check later
            // treats that null as 0, meaning recruiting is off.
            Integer enable_recruiter = organizationByUserId != null ? organizationByUserId.getEnable_recruiter() : null;
            Organization organization = null;
            ArrayList arrayList = null;
            if (organizationListByUserId != null) {
                // Organizations of this user where the user is a recruiter in the current org
                arrayList = new ArrayList();
                // Keeps only organizations where the user holds the recruiter role and whose id
                // equals the current org_id. A null role or id never matches.
                for (Object obj2 : organizationListByUserId) {
                    Organization organization2 = (Organization) obj2;
                    Integer roleId = organization2.getRoleId();
                    int roleId2 = UserRole.RECRUITER.getRoleId();
                    boolean matches = false;
                    if (roleId != null && roleId.intValue() == roleId2) {
                        Integer id = organization2.getId();
                        int currentOrgId = getPrefs().getInt("org_id", 0);
                        if (id != null && id.intValue() == currentOrgId) {
                            matches = true;
                        }
                    }
                    if (matches) {
                        arrayList.add(obj2);
                    }
                }
            }
            if (arrayList != null) {
                // firstOrNull gives null for an empty match list, which turns into a role value of
                // 0 below.
                organization = (Organization) CollectionsKt.firstOrNull(arrayList);
            }
            Integer roleId3 = organization != null ? organization.getRoleId() : null;
            // Example: the user is a recruiter in org 5 and a member of org 9. With org_id 5 the
            // match list holds org 5 and roleIdValue becomes the recruiter role id. With org_id 9
            // the list is empty and roleIdValue is 0.
            roleIdValue = roleId3 != null ? roleId3.intValue() : 0;
            String str = this.tag;
            // In the home org only the five screens below are fully enabled. All others are dimmed
            // to 0.5 and made unclickable on both button and label.
            if (isHomeOrg) {
                // RECORDER is kept in a local variable because the elevated-role check below
                // compares against it too.
                ScreenType screenType = ScreenType.RECORDER;
                ScreenType[] screenTypeArr = {screenType, ScreenType.CUSTOM_TAGS, ScreenType.SETTINGS, ScreenType.WEBPAGE, ScreenType.SNIP_COLLECTION};
                if (!ArraysKt.contains(screenTypeArr, dashBoardItem.getItemCode())) {
                    ((LinearLayout) binding.container).setAlpha(0.5f);
                    ((ImageButton) binding.button).setEnabled(false);
                    ((ImageButton) binding.button).setClickable(false);
                    ((TextView) binding.label).setEnabled(false);
                    ((TextView) binding.label).setClickable(false);
                    // Logged once for each dimmed gated row bound in the home org.
                    Log.d(str, "enableButtons1: Home Org detected " + dashBoardItem.getItemCode());
                } else {
                    ((LinearLayout) binding.container).setAlpha(1.0f);
                    ((ImageButton) binding.button).setEnabled(true);
                    ((ImageButton) binding.button).setClickable(true);
                    ((TextView) binding.label).setEnabled(true);
                    ((TextView) binding.label).setClickable(true);
                }
                Utils utils = Utils.INSTANCE;
                // Runs after the home-org decision and can only turn a row on, never off. It
                // applies to RECORDER and SNIP_COLLECTION when Utils reports an elevated org role
                // for the user id, using this adapter's context.
                if (Utils.hasElevatedOrgRole(getPrefs().getInt("user_id", 0), this.context) && (screenType == dashBoardItem.getItemCode() || ScreenType.SNIP_COLLECTION == dashBoardItem.getItemCode())) {
                    ((LinearLayout) binding.container).setAlpha(1.0f);
                    ((ImageButton) binding.button).setEnabled(true);
                    ((ImageButton) binding.button).setClickable(true);
                    ((TextView) binding.label).setEnabled(true);
                    ((TextView) binding.label).setClickable(true);
                }
            } else {
                ((LinearLayout) binding.container).setAlpha(isCoach ? 1.0f : 0.5f);
                ((ImageButton) binding.button).setEnabled(isCoach);
                ((ImageButton) binding.button).setClickable(isCoach);
                ((TextView) binding.label).setEnabled(isCoach);
                ((TextView) binding.label).setClickable(isCoach);
                // Outside the home org, every gated row first follows is_coach. RECRUIT then has
                // its own rule, which replaces that coach result in both directions.
                if (dashBoardItem.getItemCode() == ScreenType.RECRUIT) {
                    // Example: with enable_recruiter 0 or missing, RECRUIT is dimmed even for a
                    // coach. With 1 and a non-coach user who is not a recruiter and whose org and
                    // user ids are not listed, it is also dimmed.
                    int iIntValue = enable_recruiter != null ? enable_recruiter.intValue() : 0;
                    // Recruit needs recruiting enabled and a qualifying role, org, user or coach
                    if (iIntValue > 0 && (roleIdValue == UserRole.RECRUITER.getRoleId() || ArraysKt.contains(new Integer[]{11762, 3535, 2054}, getPrefs().getInt("org_id", 0)) || ArraysKt.contains(new Integer[]{363, 1707, 6564, 4948, 1705}, getPrefs().getInt("user_id", 0)) || isCoach)) {
                        ((LinearLayout) binding.container).setAlpha(1.0f);
                        ((ImageButton) binding.button).setEnabled(true);
                        ((ImageButton) binding.button).setClickable(true);
                        ((TextView) binding.label).setEnabled(true);
                        ((TextView) binding.label).setClickable(true);
                    } else {
                        ((LinearLayout) binding.container).setAlpha(0.5f);
                        ((ImageButton) binding.button).setEnabled(false);
                        ((ImageButton) binding.button).setClickable(false);
                        ((TextView) binding.label).setEnabled(false);
                        ((TextView) binding.label).setClickable(false);
                    }
                }
                // Logged for every gated row bound outside the home org, whatever state it ends
                // in.
                Log.d(str, "enableButtons: another Org detected");
            }
        } else {
            ((LinearLayout) binding.container).setAlpha(1.0f);
            ((ImageButton) binding.button).setEnabled(true);
            ((ImageButton) binding.button).setClickable(true);
            ((TextView) binding.label).setEnabled(true);
            ((TextView) binding.label).setClickable(true);
            // Ungated screens get role 0, so the recruiter rule further down never reaches them.
            roleIdValue = 0;
        }
        // Placed after every role branch, so GALLERY ends dimmed and unclickable for every user
        // and org.
        if (dashBoardItem.getItemCode() == ScreenType.GALLERY) {
            ((LinearLayout) binding.container).setAlpha(0.5f);
            ((ImageButton) binding.button).setEnabled(false);
            ((ImageButton) binding.button).setClickable(false);
            ((TextView) binding.label).setEnabled(false);
            ((TextView) binding.label).setClickable(false);
        }
        // A recruiter in the current org loses SNIP_COLLECTION even when the home-org list or the
        // elevated-role check enabled it above.
        if (roleIdValue == UserRole.RECRUITER.getRoleId()) {
            if (dashBoardItem.getItemCode() == ScreenType.SNIP_COLLECTION) {
                ((LinearLayout) binding.container).setAlpha(0.5f);
                ((ImageButton) binding.button).setEnabled(false);
                ((ImageButton) binding.button).setClickable(false);
                ((TextView) binding.label).setEnabled(false);
                ((TextView) binding.label).setClickable(false);
            }
        }
        // Sets the same text as both tooltip and accessibility description from the screen code.
        // Codes without a case here get no text set by this method.
        switch (dashBoardItem.getItemCode()) {
            case RECORDER:
                ((ImageButton) binding.button).setTooltipText("Launch Recorder");
                ((ImageButton) binding.button).setContentDescription("Launch Recorder");
                break;
            case GAME:
                ((ImageButton) binding.button).setTooltipText("Games List");
                ((ImageButton) binding.button).setContentDescription("Games List");
                break;
            case LOCAL_GAME:
                ((ImageButton) binding.button).setTooltipText("Saved Game List");
                ((ImageButton) binding.button).setContentDescription("Saved Game List");
                break;
            case GALLERY:
                ((ImageButton) binding.button).setTooltipText("Gallery");
                ((ImageButton) binding.button).setContentDescription("Gallery");
                break;
            case USERS:
                ((ImageButton) binding.button).setTooltipText("Users Dashboard");
                ((ImageButton) binding.button).setContentDescription("Users Dashboard");
                break;
            case TEAMS:
                ((ImageButton) binding.button).setTooltipText("Teams Dashboard");
                ((ImageButton) binding.button).setContentDescription("Teams Dashboard");
                break;
            case CUSTOM_TAGS:
                ((ImageButton) binding.button).setTooltipText("Custom Tags Management");
                ((ImageButton) binding.button).setContentDescription("Custom Tags Management");
                break;
            case SNIPPER:
                ((ImageButton) binding.button).setTooltipText("Launch Snipper");
                ((ImageButton) binding.button).setContentDescription("Launch Snipper");
                break;
            case SNIPBACK:
                ((ImageButton) binding.button).setTooltipText("Launch Snipback Local");
                ((ImageButton) binding.button).setContentDescription("Launch Snipback Local");
                break;
            case SNAPSHOT:
                ((ImageButton) binding.button).setTooltipText("Saved Snapshots");
                ((ImageButton) binding.button).setContentDescription("Saved Snapshots");
                break;
            case RECRUIT:
                ((ImageButton) binding.button).setTooltipText("Recruit");
                ((ImageButton) binding.button).setContentDescription("Recruit");
                break;
            case SETTINGS:
                ((ImageButton) binding.button).setTooltipText("Settings");
                ((ImageButton) binding.button).setContentDescription("Settings");
                break;
            case ORG_SETTINGS:
                ((ImageButton) binding.button).setTooltipText("Organization Settings");
                ((ImageButton) binding.button).setContentDescription("Organization Settings");
                break;
            case FACILITY_CAMERAS:
                ((ImageButton) binding.button).setTooltipText("Gimbal Management");
                ((ImageButton) binding.button).setContentDescription("Gimbal Management");
                break;
            case SNIP_COLLECTION:
                ((ImageButton) binding.button).setTooltipText("Snip Collections");
                ((ImageButton) binding.button).setContentDescription("Snip Collections");
                break;
            case LIBRARY:
                ((ImageButton) binding.button).setTooltipText("Library");
                ((ImageButton) binding.button).setContentDescription("Library");
                break;
            case PLAYBOOK:
                ((ImageButton) binding.button).setTooltipText("Playbook");
                ((ImageButton) binding.button).setContentDescription("Playbook");
                break;
            case WEBPAGE:
                ((ImageButton) binding.button).setTooltipText("Webpage");
                ((ImageButton) binding.button).setContentDescription("Webpage");
                break;
            default:
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated without attaching to the parent, which RecyclerView requires because it adds
        // and removes row views itself.
        View viewInflate = AppHelpers.inflateView(viewGroup, "parent", R.layout.dashboard_item, viewGroup, false);
        int i2 = R.id.btn_image;
        // Binds views by hand: btn_image and txt_label must exist, and the inflated root is cast
        // to LinearLayout and used both as the binding root and as the dimmed container.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(viewInflate, R.id.btn_image);
        if (imageButton != null) {
            LinearLayout linearLayout = (LinearLayout) viewInflate;
            int i3 = R.id.txt_label;
            TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt_label);
            if (textView != null) {
                return new ContainerViewHolder(new DashboardItemBinding(linearLayout, imageButton, linearLayout, textView));
            }
            // Records the label id so the exception names whichever required view was missing
            // first.
            i2 = i3;
        }
        String resourceName = viewInflate.getResources().getResourceName(i2);
        // A layout lacking either view fails at creation time with the missing view's resource
        // name, not later during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
