/*
 * Version policy that chooses which copy of a dynamite module to load, using the versions reported
 * for that module.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.dynamite.DynamiteModule;

public final class DynamiteLoader implements DynamiteModule.VersionPolicy {

    // Prefers the remote module and falls back to the local one.
    @Override
    public final DynamiteModule.VersionPolicy.SelectionResult selectModule(final Context context, final String moduleId, final DynamiteModule.VersionPolicy.IVersions versions) {
        final DynamiteModule.VersionPolicy.SelectionResult result = new DynamiteModule.VersionPolicy.SelectionResult();
        // The local version is queried only when the remote one is 0, so localVersion stays unset
        // whenever a remote copy exists; if both are 0, selection keeps its default.
        result.remoteVersion = versions.getRemoteVersion(context, moduleId, true);
        if (result.remoteVersion != 0) {
            result.selection = 1;
        } else {
            result.localVersion = versions.getLocalVersion(context, moduleId);
            if (result.localVersion != 0) {
                result.selection = -1;
            }
        }
        return result;
    }

}
