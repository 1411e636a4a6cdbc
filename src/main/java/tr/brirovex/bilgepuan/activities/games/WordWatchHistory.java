/*
 * Shows a list of fill-history entries fetched from the server, or an empty-state panel when there
 * are none. initScreen reads the stored user, wires the close button, binds an adapter to a list
 * that the activity keeps, and fires one asynchronous request. That request's callback switches
 * between the layTrue and layFalse panels and refills the kept list in place. Tapping a row opens
 * FillDetail with that entry's date and text.
 */
package tr.brirovex.bilgepuan.activities.games;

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
import tr.brirovex.bilgepuan.adapter.FillHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.FillHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.WordWatchHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class WordWatchHistory extends BaseActivity {

  @BindView(R.id.layClose) LinearLayout layBack;
  @BindView(R.id.rvResult) RecyclerView rvBook;
  @BindView(R.id.latTrue) LinearLayout layTrue;
  @BindView(R.id.layFalse) LinearLayout layFalse;

  private FillHistoryAdapter mMainBookListAdapter;
  private User mUser;
  /**
   * This one list instance is handed to the adapter, and responses clear and refill it so the
   * adapter's reference stays current.
   */
  private List<FillHistoryData> MyBookData;

  public static void start(Context context) {
    Intent intent = new Intent(context, WordWatchHistory.class);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_word_watch_history;
  }

  @Override
  public void initScreen() {
    // May be null when no user is stored; GetBookRequest then sends nothing and the list stays
    // empty.
    mUser = getPreferences().getUser();
    FontHelper.applyFont(this ,getWindow().getDecorView().getRootView(),getString(R.string.font));
    layBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });
    // The list and adapter must exist before GetBookRequest runs, because the response callback
    // writes into them.
    MyBookData = new ArrayList<>();
    mMainBookListAdapter = new FillHistoryAdapter(getContext(),MyBookData);
    mMainBookListAdapter.setCallback(mCallback);
    rvBook.setAdapter(mMainBookListAdapter);

    GetBookRequest();
  }

  /**
   * Sends the user id and two fixed Base64-encoded values to the word-history endpoint. The
   * progress dialog is shown only once the call is about to be enqueued, and both callbacks hide
   * it.
   */
  private void GetBookRequest() {
    if (mUser != null) {
      String idBase64 = mUser.getIdInBase64();
      String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
      String part2=Base64.encode("A");
      if (getApp() != null) {
        showProgressDialog();
        getApp().getApiEndpoint().createWordHistoryRequest(idBase64,part1,part2).enqueue(new retrofit2.Callback<WordWatchHistoryResponse>() {
          @Override
          public void onResponse(Call<WordWatchHistoryResponse> call, Response<WordWatchHistoryResponse> response) {
            hideProgressDialog();
            // Retrofit leaves body null for non-2xx responses, so those cases also end here with
            // the network-error toast.
            if (response.body() == null) {
              Toastfy.m(getContext(), getResources().getString(R.string.network_error));
              return;
            }
            // An empty part1 is read as no history, so the empty panel is shown and the current
            // list contents are left as they were.
            if (response.body().getPart1().contentEquals("")){
              layFalse.setVisibility(View.VISIBLE);
              layTrue.setVisibility(View.GONE);
            } else {
              layFalse.setVisibility(View.GONE);
              layTrue.setVisibility(View.VISIBLE);
              // Clearing before addAll makes a repeated response replace the entries instead of
              // appending to them.
              MyBookData.clear();
              MyBookData.addAll(response.body().getFillList());
              mMainBookListAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onFailure(Call<WordWatchHistoryResponse> call, Throwable t) {
            // Only the throwable's message is logged, and the user gets the same toast as for a
            // missing body.
            Logger.L("Fail: " + t.getMessage());
            hideProgressDialog();
            Toastfy.m(getContext(), getResources().getString(R.string.network_error));
          }
        });
      }
    }
  }

  /**
   * This is a field initializer, so it already exists when initScreen registers it on the adapter.
   */
  private FillHistoryAdapter.Callback mCallback = new FillHistoryAdapter.Callback() {
    @Override
    public void onRowSelected(FillHistoryData data) {
      FillDetail.start(getContext(), data.getDate(), data.getText());
    }
  };
}
