/*
 * Reads one JSON object into a params string and a Bundle of string extras. The params key fills
 * params, the signal_dictionary key supplies a string map whose entries become extras, and every
 * other key is skipped.
 */
package unnamed;

import android.os.Bundle;
import android.util.JsonReader;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class SignalPayloadParser {

    public Bundle extras;

    public final String params;

    public String signalLabel;

    public SignalPayloadParser(final JsonReader jsonReader) throws IOException {
        extras = new Bundle();
        Map<String, String> hashMap = new HashMap<>();
        jsonReader.beginObject();
        String string = "";
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            // A null name becomes the empty string because switching on a null String throws
            // NullPointerException.
            if (nextName == null) {
                nextName = "";
            }

            int n = -1;
            switch (nextName) {
                case "signal_dictionary":
                    n = 1;
                    break;
                case "params":
                    n = 0;
                    break;
                default:
                    break;
            }
            switch (n) {
                case 0 : {
                    string = jsonReader.nextString();
                    break;
                }
                case 1 : {
                    hashMap = JsonHelper.readStringMap(jsonReader);
                    break;
                }
                default : {
                    jsonReader.skipValue();
                    break;
                }
            }
        }

        // params is the empty string when the key is absent; if a key repeats, its last value
        // wins.
        this.params = string;
        jsonReader.endObject();
        final Iterator<Map.Entry<String, String>> iterator = hashMap.entrySet().iterator();
        while ((iterator).hasNext()) {
            final Map.Entry<String, String> next = iterator.next();
            // Entries with a null key or a null value are dropped, because only pairs with both
            // parts non-null are copied into the Bundle.
            if ((next.getKey()) != null && (next.getValue()) != null) {
                this.extras.putString(next.getKey(), next.getValue());
            }
        }
    }
}
