/*
 * Wraps a ServiceRecord, fetched anew from recordProvider on each get() call, in a new
 * WrappedRecord; unlike ModelProvider, it runs no null check on the result.
 */
package unnamed;

public final class WrappedRecordProvider implements Provider {
    public final ValueProvider2<ServiceRecord> recordProvider;

    public WrappedRecordProvider(ValueProvider2<ServiceRecord> recordProvider) {
        super();
        this.recordProvider = recordProvider;
    }

    @Override
    public final Object get() {
        ServiceRecord record = recordProvider.get();
        return new WrappedRecord(record);
    }
}
