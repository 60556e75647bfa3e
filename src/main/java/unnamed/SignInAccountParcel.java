/*
 * Parcelable holder for a version code, an account, a session id and a sign-in account hint. These
 * are written as numbered fields inside an object header and read back through
 * SignInAccountParcelCreator, which must use the same field numbers.
 */
package unnamed;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class SignInAccountParcel extends AbstractSafeParcelable {
    public static final Parcelable.Creator<SignInAccountParcel> CREATOR = new SignInAccountParcelCreator();
    public final int versionCode;
    public final Account account;
    public final int sessionId;
    public final GoogleSignInAccount signInAccountHint;


    public SignInAccountParcel(int versionCode, Account account, int sessionId, GoogleSignInAccount googlesigninaccount) {
        this.versionCode = versionCode;
        this.account = account;
        this.sessionId = sessionId;
        this.signInAccountHint = googlesigninaccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The returned header position must be passed to finishObjectHeader after every field is
        // written, so that the object's extent is closed.
        int header = ImageEffects.beginObjectHeader(parcel);
        // Field numbers 1 to 4 identify versionCode, account, sessionId and the hint in that
        // order. Renumbering breaks reading with the creator.
        ImageEffects.writeInt(parcel, 1, this.versionCode);
        ImageEffects.writeParcelable(parcel, 2, this.account, i, false);
        ImageEffects.writeInt(parcel, 3, this.sessionId);
        // The cast requires the hint object to be Parcelable at run time.
        ImageEffects.writeParcelable(parcel, 4, (Parcelable) this.signInAccountHint, i, false);
        ImageEffects.finishObjectHeader(parcel, header);
    }
}
