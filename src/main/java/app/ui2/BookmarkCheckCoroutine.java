/*
 * Picks which of three snip-list radio buttons in the video player's bottom panel starts checked,
 * based on which bookmark lists have entries. The coroutine runs to completion in one step: invoke
 * builds a fresh instance through create and calls invokeSuspend directly, and invokeSuspend never
 * suspends. The owning fragment supplies both the bottom binding and the bookmark control, so the
 * control must be set before this runs.
 */
package app.ui2;

import android.widget.RadioButton;

import app.binding.FloatingCommentBinding;

import kotlin.jvm.internal.Intrinsics;
import com.garlato.snipbackai.control.BookmarkControl;

import kotlin.coroutines.Continuation;


import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

public final class BookmarkCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VideoPlayerFragment2 owner;

    public BookmarkCheckCoroutine(VideoPlayerFragment2 fragment, Continuation continuation) {
        super(2, continuation);
        this.owner = fragment;
    }

    @Override
    public Continuation create(Object obj, Continuation continuation) {
        return new BookmarkCheckCoroutine(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object p1) {
        // Each call gets its own instance wired to the caller's continuation, and the body runs
        // synchronously before Unit is returned.
        BookmarkCheckCoroutine bookmarkCheckCoroutine = (BookmarkCheckCoroutine) create((CoroutineScope) obj, (Continuation) p1);
        Unit unit = Unit.INSTANCE;
        bookmarkCheckCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public Object invokeSuspend(Object result) {

        // Rethrows the exception if the resumed result carries a failure, so no radio is touched
        // after an error.
        kotlin.ResultKt.throwOnFailure(result);
        VideoPlayerFragment2 fragment = this.owner;
        // With no bottom binding the method changes nothing and just returns Unit.
        if(fragment.getBottomBinding()!=null)
        {
            BookmarkControl bookmarkControl = fragment.getBookmarkControl();
            RadioButton radioButton3;
            // A missing bookmark control is reported as an uninitialized-property error named
            // bmControl rather than a NullPointerException; each lookup below repeats this check.
            if (bookmarkControl == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                throw null;
            }
            // Priority is my snips, then team snips, then stat snips: the first non-empty list
            // decides the radio, and later lists are not consulted. Example: an empty my list and
            // a team list with two items checks teamSnipsRadio even if stat snips also exist.
            if(bookmarkControl.getMySnipsList().isEmpty())
            {
                BookmarkControl bookmarkControl2 = fragment.getBookmarkControl();
                RadioButton radioButton2;
                if (bookmarkControl2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                    throw null;
                }
                if(bookmarkControl2.getTeamsSnipsList().isEmpty())
                {
                    BookmarkControl bookmarkControl3 = fragment.getBookmarkControl();
                    if (bookmarkControl3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bmControl");
                        throw null;
                    }
                    // When all three lists are empty no radio is changed, leaving whatever checked
                    // state the panel already had.
                    if(!bookmarkControl3.getStatSnipsList().isEmpty())
                    {
                        FloatingCommentBinding floatingCommentBinding = fragment.getBottomBinding();
                        Intrinsics.checkNotNull(floatingCommentBinding);
                        radioButton3 = (RadioButton) floatingCommentBinding.statSnipsRadio;

                        radioButton3.setChecked(true);

                    }
                }
                else {
                    FloatingCommentBinding floatingCommentBinding = fragment.getBottomBinding();
                    Intrinsics.checkNotNull(floatingCommentBinding);
                    radioButton2 = (RadioButton) floatingCommentBinding.teamSnipsRadio;
                    radioButton2.setChecked(true);
                }
            }
            else {
                FloatingCommentBinding floatingCommentBinding = fragment.getBottomBinding();
                Intrinsics.checkNotNull(floatingCommentBinding);
                RadioButton radioButton = (RadioButton) floatingCommentBinding.mySnipsRadio;
                radioButton.setChecked(true);
            }
        }
        return Unit.INSTANCE;
    }
}
