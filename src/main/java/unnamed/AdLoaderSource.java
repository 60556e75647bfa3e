/*
 * Read-only source of an ad loader, its ServiceRecord store and its request configuration.
 */
package unnamed;

public interface AdLoaderSource<AdT> {

    AdLoader<AdT> getAdLoader();

    ServiceRecord getStore();

    RequestConfig getRequestConfig();
}
