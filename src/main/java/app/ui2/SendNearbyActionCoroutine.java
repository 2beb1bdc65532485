/*
 * Sends a local broadcast with the action "nearby_control_action_receiver" carrying a
 * ConnectionAction and, optionally, an endpoint id. create binds a fresh instance to the same
 * action, endpoint id and fragment with a new continuation; invoke builds one and runs
 * invokeSuspend at once with Unit.
 */
package app.ui2;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.stats.ConnectionAction;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SendNearbyActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ConnectionAction action;
    public final String endpointId;
    public final FacilityManagementFragment fragment;

    public SendNearbyActionCoroutine(ConnectionAction action, String endpointId, FacilityManagementFragment fragment, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.endpointId = endpointId;
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        String endpointId = this.endpointId;
        FacilityManagementFragment fragment = this.fragment;
        return new SendNearbyActionCoroutine(this.action, endpointId, fragment, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SendNearbyActionCoroutine) this.create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result is rethrown here, and then no broadcast is sent.
        ResultKt.throwOnFailure(result);
        // Receivers must register for this exact action string and read the extras under these
        // keys.
        Intent intent = new Intent("nearby_control_action_receiver");
        intent.putExtra("nearby_action_extra", this.action);
        // The endpoint extra is attached only when the id is non-null and StringsKt.isBlank returns false
        // for it. Otherwise receivers see no endpoint extra.
        if (true ^ (this.endpointId == null || kotlin.text.StringsKt.isBlank(this.endpointId))) {
            intent.putExtra("nearby_endpoint_id_extra", this.endpointId);
        }

        // LocalBroadcastManager delivers only to receivers registered in this app process;
        // requireContext throws IllegalStateException if the fragment is no longer attached when
        // the body runs.
        LocalBroadcastManager.getInstance(this.fragment.requireContext()).sendBroadcast(intent);
        return Unit.INSTANCE;
    }
}
