package app.ui2;

import android.content.Context;

import com.garlato.snipbackai.utils.Utils;

/**
 * Coroutine body that returns Utils.checkStatus for the settings fragment's context. invoke passes
 * that result straight through.
 */
public final class UtilsCoroutine extends f8.h_2 implements m8.p_2 {
    public final SettingsFragment fragment;

    public UtilsCoroutine(SettingsFragment settingsFragment, d8.e_2 continuation) {
        super(2, continuation);
        this.fragment = settingsFragment;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation) {
        return new UtilsCoroutine(this.fragment, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((UtilsCoroutine) create((w8.a0_2) coroutineScope, (d8.e_2) continuation)).invokeSuspend(z7.j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        e8.a_2 suspended = e8.a_2.COROUTINE_SUSPENDED;
        b4.k_2.B(obj);
        Utils utils = Utils.INSTANCE;
        // requireContext throws IllegalStateException if the fragment is detached when this body
        // runs.
        Context contextRequireContext = this.fragment.requireContext();
        b4.k_2.i(contextRequireContext, "requireContext(...)");
        return Utils.checkStatus(contextRequireContext);
    }
}
