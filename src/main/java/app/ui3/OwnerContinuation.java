package app.ui3;


// Holds the state of a suspended observeLibrary call
public final class OwnerContinuation extends ContinuationImpl {
    public AccountFragment2 fragment;
    public Object result;
    public int label;
    public final AccountFragment2 owner;

    public OwnerContinuation(AccountFragment2 accountFragment2, Continuation continuation) {
        super(continuation);
        this.owner = accountFragment2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resumption, so observeLibrary reuses this continuation. The lower
        // bits keep its step.
        this.label |= Integer.MIN_VALUE;
        return AccountFragment2.observeLibrary(this.owner, this);
    }
}
