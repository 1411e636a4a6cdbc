/*
 * Shows one duel's per-player detail grid. A caller passes the duel id, title, both players' ids,
 * names and photos, and a paired colour string through intent extras. The optional child id
 * replaces the stored user's id in requests. initScreen fills the header, builds an empty grid
 * shared with GridHistoryDuelloAdapter and loads the sender's data. Tapping either avatar reloads
 * the grid for that player. A request counter makes sure only the newest response changes the
 * grid.
 */
package tr.brirovex.bilgepuan.activities.games;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GridHistoryDuelloAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.DuelloHistoryDetailData;
import tr.brirovex.bilgepuan.manager.api.model.Person;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.GetDuelloHistoryDetail;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class DuelloHistoryDetail extends BaseActivity {

	@BindView(R.id.layClose)
	LinearLayout layClose;
	@BindView(R.id.rvDetail)
	RecyclerView rvDetail;
	@BindView(R.id.tvDueolloSubject)
	MyTextView tvDueolloSubject;
	@BindView(R.id.tvPlayerName)
	MyTextView tvPlayerName;
	@BindView(R.id.imgPlayer1)
	CircleImageView imgPlayer1;
	@BindView(R.id.imgPlayer2)
	CircleImageView imgPlayer2;
	@BindView(R.id.line1)
	View line1;
	@BindView(R.id.line2)
	View line2;
	@BindView(R.id.tvDuelloResult)
	MyTextView tvDuelloResult;
	/**
	 * All are read from intent extras in initScreen; childId stays null when the screen was opened
	 * through start().
	 */
	String title, senderId, senderName, senderPhoto, receiverId, receiverName, receiverPhoto, color, childId;
	private List<DuelloHistoryDetailData> duelloHistoryDetailData;
	private GridHistoryDuelloAdapter gridHistoryData;
	/**
	 * The duel id, Base64-encoded as DuelloId in every request; GetData's own parameter of the
	 * same name is the player id.
	 */
	String id;
	private static final String EXTRA_SENDER_ID = "extra.SenderId";
	private static final String EXTRA_SENDER_NAME = "extra.SenderName";
	private static final String EXTRA_SENDER_PHOTO = "extra.SenderPhoto";
	private static final String EXTRA_RECEIVER_ID = "extra.ReceiverId";
	private static final String EXTRA_RECEIVER_NAME = "extra.ReceiverName";
	private static final String EXTRA_RECEIVER_PHOTO = "extra.ReceiverPhoto";
	private static final String EXTRA_TITLE = "extra.Title";
	private static final String EXTRA_COLOR = "extra.Color";
	private static final String EXTRA_ID = "extra.Id";
	private static final String EXTRA_SELECT_USER_ID = "extra.Selected";
	private static final String EXTRA_CHILD_ID = "extra.ChildId";
	String cId;

	private User mUser;
	private List<Person> personList;
	private PicassoHelper mPicasso;
	/**
	 * Counts requests sent by GetData; each callback compares its own number with this value.
	 */
	private int requestSeq;

	/**
	 * Opens the detail for the stored user. color must be two hex colours joined by "[-]".
	 */
	public static void start(Context context, String id, String title, String senderId, String senderName, String senderPhoto, String receiverId, String receiverName, String receiverPhoto, String color) {
		Intent starter = new Intent(context, DuelloHistoryDetail.class);
		starter.putExtra(EXTRA_ID, id);
		starter.putExtra(EXTRA_TITLE, title);
		starter.putExtra(EXTRA_SENDER_ID, senderId);
		starter.putExtra(EXTRA_SENDER_NAME, senderName);
		starter.putExtra(EXTRA_SENDER_PHOTO, senderPhoto);
		starter.putExtra(EXTRA_RECEIVER_ID, receiverId);
		starter.putExtra(EXTRA_RECEIVER_NAME, receiverName);
		starter.putExtra(EXTRA_RECEIVER_PHOTO, receiverPhoto);
		starter.putExtra(EXTRA_COLOR, color);
		context.startActivity(starter);
	}
	/**
	 * Same as start, plus a child id. GetData then sends that id as UserId instead of the stored
	 * user's id.
	 */
	public static void startParent(Context context, String id, String title, String senderId, String senderName, String senderPhoto, String receiverId, String receiverName, String receiverPhoto, String color, String childId) {
		Intent starter = new Intent(context, DuelloHistoryDetail.class);
		starter.putExtra(EXTRA_ID, id);
		starter.putExtra(EXTRA_TITLE, title);
		starter.putExtra(EXTRA_SENDER_ID, senderId);
		starter.putExtra(EXTRA_SENDER_NAME, senderName);
		starter.putExtra(EXTRA_SENDER_PHOTO, senderPhoto);
		starter.putExtra(EXTRA_RECEIVER_ID, receiverId);
		starter.putExtra(EXTRA_RECEIVER_NAME, receiverName);
		starter.putExtra(EXTRA_RECEIVER_PHOTO, receiverPhoto);
		starter.putExtra(EXTRA_COLOR, color);
		starter.putExtra(EXTRA_CHILD_ID, childId);
		context.startActivity(starter);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_duello_history_detail;
	}

	@Override
	public void initScreen() {
		// GetData sends nothing while this is null.
		mUser = getPreferences().getUser();
		FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));

		personList = new ArrayList<>();

		childId = getIntent().getStringExtra(EXTRA_CHILD_ID);
		// The sender is selected first, so only the sender's underline is visible at the start.
		line1.setVisibility(View.VISIBLE);
		line2.setVisibility(View.GONE);
		id = getIntent().getStringExtra(EXTRA_ID);
		cId = getIntent().getStringExtra(EXTRA_SELECT_USER_ID);
		title = getIntent().getStringExtra(EXTRA_TITLE);
		senderId = getIntent().getStringExtra(EXTRA_SENDER_ID);
		senderName = getIntent().getStringExtra(EXTRA_SENDER_NAME);
		senderPhoto = getIntent().getStringExtra(EXTRA_SENDER_PHOTO);
		receiverId = getIntent().getStringExtra(EXTRA_RECEIVER_ID);
		receiverName = getIntent().getStringExtra(EXTRA_RECEIVER_NAME);
		receiverPhoto = getIntent().getStringExtra(EXTRA_RECEIVER_PHOTO);
		color = getIntent().getStringExtra(EXTRA_COLOR);


		tvDueolloSubject.setText(title);
		// the colour extra holds two hex colours separated by "[-]"
		String[] splitColor = color.split("\\[-]");
		// For "ff0000[-]00ff00" this gives "#ff0000" and "#00ff00". A colour string with no "[-]"
		// gives a one-element array, so index 1 throws ArrayIndexOutOfBoundsException.
		String color1 = "#" + splitColor[0];
		String color2 = "#" + splitColor[1];

		// Color.parseColor throws IllegalArgumentException for text that is not a valid colour.
		line1.setBackgroundColor(Color.parseColor(color1));
		line2.setBackgroundColor(Color.parseColor(color2));

		// The placeholder shows until the photo loads, and stays if it fails.
		Picasso.with(getContext()).load(senderPhoto).placeholder(R.drawable.profile).into(imgPlayer1);
		Picasso.with(getContext()).load(receiverPhoto).placeholder(R.drawable.profile).into(imgPlayer2);
		tvPlayerName.setText(senderName);

		duelloHistoryDetailData = new ArrayList<>();
		// The grid is tinted with the first colour only, whichever player is selected.
		gridHistoryData = new GridHistoryDuelloAdapter(getContext(), duelloHistoryDetailData, color1);
		rvDetail.setAdapter(gridHistoryData);

		imgPlayer1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				tvPlayerName.setText("");
				tvPlayerName.setText(senderName);
				line1.setVisibility(View.VISIBLE);
				line2.setVisibility(View.GONE);
				// Each tap sends a new request without a progress dialog. The grid shows only the
				// response to the latest request.
				GetData(senderId);
			}
		});

		imgPlayer2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Mirrors the sender handler: it shows the receiver's name and underline and loads
				// the receiver's grid.
				tvPlayerName.setText("");
				tvPlayerName.setText(receiverName);
				line2.setVisibility(View.VISIBLE);
				line1.setVisibility(View.GONE);
				GetData(receiverId);
			}
		});

		layClose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		// Only this first load shows a progress dialog; avatar taps do not.
		showProgressDialog();
		GetData(senderId);
	}

	/**
	 * The parameter is the player id; the duel id comes from the field this.id.
	 */
	private void GetData(String id) {
		if (mUser != null) {
			String UserId = "";
			// A child id from startParent takes priority over the stored user's own id.
			if (childId != null) {
				UserId = Base64.encode(childId);
			} else {
				UserId = mUser.getIdInBase64();
			}
			String DuelloId = Base64.encode(this.id);
			String PlayerId = Base64.encode(id);
			String IconId = Base64.encode(SplashScreenActivity.DEFAULT);
			String NoOfBooks = Base64.encode("A");
			if (getApp() != null) {
				// Tapping sender and then receiver gives seq 1 and seq 2. If the reply to 1
				// arrives last, requestSeq is 2 and that reply is dropped.
				final int seq = ++requestSeq;
				getApp().getApiEndpoint().createDuelloHistoryDetailRequest(UserId, DuelloId, PlayerId, IconId, NoOfBooks).enqueue(new retrofit2.Callback<GetDuelloHistoryDetail>() {
					@Override
					public void onResponse(Call<GetDuelloHistoryDetail> call, Response<GetDuelloHistoryDetail> response) {
						// Runs before the stale check, so the dialog is hidden by whichever reply
						// arrives first.
						hideProgressDialog();
						if (seq != requestSeq || !response.isSuccessful() || response.body() == null) {
							return;
						}
						// The grid is replaced, not appended to, so switching players shows only
						// the chosen player's rows.
						duelloHistoryDetailData.clear();
						duelloHistoryDetailData.addAll(response.body().bindDuelloHistoryDetailDataList());
						gridHistoryData.notifyDataSetChanged();
						// Set only from an accepted reply, so it always matches the grid.
						tvDuelloResult.setText(response.body().getPart2());
					}

					@Override
					public void onFailure(Call<GetDuelloHistoryDetail> call, Throwable throwable) {
						// A failure is only logged, and the grid and result text keep the previous
						// player's data.
						hideProgressDialog();
						Logger.L("Fail: " + throwable.getMessage());
					}
				});
			}
		}
	}
}
