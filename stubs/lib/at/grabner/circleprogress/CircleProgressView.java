/*
 * Stand-in for the CircleProgressView library (at.grabner.circleprogress), which no registry
 * serves: a View that draws a ring and an arc for value / max value, with only the members the
 * app calls (setMaxValue, setValue, getCurrentValue).
 */
package at.grabner.circleprogress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircleProgressView extends View {

    private float mMaxValue = 100f;
    private float mCurrentValue = 0f;

    private final Paint mRimPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        mRimPaint.setStyle(Paint.Style.STROKE);
        mRimPaint.setStrokeWidth(stroke);
        mRimPaint.setColor(Color.parseColor("#DDDDDD"));
        mBarPaint.setStyle(Paint.Style.STROKE);
        mBarPaint.setStrokeWidth(stroke);
        mBarPaint.setStrokeCap(Paint.Cap.ROUND);
        mBarPaint.setColor(Color.parseColor("#2E7DD7"));
    }

    /** The value that fills the whole circle. */
    public void setMaxValue(float maxValue) {
        mMaxValue = maxValue;
        invalidate();
    }

    /** Sets the shown value at once (no animation). */
    public void setValue(float value) {
        mCurrentValue = value;
        invalidate();
    }

    public float getCurrentValue() {
        return mCurrentValue;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float half = mRimPaint.getStrokeWidth() / 2f;
        mBounds.set(getPaddingLeft() + half, getPaddingTop() + half,
                getWidth() - getPaddingRight() - half, getHeight() - getPaddingBottom() - half);
        canvas.drawOval(mBounds, mRimPaint);
        if (mMaxValue > 0) {
            float fraction = Math.max(0f, Math.min(1f, mCurrentValue / mMaxValue));
            canvas.drawArc(mBounds, -90f, 360f * fraction, false, mBarPaint);
        }
    }
}
