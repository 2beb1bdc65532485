package app.overlay;

import b4.k_2;

import d8.e_2;

import e8.a_2;

import f8.h_2;

import m8.p_2;

import w8.a0_2;

import z7.j_2;

/**
 * Coroutine body that deactivates the overlay's controller. It has no suspension point, so it
 * finishes in a single step.
 */
public final class DismissPanelCoroutine extends h_2 implements p_2 {

    public final TennisStatOverlay tennisStatOverlay;

    public DismissPanelCoroutine(TennisStatOverlay tennisStatOverlay, e_2 continuation2) {
        super(2, continuation2);
        this.tennisStatOverlay = tennisStatOverlay;
    }

    @Override
    public final e_2 create(Object obj, e_2 continuation2) {
        return new DismissPanelCoroutine(this.tennisStatOverlay, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invocation runs on a fresh instance built by create.
        return ((DismissPanelCoroutine) create((a0_2) obj, (e_2) obj2)).invokeSuspend(j_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        a_2 coroutineSingletons = a_2.COROUTINE_SUSPENDED;
        k_2.B(obj);
        this.tennisStatOverlay.controller.setActive(false);
        return j_2.a;
    }
}
