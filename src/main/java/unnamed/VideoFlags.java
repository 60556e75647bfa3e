/*
 * Static holder for one Boolean flag created from a string key and the value false.
 */
package unnamed;

public final class VideoFlags
{
    public static Flag<Boolean> videoMetricReportingEnabled = Flag.create("gads:video:metric_reporting_enabled", false);
}
