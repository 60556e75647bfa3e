// Stand-in for Play services' DynamiteModule; plain bodies.
package com.google.android.gms.dynamite;

import android.content.Context;

/**
 * Holds only the VersionPolicy types; Play services' class also loads modules.
 */
public final class DynamiteModule {
    public interface VersionPolicy {
        VersionPolicy.SelectionResult selectModule(Context context, String text, VersionPolicy.IVersions iVersions);

        public interface IVersions {
            int getLocalVersion(Context context, String text);

            int getRemoteVersion(Context context, String text, boolean flag);
        }

        public class SelectionResult {
            public int localVersion;
            public int remoteVersion;
            public int selection;
        }
    }
}
