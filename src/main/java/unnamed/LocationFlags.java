/*
 * Two boolean config flags defined by key, with false as the dynamite default and true as the
 * gmscore default.
 */
package unnamed;

public final class LocationFlags {
    public static ConfigFlag<Boolean> autoLocationByDynamite = ConfigFlag.define("gads:auto_location_by_dynamite", false);
    public static ConfigFlag<Boolean> autoLocationByGmscore = ConfigFlag.define("gads:auto_location_by_gmscore", true);
}
