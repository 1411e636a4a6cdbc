/*
 * Lists the books for one name in a grid. start() passes a name and an id as intent extras, and
 * initScreen reads them back, shows the name, attaches an empty list to
 * MainBookGridAdapterForStore and sends one request keyed by that name. If the response's
 * getPart1() is empty, the layFalse panel is shown. Otherwise layTrue is shown and the shared
 * mBook list is refilled in place, so the adapter, which holds the same list, redraws. Tapping a
 * book opens ProductDetail.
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
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.adapter.MainBookGridAdapterForStore;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.manager.api.model.StoreBookData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.AuthorBookResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class AuthorBooks extends BaseActivity{
    private static final String EXTRA_ID = "extra.Id";
    private static final String EXTRA_NAME = "extra.Name";

    @BindView(R.id.rvMajor)
    RecyclerView rvBook;

    @BindView(R.id.tvName)
    MyTextView tvName;

    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    private List<StoreBookData> mBook;
    private MainBookGridAdapterForStore mMainBookListAdapter;

    String id,name;

    private User mUser;


    /**
     * Callers pass the name before the id; each value goes under its own key and is read back by
     * key in initScreen.
     */
    public static void start(Context context,String name,String id) {
        Intent intent = new Intent(context, AuthorBooks.class);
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

        // The adapter keeps this same list object, so updates must change mBook in place (clear,
        // then addAll) rather than assign a new list to the field.
        mBook =new ArrayList<>();
        mMainBookListAdapter=new MainBookGridAdapterForStore(getContext(),mBook);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);

        GetBookRequest();

    }


    /**
     * Built as a field initializer, so it already exists when initScreen hands it to the adapter.
     */
    private MainBookGridAdapterForStore.Callback mCallback = new MainBookGridAdapterForStore.Callback() {

        @Override
        public void onMenuSelect (String id,String name,String pic) {
            // Here id is the tapped book's id from the adapter; inside this method it hides the
            // activity's id field.
            ProductDetail.start(getContext(),id,"1",name,pic);
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_author_books;
    }


    private void GetBookRequest() {
        // With no stored user, nothing is requested and the grid stays empty.
        if(mUser == null) {
            return;
        }

        // The four request arguments are the user's id as returned by getIdInBase64, then
        // Base64.encode of the name, of SplashScreenActivity.DEFAULT and of the literal "A".
        String userid = mUser.getIdInBase64();
        String wherei =  Base64.encode(name);
        String dec=Base64.encode(SplashScreenActivity.DEFAULT);
        String page= Base64.encode("A");

        if(getApp() != null) {
            getApp().getApiEndpoint().createAuthorBookDataRequest(userid,wherei,dec,page).enqueue(new retrofit2.Callback<AuthorBookResponse>() {
                @Override
                public void onResponse(Call<AuthorBookResponse> call, Response<AuthorBookResponse> response) {
                    // A null body ends handling without any message; the panels keep their
                    // previous state.
                    if(response.body() == null) {
                        return;
                    }
                    // The two panels are always set together, so after a response with a body
                    // exactly one of layTrue and layFalse is visible.
                    if(response.body().getPart1().contentEquals("")) {
                        layFalse.setVisibility(View.VISIBLE);
                        layTrue.setVisibility(View.GONE);
                    }
                    else {
                        layTrue.setVisibility(View.VISIBLE);
                        layFalse.setVisibility(View.GONE);
                        mBook.clear();
                        mBook.addAll(response.body().getMyBookList());
                        mMainBookListAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<AuthorBookResponse> call, Throwable t) {
                    // A failure is only logged; no panel changes and no message is shown.
                    Logger.L("Fail: " + t.getMessage());

                }
            });
        }
    }
}
