/*
 * Contract for loaders that fetch ads of type AdT and report whether they are ready.
 */
package unnamed;

public interface AdLoader<AdT> {

    boolean load(AdRequestData adRequest, String adUnitId, AdLoadCallback adLoadCallback, AdLoadListener<? super AdT> adLoadListener);

    boolean isReady();
}
