package callbacks;

public interface RoomSelectionListener {
}
