/*
 * Shows the signed-in user's notifications in a pull-to-refresh list and lets them be removed one
 * at a time. initScreen clears the launcher badge, connects the list to an adapter backed by
 * mNotificationList, and starts the first fetch behind a progress dialog. Each fetch refills that
 * shared list in place so the adapter sees the new contents. A remove click arrives through the
 * adapter's callback and sends a delete request; on success it starts a fresh fetch, and that
 * fetch is what hides the dialog. The edit button switches the adapter's edit mode on and off.
 */
package tr.brirovex.bilgepuan.activities;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import me.leolin.shortcutbadger.ShortcutBadger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.adapter.NotificationListAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.Notification;
import tr.brirovex.bilgepuan.manager.api.response.GetNotificationsResponse;
import tr.brirovex.bilgepuan.manager.api.response.RemoveNotificationResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class NotificationsActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.lvNotifications)
    ListView lvNotifications;

    @BindView(R.id.layBack)
    LinearLayout ibBack;

    @BindView(R.id.layTrue)
    LinearLayout layTrue;

    @BindView(R.id.layFalse)
    LinearLayout layFalse;

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    @BindView(R.id.bEdit)
    Button bEdit;

    /**
     * Handed to the adapter once and never replaced, only cleared and refilled, so the adapter
     * keeps reading the same instance.
     */
    private List<Notification> mNotificationList;
    private NotificationListAdapter mNotificationListAdapter;

    @Override
    public void initScreen() {

        // Both state layouts stay hidden until the first response decides whether the list or the
        // empty view appears.
        layFalse.setVisibility(View.GONE);
        layTrue.setVisibility(View.GONE);

        // Sets the launcher icon badge count to 0, since the user is now looking at the
        // notifications.
        ShortcutBadger.applyCount(getApplicationContext(), 0);
        bEdit.setOnClickListener(this);

        mNotificationList = new ArrayList<>();

        // init listview adapter
        mNotificationListAdapter = new NotificationListAdapter(this, mNotificationList);
        // mCallback is a field initialiser, so it already holds its listener by the time
        // initScreen runs.
        mNotificationListAdapter.setCallback(mCallback);
        lvNotifications.setAdapter(mNotificationListAdapter);

        ibBack.setOnClickListener(this);
        swipeRefresh.setOnRefreshListener(this);

        // The dialog is closed by either callback of the fetch.
        showProgressDialog();
        sendGetNotificationsRequest();
    }

    @Override
    public void onClick(View v) {
        if(ibBack==v)
            finish();
        else if(bEdit==v){
            // Edit mode flips on each press, and the label names what the next press does: "okey"
            // while editing, "edit" otherwise. notifyDataSetChanged redraws the rows so they show
            // the current mode.
            if(mNotificationListAdapter.isEditMode()){
                mNotificationListAdapter.enableEditMode(false);
                mNotificationListAdapter.notifyDataSetChanged();
                bEdit.setText(getString(R.string.edit));
            }else{
                bEdit.setText(getString(R.string.okey));
                mNotificationListAdapter.enableEditMode(true);
                mNotificationListAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh reuses the same fetch, and the fetch callbacks stop the spinner.
        sendGetNotificationsRequest();
    }

    /**
     * The user id and the language code from SplashScreenActivity.DEFAULT are Base64-encoded
     * before sending, together with an encoded "A" filter.
     */
    private void sendGetNotificationsRequest() {

        String userId = getPreferences().getUser().getId();

        // convert data to base64
        String userIdBase64 =       Base64.encode(userId);
        String defaultBase64 =      Base64.encode(SplashScreenActivity.DEFAULT);
        String filterBase64 =       Base64.encode("A");

        getApp().getApiEndpoint().createGetNotificationsRequest(userIdBase64, filterBase64, defaultBase64).enqueue(new Callback<GetNotificationsResponse>() {
            @Override
            public void onResponse(Call<GetNotificationsResponse> call, Response<GetNotificationsResponse> response) {
                // The dialog and the spinner are stopped before any branch, so they end even when
                // the body is null.
                hideProgressDialog();
                swipeRefresh.setRefreshing(false);
                if(response.body() == null){
                    Toastfy.m(getContext(), getString(R.string.network_error));
                    return;
                }
                // An empty part1 is treated as having no notifications and shows layFalse. Any
                // other value shows the list and replaces its contents with the response's list.
                if(response.body().getPart1().contentEquals("")){
                    layFalse.setVisibility(View.VISIBLE);
                    layTrue.setVisibility(View.GONE);
                }else{
                    layFalse.setVisibility(View.GONE);
                    layTrue.setVisibility(View.VISIBLE);
                    mNotificationList.clear();
                    mNotificationList.addAll(response.body().getNotificationList());
                    mNotificationListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<GetNotificationsResponse> call, Throwable t) {
                Logger.L("FAIL: " + t.getMessage());
                swipeRefresh.setRefreshing(false);
                hideProgressDialog();
                Toastfy.m(getContext(), getString(R.string.network_error));
            }
        });
    }

    private void sendRemoveNotificationRequest(String id){

        // Here the user id comes already encoded from getIdInBase64. The language value is passed
        // before the filter, the reverse of the fetch request's argument order.
        String userId =                 getPreferences().getUser().getIdInBase64();
        String notificationid =         Base64.encode(id);
        String defaultBase64 =          Base64.encode(SplashScreenActivity.DEFAULT);
        String filterBase64 =           Base64.encode("A");

        getApp().getApiEndpoint().createRemoveNotificationRequest(userId, notificationid, defaultBase64, filterBase64).enqueue(new Callback<RemoveNotificationResponse>() {
            @Override
            public void onResponse(Call<RemoveNotificationResponse> call, Response<RemoveNotificationResponse> response) {
                if(response.body() == null){
                    hideProgressDialog();
                    Toastfy.m(getContext(), getString(R.string.network_error));
                    return;
                }
                // On success the dialog stays up and the follow-up fetch hides it. When the
                // success flag is false, the dialog is closed without a message.
                if(response.body().isSuccess()){
                    sendGetNotificationsRequest();
                    Toastfy.m(getContext(), response.body().getMessage());
                }else{
                    hideProgressDialog();
                }
            }

            @Override
            public void onFailure(Call<RemoveNotificationResponse> call, Throwable t) {
                hideProgressDialog();
                Toastfy.m(getContext(), getString(R.string.network_error));
            }
        });

    }

    /**
     * Receives remove clicks from list rows. It shows the dialog first, so progress stays visible
     * until the delete finishes and, after a success, until the reload finishes too.
     */
    private NotificationListAdapter.Callback mCallback = new NotificationListAdapter.Callback() {
        @Override
        public void onRemoveClick(Notification notification) {
            showProgressDialog();
            sendRemoveNotificationRequest(notification.getId());
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifications;
    }
}
