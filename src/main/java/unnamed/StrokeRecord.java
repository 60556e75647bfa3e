package unnamed;

import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

/**
 * One finished eraser or repair stroke, for undo and redo: copies of its path, of the matrix it
 * was drawn into the mask with and of its paint, so later changes to the live ones leave it as it
 * was.
 */
public class StrokeRecord {

    public final Path path;
    public final Matrix matrix;
    public final Paint paint;

    public StrokeRecord(Path path, Matrix matrix, Paint paint) {
        this.path = new Path(path);
        this.matrix = new Matrix(matrix);
        this.paint = new Paint(paint);
    }
}
