package signin.service;

/**
 * GMS ISignInCallbacks: the binder interface SignInServiceStub receives sign-in results through.
 */
public interface SignInCallbacks {
}
