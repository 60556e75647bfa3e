// Stands in for SimpleCropView's SaveCallback: gets the Uri the crop was saved to, or the error.
package unnamed;

import android.net.Uri;

public interface SaveCallback {
    void onSuccess(Uri uri);

    void onError(Throwable e);
}
