package tr.brirovex.bilgepuan.extras;

import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Grows a PieView's slice from 0 to its percentage over the animation's duration.
 */
public class PieAngleAnimation extends Animation {

    private final PieView mPieView;

    public PieAngleAnimation(PieView pieView) {
        mPieView = pieView;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        mPieView.setSweepAngle(mPieView.getPercentage() * 3.6f * interpolatedTime);
    }
}
