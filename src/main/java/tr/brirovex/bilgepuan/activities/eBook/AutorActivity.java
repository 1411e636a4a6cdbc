/*
 * Lists the entries fetched for the id passed in the start intent, through a PublisherAdapter;
 * choosing a row opens AuthorBooks with that row's name and id. initScreen reads the extras, shows
 * the name, attaches the adapter to the MyBookData list it shares, shows a progress dialog and
 * sends one request. If the response's getPart1() is empty, layFalse is shown; otherwise layTrue
 * is shown and the list is refilled. A missing body or a failed call shows the network_error
 * toast.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.PublisherAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.PublishersData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.PublishersResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class AutorActivity extends BaseActivity {
    private static final String EXTRA_ID = "extra.Id";
    private static final String EXTRA_NAME = "extra.Name";

    @BindView(R.id.rvMajor)
    RecyclerView rvBook;

    @BindView(R.id.tvName)
    TextView tvName;

    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    private List<PublishersData> MyBookData;
    private PublisherAdapter mMainBookListAdapter;

    String id,name;
    private User mUser;


    /**
     * The name comes before the id; each is stored under its own key and read back by key.
     */
    public static void start(Context context,String name,String id) {
        Intent intent = new Intent(context, AutorActivity.class);
        intent.putExtra(EXTRA_ID,id);
        intent.putExtra(EXTRA_NAME,name);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        id=getIntent().getStringExtra(EXTRA_ID);
        name=getIntent().getStringExtra(EXTRA_NAME);

        tvName.setText(name);

        // The adapter holds this same list, so rows change only through MyBookData in place.
        MyBookData =new ArrayList<>();
        mMainBookListAdapter=new PublisherAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        // The dialog is hidden in both request callbacks, as the first step of each, or at once
        // when no request is sent.
        showProgressDialog();
        GetBookRequest();
    }

    private PublisherAdapter.Callback mCallback = new PublisherAdapter.Callback() {

        @Override
        public void onRowSelected (PublishersData publishersData) {
           // The arguments follow AuthorBooks.start's order of name, then id, and that screen then
           // requests by the name.
           AuthorBooks.start(getContext(),publishersData.getName(),publishersData.getId());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_autor;
    }


    private void GetBookRequest() {
        // With no stored user, nothing is fetched and the list stays empty.
        if(mUser == null) {
            hideProgressDialog();
            return;
        }

        String userid = mUser.getIdInBase64();
        // This request is keyed by the id extra, not by the name, and is sent with Base64.encode
        // of SplashScreenActivity.DEFAULT and of the literal "A".
        String wherei =  Base64.encode(id);
        String dec=Base64.encode(SplashScreenActivity.DEFAULT);
        String page= Base64.encode("A");

        if(getApp() != null) {
            getApp().getApiEndpoint().createAuthorDataRequest(userid,wherei,dec,page).enqueue(new retrofit2.Callback<PublishersResponse>() {
                @Override
                public void onResponse(Call<PublishersResponse> call, Response<PublishersResponse> response) {
                    hideProgressDialog();
                    // A null body is treated the same as a network error.
                    if(response.body() == null) {
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                        return;
                    }
                    // The two panels are set together, so after a response with a body exactly one
                    // of them is visible.
                    if(response.body().getPart1().contentEquals("")) {
                        layFalse.setVisibility(View.VISIBLE);
                        layTrue.setVisibility(View.GONE);
                    }
                    else {
                        layTrue.setVisibility(View.VISIBLE);
                        layFalse.setVisibility(View.GONE);
                        // Cleared first so the list holds only this response's rows.
                        MyBookData.clear();
                        MyBookData.addAll(response.body().getMyBookList());
                        mMainBookListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<PublishersResponse> call, Throwable t) {
                    // Unlike the empty-body case, the panels are left as they were; only the toast
                    // tells the user.
                    Logger.L("Fail: " + t.getMessage());
                    hideProgressDialog();
                   Toastfy.m(getContext(), getResources().getString(R.string.network_error));

                }
            });
        } else {
            hideProgressDialog();
        }
    }

}
