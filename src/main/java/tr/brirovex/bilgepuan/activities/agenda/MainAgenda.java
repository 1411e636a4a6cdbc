/*
 * Shows a month calendar marked with the user's agenda days and, when a day is tapped, lists that
 * day's agenda rows below it. initScreen builds the empty row list and adapter, opens a progress
 * dialog and requests the marked days, whose response is turned into calendar events. The calendar
 * listener set in bindEvents sends a detail request for each clicked day and only retitles the
 * month on scrolls. Both requests read the user loaded in initScreen.
 */
package tr.brirovex.bilgepuan.activities.agenda;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.AgendaAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.AgendaData;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.AgendaDetailResponse;
import tr.brirovex.bilgepuan.manager.api.response.GetAgendaListResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;
import tr.brirovex.bilgepuan.util.Time;

public class MainAgenda extends BaseActivity{

    @BindView(R.id.calendarView)
    CompactCalendarView calendarView;
    @BindView(R.id.tvMonth)
    TextView tvMonth;
    @BindView(R.id.rvAgenda)
    RecyclerView rvAgenda;

    /**
     * Starts as now, then holds the last clicked day or the first day of the last month scrolled
     * to.
     */
    private Date mDate;
    SimpleDateFormat df;
    Calendar mCalendar;

    /**
     * Same list object the adapter was built with; it is cleared and refilled in place so
     * notifyDataSetChanged is enough to redraw.
     */
    private List<AgendaData> MyBookData;
    private AgendaAdapter mMainBookListAdapter;
    private User mUser;

    String subTitleDate;

    /**
     * Raw part1 text of the last list response: day offsets joined by [#].
     */
    String myDateInfo;

    /**
     * Opens this screen with no extras, so everything shown comes from the stored user and the two
     * requests.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context,MainAgenda.class);
        context.startActivity(intent);
    }

    @Override
    public void initScreen() {
        FontHelper.applyFont(this,getWindow().getDecorView().getRootView(), getString(R.string.font));

        mDate = new Date();
        mUser = getPreferences().getUser();

        // Abbreviated month name in the device locale, a slash, then the four-digit year.
        subTitleDate = new SimpleDateFormat("MMM/yyyy", Locale.getDefault()).format(mDate);
        tvMonth.setText(subTitleDate);

        calendarView.setCurrentDayTextColor(Color.parseColor("#CB6752"));

        mCalendar = Calendar.getInstance();
        df = new SimpleDateFormat("yyyy-MM-dd");
        df.format(mCalendar.getTime());

        MyBookData = new ArrayList<>();

        mMainBookListAdapter = new AgendaAdapter(getContext(), MyBookData);
        mMainBookListAdapter.setCallback(mCallback);
        rvAgenda.setAdapter(mMainBookListAdapter);

        // Hidden in every callback of the list request, whether it returns a body, no body, or
        // fails.
        showProgressDialog();

        sendGetAgendaListRequest();
    }

    @Override
    public void bindEvents() {
        calendarView.setListener(mCalendarViewListener);
    }

    /**
     * Day clicks load that day's rows; month scrolls send no request, so markers placed by the
     * single list request stay in place.
     */
    private CompactCalendarView.CompactCalendarViewListener mCalendarViewListener = new CompactCalendarView.CompactCalendarViewListener() {
        @Override
        public void onDayClick(Date dateClicked) {
            mDate = dateClicked;
            // dateDetail Base64-encodes this yyyy-MM-dd text before sending it.
            String clickedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(mDate);

            // Closed by the response or failure callback of the request dateDetail sends.
            showProgressDialog();

            dateDetail(clickedDate);

        }

        @Override
        public void onMonthScroll(Date firstDayOfNewMonth) {

            Logger.L("Month scroller "+firstDayOfNewMonth);
            mDate = firstDayOfNewMonth;
            String monthTitle = new SimpleDateFormat("MMM/yyyy", Locale.getDefault()).format(firstDayOfNewMonth);
            tvMonth.setText(monthTitle);

        }
    };

    @Override
    public int getLayoutId() { return R.layout.activity_main_agenda; }

