/*
 * Callback that writes one value under a numbered field and may fail.
 */
package unnamed;

public interface FieldWriter {
	void writeField(int fieldNumber, Object value) throws WriteException;
}
