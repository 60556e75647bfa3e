/*
 * Holds the settings a client is built with: the account, the scopes it asked for, per-API options
 * and package names. The constructor turns null collections into empty ones and precomputes
 * allScopes as the union of the requested scopes and every API option's scopes. Builder gathers
 * the same values and passes them to the constructor.
 */
package unnamed;

import android.accounts.Account;
import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class ClientSettings {
    public final Set<Scope> allowedScopes;
    public final Map<ApiDescriptor<?>, ApiOptions> options;
    public final String packageNameForAuth;
    public final String realClientPackageName;
    public final Set<Scope> allScopes;
    public final SignInConfig clientOptions;
    /**
     * The constructor does not set it, so it stays null until assigned.
     */
    public Integer sessionId;
    public final Account account;

    public ClientSettings(Account account, Set<Scope> allowedScopes, Map<ApiDescriptor<?>, ApiOptions> options, int gravityForPopups, View viewForPopups, String packageNameForAuth, String realClientPackageName, SignInConfig clientApiSettingsOptions) {
        this.account = account;
        // unmodifiableSet wraps the caller's set rather than copying it, so later changes to that
        // set show through allowedScopes.
        this.allowedScopes = allowedScopes == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(allowedScopes);
        this.options = options == null ? Collections.EMPTY_MAP : options;
        this.packageNameForAuth = packageNameForAuth;
        this.realClientPackageName = realClientPackageName;
        this.clientOptions = clientApiSettingsOptions;
        // Union example: allowed {A} and one API with scopes {B, A} give allScopes {A, B}. Each
        // ApiOptions needs non-null scopes, since addAll throws NullPointerException on null.
        HashSet hashSet = new HashSet<>(this.allowedScopes);
        for (ApiOptions api : this.options.values()) {
            hashSet.addAll(api.scopes);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }

    public final Account getAccount() {
        return this.account;
    }

    public final Integer getSessionId() {
        return this.sessionId;
    }

    public final SignInConfig getClientOptions() {
        return this.clientOptions;
    }

    public static final class Builder {
        public Account account;
        public CompactSet<Scope> requestedScopes;
        public Map<ApiDescriptor<?>, ApiOptions> map;
        public int gravityForPopups = 0;
        public View viewForPopups;
        public String packageNameForAuth;
        public String realClientPackageName;
        /**
         * Used whenever the caller of the builder sets no other options.
         */
        public SignInConfig clientApiSettingsOptions = SignInConfig.DEFAULT;

        public final ClientSettings build() {
            return new ClientSettings(this.account, this.requestedScopes, this.map, this.gravityForPopups, this.viewForPopups, this.packageNameForAuth, this.realClientPackageName, this.clientApiSettingsOptions);
        }
    }

    public static final class ApiOptions {
        public Set<Scope> scopes;
    }
}
