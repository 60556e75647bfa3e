package unnamed;

import android.content.Context;
import android.util.SparseIntArray;

/**
 * Caches availability results per required version in a SparseIntArray. It calls its
 * AvailabilityChecker only when neither the exact version nor any higher version already resolved
 * to 0 is cached.
 */
public class VersionCache {

    public final SparseIntArray resolvedVersions;

    public AvailabilityChecker loader;

    public VersionCache(final AvailabilityChecker checker) {
        super();
        resolvedVersions = new SparseIntArray();
        Preconditions.requireNonNull(checker);
        loader = checker;
    }

    public int resolveVersion(final Context context, final Api.Client client) {
        Preconditions.requireNonNull(context);
        Preconditions.requireNonNull(client);
        final BaseClient baseClient = (BaseClient) client;
        final int requiredVersion = client.getRequiredVersion();
        // -1 marks a version that is not cached yet, so any other stored value is returned without
        // a further check.
        final int value = resolvedVersions.get(requiredVersion, -1);
        if (value != -1) {
            return value;
        }
        int n = 0;
        int found;
        // A higher version already resolved as available implies this one is too.
        while (true) {
            found = -1;
            if (n >= resolvedVersions.size()) {
                break;
            }
            final int key = resolvedVersions.keyAt(n);
            if (key > requiredVersion && resolvedVersions.get(key) == 0) {
                found = 0;
                break;
            }
            ++n;
        }
        int i;
        if ((i = found) == -1) {
            i = loader.checkAvailability(context, requiredVersion);
        }
        // Inferred and checked results are both stored, so the next request for this version is a
        // plain lookup. For example, with 7 cached as 0, asking for 5 stores 0 for 5 without
        // calling the checker.
        resolvedVersions.put(requiredVersion, i);
        return i;
    }
}
