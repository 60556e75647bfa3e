// Stand-in for protobuf-lite's AdIdentifierMessage; plain bodies.
package unnamed;

public class AdIdentifierMessage {
    public int bitField0;
    public int presenceBits;
    public int zzfc;
    public long longSignal;
    public long primarySignal;
    public long secondarySignal;
    public long timestamp;
    public long zzgm;

    public static void setIdentifierType(AdIdentifierMessage adIdentifierMessage, IdentifierType identifierType) {
    }

    public static void setSignalText(AdIdentifierMessage adIdentifierMessage, String text) {
    }

    public static class Builder {
        public boolean built;
        public boolean isBuilt;
        public boolean needsCopy;
        public Object instance;
        public Object message;

        public void copyOnWrite() {
        }

        public void ensureMutable() {
        }

        public void setAdId(String text) {
        }

        public void setLimitAdTracking(boolean flag) {
        }
    }

    public enum IdentifierType {
        DEVICE_IDENTIFIER_ANDROID_AD_ID
    }
}
