/*
 * Draws a ring chart inside the padded area. setPercentage clamps its input and turns it into a
 * sweep angle, setSweepAngle stores that angle and asks for a redraw, and onDraw paints three
 * layers in a fixed order. The colour setters change the shared Paint objects, then redraw.
 */
package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of one percentage: a full circle in the main colour, the percentage as a slice from
 * the top, clockwise, in the percentage colour, and an inner circle in the inner colour.
 * PieAngleAnimation grows the slice from 0.
 */
public class PieView extends View {

    /**
     * One Paint per layer, created once, so onDraw allocates nothing per frame.
     */
    private final Paint mMainPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPercentagePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInnerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mBounds = new RectF();
    private int mPercentage;
    /**
     * The angle onDraw uses; setSweepAngle can change it without touching mPercentage.
     */
    private float mSweepAngle;

    public PieView(Context context) {
        this(context, null);
    }

    public PieView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMainPaint.setColor(Color.LTGRAY);
        mPercentagePaint.setColor(Color.DKGRAY);
        mInnerPaint.setColor(Color.WHITE);
    }

    public void setPercentage(int percentage) {
        // Clamped so the sweep never passes a full turn: 150 becomes 100, and -5 becomes 0.
        mPercentage = Math.max(0, Math.min(100, percentage));
        // 3.6 degrees per percent: 25 gives 90, a quarter turn.
        setSweepAngle(mPercentage * 3.6f);
    }

    int getPercentage() {
        return mPercentage;
    }

    void setSweepAngle(float sweepAngle) {
        mSweepAngle = sweepAngle;
        invalidate();
    }

    public void setMainBackgroundColor(int color) {
        mMainPaint.setColor(color);
        invalidate();
    }

    public void setPercentageBackgroundColor(int color) {
        mPercentagePaint.setColor(color);
        invalidate();
    }

    public void setInnerBackgroundColor(int color) {
        mInnerPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The smaller padded side sets the diameter: 200x120 of content gives radius 60.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        mBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawCircle(cx, cy, radius, mMainPaint);
        // Canvas angles start at 3 o'clock, so -90 starts the wedge at 12; useCenter fills the
        // wedge to the centre.
        canvas.drawArc(mBounds, -90f, mSweepAngle, true, mPercentagePaint);
        // Drawn last, over the wedge, leaving a visible ring a quarter of the radius wide.
        canvas.drawCircle(cx, cy, radius * 0.75f, mInnerPaint);
    }
}
