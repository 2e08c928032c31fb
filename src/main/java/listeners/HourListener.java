package listeners;

/**
 * A tile told when the hour changes.
 */
public interface HourListener {
    void onHourChanged();
}
