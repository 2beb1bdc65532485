package listener;

public interface StatPeriodListener {
    void onPeriodSet(int minutes);
}
