/*
 * Debug item decoration that walks its offset list and draws one line per entry along the
 * carousel's axis. The line's bounds are read through the layout manager's q field, and its paint
 * color comes from ColorMixer.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import colors.ColorMixer;

import com.google.android.material.carousel.CarouselLayoutManager;

import widgets.ChildItemHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselDebugDecoration extends ChildItemHolder {
    public final Paint paint;
    public final List<Offset> items;

    public CarouselDebugDecoration() {
        this.paint = new Paint();
        // The list is made unmodifiable at construction, so its contents cannot change afterwards.
        this.items = Collections.unmodifiableList(new ArrayList());
        paint.setStrokeWidth(5.0f);
        paint.setColor(-65281);
    }

    @Override
    public final void drawOver(Canvas canvas, RecyclerView recyclerView) {
        // The stroke width is re-read from a dimension resource on every draw, replacing the
        // 5-pixel width set in the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(2131165447));
        for (Offset offset : items) {
            // getClass() throws NullPointerException on a null entry, so every offset must be
            // non-null.
            offset.getClass();
            int point = ColorMixer.blend(0.0f, -65281, -16776961);
            paint.setColor(point);
            // When N0() is true, the line runs vertically at x = 0 from getTotalSpace() to
            // getMaxOffset(). Otherwise it runs horizontally at y = 0 from getMinOffset() to
            // getEndSpace().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).N0()) {
                float startY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getTotalSpace();
                float endY = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMaxOffset();
                offset.getClass();
                canvas.drawLine(0.0f, startY, 0.0f, endY, paint);
            } else {
                float startX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getMinOffset();
                float endX = ((CarouselLayoutManager) recyclerView.getLayoutManager()).q.getEndSpace();
                offset.getClass();
                canvas.drawLine(startX, 0.0f, endX, 0.0f, paint);
            }
        }
    }
}
