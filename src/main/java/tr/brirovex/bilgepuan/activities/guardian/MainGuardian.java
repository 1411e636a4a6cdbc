/*
 * Lists the children linked to the logged-in user and opens GuardianDetail for the one tapped.
 * initScreen reads the stored user, sets the back button, binds a ChildAdapter to a list the
 * activity keeps, shows a progress dialog and sends one asynchronous request. That request's
 * callback either refills the list or shows the empty-state panel. A row's id, name, photo and
 * detail are passed on as strings.
 */
package tr.brirovex.bilgepuan.activities.guardian;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.ChildAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.ChildData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.ChildResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainGuardian extends BaseActivity {

  @BindView(R.id.layBack) LinearLayout layBack;
  @BindView(R.id.rvMajor) RecyclerView rvBook;
  @BindView(R.id.layTrue) LinearLayout layTrue;
  @BindView(R.id.layFalse) LinearLayout layFalse;

  private ChildAdapter mMainBookListAdapter;
  private User mUser;
  /**
   * This single list is shared with the adapter, and responses clear and refill it rather than
   * replacing it.
   */
  private List<ChildData> MyBookData;

  public static void start(Context context) {
    Intent intent = new Intent(context, MainGuardian.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_main_guardian;
  }

  @Override
  public void initScreen() {
    // With no stored user, GetBookRequest sends nothing and the list stays empty.
    mUser = getPreferences().getUser();
    layBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    MyBookData = new ArrayList<>();
    mMainBookListAdapter = new ChildAdapter(getContext(), MyBookData);
    mMainBookListAdapter.setCallback(mCallback);
    rvBook.setAdapter(mMainBookListAdapter);

    showProgressDialog();
    GetBookRequest();
  }

  /**
   * Sends the user id and two fixed Base64-encoded values to the child-data endpoint. On Android,
   * Retrofit delivers these callbacks on the main thread, so they can update views directly.
   */
  private void GetBookRequest() {
    if (mUser != null) {
      String idBase64 = mUser.getIdInBase64();
      String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
      String part2=Base64.encode("A");
      if (getApp() != null) {
        getApp().getApiEndpoint().createChildDataRequest(idBase64,part1,part2).enqueue(new retrofit2.Callback<ChildResponse>() {
          @Override
          public void onResponse(Call<ChildResponse> call, Response<ChildResponse> response) {
            hideProgressDialog();
            // On a non-2xx status or an empty body the user gets only the toast, and the panels
            // keep their layout state.
            if (!response.isSuccessful() || response.body() == null) {
              Toastfy.m(getContext(), getString(R.string.network_error));
              return;
            }
            // An empty part1 means no children, so layFalse is shown. Otherwise the list is
            // replaced with getMyBookList and the adapter is redrawn.
            if (response.body().getPart1().contentEquals("")){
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
          public void onFailure(Call<ChildResponse> call, Throwable t) {
            Logger.L("Fail: " + t.getMessage());
            hideProgressDialog();
            Toastfy.m(getContext(), getString(R.string.network_error));
          }
        });
      }
    }
  }

  /**
   * This is a field initializer, so it exists before initScreen registers it on the adapter.
   */
  private ChildAdapter.Callback mCallback = new ChildAdapter.Callback() {
    @Override
    public void onRowSelected(ChildData data) {
      // GuardianDetail reads these four strings back as Intent extras and uses the id to open its
      // history screens.
      GuardianDetail.start(getContext(), data.getId(), data.getName(), data.getPhoto(), data.getDetail());
    }
  };
}
