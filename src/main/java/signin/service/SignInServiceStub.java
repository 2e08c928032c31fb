/*
 * Handles incoming sign-in service transactions by transaction code. zaa reads the parcelables
 * expected for codes 3, 4, 6, 7, 8 and 9 by passing the matching CREATOR objects, writes an empty
 * no-exception reply and returns true. Any other code returns false so that the caller can treat
 * it as unhandled. Only the response read for code 8 is acted on, and it is posted to the handler
 * of the SignInClient that this object must be.
 */
package signin.service;

import android.os.Parcel;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.base.zab;
import com.google.android.gms.internal.base.zac;
import com.google.android.gms.signin.internal.zaa;
import com.google.android.gms.signin.internal.zag;
import com.google.android.gms.signin.internal.zak;

import client.SignInClient;
import dispatch.DelayedUpdate;

public abstract class SignInServiceStub extends zab implements SignInCallbacks {
    public SignInServiceStub(String str) {
        super(str);
    }

    // Reads the arguments of each known transaction; only code 8 is forwarded to the client's handler.
    public final boolean zaa(int i, Parcel parcel, Parcel parcel2, int i2) {
        if (i!= 3) {
            if (i != 4) {
                if (i != 8) {
                    if (i != 9) {
                        switch (i) {
                            case 6:
                                zac.zaa(parcel, Status.CREATOR);
                                break;
                            case 7:
                                zac.zaa(parcel, Status.CREATOR);
                                zac.zaa(parcel, GoogleSignInAccount.CREATOR);
                                break;
                            default:
                                // Returning false here means no reply is written for unknown
                                // codes.
                                return false;
                        }
                    } else {
                        zac.zaa(parcel, zag.CREATOR);
                    }
                } else {
                    zak signInResponse = zac.zaa(parcel, zak.CREATOR);
                    // This cast succeeds only when the concrete subclass is a SignInClient; any
                    // other subclass throws ClassCastException on code 8.
                    SignInClient signInClient = (SignInClient) this;
                    // Posting through the handler makes the response run on the handler's thread
                    // rather than inside this incoming call.
                    signInClient.handler.post(new DelayedUpdate(13, signInClient, signInResponse));
                }
            } else {
                zac.zaa(parcel, Status.CREATOR);
            }
        } else {
            zac.zaa(parcel, ConnectionResult.CREATOR);
            zac.zaa(parcel, zaa.CREATOR);
        }
        // This is reached for every recognized code, including those whose arguments are read and
        // then discarded.
        parcel2.writeNoException();
        return true;
    }
}
