/*
 * Shows the current user's duel history in a list fetched from the API. initScreen builds an empty
 * list shared with DuelloHistoryAdapter, opens a progress dialog and sends one request. The
 * response either switches to the empty-state layout or fills the shared list and refreshes the
 * adapter. Tapping a row opens DuelloHistoryDetail with that row's duel, players and colours.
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
import tr.brirovex.bilgepuan.adapter.DuelloHistoryAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.DuelloHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class DuelloHistory extends BaseActivity {

	@BindView(R.id.layClose)
	LinearLayout layClose;
	@BindView(R.id.rvDuelloHistory)
	RecyclerView rvDuelloHistory;
	@BindView(R.id.layTrue)
	LinearLayout layTrue;
	@BindView(R.id.layFalse)
	LinearLayout layFalse;
	/**
	 * The same list instance is held by the adapter, so it is changed in place and never replaced.
	 */
	private List<DuelloHistoryData> duelloHistoryData;
	private DuelloHistoryAdapter duelloHistoryAdapter;

	private User mUser;

	/**
	 * Takes no extras; the list is always loaded for the stored user.
	 */
	public static void start(Context context) {
		Intent starter = new Intent(context, DuelloHistory.class);
		context.startActivity(starter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_duello_history;
	}

	@Override
	public void initScreen() {
		// Read once here, and GetCallDuelloRequest sends nothing while it is null.
		mUser = getPreferences().getUser();
		FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
		layClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Created before the adapter, because the adapter is given this exact list.
		duelloHistoryData = new ArrayList<>();
		duelloHistoryAdapter = new DuelloHistoryAdapter(getContext(), duelloHistoryData);
		duelloHistoryAdapter.setCallback(mCallback);
		rvDuelloHistory.setAdapter(duelloHistoryAdapter);

		// Both request callbacks hide this dialog, whether they succeed or fail.
		showProgressDialog();
		GetCallDuelloRequest();
	}

	private void GetCallDuelloRequest() {
		// With no stored user, or no app object, no request is made.
		if (mUser != null) {
			// Every request parameter goes to the endpoint Base64-encoded.
			String UserId = mUser.getIdInBase64();
			String IconIds = Base64.encode(SplashScreenActivity.DEFAULT);
			String NoOfBooks = Base64.encode("A");
			if (getApp() != null) {
				// enqueue returns at once; Retrofit on Android delivers these callbacks on the
				// main thread, so the views can be touched in them directly.
				getApp().getApiEndpoint().createDuelloHistoryRequest(UserId, IconIds, NoOfBooks).enqueue(new retrofit2.Callback<DuelloHistoryResponse>() {
					@Override
					public void onResponse(Call<DuelloHistoryResponse> call, Response<DuelloHistoryResponse> response) {
						hideProgressDialog();
						// A non-2xx code or a missing body only logs the code and shows a network
						// error toast; the list stays as it was.
						if (!response.isSuccessful() || response.body() == null) {
							Logger.L("Fail: " + response.code());
							Toastfy.m(getContext(), getResources().getString(R.string.network_error));
							return;
						}
						// An empty getPart1() shows layFalse and hides layTrue, and the existing
						// list is not touched.
						if (response.body().getPart1().contentEquals("")) {
							layFalse.setVisibility(View.VISIBLE);
							layTrue.setVisibility(View.GONE);
						} else {
							layFalse.setVisibility(View.GONE);
							layTrue.setVisibility(View.VISIBLE);
							// Clearing before addAll keeps a repeated load from adding duplicate
							// rows.
							duelloHistoryData.clear();
							duelloHistoryData.addAll(response.body().getMyBookList());
							duelloHistoryAdapter.notifyDataSetChanged();
						}

					}

					@Override
					public void onFailure(Call<DuelloHistoryResponse> call, Throwable throwable) {
						hideProgressDialog();
						Logger.L("Fail: " + throwable.getMessage());
						Toastfy.m(getContext(), getResources().getString(R.string.network_error));
					}
				});
			}
		}
	}

	/**
	 * Passed to the adapter in initScreen. Its getBackgroundColor() value must hold two hex
	 * colours joined by "[-]", because DuelloHistoryDetail splits it and indexes both halves.
	 */
	private DuelloHistoryAdapter.Callback mCallback = new DuelloHistoryAdapter.Callback() {
		@Override
		public void onRowSelected(DuelloHistoryData duelloHistoryData) {
			DuelloHistoryDetail.start(getContext(), duelloHistoryData.getDuelloId(), duelloHistoryData.getDuelloTitle(), duelloHistoryData.getSenderId(), duelloHistoryData.getSenderName()
					, duelloHistoryData.getSenderPhoto(), duelloHistoryData.getReceiverId(), duelloHistoryData.getReceiverName(), duelloHistoryData.getReceiverPhoto(), duelloHistoryData.getBackgroundColor());
		}
	};
}
