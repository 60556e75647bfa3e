// Stands in for SimpleCropView's CropCallback: told when cropping fails.
package unnamed;

public interface ThrowableListener {
    void onError(Throwable e);
}
