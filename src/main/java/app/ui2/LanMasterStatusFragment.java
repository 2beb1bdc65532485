/*
 * Shows the LAN status of one game: a list of devices and, for a chosen device, its snips filtered
 * by status through a dropdown. onCreate reads the GameItem from the arguments, onCreateView binds
 * the layout and wires adapters and buttons, onResume registers a Firebase value listener on the
 * game's child of the LAN games node, and onPause removes it. showDeviceDetails fills the snip
 * adapter and the dropdown labels from lanGameInfo, and filterSnipsByStatus narrows that list by
 * the chosen label. Both depend on onCreateView having set binding first.
 */
package app.ui2;

import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.adapter.FilterListAdapter;
import app.binding.MultiLayoutBinding;
import app.devices.DeviceActionListener;
import com.garlato.snipbackai.room.AppHelpers;
import kotlin.jvm.internal.Intrinsics;
import app.stats.FileStatusHelper;
import app.stats.LanSnipStatus;
import com.google.firebase.database.DatabaseReference;
import app.ui.FirebaseDataListener;
import app.ui.listeners.ItemClickListener;
import app.ui4.DeviceListAdapter;
import app.ui4.LanSnipStatusAdapter;

import com.google.android.material.textfield.TextInputLayout;
import com.garlato.snipbackai.R;
import com.garlato.snipbackai.data.GameItem;
import com.garlato.snipbackai.firebase.FirebaseUtil;
import com.garlato.snipbackai.firebase.LanGameDeviceSnipInfo;
import com.garlato.snipbackai.firebase.LanGameInfo;
import com.garlato.snipbackai.firebase.LanGameSnipModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class LanMasterStatusFragment extends Fragment implements DeviceActionListener {

    /**
     * This is the listener currently registered on the game's node. onPause and the refresh button
     * remove this exact instance, so it must not be replaced without removing the old one first.
     */
    public FirebaseDataListener gamesListener;
    /**
     * Rebuilt on every showDeviceDetails call; it stays null until a device is shown, and until
     * then filterSnipsByStatus leaves the list alone.
     */
    public LanSnipStatusAdapter snipListAdapter;
    public DeviceListAdapter deviceListAdapter;
    public MultiLayoutBinding binding;
    /**
     * Dropdown adapter built over fileNames; it is null until the first showDeviceDetails call,
     * and until then label lookups fall back to "All Files".
     */
    public FilterListAdapter deviceAdapter;
    public GameItem gameItem;

    public final String tag = LanMasterStatusFragment.class.getCanonicalName();

    /**
     * Only read in this class: the device lookups and status counts in showDeviceDetails come from
     * its deviceSnipInfo list.
     */
    public final LanGameInfo lanGameInfo = new LanGameInfo();

    /**
     * Dropdown labels in the form "count - status message"; after showDeviceDetails there are
     * seven entries, with index 0 holding the total for all files.
     */
    public final ArrayList<String> fileNames = new ArrayList<>();
    public boolean loaded;

    /**
     * Dropdown position of the "All Files" entry, which filterSnipsByStatus treats as no filter.
     */
    public static final int DEFAULT_INDEX = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        GameItem gameItem;
        super.onCreate(savedInstanceState);
        // From API 33 the typed getParcelable overload is used, and older releases take the
        // untyped one and cast. Either way a missing game_item_extra throws, and requireArguments
        // throws if no arguments were set.
        if (Build.VERSION.SDK_INT >= 33) {
            Object gameItemExtra = requireArguments().getParcelable("game_item_extra", GameItem.class);
            Intrinsics.checkNotNull(gameItemExtra);
            gameItem = (GameItem) gameItemExtra;
        } else {
            Parcelable parcelable = requireArguments().getParcelable("game_item_extra");
            Intrinsics.checkNotNull(parcelable);
            gameItem = (GameItem) parcelable;
        }
        this.gameItem = gameItem;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to container; the fragment manager attaches the returned
        // root.
        View viewInflate = inflater.inflate(R.layout.lan_master_status, container, false);
        // viewId always holds the ID currently being looked up, so the exception at the end names the
        // first required view that is missing.
        int viewId = R.id.back_btn;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.back_btn);
        if (imageView != null) {
            viewId = R.id.btn_refresh;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(viewInflate, R.id.btn_refresh);
            if (imageView2 != null) {
                viewId = R.id.data_container;
                ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate, R.id.data_container);
                if (constraintLayout != null) {
                    // device_layer and snip_layer are looked up without a null check, so they may
                    // be absent from the layout; showDeviceDetails null-checks them before use.
                    Layer layer = (Layer) ViewBindings.findChildViewById(viewInflate, R.id.device_layer);
                    viewId = R.id.device_list;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.device_list);
                    if (recyclerView != null) {
                        viewId = R.id.devices_label;
                        TextView textView = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.devices_label);
                        if (textView != null) {
                            viewId = R.id.files_label;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.files_label);
                            if (textView2 != null) {
                                // The inflated root is cast to ConstraintLayout and passed to the
                                // binding twice; a layout with a different root type would fail
                                // this cast.
                                ConstraintLayout constraintLayout2 = (ConstraintLayout) viewInflate;
                                viewId = R.id.loading_content;
                                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(viewInflate, R.id.loading_content);
                                if (progressBar != null) {
                                    viewId = R.id.no_device_data;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.no_device_data);
                                    if (textView3 != null) {
                                        viewId = R.id.no_snip_data;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.no_snip_data);
                                        if (textView4 != null) {
                                            viewId = R.id.snip_details_dropdown;
                                            AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) ViewBindings.findChildViewById(viewInflate, R.id.snip_details_dropdown);
                                            if (autoCompleteTextView != null) {
                                                viewId = R.id.snip_details_label;
                                                TextInputLayout textInputLayout = (TextInputLayout) ViewBindings.findChildViewById(viewInflate, R.id.snip_details_label);
                                                if (textInputLayout != null) {
                                                    Layer layer2 = (Layer) ViewBindings.findChildViewById(viewInflate, R.id.snip_layer);
                                                    viewId = R.id.snip_list;
                                                    RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(viewInflate, R.id.snip_list);
                                                    if (recyclerView2 != null) {
                                                        viewId = R.id.txt_title;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, R.id.txt_title);
                                                        if (textView5 != null) {
                                                            this.binding = new MultiLayoutBinding(constraintLayout2, imageView, imageView2, constraintLayout, layer, recyclerView, textView, textView2, constraintLayout2, progressBar, textView3, textView4, autoCompleteTextView, textInputLayout, layer2, recyclerView2, textView5);

                                                            // The device list adapter receives this fragment,
                                                            // which implements DeviceActionListener.
                                                            DeviceListAdapter deviceListAdapter = new DeviceListAdapter(this);
                                                            this.deviceListAdapter = deviceListAdapter;
                                                            MultiLayoutBinding multiLayoutBinding = this.binding;
                                                            Intrinsics.checkNotNull(multiLayoutBinding);
                                                            RecyclerView listContainer = (RecyclerView) multiLayoutBinding.listContainer;
                                                            listContainer.setAdapter(deviceListAdapter);
                                                            // Orientation 1 is vertical, not reversed.
                                                            listContainer.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
                                                            MultiLayoutBinding multiLayoutBinding3 = this.binding;
                                                            Intrinsics.checkNotNull(multiLayoutBinding3);
                                                            ((ImageView) multiLayoutBinding3.footer).setOnClickListener(new ActionClickListener(4, this, multiLayoutBinding3));
                                                            // badge is btn_refresh: the game's LAN data is listened to again (as onResume does, after
                                                            // removing the listener held, as onPause does).
                                                            ((ImageView) multiLayoutBinding3.badge).setOnClickListener(v -> { if (this.gamesListener != null) FirebaseUtil.INSTANCE.getFirebaseLanGamesReference().child(String.valueOf(this.gameItem.getId())).removeEventListener(this.gamesListener); attachGameListener(new WeakReference(requireContext()), String.valueOf(this.gameItem.getId())); });
                                                            MultiLayoutBinding multiLayoutBinding5 = this.binding;
                                                            Intrinsics.checkNotNull(multiLayoutBinding5);
                                                            // Every later method asserts that binding is
                                                            // non-null, so none of them may run before this
                                                            // point.
                                                            ConstraintLayout root = multiLayoutBinding5.getRootLayout();
                                                            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                                                            return root;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(viewInflate.getResources().getResourceName(viewId)));
    }

    @Override
    public void onPause() {
        super.onPause();
        GameItem gameItem = this.gameItem;
        // Throws the uninitialised-property error if onCreate stored no game.
        if (gameItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("gameItem");
            throw null;
        }
        String gameId = String.valueOf(gameItem.getId());
        // Only a listener that was attached is removed, and it is removed from the same child path
        // of the LAN games node it was added to.
        if (this.gamesListener != null) {
            DatabaseReference databaseReferenceChild = FirebaseUtil.INSTANCE.getFirebaseLanGamesReference().child(gameId);
            FirebaseDataListener firebaseDataListener = this.gamesListener;
            Intrinsics.checkNotNull(firebaseDataListener);
            databaseReferenceChild.removeEventListener(firebaseDataListener);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The context is held weakly; attachGameListener returns without registering if the
        // reference has been cleared.
        WeakReference weakReference = new WeakReference(requireContext());
        GameItem gameItem = this.gameItem;
        if (gameItem != null) {
            attachGameListener(weakReference, String.valueOf(gameItem.getId()));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("gameItem");
            throw null;
        }
    }

    public final void attachGameListener(WeakReference weakReference, String gameId) {
        // A cleared context skips the whole call, leaving the previous listener field and the
        // views as they were.
        if (weakReference.get() == null) {
            return;
        }
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        ((ProgressBar) multiLayoutBinding.contentView).setVisibility(View.VISIBLE);
        MultiLayoutBinding multiLayoutBinding2 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding2);
        multiLayoutBinding2.countText.setVisibility(View.GONE);
        MultiLayoutBinding multiLayoutBinding3 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding3);
        multiLayoutBinding3.detailText.setVisibility(View.GONE);
        FirebaseUtil firebaseUtil = FirebaseUtil.INSTANCE;
        // A new listener is created on every call and overwrites the field. Callers must remove
        // the earlier one first, as the refresh button does before calling and as onPause does
        // before the next onResume.
        this.gamesListener = new FirebaseDataListener(this, 1);
        firebaseUtil.getFirebaseLanGamesReference().child(gameId).addValueEventListener(this.gamesListener);
    }

    /**
     * Takes a device id and requires onCreateView to have run. Each call rebuilds the snip adapter
     * and the dropdown labels from scratch, so repeated calls do not accumulate.
     */
    public final void showDeviceDetails(int deviceId) {
        Object next;
        this.loaded = true;
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        // These layers are optional: when present, the indicator layer is hidden and the editor
        // layer is shown.
        Layer layer = (Layer) multiLayoutBinding.indicator;
        if (layer != null) {
            layer.setVisibility(View.GONE);
        }
        MultiLayoutBinding multiLayoutBinding2 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding2);
        Layer layer2 = (Layer) multiLayoutBinding2.editor;
        if (layer2 != null) {
            layer2.setVisibility(View.VISIBLE);
        }

        // A fresh adapter is created per call and bound to the divider list with a vertical
        // layout, so snips from a previously shown device are dropped.
        this.snipListAdapter = new LanSnipStatusAdapter();
        MultiLayoutBinding multiLayoutBinding3 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding3);
        ((RecyclerView) multiLayoutBinding3.divider).setAdapter(this.snipListAdapter);
        MultiLayoutBinding multiLayoutBinding4 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding4);
        ((RecyclerView) multiLayoutBinding4.divider).setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));

        // Linear search for the first device entry with this id; next stays null when none
        // matches, which leaves the new adapter empty.
        Iterator<LanGameDeviceSnipInfo> it = this.lanGameInfo.getDeviceSnipInfo().iterator();
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            } else {
                next = it.next();
                if (((LanGameDeviceSnipInfo) next).getDeviceId() == deviceId) {
                    break;
                }
            }
        }

        final LanGameDeviceSnipInfo lanGameDeviceSnipInfo = (LanGameDeviceSnipInfo) next;
        if (lanGameDeviceSnipInfo != null) {
            ArrayList<LanGameSnipModel> snipInfo = lanGameDeviceSnipInfo.getSnipInfo();
            if (snipInfo != null) {
                LanSnipStatusAdapter lanSnipStatusAdapter = this.snipListAdapter;
                if (lanSnipStatusAdapter != null) {
                    // snipItems is what the list shows and extraItems keeps the full set;
                    // filterSnipsByStatus rebuilds snipItems from extraItems, so filters never
                    // compound.
                    lanSnipStatusAdapter.snipItems.clear();
                    lanSnipStatusAdapter.snipItems.addAll(snipInfo);
                    lanSnipStatusAdapter.extraItems.clear();
                    lanSnipStatusAdapter.extraItems.addAll(snipInfo);
                    lanSnipStatusAdapter.notifyDataSetChanged();
                }
                MultiLayoutBinding multiLayoutBinding5 = this.binding;
                Intrinsics.checkNotNull(multiLayoutBinding5);
                // countText appears only when the device's snip list is empty; a missing device
                // leaves it as attachGameListener set it.
                multiLayoutBinding5.countText.setVisibility(snipInfo.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }

        // Count snips per status for the selected device
        HashMap statusCounts = new HashMap();
        // Unlike the list above, the counts include every entry with this device id, not only the
        // first one.
        ArrayList deviceEntries = new ArrayList();
        for (LanGameDeviceSnipInfo deviceSnipInfo : this.lanGameInfo.getDeviceSnipInfo()) {
            if (deviceSnipInfo.getDeviceId() == deviceId && deviceSnipInfo.getSnipInfo() != null) {
                deviceEntries.add(deviceSnipInfo);
            }
        }
        Iterator it2 = deviceEntries.iterator();
        while (it2.hasNext()) {
            Iterator<LanGameSnipModel> it3 = ((LanGameDeviceSnipInfo) it2.next()).getSnipInfo().iterator();
            while (it3.hasNext()) {
                LanGameSnipModel model = it3.next();
                Integer status = model.getStatus();
                // A snip with a null status, or one that FileStatusHelper cannot map, throws here
                // and aborts the rest of the method.
                Intrinsics.checkNotNull(status);
                LanSnipStatus statusKey = FileStatusHelper.findByValue(status.intValue());
                Intrinsics.checkNotNull(statusKey);
                Integer status2 = model.getStatus();
                Intrinsics.checkNotNull(status2);
                LanSnipStatus statusLookup = FileStatusHelper.findByValue(status2.intValue());
                Intrinsics.checkNotNull(statusLookup);
                // The map is keyed by the LanSnipStatus that findByValue returns, so snips sharing
                // a status accumulate: three snips with one status give a count of 3.
                Object orDefault = statusCounts.getOrDefault(statusLookup, 0);
                statusCounts.put(statusKey, Integer.valueOf(((Number) orDefault).intValue() + 1));
            }
        }
        // Cleared first so that each call leaves exactly seven labels.
        this.fileNames.clear();
        ArrayList<String> dropdownLabels = this.fileNames;
        // IntRange(0, 6) is inclusive, giving seven placeholders made of "0 - " plus
        // statusMessage(0) through statusMessage(6).
        kotlin.ranges.IntProgression intProgression = new kotlin.ranges.IntRange(0, 6);
        ArrayList placeholders = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intProgression, 10));
        kotlin.collections.IntIterator it4 = intProgression.iterator();
        while (it4.hasNext()) {
            int index = it4.nextInt();
            placeholders.add("0 - ".concat(FileStatusHelper.statusMessage(index)));
        }
        dropdownLabels.addAll(placeholders);

        String firstLabel = (String) kotlin.collections.CollectionsKt.firstOrNull(this.fileNames);

        Collection collectionValues = statusCounts.values();
        Intrinsics.checkNotNullExpressionValue(collectionValues, "<get-values>(...)");
        Iterator it5 = collectionValues.iterator();
        // This is the sum of all status counts, and it overwrites the statusMessage(0) placeholder
        // at index 0. With counts 3 and 2, the first label becomes "5 - All Files".
        int total = 0;
        while (it5.hasNext()) {
            total += ((Number) it5.next()).intValue();
        }
        this.fileNames.set(0, total + " - All Files");
        Iterator it6 = statusCounts.entrySet().iterator();
        while (it6.hasNext()) {
            Map.Entry entry = (Map.Entry) it6.next();
            LanSnipStatus lanSnipStatus = (LanSnipStatus) entry.getKey();
            int count = ((Number) entry.getValue()).intValue();
            ArrayList<String> currentLabels = this.fileNames;
            ArrayList statusTexts = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(currentLabels, 10));
            Iterator<String> it7 = currentLabels.iterator();
            while (it7.hasNext()) {
                String label0 = it7.next();
                // substringAfter keeps the text after the first "- ", or the whole label when
                // there is none, so counts are stripped before comparing.
                statusTexts.add(kotlin.text.StringsKt.substringAfter(label0, "- ", label0));
            }
            int value = lanSnipStatus.getValue();
            // A status whose message matches none of the labels still counts toward the total but
            // gets no label of its own.
            if (statusTexts.contains(FileStatusHelper.statusMessage(value))) {
                int position = 0;
                // Rewrites every label whose text contains the status message, case-sensitively. A
                // mismatch only marks position -1 for that label, and position is then reset from
                // nextPosition, so the scan continues. set is not a structural change, so
                // replacing entries while iterating fileNames is allowed.
                for (String fileName : this.fileNames) {
                    int nextPosition = position + 1;
                    if (position < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    String label = kotlin.text.StringsKt.substringAfter(fileName, "- ", fileName);
                    int value2 = lanSnipStatus.getValue();
                    if (!kotlin.text.StringsKt.contains(label, FileStatusHelper.statusMessage(value2), false)) {
                        position = -1;
                    }
                    if (position != -1) {
                        // For example, a status counted 3 times turns "0 - " plus its message into
                        // "3 - " plus that message.
                        this.fileNames.set(position, count + " - " + FileStatusHelper.statusMessage(lanSnipStatus.getValue()));
                    }
                    position = nextPosition;
                }
            }
        }

        MultiLayoutBinding multiLayoutBinding6 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding6);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) multiLayoutBinding6.secondIndicator;
        FragmentActivity activityRequireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activityRequireActivity, "requireActivity(...)");
        this.deviceAdapter = new FilterListAdapter(activityRequireActivity, this.fileNames);
        // Input type 0 means no text input, so the dropdown is the only way to choose a value.
        autoCompleteTextView.setInputType(0);
        autoCompleteTextView.setDropDownBackgroundDrawable(ResourcesCompat.getDrawable(autoCompleteTextView.getResources(), R.drawable.resolution_spinner_background, null));
        ArrayAdapter arrayAdapter = this.deviceAdapter;
        String item;
        // Shows the label at index 0, the "All Files" total; the literal "All Files" is only a
        // fallback for a missing item.
        if (arrayAdapter == null || (item = (String) arrayAdapter.getItem(DEFAULT_INDEX)) == null) {
            item = "All Files";
        }
        // Passing false skips filtering, so setting the text does not open the dropdown.
        autoCompleteTextView.setText(item, false);
        autoCompleteTextView.setAdapter(this.deviceAdapter);
        ArrayAdapter arrayAdapter2 = this.deviceAdapter;
        if (arrayAdapter2 != null) {
            arrayAdapter2.setNotifyOnChange(true);
        }
        ArrayAdapter arrayAdapter3 = this.deviceAdapter;
        if (arrayAdapter3 != null) {
            arrayAdapter3.notifyDataSetChanged();
        }
        // Starts with every snip of the device listed.
        filterSnipsByStatus(DEFAULT_INDEX);
        autoCompleteTextView.setOnItemClickListener(new ItemClickListener(this, 3));
    }

    /**
     * Shows the label at position, closes the dropdown and rebuilds the visible snips from
     * extraItems. Position 0 restores all snips. A position p above 0 keeps the snips whose status
     * equals LanSnipStatus.values()[p - 1].getValue(), so with seven labels, positions up to 6
     * need at least six enum constants.
     */
    public final void filterSnipsByStatus(int position) {
        MultiLayoutBinding multiLayoutBinding = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding);
        AutoCompleteTextView autoCompleteTextView = (AutoCompleteTextView) multiLayoutBinding.secondIndicator;
        ArrayAdapter filterListAdapter = this.deviceAdapter;
        String item;
        if (filterListAdapter == null || (item = (String) filterListAdapter.getItem(position)) == null) {
            item = "All Files";
        }
        autoCompleteTextView.setText(item, false);
        MultiLayoutBinding multiLayoutBinding2 = this.binding;
        Intrinsics.checkNotNull(multiLayoutBinding2);
        ((AutoCompleteTextView) multiLayoutBinding2.secondIndicator).dismissDropDown();
        // Before the first showDeviceDetails call there is no snip adapter, so only the dropdown
        // text changes.
        LanSnipStatusAdapter lanSnipStatusAdapter = this.snipListAdapter;
        if (lanSnipStatusAdapter != null) {
            if (position != 0) {
                lanSnipStatusAdapter.snipItems.clear();
                ArrayList allSnips = lanSnipStatusAdapter.extraItems;
                ArrayList matchingSnips = new ArrayList();
                for (Object snip : allSnips) {
                    Integer status = ((LanGameSnipModel) snip).getStatus();
                    // For example, position 2 keeps the snips with the value of the second enum
                    // constant; snips with a null status never pass a non-zero filter but do
                    // appear at position 0.
                    int value = LanSnipStatus.values()[position - 1].getValue();
                    if (status != null && status.intValue() == value) {
                        matchingSnips.add(snip);
                    }
                }
                lanSnipStatusAdapter.snipItems.addAll(matchingSnips);
            } else {
                lanSnipStatusAdapter.snipItems.clear();
                lanSnipStatusAdapter.snipItems.addAll(lanSnipStatusAdapter.extraItems);
            }
            lanSnipStatusAdapter.notifyDataSetChanged();
        }
    }
}
