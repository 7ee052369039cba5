package com.galsavex.wkjc.android.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.galsavex.wkjc.android.R;

/**
 * Horizontal member level bar: a rounded grey track filled in orange by how far the current
 * experience lies between the level's lower and upper limits.
 */
public class CustomizedProgressBar extends View {
    private float maxCount;
    private float minCount;
    private float currentCount;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CustomizedProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the level's limits, upper first.
     */
    public void setCount(float maxCount, float minCount) {
        this.maxCount = maxCount;
        this.minCount = minCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    /**
     * Share of the bar to fill, 0 to 1; 0 while the limits span nothing.
     */
    private float getRatio() {
        if (maxCount <= minCount) {
            return 0;
        }
        return Math.max(0, Math.min(1, (currentCount - minCount) / (maxCount - minCount)));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(0xFFEEEEEE);
        rect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(getResources().getColor(R.color.orange));
        rect.right = getWidth() * getRatio();
        canvas.drawRoundRect(rect, radius, radius, paint);
    }
}
