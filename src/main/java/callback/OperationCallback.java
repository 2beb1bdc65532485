package callback;

public interface OperationCallback {
}
