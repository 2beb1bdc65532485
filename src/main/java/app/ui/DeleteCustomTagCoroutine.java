/*
 * Coroutine body that deletes the custom-tag player entries for the dialog's customTagId through
 * the dialog's repository.
 */
package app.ui;

public final class DeleteCustomTagCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda
    implements kotlin.jvm.functions.Function2<Object, Object, Object>
{

    public final CreateGameDialog dialog;

    public DeleteCustomTagCoroutine(CreateGameDialog creategamedialog, kotlin.coroutines.Continuation continuation)
    {
        super(2, continuation);
        dialog = creategamedialog;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation)
    {
        // invoke() goes through here, so each run uses a new instance bound to the same dialog and
        // the given continuation.
        return new DeleteCustomTagCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        DeleteCustomTagCoroutine coroutine = (DeleteCustomTagCoroutine)create(obj, (kotlin.coroutines.Continuation)obj1);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // The body runs straight through, and its return value is replaced by kotlin.Unit.INSTANCE.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CreateGameDialog createdialog = dialog;
        // customTagId is read when the body runs, not when the coroutine is created, so a change
        // to the dialog's field in between is picked up.
        createdialog.getRepository().deleteCustomTagPlayerByTagId(createdialog.customTagId);
        return kotlin.Unit.INSTANCE;
    }
}
