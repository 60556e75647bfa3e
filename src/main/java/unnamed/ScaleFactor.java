package unnamed;

/**
 * Immutable pair of x and y scale factors. Equality and the hash use both floats, while scaleKey
 * depends only on x.
 */
public final class ScaleFactor {
    // 스케일링 비율 1:1 상수
    public static final ScaleFactor IDENTITY = new ScaleFactor(1.0f, 1.0f);

    // 스케일링 비율 필드
    public final float scaleX, scaleY;

    // scaleX에 1000을 곱해 반올림한 값
    public final int scaleKey;

    /**
     * 매개변수 스케일 비율을 필드에 초기화.
     * scaleX에 1000을 곱해 반올림한 결과를 scaleKey에 초기화.
     */
    public ScaleFactor(float xScale, float yScale) {
        super();
        scaleX = xScale;
        scaleY = yScale;
        // Example: xScale 1.5f gives scaleKey 1500.
        scaleKey = Math.round(1000.0f * xScale);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> c = obj.getClass();
            if (ScaleFactor.class == c) {
                ScaleFactor that = (ScaleFactor) obj;
                if (this.scaleX == that.scaleX) {
                    if (this.scaleY == that.scaleY) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses raw float bits. The int arithmetic wraps on overflow, which does not affect
        // hashing.
        return (31 * (Float.floatToRawIntBits(this.scaleX) + 527)) + Float.floatToRawIntBits(this.scaleY);
    }
}
