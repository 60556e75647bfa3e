// Stands in for SimpleCropView's CropCallback: told when cropping fails.
package unnamed;

public interface CropCallback {
    void onError(Throwable e);
}
