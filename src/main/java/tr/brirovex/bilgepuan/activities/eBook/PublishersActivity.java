/*
 * Shows a list of publishers and opens AutorActivity with the chosen publisher's name and id.
 * initScreen attaches the adapter over an empty list. GetBookRequest then fetches the publishers
 * and either shows layFalse for an empty part1 or refills the list and shows layTrue. No progress
 * dialog is used here, and an empty body or a network failure is only logged, so the user sees no
 * message.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.PublisherAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.PublishersData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.PublishersResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class PublishersActivity extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.rvMajor)
    RecyclerView rvBook;
    @BindView(R.id.layTrue)
    LinearLayout layTrue;
    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    private User mUser;
    private PublisherAdapter mMainBookListAdapter;
    /**
     * Holds publishers despite its name. The adapter is given this instance, and GetBookRequest
     * refills it in place.
     */
    private List<PublishersData> MyBookData;


    /**
     * A row tap passes the publisher's name and id to AutorActivity.
     */
    private PublisherAdapter.Callback mCallback = new PublisherAdapter.Callback() {


        @Override
        public void onRowSelected(PublishersData selectedProject) {
            AutorActivity.start(getContext(), selectedProject.getName(), selectedProject.getId());

        }
    };


    public static void start(Context context) {
        Intent intent = new Intent(context, PublishersActivity.class);


        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_publishers;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();


        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishersActivity.this.finish();


            }
        });


        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new PublisherAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        GetBookRequest();
    }

    /**
     * Sends nothing when mUser or the app is null. part0 is the user id already in Base64, and
     * part1 and part2 encode DEFAULT and "A".
     */
    private void GetBookRequest() {

        if (mUser != null) {
            String part0 = mUser.getIdInBase64();
            String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part2 = Base64.encode("A");
            if (this.getApp() != null) {
                this.getApp().getApiEndpoint().createPublisherDataRequest(part0, part1, part2)
                        .enqueue(new retrofit2.Callback<PublishersResponse>() {
                            @Override
                            public void onResponse(Call<PublishersResponse> call, Response<PublishersResponse> response) {
                                // A missing body is only logged with the HTTP status code, so the
                                // current panels and rows stay as they are.
                                if (response.body() == null) {
                                    Logger.L("Fail: " + response.code());
                                    return;
                                }

                                // An empty part1 means no publishers. Any other value clears the
                                // rows and replaces them with getMyBookList().
                                if (response.body().getPart1().contentEquals("")) {
                                    layFalse.setVisibility(View.VISIBLE);
                                    layTrue.setVisibility(View.GONE);
                                } else {
                                    layTrue.setVisibility(View.VISIBLE);
                                    layFalse.setVisibility(View.GONE);
                                    MyBookData.clear();
                                    MyBookData.addAll(response.body().getMyBookList());
                                    mMainBookListAdapter.notifyDataSetChanged();
                                }

                            }

                            @Override
                            public void onFailure(Call<PublishersResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                            }
                        });
            }
        }
    }


}