    @OnClick({R.id.ibLeft, R.id.ibRight, R.id.layShare, R.id.layBack})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ibLeft:
                calendarView.scrollLeft();
                break;
            case R.id.ibRight:
                calendarView.scrollRight();
                break;
            case R.id.layShare:
                break;
            case R.id.layBack:
                finish();
                break;
        }
    }

    /**
     * Fetches the days to mark: the user id, SplashScreenActivity.DEFAULT and the constant "A" are
     * each Base64-encoded and passed to the list endpoint.
     */
    private void sendGetAgendaListRequest() {

        String id = Base64.encode(""+mUser.getId());
        String apikey = Base64.encode(SplashScreenActivity.DEFAULT);
        String dataSources = Base64.encode("A");

        getApp().getApiEndpoint()
                .createGetAgendaListRequest(id, apikey, dataSources)
                .enqueue(new retrofit2.Callback<GetAgendaListResponse>() {
                    @Override
                    public void onResponse(Call<GetAgendaListResponse> call, Response<GetAgendaListResponse> response) {

                        hideProgressDialog();

                        // Retrofit gives a null body for unsuccessful replies; the calendar then
                        // keeps whatever events it already had.
                        if(response.body() == null)
                            return;

                        myDateInfo = response.body().getPart1();

                        List<AgendaData> responseData = new ArrayList<>();

                        // An empty part1 leaves the existing markers untouched, since
                        // removeAllEvents runs only inside this branch.
                        if(!myDateInfo.contentEquals("")){


                            // Cleared first so a repeated response does not stack duplicate
                            // markers on the same days.
                            calendarView.removeAllEvents();

                            // each entry is a day offset from today; past days get a grey marker
                            final String[] parts = myDateInfo.split("\\[#]");
                            // Example: part1 "-2[#]0[#]5" gives three offsets; -2 is two days
                            // before today and takes the first colour, while 0 and 5 take the
                            // second, since only negative offsets count as past. Each entry must
                            // parse as an int or parseInt throws.
                            for(int j = 0; j < parts.length; j++){

                                Calendar Datec1 = Calendar.getInstance();
                                SimpleDateFormat df_date = new SimpleDateFormat("yyyy-MM-dd");
                                String formattedDate = df_date.format(Datec1.getTime());
                                // Calendar.add carries over month and year ends, so an offset of 5
                                // near the end of a month lands in the next month.
                                Datec1.add(Calendar.DAY_OF_MONTH, Integer.parseInt(parts[j]));
                                formattedDate = df_date.format(Datec1.getTime());

                                // The day text, not the full current time, is what
                                // Time.getTimeInMillis receives, so the present clock time is left
                                // out of the event.
                                long timeMilli = Time.getTimeInMillis(formattedDate, "yyyy-MM-dd");
                                Event ev;
                                if(Integer.parseInt(parts[j]) < 0)
                                    ev = new Event(Color.parseColor("#903A3A3A"), timeMilli, formattedDate);
                                else
                                    ev = new Event(Color.parseColor("#D81010"), timeMilli, formattedDate);
                                calendarView.addEvent(ev);
                            }

                        }

                    }

                    @Override
                    public void onFailure(Call<GetAgendaListResponse> call, Throwable t) {
                        hideProgressDialog();
                    }
                });
    }

    /**
     * Loads the rows for one yyyy-MM-dd day; returns without a request when the user or the app
     * object is missing. The user id comes from getIdInBase64 here, unlike the list request, which
     * encodes getId itself.
     */
    private void dateDetail(String subdate) {

        if(mUser == null)
            return;

        String idb64 = mUser.getIdInBase64();
        String subDateb64 = Base64.encode(subdate);
        String apikey = Base64.encode(SplashScreenActivity.DEFAULT);
        String dataSources = Base64.encode("A");

        if(getApp() == null)
            return;

        getApp().getApiEndpoint()
                .createAgendaDetailRequest(idb64, subDateb64, apikey, dataSources)
                .enqueue(new retrofit2.Callback<AgendaDetailResponse>() {
                    @Override
                    public void onResponse(Call<AgendaDetailResponse> call, Response<AgendaDetailResponse> response) {
                        hideProgressDialog();

                        if(response.body() == null)
                            return;
                        // Empty part1 means no rows for that day; clearing the list removes the
                        // previously shown day's rows.
                        if(response.body().getPart1().contentEquals("")){
                            MyBookData.clear();
                            mMainBookListAdapter.notifyDataSetChanged();
                        }else{
                            MyBookData.clear();
                            MyBookData.addAll(response.body().getMyBookList());
                            mMainBookListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFailure(Call<AgendaDetailResponse> call, Throwable t) {
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });

    }

    private AgendaAdapter.Callback mCallback = new AgendaAdapter.Callback() {
        @Override
        public void onRowSelected(AgendaData rowData) {

        }
    };

}
