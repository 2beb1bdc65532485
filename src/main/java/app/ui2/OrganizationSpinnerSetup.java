package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.widget.AutoCompleteTextView;

import androidx.core.content.res.ResourcesCompat;

import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.Organization;
import com.garlato.snipbackai.firebase.AnalyticsUtils;

import java.util.ArrayList;

import app.adapter.OrganizationAdapter;
import app.binding.SearchPanelBinding;
import app.ui.listeners.DismissListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

/**
 * Sets up the organization dropdown: adapter, a label for the saved org, the dismiss listener, and
 * an optional switch to the home org.
 */
public final class OrganizationSpinnerSetup extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DashboardFragment this$0;
    public final OrganizationAdapter $adapter;

    public OrganizationSpinnerSetup(DashboardFragment dashboardFragment, OrganizationAdapter organizationAdapter, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dashboardFragment;
        this.$adapter = organizationAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OrganizationSpinnerSetup(this.this$0, this.$adapter, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((OrganizationSpinnerSetup) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        DashboardFragment dashboardFragment = this.this$0;
        Context context = dashboardFragment.getContext();
        Unit unit = Unit.INSTANCE;
        // Nothing runs without context and activity, while the activity is finishing, or when
        // binding is null.
        if (context != null && dashboardFragment.getActivity() != null) {
            OrganizationAdapter organizationAdapter = this.$adapter;
            Activity activity = dashboardFragment.getActivity();
            if (!(activity != null && activity.isFinishing())) {
                SearchPanelBinding searchPanelBinding = dashboardFragment.getBinding();
                if (searchPanelBinding != null) {
                    AutoCompleteTextView autoCompleteTextView = searchPanelBinding.queryInput;
                    // Input type 0 is TYPE_NULL, so no keyboard opens and the field acts only as a
                    // picker.
                    autoCompleteTextView.setInputType(0);
                    autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(dashboardFragment.requireContext().getResources(), R.drawable.org_spinner_background, null));
                    autoCompleteTextView.setAdapter(organizationAdapter);
                    organizationAdapter.setNotifyOnChange(true);
                    int i = dashboardFragment.getPrefs().getInt("org_id", 0);
                    ArrayList<Organization> arrayList = dashboardFragment.getOrganizations();
                    // An org_id of 0 means none is saved, so the label and the adapter refresh are
                    // skipped.
                    if (i != 0) {
                        ArrayList arrayList2 = new ArrayList();
                        // An organization with a null id never matches.
                        for (Object obj2 : arrayList) {
                            Integer id = ((Organization) obj2).getId();
                            int orgId = dashboardFragment.getPrefs().getInt("org_id", 0);
                            if (id != null && id.intValue() == orgId) {
                                arrayList2.add(obj2);
                            }
                        }
                        // Needs a match and at least two organizations. The entry at index 1 is
                        // the one compared as the home org.
                        if (!arrayList2.isEmpty() && arrayList.size() > 1) {
                            if (Intrinsics.areEqual(((Organization) arrayList2.get(0)).getId(), arrayList.get(1).getId())) {
                                dashboardFragment.showHomeOrgName(searchPanelBinding);
                                AnalyticsUtils.INSTANCE.logSpecificScreenView("Dashboard", "Home Org Selected");
                            } else {
                                SpannableString spannableString = new SpannableString(((Organization) arrayList2.get(0)).getName());
                                // An empty name returns at once. The adapter refresh, dismiss
                                // listener, runWhenAttached and the home-org switch below are all
                                // skipped.
                                if (spannableString.length() == 0) {
                                    return unit;
                                }
                                ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(dashboardFragment.requireContext().getColor(R.color.ai_red_text));
                                String name = ((Organization) arrayList2.get(0)).getName();
                                // The span covers the whole name; 33 is SPAN_EXCLUSIVE_EXCLUSIVE.
                                spannableString.setSpan(foregroundColorSpan, 0, name != null ? name.length() : 0, 33);
                                // With filter false, setting the text does not filter the
                                // dropdown.
                                autoCompleteTextView.setText(spannableString, false);
                                AnalyticsUtils analyticsUtils = AnalyticsUtils.INSTANCE;
                                // The log uses the id and name of the entry at index 1, not those
                                // of the matched organization.
                                Integer selectedId = arrayList.get(1).getId();
                                String selectedName = arrayList.get(1).getName();
                                analyticsUtils.logSpecificScreenView("Dashboard", "Org (" + selectedId + " : " + selectedName + ") Selected");
                            }
                        }
                        organizationAdapter.notifyDataSetChanged();
                    }
                    autoCompleteTextView.setOnDismissListener(new DismissListener(1, searchPanelBinding, organizationAdapter));
                    dashboardFragment.prepareUi();
                    // The switch to index 1 runs after the label is set above.
                    if (dashboardFragment.getPrefs().getBoolean("is_home_org", false) && arrayList.size() > 1) {
                        dashboardFragment.switchOrganization(1);
                    }
                }
            }
        }
        return unit;
    }
}
