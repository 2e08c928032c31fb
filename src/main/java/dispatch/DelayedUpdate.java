package dispatch;

import com.google.android.gms.signin.internal.zak;

import client.SignInClient;

/**
 * Posted by SignInServiceStub (code 13): hands a sign-in response to its client on the client's
 * handler thread.
 */
public final class DelayedUpdate implements Runnable {
    public final int code;
    public final SignInClient client;
    public final zak response;

    public DelayedUpdate(int code, SignInClient client, zak response) {
        this.code = code;
        this.client = client;
        this.response = response;
    }

    @Override
    public final void run() {
        this.client.response = this.response;
    }
}
