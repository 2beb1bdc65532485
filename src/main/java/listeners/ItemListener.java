package listeners;

public interface ItemListener {
}
