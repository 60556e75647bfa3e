// Stand-in for the Google Mobile Ads SDK's ComponentRef; plain bodies.
package unnamed;

import java.util.concurrent.Executor;

public class ComponentRef<T> {
    public ComponentRef(T value, Executor executor) {
    }
}
