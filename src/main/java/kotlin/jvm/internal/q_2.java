/*
 * Reference without a receiver to dataStore on DataStoreProvider, whose signature takes a Context
 * and returns a DataStore. invoke(receiver, value) calls a(), which calls a() on the reflected
 * object.
 */
package kotlin.jvm.internal;

public final class q_2 extends r_2 implements s8.l_2 {
    public q_2() {
        super(b.NO_RECEIVER, app.datastore.DataStoreProvider.class, "dataStore", "getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 0);
    }

    public final void a() {
        ((q_2) (s8.l_2) getReflected()).a();
    }

    @Override // kotlin.jvm.internal.r_2
    public s8.b computeReflected() {
        y_2.a.getClass();
        return this;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        a();
        throw null;
    }
}
