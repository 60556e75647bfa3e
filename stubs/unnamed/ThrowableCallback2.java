// Stands in for SimpleCropView's LoadCallback: told when loading the image fails.
package unnamed;

public interface ThrowableCallback2 {
    void onError(Throwable e);
}
