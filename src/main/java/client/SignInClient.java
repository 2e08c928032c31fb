package client;

import android.os.Handler;

import com.google.android.gms.signin.internal.zak;

import signin.service.SignInServiceStub;

/**
 * GMS sign-in client connection: receives the sign-in response on its binder and handles it on
 * handler's thread.
 */
public class SignInClient extends SignInServiceStub {
    public final Handler handler;
    public zak response;

    public SignInClient(Handler handler) {
        super("com.google.android.gms.signin.internal.ISignInCallbacks");
        this.handler = handler;
    }
}
