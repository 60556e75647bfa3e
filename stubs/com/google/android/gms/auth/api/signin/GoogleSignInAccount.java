// Stand-in for Play services' GoogleSignInAccount; plain bodies.
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;
import java.util.Set;

public class GoogleSignInAccount {
    public String email;

    public Set<Scope> getRequestedScopes() {
        return null;
    }
}
