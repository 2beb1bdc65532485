package app.ui;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;

/**
 * Holds state for TagSelectionDialog.collectTagPlayerIds between calls: the saved fields keep its
 * progress and label its resume point.
 */
public final class PlaybookLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public TagSelectionDialog savedFragment;
   public ArrayList savedList;
   public Iterator savedIterator;
   public String savedString;
   public Object result;
   public int label;
   public final TagSelectionDialog fragment;

   public PlaybookLoadContinuation(TagSelectionDialog fragment, Continuation continuation) {
      super(continuation);
      this.fragment = fragment;
   }

   @Override
   public final Object invokeSuspend(Object obj) {
      this.result = obj;
      // Sets bit 31 (0x80000000) of label, keeping the lower bits, before re-entering
      // collectTagPlayerIds with this same object.
      this.label |= 0x80000000;
      return this.fragment.collectTagPlayerIds(null, this);
   }
}
