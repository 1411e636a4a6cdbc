/*
 * Lists the signed-in user's saved addresses in a RecyclerView, fetched from the API and fetched
 * again whenever the screen resumes. initScreen binds an empty list to the adapter, and
 * GetBookRequest later clears and refills that same list and notifies the adapter. Tapping a row
 * opens AddAddress with that row's fields filled in, and the new button opens it with "-1" as the
 * id. The delete callback sends a removal request, and a reply to it triggers a fresh list load.
 * The progress dialog is shown before a request and hidden in that request's callbacks.
 */
package tr.brirovex.bilgepuan.activities.basket;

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
import tr.brirovex.bilgepuan.adapter.AddressAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.AddresData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetAddressResponse;
import tr.brirovex.bilgepuan.manager.api.response.SendAddressRemove;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class AddressActivity extends BaseActivity {
    private AddressAdapter mMainBookListAdapter;

    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvMajor)
    RecyclerView rvBook;
    @BindView(R.id.layNew)
    LinearLayout layNew;

    private User mUser;
    /**
     * Backing list given to the adapter in initScreen; the refresh code changes this same instance
     * with clear and addAll and then notifies the adapter.
     */
    private List<AddresData> MyBookData;
    /**
     * A row selection opens the edit screen with every address field. A delete shows the progress
     * dialog and starts deleteAddress, whose callbacks hide it.
     */
    private AddressAdapter.Callback mCallback = new AddressAdapter.Callback() {

        @Override
        public void onRowSelected(AddresData data) {
            AddAddress.start1(getContext(),data.getAddressId(),data.getAddressName(),data.getAddressFull(),data.getAddressCity(),
                    data.getAddressSubCity(),data.getAdressExp(),data.getLatitude(),data.getLongitude());
        }

        @Override
        public void onAddressDelete(AddresData data) {
            showProgressDialog();
            deleteAddress(data.getAddressId());
        }
    };

    /**
     * Starts the screen with no extras, because the list comes entirely from the server.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, AddressActivity.class);
        context.startActivity(starter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_address;
    }

    @Override
    public void initScreen() {
        // The user is read once here. If it is null, GetBookRequest and deleteAddress send
        // nothing, so the list stays empty.
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layNew.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "-1" is passed as the id when creating a new address, instead of an existing
                // row's id as onRowSelected passes.
                AddAddress.start(getContext(),"-1");
            }
        });
        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new AddressAdapter(getContext(),MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvBook.setAdapter(mMainBookListAdapter);
        // Only this first load shows the progress dialog; the reload in onResume does not show it.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so addresses added or edited in AddAddress appear on return.
        GetBookRequest();
    }

    /**
     * Base64-encodes the user, firm and language ids and enqueues the address query. Retrofit
     * delivers the callback on Android's main thread, so the callback can change the list and
     * adapter directly.
     */
    private void GetBookRequest() {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String languageId = Base64.encode("A");

            if (getApp() != null) {

                getApp().getApiEndpoint().createGetAddressRequest(userId,firmId,languageId).enqueue(new retrofit2.Callback<GetAddressResponse>() {
                    @Override
                    public void onResponse(Call<GetAddressResponse> call, Response<GetAddressResponse> response) {

                        hideProgressDialog();
                        // A missing body leaves the previous rows on screen.
                        if (response.body() == null) {
                            return;
                        }
                        response.body().getPart1();
                        // An empty part1 clears the rows.
                        MyBookData.clear();
                        // getAddressList is read only when part1 is non-empty.
                        if (!response.body().getPart1().contentEquals("")) {
                            MyBookData.addAll(response.body().getAddressList());
                        }
                        mMainBookListAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<GetAddressResponse> call, Throwable t) {
                        // On failure the old rows stay as they were.
                        hideProgressDialog();
                        Logger.L("Fail: " + t.getMessage());
                    }
                });

            }
        }
    }
    /**
     * Sends the address id, Base64-encoded, along with the same user, firm and language ids as the
     * list query.
     */
    private void deleteAddress(String addressId) {
        if (mUser != null) {

            String userId = mUser.getIdInBase64();
            String id = Base64.encode(addressId);
            String firmId = Base64.encode(SplashScreenActivity.DEFAULT);
            String languageId = Base64.encode("A");

            if (getApp() != null) {

                getApp().getApiEndpoint().createSendAddressRequest(userId,id,firmId,languageId).enqueue(new retrofit2.Callback<SendAddressRemove>() {
                    @Override
                    public void onResponse(Call<SendAddressRemove> call, Response<SendAddressRemove> response) {

                        // The hide and show pair keeps the dialog up while the reload runs, and
                        // the reload's callback hides it. The reply body is not inspected, so the
                        // list reloads whatever the server answered.
                        hideProgressDialog();
                        showProgressDialog();
                        GetBookRequest();
                    }

                    @Override
                    public void onFailure(Call<SendAddressRemove> call, Throwable t) {
                        // On failure there is no reload, so the deleted row stays visible.
                        hideProgressDialog();
                        Logger.L("Fail: " + t.getMessage());
                    }
                });

            }
        }
    }

}
