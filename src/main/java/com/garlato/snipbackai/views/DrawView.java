package com.garlato.snipbackai.views;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garlato.snipbackai.R;

import java.util.ArrayList;

import drawing.Stroke;

/*
 * Custom view to draw strokes
 */
public final class DrawView extends View implements View.OnTouchListener {

    /** Paint to draw lines on the view. */
    public final Paint paint = new Paint();

    /** Strokes drawn on the view. */
    public final ArrayList<Stroke> strokes = new ArrayList<>();

    /** Strokes that are undone. */
    public final ArrayList<Stroke> undoneStrokes = new ArrayList<>();

    /** Points of the current stroke being drawn. */
    public final ArrayList<Point> currentPoints = new ArrayList<>();

    /** Path used to draw the stored strokes. */
    public final Path currentPath = new Path();

    /** Path of the preview being drawn. */
    public final Path previewPath = new Path();

    /** State indicating whether the current stroke is being drawn. */
    public boolean drawingCurrent;

    /**
     * Default constructor for the DrawView.
     *
     * @param context The context in which the view is created.
     * @param attrs   The attributes associated with the view.
     */
    public DrawView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Alternate constructor for the DrawView.
     *
     * @param context      The context in which the view is created.
     * @param attrs        The attributes associated with the view.
     * @param defaultStyle The default style to be applied to the view.
     */
    public DrawView(@NonNull Context context, @Nullable AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
        // Defaults are black, width 5, stroke style, so paths draw as lines and not filled shapes.
        paint.setColor(getResources().getColor(R.color.colorBlack,context.getTheme()));
        paint.setStrokeWidth(5);
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
    }

    /**
     * Clears the canvas and resets the strokes.
     */
    public final void clearCanvas() {
        // Undone strokes are discarded too, so nothing can be brought back after a clear.
        strokes.clear();
        undoneStrokes.clear();
        invalidate();
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        super.onDraw(canvas);

        // Draw all the strokes
        for (Stroke stroke: strokes) {
            // Smoothing: the first point starts the path, and each middle point is a quad control
            // toward the next point. The last point is a line. Points A, B, C give moveTo A,
            // quadTo(B, C), lineTo C. A single point only moves, so nothing shows.
            int index = 0;
            for (Point point: stroke.points) {
                // Set the stroke path
                if (index == 0) {
                    currentPath.moveTo(point.x, point.y);
                } else {
                    // Draw a curve if the point isn't the last one, draw a line otherwise
                    if (index < stroke.points.size() - 1) {
                        Point curvePoint = stroke.points.get(index + 1);
                        currentPath.quadTo(point.x, point.y, curvePoint.x, curvePoint.y);
                    }
                    else currentPath.lineTo(point.x, point.y);
                }
                index++;
            }
            // Draw the path and reset the current path
            canvas.drawPath(currentPath, stroke.paint);
            // Reset so the next stroke does not append to this path.
            currentPath.reset();
        }

        // Draw the current stroke in the current paint
        if (drawingCurrent) {
            // The preview uses the live paint with the same smoothing as stored strokes.
            int index = 0;
            for (Point point: currentPoints) {
                if (index == 0) {
                    previewPath.moveTo(point.x, point.y);
                } else {
                    if (index < currentPoints.size() - 1) {
                        Point curvePoint = currentPoints.get(index + 1);
                        previewPath.quadTo(point.x, point.y, curvePoint.x, curvePoint.y);
                    }
                    else previewPath.lineTo(point.x, point.y);
                }
                index++;
            }
            // Draw the path and reset the preview path
            canvas.drawPath(previewPath, paint);
            previewPath.reset();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Get the current action
        Integer action = null;
        // A null event matches no action and is still consumed.
        if (event != null) action = event.getAction();

        // Handle all three drawing actions
        if (action != null && action == MotionEvent.ACTION_DOWN) {
            // A new stroke starts here. Nothing is redrawn until the first move.
            currentPoints.clear();
            currentPoints.add(new Point((int) event.getX(), (int) event.getY()));
        } else if (action != null && action == MotionEvent.ACTION_MOVE) {
            currentPoints.add(new Point((int) event.getX(), (int) event.getY()));
            drawingCurrent = true;
            invalidate();
        } else if (action != null && action == MotionEvent.ACTION_UP) {
            // Store the new stroke
            strokes.add(new Stroke(CollectionsKt.toList(currentPoints), new Paint(paint)));
            // The stored stroke above holds a copy of the paint. A new stroke empties the undone
            // list, and a tap without movement still stores a one-point stroke.
            undoneStrokes.clear();
            drawingCurrent = false;
            invalidate();
        }
        // Returning true keeps the gesture coming. Without it, MOVE and UP would not arrive after
        // DOWN.
        return true;
    }

    /**
     * Sets the paint color for drawing draw-view.
     *
     * @param color The color to set for the paint.
     */
    public final void setLineColor(int color) {
        // Affects the stroke in progress and later ones. Stored strokes keep their copied paint.
        paint.setColor(color);
    }

    /**
     * Sets the stroke width for drawing draw-view.
     *
     * @param width The width of the stroke to set for the paint.
     */
    public final void setLineWidth(int width) {
        // Affects the stroke in progress and later ones. Stored strokes keep their copied paint.
        paint.setStrokeWidth(width);
    }

}
