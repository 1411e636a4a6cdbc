package tr.brirovex.bilgepuan.menu;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowWebView;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;

/** Helpers of the menu and points tests: a logged-in user, opening a screen by its Intent. */
public abstract class MenuTestBase extends BaseAppTest {

    /** A device whose language is not Turkish (the language code the splash screen sets). */
    @Before
    public void englishDevice() {
        SplashScreenActivity.DEFAULT = SplashScreenActivity.ENGLISH;
    }

    /** A plain screen whose context starts the screens under test, as the calling screens do. */
    protected static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The HTML last loaded into the WebView, "" before any. */
    protected static String html(WebView webView) {
        ShadowWebView.LoadDataWithBaseURL data = shadowOf(webView).getLastLoadDataWithBaseURL();
        return data == null ? "" : data.data;
    }

    /** The view of the list's row at position, after laying the list out. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        if (list.findViewHolderForAdapterPosition(position) == null) {
            list.scrollToPosition(position);
            list.layout(0, 0, 1080, 4000);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter().getItemCount();
    }
}
