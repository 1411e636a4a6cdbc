/*
 * Shows one child's header (name, detail text and photo) passed in through the launching Intent,
 * with a server-supplied menu list below it. start packs four strings into extras, and initScreen
 * reads them back, fills the header, binds the menu adapter to a kept list, shows a progress
 * dialog and fires the menu request. The response callback toggles between the layTrue and
 * layFalse panels and refills the list. A row tap maps the row's seque string to one of four
 * history screens, each opened for the stored child id.
 */
package tr.brirovex.bilgepuan.activities.guardian;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.activities.exam.ExamHistoryActivity;
import tr.brirovex.bilgepuan.activities.menu.DuelloHistoryMenu;
import tr.brirovex.bilgepuan.activities.menu.ShoppingHistory;
import tr.brirovex.bilgepuan.activities.point.PointHistory;
import tr.brirovex.bilgepuan.adapter.ParentMenuAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ParentMenuData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetParentMenuResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class GuardianDetail extends BaseActivity {
  /**
   * These keys are shared by start and initScreen; renaming a key on only one side leaves the
   * matching field null.
   */
  private static final String EXTRA_ID = "extra.Id";
  private static final String EXTRA_NAME = "extra.Name";
  private static final String EXTRA_PHOTO = "extra.Photo";
  private static final String EXTRA_DETAIL = "extra.Detail";

  @BindView(R.id.layBack) LinearLayout layBack;
  @BindView(R.id.layFalse) LinearLayout layFalse;
  @BindView(R.id.layTrue) LinearLayout layTrue;
  @BindView(R.id.rvMajor) RecyclerView rvBook;
  @BindView(R.id.imgLogo) CircleImageView imgLogo;
  @BindView(R.id.tvName) MyTextView tvName;
  @BindView(R.id.tvDetail) MyTextView tvDetail;

  private User mUser;
  /**
   * Copies of the Intent extras. id is read later by the row callback, so initScreen must set it
   * before any tap.
   */
  String id, name, photo, detail;
  private ParentMenuAdapter mMainBookListAdapter;
  private List<ParentMenuData> mBook;
  private PicassoHelper mPicasso;

  public static void start(Context context,String id,String name, String photo, String detail) {
    Intent intent = new Intent(context, GuardianDetail.class);
    intent.putExtra(EXTRA_ID,id);
    intent.putExtra(EXTRA_NAME,name);
    intent.putExtra(EXTRA_PHOTO,photo);
    intent.putExtra(EXTRA_DETAIL,detail);
    context.startActivity(intent);
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_guardian_detail;
  }

  @Override
  public void initScreen() {
    mPicasso = new PicassoHelper(getContext());
    mUser = getPreferences().getUser();
    FontHelper.applyFont(this ,getWindow().getDecorView().getRootView(),getString(R.string.font));
    layBack.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        finish();
      }
    });

    // getStringExtra returns null for an absent key, so a launch that bypasses start leaves these
    // fields null.
    id  = getIntent().getStringExtra(EXTRA_ID);
    name  = getIntent().getStringExtra(EXTRA_NAME);
    detail  = getIntent().getStringExtra(EXTRA_DETAIL);
    photo  = getIntent().getStringExtra(EXTRA_PHOTO);
    tvName.setText(name);
    tvDetail.setText(detail);
    mPicasso.load(imgLogo,photo);
    mBook = new ArrayList<>();
    mMainBookListAdapter = new ParentMenuAdapter(getContext(),mBook);
    mMainBookListAdapter.setCallback(mCallback);
    rvBook.setAdapter(mMainBookListAdapter);

    showProgressDialog();
    GetBookRequest();
  }

  /**
   * Requests the menu rows for the logged-in user with the user id and two fixed Base64-encoded
   * arguments. The child id is not part of this request and is used only when a row is tapped.
   * Nothing is sent when no user is stored or getApp returns null.
   */
  private void GetBookRequest() {
    if (mUser != null) {
      String idBase64 = mUser.getIdInBase64();
      String part1 = Base64.encode(SplashScreenActivity.DEFAULT);
      String part2=Base64.encode("A");
      if (getApp() != null) {
        getApp().getApiEndpoint().createMenuDataRequest(idBase64,part1,part2).enqueue(new retrofit2.Callback<GetParentMenuResponse>() {
          @Override
          public void onResponse(Call<GetParentMenuResponse> call, Response<GetParentMenuResponse> response) {
            hideProgressDialog();
            // Both a non-2xx status and a missing body end in the network-error toast without
            // changing either panel.
            if (!response.isSuccessful() || response.body() == null) {
              Toastfy.m(getContext(), getString(R.string.network_error));
              return;
            }
            // An empty part1 selects the empty-state panel. Any other value shows the list and
            // replaces its contents with getMyBookList.
            if (response.body().getPart1().contentEquals("")){
              layFalse.setVisibility(View.VISIBLE);
              layTrue.setVisibility(View.GONE);
            } else {
              layTrue.setVisibility(View.VISIBLE);
              layFalse.setVisibility(View.GONE);
              // The list is cleared and refilled in place because the adapter holds this same
              // instance.
              mBook.clear();
              mBook.addAll(response.body().getMyBookList());
              mMainBookListAdapter.notifyDataSetChanged();
            }
          }

          @Override
          public void onFailure(Call<GetParentMenuResponse> call, Throwable t) {
            Logger.L("Fail: " + t.getMessage());
            hideProgressDialog();
            Toastfy.m(getContext(), getString(R.string.network_error));
          }
        });
      }
    }
  }

  /**
   * Dispatches on exact, case-sensitive seque values; for example, a row with seque
   * PRESENTMODALFORPOINTVIEW opens PointHistory for this child's id. A row whose seque matches
   * none of the four values, including null, does nothing, since equals is called on the constant.
   */
  private ParentMenuAdapter.Callback mCallback = new ParentMenuAdapter.Callback() {
    @Override
    public void onRowSelected(ParentMenuData data) {
      if ("PRESENTMODALFOREXAMHISTORYVIEW".equals(data.getSeque())){
        startHistoryExam(id);
      } else if ("PRESENTMODALFORORDERHISTORYVIEW".equals(data.getSeque())){
        startHistoryShop(id);
      } else if ("PRESENTMODALFORPOINTVIEW".equals(data.getSeque())){
        startHistoryPoint(id);
      }else if ("PRESENTMODALFORDUELHISTORYVIEW".equals(data.getSeque())){
        startHistoryDuello(id);
      }
    }
  };

  /**
   * Each history screen opens through its startParent entry point with the child's id.
   */
  private void startHistoryExam(String id) {
    ExamHistoryActivity.startParent(getContext(),id);
  }
  private void startHistoryShop(String id) {
    ShoppingHistory.startParent(getContext(),id);
  }
  private void startHistoryPoint(String id) {
    PointHistory.startParent(getContext(),id);
  }
  private void startHistoryDuello(String id) {
    DuelloHistoryMenu.startParent(getContext(),id);
  }
}
