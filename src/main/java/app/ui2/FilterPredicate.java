/*
 * Adapts a Kotlin one-argument function that returns Boolean into a java.util.function.Predicate,
 * so it can be passed to Java collection APIs such as removeIf or stream filters. Every kind runs
 * the same test: the function must be non-null, it is called with the item, and its result is
 * unboxed. The kind value only decides which other class's static field is read first, and that
 * read does not change the answer.
 */
package app.ui2;


import app.broadcast.DispatchReceiver;
import app.download2.VideoProcessor;


import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.function.Predicate;

public final class FilterPredicate implements Predicate {
    /**
     * Any int is accepted. Values outside 0 to 7 fall to the default branch, which behaves like
     * the rest.
     */
    public final int kind;
    /**
     * The wrapped function, which is checked for null on each test call rather than at
     * construction.
     */
    public final Function1 predicate;

    public FilterPredicate(int i, Function1 predicate) {
        this.kind = i;
        this.predicate = predicate;
    }

    /**
     * Unboxing the result throws NullPointerException if the function returns null. It throws
     * ClassCastException if the function returns anything other than a Boolean.
     */
    @Override
    public final boolean test(Object item) {
        int i = this.kind;
        Function1 predicate = this.predicate;
        switch (i) {
            case 0: {
                int defaultIndex = FacilityManagementFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 1: {
                int defaultIndex = FacilityManagementFragment.DEFAULT_INDEX;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            case 3: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 4: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 5: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 6: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 7: {
                ArrayList progressList = VideoProcessor.progressList;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
        }
    }
}
