package app.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

public final class GoogleSignInAccountCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String obfuscatedIdentifier = null;
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        String id = null;
        String idToken = null;
        String email = null;
        Uri uri = null;
        String displayName = null;
        String serverAuthCode = null;
        ArrayList grantedScopes = null;
        String givenName = null;
        String familyName = null;
        long expirationTime = 0;
        while (parcel.dataPosition() < end) {
            int readInt = parcel.readInt();
            switch ((char) readInt) {
                case '\u0001':
                    i = SafeParcelReader.readInt(parcel, readInt);
                    break;
                case '\u0002':
                    id = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0003':
                    idToken = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0004':
                    email = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0005':
                    displayName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\u0006':
                    uri = SafeParcelReader.createParcelable(parcel, readInt, Uri.CREATOR);
                    break;
                case '\u0007':
                    serverAuthCode = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\b':
                    expirationTime = SafeParcelReader.readLong(parcel, readInt);
                    break;
                case '\t':
                    obfuscatedIdentifier = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\n':
                    grantedScopes = SafeParcelReader.createTypedList(parcel, readInt, Scope.CREATOR);
                    break;
                case 11:
                    givenName = SafeParcelReader.createString(parcel, readInt);
                    break;
                case '\f':
                    familyName = SafeParcelReader.createString(parcel, readInt);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, readInt);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new GoogleSignInAccount(i, id, idToken, email, displayName, uri, serverAuthCode, expirationTime, obfuscatedIdentifier, grantedScopes, givenName, familyName);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GoogleSignInAccount[i];
    }
}
