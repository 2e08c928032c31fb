package trackers;

/**
 * androidx.work NetworkStateTracker: its state says whether the device is connected, and over a
 * metered or roaming network.
 */
public final class NetworkStateTracker extends ConstraintTracker {

    public static final class State {
        public final boolean connected;
        public final boolean metered;
        public final boolean roaming;

        public State(boolean connected, boolean metered, boolean roaming) {
            this.connected = connected;
            this.metered = metered;
            this.roaming = roaming;
        }
    }
}
