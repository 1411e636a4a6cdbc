/*
 * Shows the signed-in user's exam history, or a child's history when a child id is passed, split
 * over two tabs that each list one group of past exams. initScreen connects two RecyclerView
 * adapters to the lists examDetail1s and examDetail2s, and then GetBookRequest fetches one
 * response. Its delimited strings are parsed into categories and rows, and those lists are
 * refilled in place so the adapters see the new content. The tab listener switches which list is
 * visible and records type, categoryId and title for the active tab. Tapping a row hands those
 * three values, plus the child id if any, to ExamResultDetail.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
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
import tr.brirovex.bilgepuan.adapter.ExamHistoryAdapter1;
import tr.brirovex.bilgepuan.adapter.ExamHistoryAdapter2;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.manager.api.model.ExamData;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistory1;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistory2;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.ExamHistoryResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class ExamHistoryActivity extends BaseActivity {
    /**
     * Present only when the screen was started through startParent; without it childId is null and
     * the signed-in user's own history is requested.
     */
    private static final String EXTRA_CHILD_ID = "extra.ChildId";
    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvExam1)
    RecyclerView rvExam1;
    @BindView(R.id.rvExam2)
    RecyclerView rvExam2;
    @BindView(R.id.tlExam)
    TabLayout tlExam;
    @BindView(R.id.layNULL)
    LinearLayout layNULL;
    /**
     * Title of the active tab's category, forwarded to ExamResultDetail, which shows it as its
     * heading.
     */
    String title;
    private ExamHistoryAdapter1 examAdapter1;
    private ExamHistoryAdapter2 examAdapter2;
    private User mUser;
    /**
     * Null unless started through startParent; when set, both the request and the row taps act for
     * that child instead of the signed-in user.
     */
    String childId;
    /**
     * examData holds the parsed categories in response order; the listener and the tab labels read
     * it by index.
     */
    private List<ExamData> examData;
    /**
     * examDetail1s and examDetail2s are the exact lists the two adapters were built on, so after
     * initScreen they are only cleared and refilled, never reassigned.
     */
    private List<ExamHistory1> examDetail1s;
    private List<ExamHistory2> examDetail2s;
    String userType;
    /**
     * type is "1" or "2" for the active tab; categoryId is copied from categoryId1 or categoryId2,
     * the ids of the first and second parsed categories.
     */
    public String type,categoryId,name,categoryId1,categoryId2;
    public String name1,name2;
    /**
     * Opens the history for the signed-in user; no child id extra is added.
     */
    public static void start(Context context)
    {
        Intent starter = new Intent(context, ExamHistoryActivity.class);
        context.startActivity(starter);
    }

    /**
     * Opens the history for the child whose id is mId, stored under EXTRA_CHILD_ID.
     */
    public static void startParent(Context context, String mId) {
        Intent starter = new Intent(context, ExamHistoryActivity.class);
        starter.putExtra(EXTRA_CHILD_ID, mId);
        context.startActivity(starter);
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The lists are created before the adapters so that each adapter holds the same instance
        // the response later refills.
        examData=new ArrayList<>();
        examDetail1s=new ArrayList<>();
        examDetail2s=new ArrayList<>();
        // Both lists and the empty-state view stay hidden until the response decides which one to
        // show.
        rvExam1.setVisibility(View.GONE);
        rvExam2.setVisibility(View.GONE);
        examAdapter1=new ExamHistoryAdapter1(getContext(),examDetail1s);
        examAdapter1.setCallback(mCallback);
        rvExam1.setAdapter(examAdapter1);

        examAdapter2=new ExamHistoryAdapter2(getContext(),examDetail2s);
        examAdapter2.setCallback(mCallback1);
        rvExam2.setAdapter(examAdapter2);

        layNULL.setVisibility(View.GONE);
        childId = getIntent().getStringExtra(EXTRA_CHILD_ID);
        // The dialog is hidden again in both response callbacks.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    public void bindEvents() {
        tlExam.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            // Tab 0 shows examDetail1s, filled from the category whose id is "1"; tab 1 shows
            // examDetail2s, filled from the other categories.
            if (tab.getPosition()==0)
            {
                Logger.L("Internal click");
                if (examDetail1s.size()!=0)
                {
                    rvExam1.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    examAdapter1.notifyDataSetChanged();
                    // type and categoryId change only when the tab has rows, since without rows
                    // there is nothing to tap that would read them.
                    type="1";
                    categoryId=categoryId1;
                    layNULL.setVisibility(View.GONE);
                }
                else
                {
                    layNULL.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    rvExam1.setVisibility(View.GONE);
                }
                // The title follows the tab position and reads the category at the same index of
                // examData.
                title=examData.get(0).getTitle();
            }
            else  if (tab.getPosition()==1)
            {
                if (examDetail2s.size()!=0)
                {
                    rvExam2.setVisibility(View.VISIBLE);
                    rvExam1.setVisibility(View.GONE);
                    examAdapter2.notifyDataSetChanged();
                    layNULL.setVisibility(View.GONE);
                    type="2";
                    categoryId=categoryId2;
                }
                else
                {
                    layNULL.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    rvExam1.setVisibility(View.GONE);
                }
                title=examData.get(1).getTitle();
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * A tap on a row of the first list opens that exam's detail with the active tab's type,
     * category id and title; the child id is added only when this screen was opened for a child.
     */
    private ExamHistoryAdapter1.Callback mCallback=new ExamHistoryAdapter1.Callback() {
        @Override
        public void onRowSelected(ExamHistory1 models) {
            if (childId != null) {
                ExamResultDetail.startParent(getContext(),models.getId(),type,categoryId,title, childId);
            } else {
                ExamResultDetail.start(getContext(),models.getId(),type,categoryId,title);
            }
        }
    };

    /**
     * Works the same way as mCallback, but for rows of the second list.
     */
    private ExamHistoryAdapter2.Callback mCallback1=new ExamHistoryAdapter2.Callback() {
        @Override
        public void onRowSelected(ExamHistory2 models) {
            if (childId != null) {
                ExamResultDetail.startParent(getContext(),models.getId(),type,categoryId,title, childId);
            } else {
                ExamResultDetail.start(getContext(),models.getId(),type,categoryId,title);
            }
        }
    };

    /**
     * Builds the Base64-encoded request parts and queues the exam history call; nothing is sent
     * when there is no stored user or no app instance.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String part1;
            // The child's raw id is encoded here, while the user's id comes already encoded from
            // User.
            if (childId != null) {
                part1 = Base64.encode(childId);
            }

            else {
                part1 = mUser.getIdInBase64();
            }
            String part2 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part3 = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createGetExamHistoryRequest(part1, part2,part3)
                        .enqueue(new retrofit2.Callback<ExamHistoryResponse>() {
                            @Override
                            public void onResponse(Call<ExamHistoryResponse> call,
                                                   Response<ExamHistoryResponse> response) {
                                hideProgressDialog();
                                // An error status or an empty body ends here with the lists
                                // untouched, so the screen keeps showing nothing.
                                if (!response.isSuccessful() || response.body() == null) {
                                    return;
                                }
                                // Categories are separated by [##], their fields by [#]
                                String[] s0=response.body().getPart1().split("\\[##]");
                                List<ExamData> examDataList =new ArrayList<>();
                                for (int i=0;i<s0.length;i++)
                                {
                                    // Each category has five fields in order: id, title, badge,
                                    // data list and type. For example "1[#]T[#]B[#]L[#]X" yields
                                    // id "1", title "T" and data list "L".
                                    String[] s1=s0[i].split("\\[#]");
                                    ExamData dataResponse=new ExamData();
                                    dataResponse.setId(s1[0]);
                                    dataResponse.setTitle(s1[1]);
                                    dataResponse.setBadge(s1[2]);
                                    dataResponse.setDatalist(s1[3]);
                                    dataResponse.setType(s1[4]);
                                    examDataList.add(dataResponse);

                                    // Rows are routed by id, not by position. The category with id
                                    // "1" fills examDetail1s and every other category fills
                                    // examDetail2s, so if several others have rows, the last one
                                    // parsed wins.
                                    if (s1[0].contentEquals("1"))
                                    {
                                        String s2=s1[3];
                                        // Any empty-state visibility set inside this loop is
                                        // overwritten after the loop, where it depends only on
                                        // examDetail1s.
                                        if (s2.contentEquals(""))
                                        {
                                            layNULL.setVisibility(View.VISIBLE);
                                        }
                                        else
                                        {
                                            layNULL.setVisibility(View.GONE);
                                            // Entries are separated by [--], their fields by [-]
                                            String[] s3=s2.split("\\[--]");
                                            List<ExamHistory1> examHistory1List =new ArrayList<>();
                                            for (int a=0;a<s3.length;a++)
                                            {
                                                // Each first-list row has nine fields: id, name,
                                                // level, point, image, dTitle, date, result text and
                                                // result status.
                                                String [] s4=s3[a].split("\\[-]");
                                                ExamHistory1 history1=new ExamHistory1();
                                                history1.setId(s4[0]);
                                                history1.setName(s4[1]);
                                                history1.setLevel(s4[2]);
                                                history1.setPoint(s4[3]);
                                                history1.setImage(s4[4]);
                                                history1.setdTitle(s4[5]);
                                                history1.setDate(s4[6]);
                                                history1.setResultText(s4[7]);
                                                history1.setResultStatus(s4[8]);
                                                examHistory1List.add(history1);
                                            }
                                            // The list is cleared only when the category has rows;
                                            // an empty category leaves whatever the list already
                                            // held.
                                            examDetail1s.clear();
                                            examDetail1s.addAll(examHistory1List);
                                        }
                                    }
                                    else
                                    {
                                        String s2=s1[3];
                                        if (!s2.contentEquals(""))
                                        {
                                            layNULL.setVisibility(View.GONE);
                                            String[] s5=s2.split("\\[--]");
                                            List<ExamHistory2> examHistory2List =new ArrayList<>();
                                            for (int a=0;a<s5.length;a++)
                                            {
                                                // Each second-list row has six fields: id, title,
                                                // point, date, number and status.
                                                String [] s6=s5[a].split("\\[-]");
                                                ExamHistory2 history2=new ExamHistory2();
                                                history2.setId(s6[0]);
                                                history2.setTitle(s6[1]);
                                                history2.setPoint(s6[2]);
                                                history2.setDate(s6[3]);
                                                history2.setNumber(s6[4]);
                                                history2.setStatus(s6[5]);
                                                examHistory2List.add(history2);
                                            }
                                            examDetail2s.clear();
                                            examDetail2s.addAll(examHistory2List);
                                        }
                                    }
                                }
                                examData.clear();
                                examData.addAll(examDataList);

                                // Tab labels come from the first two categories in response order,
                                // so the response is expected to hold at least two.
                                tlExam.getTabAt(0).setText(examData.get(0).getTitle());
                                tlExam.getTabAt(1).setText(examData.get(1).getTitle());

                                // After parsing, tab 0's state is shown: its list if it has rows,
                                // otherwise the empty-state view.
                                rvExam1.setVisibility(examDetail1s.isEmpty() ? View.GONE : View.VISIBLE);
                                layNULL.setVisibility(examDetail1s.isEmpty() ? View.VISIBLE : View.GONE);
                                rvExam2.setVisibility(View.GONE);

                                // These match what onTabSelected sets for position 0, so a row
                                // tapped before any tab change carries the first tab's values.
                                type="1";
                                categoryId1=examData.get(0).getId();
                                categoryId2=examData.get(1).getId();
                                categoryId=examData.get(0).getId();
                                title=examData.get(0).getTitle();

                                // Both adapters are notified because either backing list may have
                                // been refilled in place.
                                examAdapter1.notifyDataSetChanged();
                                examAdapter2.notifyDataSetChanged();
                            }

                            @Override
                            public void onFailure(Call<ExamHistoryResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                                hideProgressDialog();
                            }
                        });
            }
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_history;
    }
}
