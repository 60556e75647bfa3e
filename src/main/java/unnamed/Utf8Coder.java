/*
 * Abstract UTF-8 codec: subclasses decode byte ranges into strings and encode text into bytes.
 */
package unnamed;

public abstract class Utf8Coder {
    public abstract String decodeBytes(byte[] bytes, int offset, int length);

    public abstract int encodeCodePoint(int state, byte[] bytes, int offset, int limit);

    public abstract int encodeSequence(CharSequence text, byte[] bytes, int offset, int length);
}
