/*
 * Rebuilds a SignInAccount from a SafeParcel-formatted Parcel. It reads field headers until the
 * object's end position and keeps field 4 as the email, field 7 as a nested GoogleSignInAccount
 * and field 8 as the user id. Every other field is skipped by its encoded size.
 */
package app.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.SignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Fields missing from the parcel keep these initial values: a null account and the initial
        // strings.
        GoogleSignInAccount googleSignInAccount = null;
        String email = "";
        String userId = "";
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            // The char cast keeps the low 16 bits of the header int, which hold the field id;
            // readInt itself is passed on so each reader can decode the size.
            char fieldId = (char) readInt;
            if (fieldId == 4) {
                email = SafeParcelReader.createString(parcel, readInt);
            } else if (fieldId != 7) {
                if (fieldId != '\b') {
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                } else {
                    userId = SafeParcelReader.createString(parcel, readInt);
                }
            } else {
                googleSignInAccount = SafeParcelReader.createParcelable(parcel, readInt, GoogleSignInAccount.CREATOR);
            }
        }
        // Throws if reading did not stop exactly at the end position taken from the header.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new SignInAccount(email, googleSignInAccount, userId);
    }

    @Override
    public final Object[] newArray(int i) {
        return new SignInAccount[i];
    }
}
