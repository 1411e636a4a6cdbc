/*
 * Shows the detailed result of one exam picked on the history screen: a horizontal list of titles,
 * a grid of rows for the selected title, an image and three text lines. initScreen reads the exam
 * id, type, category id, title and optional child id from the intent, connects the two adapters
 * and calls GetBookRequest. The response fills the title list and shows the first title's rows.
 * Tapping another title parses its value string into the same grid list in place.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.serkancay.toastfy.Toastfy;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.GridHistoryData;
import tr.brirovex.bilgepuan.adapter.HTitleAdapter;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.extras.FontHelper;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryData;
import tr.brirovex.bilgepuan.manager.api.model.ExamHistoryDetail;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.ExamDetailResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class ExamResultDetail extends BaseActivity {
    /**
     * Key for the exam id; the other extras use literal keys written by start and startParent and
     * read in initScreen.
     */
    private static final String EXTRA_ID="extra.Id";
    @BindView(R.id.layClose)
    LinearLayout layBack;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.rvTitle)
    RecyclerView rvTitle;
    /**
     * Backing lists of the grid and title adapters; they are refilled in place so each adapter
     * keeps the same instance.
     */
    private List<ExamHistoryDetail> examHistoryDetailList;
    private List<ExamHistoryData> examHistoryDataList;
    private GridHistoryData gridHistoryData;
    private HTitleAdapter hTitleAdapter;
    private User mUser;
    /**
     * Exam id, sent Base64-encoded as the second request part.
     */
    String id;

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        FontHelper.applyFont(this, getWindow().getDecorView().getRootView(), getString(R.string.font));
        id=getIntent().getStringExtra(EXTRA_ID);
        // extra.ChildId is present only when startParent was used; otherwise childId stays null
        // and the request acts for the signed-in user.
        type=getIntent().getStringExtra("extra.Type");
        title=getIntent().getStringExtra("extra.Title");
        // The heading shows the caller's title at once, before the request returns.
        tvTitle.setText(title);
        cId=getIntent().getStringExtra("extra.CId");
        childId=getIntent().getStringExtra("extra.ChildId");
        examHistoryDataList=new ArrayList<>();
        examHistoryDetailList=new ArrayList<>();
        hTitleAdapter=new HTitleAdapter(getContext(),examHistoryDataList,HTitleAdapter.TYPE_HORIZONTAL);
        hTitleAdapter.setCallback(mCallback);

        gridHistoryData=new GridHistoryData(getContext(),examHistoryDetailList);
        rvDetail.setAdapter(gridHistoryData);
        rvTitle.setAdapter(hTitleAdapter);
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Created before the request is queued because onResponse uses it to load the result
        // image.
        mPicasso=new PicassoHelper(getContext());
        showProgressDialog();
        GetBookRequest();
    }

    /**
     * Tapping a title replaces the grid content with that title's rows, each made of a name and
     * two value columns. For example "a[-]1[-]2[--]b[-]3[-]4" becomes the rows (a,1,2) and
     * (b,3,4).
     */
    private HTitleAdapter.Callback mCallback=new HTitleAdapter.Callback() {
        @Override
        public void onItemClicked(ExamHistoryData history) {
            // Rows are separated by [--], their columns by [-]
            String s1=history.getValues();
            String[] s2=s1.split("\\[--]");
            List<ExamHistoryDetail> detailList=new ArrayList<>();
            for (int i=0;i<s2.length;i++)
            {
                String[] s3=s2[i].split("\\[-]");
                ExamHistoryDetail detail=new ExamHistoryDetail();
                detail.setName(s3[0]);
                detail.setValues1(s3[1]);
                detail.setValues2(s3[2]);
                detailList.add(detail);
            }
            // The list is cleared and refilled rather than replaced, because gridHistoryData holds
            // this instance.
            examHistoryDetailList.clear();
            examHistoryDetailList.addAll(detailList);
            gridHistoryData.notifyDataSetChanged();
        }
    };

    @BindView(R.id.imgResult)
    ImageView imgResult;
    @BindView(R.id.tv1)
    MyTextView tv1;
    @BindView(R.id.tv2)
    MyTextView tv2;
    @BindView(R.id.tv3)
    MyTextView tv3;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    /**
     * title, cId, type and childId are set from the intent in initScreen.
     */
    String title,cId,type,childId;

    /**
     * Adds the same extras as start, plus the child's id under extra.ChildId, which makes the
     * request act for that child.
     */
    public static void startParent(Context context, String id, String type, String cId, String title,String cId1) {
        Intent starter = new Intent(context, ExamResultDetail.class);
        starter.putExtra(EXTRA_ID,id);
        starter.putExtra("extra.Type",type);
        starter.putExtra("extra.CId",cId);
        starter.putExtra("extra.Title",title);
        starter.putExtra("extra.ChildId",cId1);
        context.startActivity(starter);
    }

    /**
     * Opens the detail for one exam id of the given type and category, with title as the heading;
     * no child id is added.
     */
    public static void start(Context context, String id, String type, String cId, String title) {
        Intent starter = new Intent(context, ExamResultDetail.class);
        starter.putExtra(EXTRA_ID,id);
        starter.putExtra("extra.Type",type);
        starter.putExtra("extra.CId",cId);
        starter.putExtra("extra.Title",title);
        context.startActivity(starter);
    }

    private PicassoHelper mPicasso;
    /**
     * Queues the detail request with five Base64-encoded parts: the child or user id, the exam id,
     * the type and two fixed values. Nothing is sent without a stored user or an app instance.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            String part1;
            if (childId!=null)
            {
                part1 = Base64.encode(childId);
            }else {
                part1 = mUser.getIdInBase64();
            }
            String part2 = Base64.encode(id);
            String part3=Base64.encode(type);
            String part4 = Base64.encode(SplashScreenActivity.DEFAULT);
            String part5 = Base64.encode("A");

            if (getApp() != null) {
                getApp().getApiEndpoint().createExamDetailDataRequest(part1, part2,part3,part4, part5)
                        .enqueue(new retrofit2.Callback<ExamDetailResponse>() {
                            @Override
                            public void onResponse(Call<ExamDetailResponse> call,
                                                   Response<ExamDetailResponse> response) {
                                hideProgressDialog();
                                // Retrofit gives a null body for a non-2xx response, so an error
                                // status also ends here with the network error message.
                                if (response.body() == null) {
                                    Toastfy.m(getContext(),getString(R.string.network_error));
                                    return;
                                }
                                // All titles are replaced. The grid then shows the first title's
                                // values, parsed the same way as in the title callback, when the
                                // response holds at least one title.
                                examHistoryDataList.clear();
                                examHistoryDataList.addAll(response.body().getMyBookList());
                                hTitleAdapter.notifyDataSetChanged();
                                
                                if (!examHistoryDataList.isEmpty()) {
                                String s1=examHistoryDataList.get(0).getValues();
                                String[] s2=s1.split("\\[--]");
                                List<ExamHistoryDetail> detailList=new ArrayList<>();
                                for (int i=0;i<s2.length;i++)
                                {
                                    String[] s3=s2[i].split("\\[-]");
                                    ExamHistoryDetail detail=new ExamHistoryDetail();
                                    detail.setName(s3[0]);
                                    detail.setValues1(s3[1]);
                                    detail.setValues2(s3[2]);
                                    detailList.add(detail);
                                }
                                examHistoryDetailList.clear();
                                examHistoryDetailList.addAll(detailList);
                                gridHistoryData.notifyDataSetChanged();
                                }

                                // Each of parts two to five updates its view only when it is
                                // non-empty, so an empty part leaves the view as the layout
                                // defined it. Part2 goes to PicassoHelper.load for imgResult, and
                                // parts three to five fill tv1 to tv3.
                                if (!response.body().getPart2().contentEquals(""))
                                {
                                    mPicasso.load(imgResult,response.body().getPart2());
                                }

                                if (!response.body().getPart3().contentEquals(""))
                                {
                                    tv1.setText(response.body().getPart3());
                                }

                                if (!response.body().getPart4().contentEquals(""))
                                {
                                    tv2.setText(response.body().getPart4());
                                }

                                if (!response.body().getPart5().contentEquals(""))
                                {
                                    tv3.setText(response.body().getPart5());
                                }
                            }

                            @Override
                            public void onFailure(Call<ExamDetailResponse> call, Throwable t) {
                                Logger.L("Fail: " + t.getMessage());
                                hideProgressDialog();
                                Toastfy.m(getContext(),getString(R.string.network_error));
                            }
                        });
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_exam_result_detail;
    }
}
