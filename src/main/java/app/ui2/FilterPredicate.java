package app.ui2;

import com.garlato.snipbackai.services.UploadPendingSnipService;

import app.broadcast.DispatchReceiver;
import app.download2.VideoProcessor;

import b4.k_2;

import m8.l_2;

import java.util.ArrayList;
import java.util.function.Predicate;

/**
 * Adapts the wrapped function to java.util.function.Predicate. Every kind does the same thing: it
 * passes the item through and unboxes the returned Boolean, so kind never changes the outcome.
 */
public final class FilterPredicate implements Predicate {
    public final int kind;
    public final l_2 predicate;

    public FilterPredicate(int i, l_2 predicate) {
        this.kind = i;
        this.predicate = predicate;
    }

    @Override
    public final boolean test(Object item) {
        int i = this.kind;
        l_2 predicate = this.predicate;
        switch (i) {
            case 0: {
                int defaultIndex = FacilityManagementFragment.DEFAULT_INDEX;
                k_2.j(predicate, "$tmp0");
                // The wrapped function must return a non-null Boolean. Any other result fails the
                // cast or the unboxing with an exception instead of counting as false.
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 1: {
                int defaultIndex = FacilityManagementFragment.DEFAULT_INDEX;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 2:
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            case 3: {
                int companionValue = UploadPendingSnipService.companionValue;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 4: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 5: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 6: {
                int defaultKind = DispatchReceiver.DEFAULT_KIND;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            case 7: {
                ArrayList progressList = VideoProcessor.progressList;
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
            }
            default:
                k_2.j(predicate, "$tmp0");
                return ((Boolean) predicate.invoke(item)).booleanValue();
        }
    }
}
