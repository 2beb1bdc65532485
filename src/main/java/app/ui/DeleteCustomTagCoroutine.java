package app.ui;

/**
 * Two-argument suspend body that deletes the custom tag player rows for the dialog's current
 * customTagId.
 */
public final class DeleteCustomTagCoroutine extends f8.h_2
    implements m8.p_2
{

    public final CreateGameDialog dialog;

    public DeleteCustomTagCoroutine(CreateGameDialog creategamedialog, d8.e_2 continuation)
    {
        super(2, continuation);
        dialog = creategamedialog;
    }

    @Override
    public final d8.e_2 create(Object obj, d8.e_2 continuation)
    {
        // Each invocation gets a fresh instance bound to its own continuation.
        return new DeleteCustomTagCoroutine(dialog, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj1)
    {
        DeleteCustomTagCoroutine coroutine = (DeleteCustomTagCoroutine)create(obj, (d8.e_2)obj1);
        z7.j_2 unit = z7.j_2.a;
        // The body runs straight through, and its return value is replaced by z7.j_2.a.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj)
    {
        CreateGameDialog createdialog = dialog;
        createdialog.getRepository().deleteCustomTagPlayerByTagId(createdialog.customTagId);
        return z7.j_2.a;
    }
}
