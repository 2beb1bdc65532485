package listener;

public interface StatPeriodListener {
}
