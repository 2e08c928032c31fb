package w2;

/**
 * A shrunk Play services connection (GoogleApiManager's client side): b() runs once connected,
 * onConnectionSuspended when the link drops.
 */
public abstract class d_2 {

    public abstract void b();

    public abstract void onConnectionSuspended(int cause);
}
