// Stand-in for the Google Mobile Ads SDK's reflective signal task: keeps config and builder; the hook its subclasses override appears under five names, none runs.
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public abstract class AsyncAdTask {
    public AdTaskConfig config;
    public AdIdentifierMessage.Builder builder;
    public AdIdentifierMessage.Builder messageBuilder;
    public Method method;
    public Method targetMethod;

    public AsyncAdTask(AdTaskConfig config, String className, String methodName, AdIdentifierMessage.Builder builder, int index, int signalId) {
        this.config = config;
        this.builder = builder;
        this.messageBuilder = builder;
    }

    public void fetchAdIdReflectively() throws IllegalAccessException, InvocationTargetException {
    }

    public void collectSignal() throws IllegalAccessException, InvocationTargetException {
    }

    public void collectSignals() throws IllegalAccessException, InvocationTargetException {
    }

    public void apply() throws IllegalAccessException, InvocationTargetException {
    }

    public void applyValue() throws IllegalAccessException, InvocationTargetException {
    }

    public Void doInBackground() {
        return null;
    }

    public Object call() {
        return null;
    }
}
