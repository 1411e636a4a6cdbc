/*
 * Menu screen with three tappable areas: one closes the screen, one opens MyBook and one opens
 * StoreBook. initScreen first passes the window's root view and the font named by R.string.font to
 * FontHelper.applyFont, then sets the three click listeners. The layout comes from getLayoutId.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;

public class MainEBook extends BaseActivity {

    @BindView(R.id.layBook)
    LinearLayout layBook;

    @BindView(R.id.layStore)
    LinearLayout layStore;

    @BindView(R.id.layClose)
    LinearLayout layClose;

    public static void start(Context context) {
        Intent intent=new Intent(context,MainEBook.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        layClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        layBook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This screen is not finished here, so going back from MyBook or StoreBook returns
                // to it.
                MyBook.start(getContext());
            }
        });

        layStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreBook.start(getContext());
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_ebook;
    }
}
