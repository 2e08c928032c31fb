package w2;

/**
 * A shrunk Play services connection (GoogleApiManager's client side): onConnected() runs once
 * connected, onConnectionSuspended when the link drops.
 */
public abstract class PlayServicesConnection {

    public abstract void onConnected();

    public abstract void onConnectionSuspended(int cause);
}
