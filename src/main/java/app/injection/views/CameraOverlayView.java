/*
 * Overlay view that holds a set of shapes plus the camera frame size and rotation. On each draw it
 * recomputes the canvas-to-camera scale factors. Every read and write of this state happens under
 * one lock. setCameraInfo and clearShapes then request a redraw with postInvalidate, which may be
 * called from any thread.
 */
package app.injection.views;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import g.r_2;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class CameraOverlayView extends View {
    public Set shapes;
    public final Object lock;
    public int cameraHeight;
    public int cameraWidth;
    public float scaleX;
    public float scaleY;

    public int orientation;

    public CameraOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.lock = new Object();
        this.scaleX = 1.0f;
        this.scaleY = 1.0f;
        this.orientation = 0;
        this.shapes = new HashSet<>();
    }

    public void clearShapes() {
        synchronized (this.lock) {
            this.shapes.clear();
        }
        postInvalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        synchronized (this.lock) {
            // A zero width or height would divide by zero, so the last scale is kept (1.0 at
            // start). For example, a 1080-pixel canvas over a 540-pixel camera gives scaleX 2.0.
            if (!(this.cameraWidth == 0 || this.cameraHeight == 0)) {
                this.scaleX = ((float) canvas.getWidth()) / ((float) this.cameraWidth);
                this.scaleY = ((float) canvas.getHeight()) / ((float) this.cameraHeight);
            }
            // Any item in the set ends drawing with a NullPointerException.
            Iterator iterator = this.shapes.iterator();
            if (iterator.hasNext()) {
                r_2.a(iterator.next());
                throw null;
            }
        }
    }

    public void setCameraInfo(int width, int height, int rotation) {
        synchronized (this.lock) {
            this.cameraWidth = width;
            this.cameraHeight = height;
            this.orientation = rotation;
        }
        postInvalidate();
    }
}
