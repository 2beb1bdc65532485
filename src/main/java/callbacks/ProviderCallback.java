package callbacks;

public interface ProviderCallback {
}
