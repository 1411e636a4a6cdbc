/*
 * A ViewPager page transformer that shrinks pages and pulls them sideways according to how far
 * they sit from the pager's visible frame, giving a carousel look.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

public class CarouselEffectTransformer implements ViewPager.PageTransformer {
	/**
	 * Taken from the first transformed page's parent and reused for every later call.
	 */
	private ViewPager mViewPager;
	private int mMaxTranslateOffsetX;

	public CarouselEffectTransformer(Context context) {
		// 300dp converted once to pixels; at density 2.0 this is 600.
		mMaxTranslateOffsetX = dp2px(context, 300);
	}

	@Override
	public void transformPage(View view, float position) {
		if (mViewPager == null) {
			mViewPager = (ViewPager) view.getParent();
		}

		float percent = 0.38f;

		// Zero when the page lines up with the pager's visible frame: if getLeft() minus the
		// scroll is 0 and the page is as wide as the pager, the widths cancel.
		int leftInScreen = view.getLeft() - mViewPager.getScrollX() + view.getMeasuredWidth()
				- mViewPager.getMeasuredWidth();

		// With a 1000px pager and a page one width to the right, leftInScreen is 1000, offsetRate
		// is 0.38 and scaleFactor is 0.62.
		float offsetRate = percent * leftInScreen / mViewPager.getMeasuredWidth();
		float scaleFactor = 1 - Math.abs(offsetRate);


		// When scaleFactor is 0 or below, scale and translation are left at their previous values.
		if (scaleFactor > 0) {
			view.setScaleX(scaleFactor);
			view.setScaleY(scaleFactor);

			view.setTranslationX(-mMaxTranslateOffsetX * offsetRate);

		}

		// The elevation follows the scale, so pages nearer the centre draw above their neighbours.
		ViewCompat.setElevation(view, scaleFactor);
	}

	/**
	 * dp to px
	 */
	private int dp2px(Context context, float dp) {
		final float scale = context.getResources().getDisplayMetrics().density;
		// Adding 0.5 before the int cast rounds to nearest; 10dp at density 1.5 gives 15.5, which
		// truncates to 15.
		return (int) (dp * scale + 0.5f);
	}

}
