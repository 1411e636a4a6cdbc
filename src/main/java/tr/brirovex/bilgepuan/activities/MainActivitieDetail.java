/*
 * Screen that shows one text string passed in its start intent, with a back layout that closes it.
 */
package tr.brirovex.bilgepuan.activities;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.BaseActivity;

public class MainActivitieDetail extends BaseActivity {


    private static final String EXTRA_DETAIL = "extra.Detail";


    String name;

    /**
     * Stores the text under EXTRA_DETAIL, the key initScreen reads, so a screen started another
     * way shows nothing unless that key is set.
     */
    public static void start(Context context, String Detail) {
        Intent starter = new Intent(context, MainActivitieDetail.class);
        starter.putExtra(EXTRA_DETAIL, Detail);
        context.startActivity(starter);
    }

    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.layBack)
    LinearLayout layBack;

    @Override
    public void initScreen() {


        // A missing extra yields null, which leaves the TextView empty.
        name = getIntent().getStringExtra(EXTRA_DETAIL);

        tv.setText(name);


        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_activitie_detail;
    }
}
