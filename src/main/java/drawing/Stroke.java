package drawing;

import android.graphics.Paint;
import android.graphics.Point;

import java.util.List;

/** One finished stroke of the whiteboard: its points and a copy of the paint it was drawn with. */
public final class Stroke {
    public final List<Point> points;
    public final Paint paint;

    public Stroke(List<Point> points, Paint paint) {
        this.points = points;
        this.paint = paint;
    }
}
