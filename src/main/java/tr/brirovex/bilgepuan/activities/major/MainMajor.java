/*
 * Shows a list of MajorData rows fetched from the server together with a header card for the
 * current user, and lets the user send a friend request from a row. initScreen wires the back and
 * info buttons, hands the MyBookData list to MajorAdapter, shows a progress dialog and calls
 * GetBookRequest. A successful response refills that shared list, stores the info text later
 * passed to MajorInfo, and fills the header views. A row's add action runs from mCallback to an
 * AddRequest dialog, then to mFriendSettingsCallback and finally to sendFriendRequest.
 */
package tr.brirovex.bilgepuan.activities.major;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.MajorAdapter;
import tr.brirovex.bilgepuan.dialog.AddRequest;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.Friend;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.MajorResponse;
import tr.brirovex.bilgepuan.manager.api.response.friend.SendFriendRequestResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainMajor extends BaseActivity {

    @BindView(R.id.layBack)
    LinearLayout layBack;

    @BindView(R.id.layInfo)
    LinearLayout layInfo;

    @BindView(R.id.tvInfo)
    TextView tvInfo;

    @BindView(R.id.rvMajor)
    RecyclerView rvMajor;

    @BindView(R.id.ivIcon)
    CircleImageView ivIcon;

    @BindView(R.id.layAdd)
    LinearLayout layAdd;

    @BindView(R.id.tvName)
    MyTextView tvName;

    @BindView(R.id.tvCity)
    MyTextView tvCity;

    @BindView(R.id.tvTitle1)
    MyTextView tvTitle1;

    @BindView(R.id.tvTitle2)
    MyTextView tvTitle2;

    @BindView(R.id.tvTitle3)
    MyTextView tvTitle3;

    @BindView(R.id.tvCount1)
    MyTextView tvCount1;

    @BindView(R.id.tvNumber)
    MyTextView tvNumber;

    @BindView(R.id.tvCount2)
    MyTextView tvCount2;

    @BindView(R.id.tvCount3)
    MyTextView tvCount3;

    private MajorAdapter mMainBookListAdapter;

    /**
     * Created once in initScreen and afterwards only cleared and refilled in place, so the
     * instance given to MajorAdapter is the one notifyDataSetChanged refers to.
     */
    private List<MajorData> MyBookData;
    private PicassoHelper mPicasso;
    private User mUser;

    /**
     * Set from Part2 of a successful response; until one arrives it is null, and that null is what
     * the info button passes to MajorInfo.
     */
    String info;
    /**
     * Each of these is filled from one position of the split Part3 text and is only copied into
     * the header views.
     */
    private String rankNumber, name, city, photo, title1, count1, title2, count2, title3, count3, customerId, friendShipControl;

    /**
     * Starts the screen with no extras; everything shown comes from the request made in
     * initScreen.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MainMajor.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_major;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();

        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainMajor.this.finish();
            }
        });

        layInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MajorInfo.start(getContext(), info);
            }
        });

        // The adapter and callback are attached before the request starts, so onResponse can
        // refill the list and notify the adapter that is already on screen.
        MyBookData = new ArrayList<>();
        mMainBookListAdapter = new MajorAdapter(getContext(), MyBookData, mUser.getId());
        mMainBookListAdapter.setCallback(mCallback);
        rvMajor.setAdapter(mMainBookListAdapter);

        mPicasso = new PicassoHelper(getContext());

        // The dialog is hidden in both onResponse and onFailure of the request started next.
        showProgressDialog();

        GetBookRequest();

    }

    /**
     * Sends three Base64-encoded arguments: the user id, SplashScreenActivity.DEFAULT and the
     * letter "A". Retrofit on Android runs the enqueued callbacks on the main thread, so the views
     * can be updated directly inside them.
     */
    private void GetBookRequest() {
        if(mUser != null) {
            String currentId = mUser.getIdInBase64();
            String look = Base64.encode(SplashScreenActivity.DEFAULT);
            String lookName = Base64.encode("A");
            if (getApp() != null) {
                getApp().getApiEndpoint().createMajorRequest(currentId, look, lookName).enqueue(new Callback<MajorResponse>() {
                    @Override
                    public void onResponse(Call<MajorResponse> call, Response<MajorResponse> response) {
                        hideProgressDialog();
                        // Data is used only when there is a body and Part1 is not empty; otherwise
                        // the dialog is hidden and the screen keeps its current rows with no
                        // message.
                        if (response.body() != null && !response.body().getPart1().contentEquals(""))
                        {
                            // Clearing before addAll replaces the rows instead of appending a
                            // second copy on each response.
                            MyBookData.clear();
                            MyBookData.addAll(response.body().getMajorList());
                            mMainBookListAdapter.notifyDataSetChanged();
                            info = response.body().getPart2();
                            tvInfo.setText(response.body().getPart4());

                            // Part3 holds the current user's rank fields separated by "[#]"
                            String[] splitInfo = response.body().getPart3().split(Pattern.quote("[#]"), -1);
                            // The split uses limit -1, so trailing empty fields are kept: a Part3
                            // of twelve fields whose last one is empty still yields an array of
                            // length 12 with index 11 equal to "". At least twelve fields are
                            // required, or the indexing below throws
                            // ArrayIndexOutOfBoundsException.
                            rankNumber = splitInfo[0];
                            name = splitInfo[1];
                            city = splitInfo[2];
                            photo = splitInfo[3];
                            title1 = splitInfo[4];
                            count1 = splitInfo[5];
                            title2 = splitInfo[6];
                            count2 = splitInfo[7];
                            title3 = splitInfo[8];
                            count3 = splitInfo[9];
                            customerId = splitInfo[10];
                            friendShipControl = splitInfo[11];

                            // PicassoHelper loads the photo value into the circular icon.
                            mPicasso.load(ivIcon, photo);
                            tvName.setText(name);
                            tvCity.setText(city);
                            tvTitle1.setText(title1);
                            tvTitle2.setText(title2);
                            tvTitle3.setText(title3);
                            tvCount1.setText(count1);
                            tvNumber.setText(rankNumber);
                            tvCount2.setText(count2);
                            tvCount3.setText(count3);
                        }
                    }

                    @Override
                    public void onFailure(Call<MajorResponse> call, Throwable t) {
                        // A transport failure logs the message, hides the dialog and shows the
                        // generic network error toast.
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                        Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    }
                });
            }

        }
    }

    /**
     * Receives row actions from MajorAdapter; only the add action does anything here.
     */
    private MajorAdapter.Callback mCallback = new MajorAdapter.Callback() {
        @Override
        public void onRowSelectedAdd(MajorData rowData) {
            // The user's own row is skipped: when the row's customer id equals the user's id, no
            // dialog opens.
            if (!mUser.getId().contentEquals(rowData.getCustomerId())) {
                AddRequest dialog = new AddRequest();
                dialog.setFriend1(rowData);
                dialog.setCallback(mFriendSettingsCallback);
                showDialog(dialog);
            }
        }

        @Override
        public void onRowSelected(MajorData rowData) {

        }
    };

    /**
     * Called by the AddRequest dialog; its major-row confirmation is what sends the request.
     */
    private AddRequest.Callback mFriendSettingsCallback = new AddRequest.Callback() {
        @Override
        public void onAddMajorClicked(MajorData rowData) {
            sendFriendRequest(rowData);
        }

        @Override
        public void onAddFriendClicked(Friend friend) {

        }
    };

    /**
     * Encodes the current user id, the row's customer id, SplashScreenActivity.DEFAULT and "A" in
     * Base64 and posts them; the string concatenation turns the customer id into a String before
     * encoding.
     */
    private void sendFriendRequest(MajorData rowData) {

        String currentUserId = mUser.getIdInBase64();
        String friendUserId = Base64.encode("" + rowData.getCustomerId());
        String request = Base64.encode(SplashScreenActivity.DEFAULT);
        String description = Base64.encode("A");

        getApp().getApiEndpoint().createSendFriendRequest(currentUserId, friendUserId, request, description).enqueue(new Callback<SendFriendRequestResponse>() {
            @Override
            public void onResponse(Call<SendFriendRequestResponse> call, Response<SendFriendRequestResponse> response) {
                // A missing body is treated like a network error, and the method returns before
                // reading any fields.
                if (response.body() == null) {
                    Toastfy.m(getContext(), getResources().getString(R.string.network_error));
                    return;
                }
                response.body().getMessage();
                // The server's Part2 text is shown to the user as the result message.
                Toastfy.m(MainMajor.this, response.body().getPart2());
            }

            @Override
            public void onFailure(Call<SendFriendRequestResponse> call, Throwable t) {
                // No progress dialog is involved here, so failure only shows the network error
                // toast.
                Toastfy.m(getContext(), getResources().getString(R.string.network_error));
            }
        });
    }
}
