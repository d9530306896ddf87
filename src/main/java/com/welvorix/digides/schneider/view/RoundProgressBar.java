/*
 * Draws a circular progress indicator whose colours, stroke width, text size, maximum, text
 * visibility and style come from XML attributes. onDraw paints a full background ring, an optional
 * centred percentage label, then a progress arc or pie starting at the top, all sized from the
 * view width. setProgress clamps the value and schedules a redraw, while the other setters only
 * change fields that the next draw reads.
 */
package com.welvorix.digides.schneider.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.welvorix.digides.ritto.R;

public class RoundProgressBar extends View {
    public Paint paint = new Paint();
    public int circleColor;
    public int circleProgressColor;
    public int max;
    public int progress;
    public int textColor;
    public float textSize;
    public float roundWidth;
    public boolean showText;
    public int style;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The indices below are positions in the R.styleable.RoundProgressBar styleable array and
        // must follow its order.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        // Defaults apply when an attribute is absent; the dimension defaults are raw pixels, not
        // dp.
        circleColor = obtainStyledAttributes.getColor(1, -65536);
        circleProgressColor = obtainStyledAttributes.getColor(2, -16711936);
        textColor = obtainStyledAttributes.getColor(5, -16711936);
        textSize = obtainStyledAttributes.getDimension(7, 15.0f);
        roundWidth = obtainStyledAttributes.getDimension(3, 5.0f);
        max = obtainStyledAttributes.getInteger(0, 100);
        showText = obtainStyledAttributes.getBoolean(6, true);
        style = obtainStyledAttributes.getInt(4, 0);
        obtainStyledAttributes.recycle();
    }

    public int getCricleColor() {
        return circleColor;
    }

    public int getCricleProgressColor() {
        return circleProgressColor;
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized int getProgress() {
        return progress;
    }

    public float getRoundWidth() {
        return roundWidth;
    }

    public int getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() / 2;
        // Centre and radius both come from the width only, and the radius is pulled in by half the
        // stroke so the ring stays inside the view: width 200 and roundWidth 10 give centre (100,
        // 100) and radius 95.
        int radius = (int) (((float) width) - (roundWidth / 2.0f));
        paint.setColor(circleColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        paint.setAntiAlias(true);
        canvas.drawCircle((float) width, (float) width, (float) radius, paint);
        paint.setStrokeWidth(0.0f);
        paint.setColor(textColor);
        paint.setTextSize(textSize);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        // Float division truncated to int: progress 37 of max 120 gives 30.83, shown as 30%.
        int percent = (int) ((((float) progress) / ((float) max)) * 100.0f);
        float measureText = paint.measureText(percent + "%");
        // The label is skipped at 0% and in pie style.
        if (showText && percent != 0 && style == 0) {
            canvas.drawText(percent + "%", ((float) width) - (measureText / 2.0f), ((float) width) + (textSize / 2.0f), paint);
        }
        paint.setStrokeWidth(roundWidth);
        paint.setColor(circleProgressColor);
        RectF rectF = new RectF((float) (width - radius), (float) (width - radius), (float) (width + radius), (float) (width + radius));
        // style 0 draws a ring arc, style 1 a filled pie
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // The sweep starts at 270 degrees, the top, and uses integer maths: 37 * 360 / 120
                // = 111 degrees; max 0 gives no sweep instead of a division by zero.
                canvas.drawArc(rectF, 270.0f, (float) (max == 0 ? 0 : (progress * 360) / max), false, paint);
                return;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                if (progress != 0) {
                    canvas.drawArc(rectF, 270.0f, (float) (max == 0 ? 0 : (progress * 360) / max), true, paint);
                    return;
                }
                return;
            default:
                return;
        }
    }

    /**
     * Stores the colour without invalidating, so it appears at the next draw.
     */
    public void setCricleColor(int color) {
        circleColor = color;
    }

    public void setCricleProgressColor(int color) {
        circleProgressColor = color;
    }

    public synchronized void setMax(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        max = value;
    }

    /**
     * Negative values throw, values above max are clamped to max, and postInvalidate lets this be
     * called from a non-UI thread.
     */
    public synchronized void setProgress(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (value > max) {
            value = max;
        }
        if (value <= max) {
            progress = value;
            postInvalidate();
        }
    }

    public void setRoundWidth(float width) {
        roundWidth = width;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }
}
