// Stand-in for the Play services client library's Api; plain bodies.
package unnamed;

import android.accounts.Account;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class Api<O> {
    public interface AnyClient {
    }

    public interface ApiOptions {
        public interface AccountOptions {
            Account getAccount();
        }

        public interface SignInOptions {
            GoogleSignInAccount getGoogleSignInAccount();
        }
    }

    public interface Client {
        int getRequiredVersion();
    }
}
