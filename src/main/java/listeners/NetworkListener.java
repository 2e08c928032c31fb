package listeners;

/**
 * A connectivity tile: told when Wi-Fi, airplane mode, Bluetooth or mobile data is switched.
 */
public interface NetworkListener {
    void onWifiChanged(boolean enabled);

    void onAirplaneChanged(boolean enabled);

    void onBluetoothChanged(boolean enabled);

    void onDataChanged(boolean enabled);
}
