/*
 * Holds what one API client needs and turns it into a ClientSettings.Builder. buildClientSettings
 * takes the account and requested scopes from apiOptions and both package names from context, so
 * context and apiOptions must be set before it is called.
 */
package unnamed;

import android.accounts.Account;
import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

public class ApiClientSettings<O extends Api.ApiOptions> {

    public Context context;

    public Api<O> api;

    public O apiOptions;

    public ApiKey<O> apiKey;

    public int clientId;

    public ClientSettings.Builder buildClientSettings() {
        final ClientSettings.Builder builder = new ClientSettings.Builder();

        final O options = apiOptions;
        Account account = null;
        GoogleSignInAccount signInAccount;
        // A SignInOptions whose sign-in account is null fails this test and falls through to the
        // AccountOptions check. A non-null sign-in account with a null email leaves account null.
        if (options instanceof Api.ApiOptions.SignInOptions
                && (signInAccount = ((Api.ApiOptions.SignInOptions) options).getGoogleSignInAccount()) != null) {
            if (signInAccount.email != null) {
                account = new Account(signInAccount.email, "com.google");
            }
        } else if (options instanceof Api.ApiOptions.AccountOptions) {
            account = ((Api.ApiOptions.AccountOptions) options).getAccount();
        }

        builder.account = account;
        final O scopeOptions = apiOptions;
        final Set<Scope> requestedScopes;
        // Scopes come only from a SignInOptions sign-in account; any other options, or a null
        // account, add an empty set.
        if (scopeOptions instanceof Api.ApiOptions.SignInOptions) {
            final GoogleSignInAccount scopeAccount = ((Api.ApiOptions.SignInOptions) scopeOptions).getGoogleSignInAccount();
            if (scopeAccount != null) {
                requestedScopes = scopeAccount.getRequestedScopes();
            } else {
                requestedScopes = Collections.emptySet();
            }
        } else {
            requestedScopes = Collections.emptySet();
        }

        // The scope set is created only when the builder has none yet, so addAll merges into any
        // set that is already there.
        if (builder.requestedScopes == null) {
            builder.requestedScopes = new CompactSet<>(0);
        }
        builder.requestedScopes.addAll(requestedScopes);
        builder.packageNameForAuth = context.getClass().getName();
        builder.realClientPackageName = context.getPackageName();

        return builder;
    }
}
