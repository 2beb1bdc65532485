package listeners;

public interface TokenListener {
}
