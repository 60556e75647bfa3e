// Stands in for SimpleCropView's LoadCallback: told when loading the image fails.
package unnamed;

public interface LoadCallback {
    void onError(Throwable e);
}
