package callbacks;

public interface BottomSheetStateCallback {
}
