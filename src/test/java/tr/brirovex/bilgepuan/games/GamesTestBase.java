package tr.brirovex.bilgepuan.games;

import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowWebView;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;

/** Helpers of the games tests: a logged-in user, opening screens, rows of lists. */
public abstract class GamesTestBase extends BaseAppTest {

    /** The answer sounds (res/raw) play as short clips. */
    @Before
    public void playableSounds() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    /** A Turkish device (the language code the splash screen sets). */
    @Before
    public void turkishDevice() {
        SplashScreenActivity.DEFAULT = SplashScreenActivity.TURKISH;
    }

    /** The row view at the position of a laid-out RecyclerView. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String html(WebView webView) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }
}
