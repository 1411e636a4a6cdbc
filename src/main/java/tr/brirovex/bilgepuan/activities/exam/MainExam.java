/*
 * Lists the exams offered to the stored user in two tabs and lets the user start one through a
 * confirmation dialog. initScreen builds the three lists and both adapters, shows a progress
 * dialog and calls GetBookRequest. GetBookRequest parses the delimited response into ExamDetail1
 * rows for the first tab and ExamDetail2 rows for the second. The tab listener then switches
 * between the two RecyclerViews and the empty placeholder layNULL. Tapping a row opens dialog with
 * the row id and a list tag, and its start button passes both to SendExamActivity.
 */
package tr.brirovex.bilgepuan.activities.exam;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.adapter.ExamAdapter1;
import tr.brirovex.bilgepuan.adapter.ExamAdapter2;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.ExamData;
import tr.brirovex.bilgepuan.manager.api.model.ExamDetail1;
import tr.brirovex.bilgepuan.manager.api.model.ExamDetail2;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.MainExamResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class MainExam extends BaseActivity {


    @BindView(R.id.layBack)
    LinearLayout layBack;
    @BindView(R.id.rvExam1)
    RecyclerView rvExam1;
    @BindView(R.id.rvExam2)
    RecyclerView rvExam2;
    @BindView(R.id.layHistory)
    LinearLayout layHistory;
    @BindView(R.id.tlExam)
    TabLayout tlExam;
    @BindView(R.id.layNULL)
    LinearLayout layNULL;

    /**
     * Read from preferences in initScreen. When it is null, GetBookRequest sends no request.
     */
    private User mUser;
    private ExamAdapter1 examAdapter1;
    private ExamAdapter2 examAdapter2;
    /**
     * Top-level records from the last response, one per tab source, replaced only after a whole
     * response has been parsed.
     */
    private List<ExamData> examData;
    /**
     * Rows for the first and second tab. Both are refilled in place, so these fields keep pointing
     * at the lists passed to the adapters in initScreen.
     */
    private List<ExamDetail1> examDetail1s;
    private List<ExamDetail2> examDetail2s;

    /**
     * Position 0 shows the first list and position 1 the second. When the chosen list is empty,
     * both RecyclerViews are hidden and layNULL is shown. Reselecting the current tab does
     * nothing, so the view changes only when the selection moves. The listener reads the lists
     * created in initScreen.
     */
    private TabLayout.OnTabSelectedListener mOnTabSelectedListener = new TabLayout.OnTabSelectedListener() {

        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            if (tab.getPosition() == 0) {
                Logger.L("Internal click");
                if (examDetail1s.size() != 0) {
                    rvExam1.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    examAdapter1.notifyDataSetChanged();
                    layNULL.setVisibility(View.GONE);
                } else {
                    layNULL.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    rvExam1.setVisibility(View.GONE);
                }
            } else if (tab.getPosition() == 1) {
                if (examDetail2s.size() != 0) {
                    rvExam2.setVisibility(View.VISIBLE);
                    rvExam1.setVisibility(View.GONE);
                    // Outside the response handler, this is the one place where examAdapter2 is
                    // told about rows parsed into examDetail2s.
                    examAdapter2.notifyDataSetChanged();
                    layNULL.setVisibility(View.GONE);
                } else {
                    layNULL.setVisibility(View.VISIBLE);
                    rvExam2.setVisibility(View.GONE);
                    rvExam1.setVisibility(View.GONE);
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    public static void start(Context context) {
        final Intent intent = new Intent(context, MainExam.class);
        context.startActivity(intent);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main_exam;
    }

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();
        layBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ExamHistoryActivity.start(getContext());
            }
        });
        // The lists must exist before the adapters are built, because each adapter receives its
        // list here.
        examData = new ArrayList<>();
        examDetail1s = new ArrayList<>();
        examDetail2s = new ArrayList<>();
        // Both lists stay hidden until a response decides which one, or the placeholder, to show.
        rvExam1.setVisibility(View.GONE);
        rvExam2.setVisibility(View.GONE);

        examAdapter1 = new ExamAdapter1(getContext(), examDetail1s);
        examAdapter1.setCallback(mCallback);
        rvExam1.setAdapter(examAdapter1);

        examAdapter2 = new ExamAdapter2(getContext(), examDetail2s);
        examAdapter2.setCallback(mCallback1);
        rvExam2.setAdapter(examAdapter2);

        // The progress dialog is hidden in both request callbacks.
        showProgressDialog();
        GetBookRequest();
    }

    @Override
    public void bindEvents() {
        tlExam.addOnTabSelectedListener(mOnTabSelectedListener);
    }

    /**
     * Sends the user id, a status value and the part "A", each Base64-encoded, to the exam
     * endpoint, then parses the reply on the callback.
     */
    private void GetBookRequest() {
        if (mUser != null) {
            final String mUserId = mUser.getIdInBase64();
            String mStatus = Base64.encode(SplashScreenActivity.DEFAULT);
            String mPart = Base64.encode("A");

            if (getApp() != null) {
                Call<MainExamResponse> call = getApp().getApiEndpoint().createGetExamRequest(mUserId, mStatus, mPart);
                call.enqueue(new retrofit2.Callback<MainExamResponse>() {
                    @Override
                    public void onResponse(Call<MainExamResponse> call, Response<MainExamResponse> response) {
                        // The dialog is hidden before the null-body check, so an empty body still
                        // removes it and leaves the lists as they were.
                        hideProgressDialog();
                        MainExamResponse res = response.body();
                        if (res == null) {
                            return;
                        }
                        String[] s;
                        String mString, s2;
                        s2 = res.getPart1();
                        // part1 holds records separated by "[##]", with fields inside a record
                        // separated by "[#]": id, title, badge, row list and type. The backslash
                        // makes split match the bracket as text. For example,
                        // "1[#]A[#]b[#]rows[#]t[##]2[#]B[#]c[#][#]u" yields two records, and the
                        // second has an empty row list.
                        s = s2.split("\\[##]");
                        String[] x = null;
                        String[] y = null;
                        List<ExamData> examData1 = new ArrayList<>();
                        for (int i = 0; i < s.length; i++) {
                            x = s[i].split("\\[#]");
                            ExamData mExam = new ExamData();
                            mExam.setId(x[0]);
                            mExam.setTitle(x[1]);
                            mExam.setBadge(x[2]);
                            mExam.setDatalist(x[3]);
                            mExam.setType(x[4]);
                            examData1.add(mExam);
                            // A record with id "1" feeds the first tab and any other id feeds the
                            // second. A later record that takes the same branch replaces the rows
                            // left by an earlier one.
                            if (x[0].contentEquals("1")) {
                                mString = x[3];
                                // When the row list is empty, only visibility changes. The tab's
                                // list is not cleared, so any earlier rows stay in it.
                                if (mString.contentEquals("")) {
                                    layNULL.setVisibility(View.VISIBLE);
                                    rvExam1.setVisibility(View.GONE);
                                    rvExam2.setVisibility(View.GONE);
                                } else {
                                    // Rows are separated by "[--]" and fields by "[-]". The limit
                                    // of -1 keeps trailing empty fields, so
                                    // "7[-]N[-]2[-]10[-]i[-]a[-]d[-]b[-]" still yields nine
                                    // entries with x[8] equal to "". Without the limit, that row
                                    // would give eight entries and x[8] would be out of range.
                                    y = mString.split("\\[--]");
                                    List<ExamDetail1> examDetail11 = new ArrayList<>();
                                    for (int j = 0; j < y.length; j++) {
                                        x = y[j].split("\\[-]", -1);
                                        ExamDetail1 mExamDetail1 = new ExamDetail1();
                                        // First-tab rows carry nine fields in order: id, name,
                                        // level, point, image, info1, date, info2, info3.
                                        mExamDetail1.setId(x[0]);
                                        mExamDetail1.setName(x[1]);
                                        mExamDetail1.setLevel(x[2]);
                                        mExamDetail1.setPoint(x[3]);
                                        mExamDetail1.setImage(x[4]);
                                        mExamDetail1.setInfo1(x[5]);
                                        mExamDetail1.setDate(x[6]);
                                        mExamDetail1.setInfo2(x[7]);
                                        mExamDetail1.setInfo3(x[8]);
                                        examDetail11.add(mExamDetail1);
                                    }
                                    layNULL.setVisibility(View.GONE);
                                    rvExam1.setVisibility(View.VISIBLE);
                                    rvExam2.setVisibility(View.GONE);
                                    // The list is refilled in place instead of being reassigned,
                                    // so the field still refers to the list given to examAdapter1.
                                    examDetail1s.clear();
                                    examDetail1s.addAll(examDetail11);
                                }
                            } else {
                                mString = x[3];
                                if (mString.contentEquals("")) {
                                    layNULL.setVisibility(View.VISIBLE);
                                    rvExam2.setVisibility(View.GONE);
                                    rvExam1.setVisibility(View.GONE);
                                } else {
                                    y = mString.split("\\[--]");
                                    List<ExamDetail2> examDetail22 = new ArrayList<>();
                                    for (int j = 0; j < y.length; j++) {
                                        x = y[j].split("\\[-]", -1);
                                        ExamDetail2 mExam2 = new ExamDetail2();
                                        // Second-tab rows carry six fields in order: id, name,
                                        // info1, date, info2, info3.
                                        mExam2.setId(x[0]);
                                        mExam2.setName(x[1]);
                                        mExam2.setInfo1(x[2]);
                                        mExam2.setDate(x[3]);
                                        mExam2.setInfo2(x[4]);
                                        mExam2.setInfo3(x[5]);
                                        examDetail22.add(mExam2);
                                    }
                                    layNULL.setVisibility(View.GONE);
                                    rvExam2.setVisibility(View.VISIBLE);
                                    rvExam1.setVisibility(View.GONE);
                                    examDetail2s.clear();
                                    examDetail2s.addAll(examDetail22);
                                }
                            }
                        }
                        examData.clear();
                        examData.addAll(examData1);
                        // Tab titles come from the first two records in arrival order, so tab 0 is
                        // labelled by whichever record came first, whatever its id.
                        tlExam.getTabAt(0).setText(examData.get(0).getTitle());
                        tlExam.getTabAt(1).setText(examData.get(1).getTitle());
                        // After parsing, the first tab's list, or the placeholder if it is empty,
                        // is always the one shown. This replaces the visibility set for each
                        // record inside the loop.
                        rvExam1.setVisibility(examDetail1s.isEmpty() ? View.GONE : View.VISIBLE);
                        rvExam2.setVisibility(View.GONE);
                        layNULL.setVisibility(examDetail1s.isEmpty() ? View.VISIBLE : View.GONE);
                        // Only the first adapter is notified here. The second learns of its rows
                        // when its tab is selected.
                        examAdapter1.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(Call<MainExamResponse> call, Throwable t) {
                        // On failure the lists and tab titles keep their earlier state, and only
                        // the progress dialog is hidden.
                        Logger.L("Fail: " + t.getMessage());
                        hideProgressDialog();
                    }
                });
            }
        }
    }

    /**
     * The tag "1" or "2" tells SendExamActivity which list the id came from.
     */
    private ExamAdapter1.Callback mCallback = new ExamAdapter1.Callback() {
        @Override
        public void onRowSelected(ExamDetail1 exam) {
            dialog(exam.getId(), "1");
        }
    };
    private ExamAdapter2.Callback mCallback1 = new ExamAdapter2.Callback() {
        @Override
        public void onRowSelected(ExamDetail2 exam) {
            dialog(exam.getId(), "2");
        }
    };


    /**
     * Builds a new confirmation dialog on every row tap. It loads the font from assets on each
     * call and applies it to the title, the info text and both option texts. mId and tur are
     * passed through unchanged.
     */
    private void dialog(final String mId, final String tur) {
        final Dialog dialog = new Dialog(MainExam.this);
        Typeface typeface = Typeface
                .createFromAsset(getContext().getAssets(), "Comfortaa-Bold.ttf");
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_question);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A touch outside does not close the dialog, so the user has to choose cancel or start.
        dialog.setCanceledOnTouchOutside(false);
        TextView tvDialogTitle = dialog.findViewById(R.id.tvTitle);
        TextView tvDialogInfo = dialog.findViewById(R.id.tvInfo);
        TextView tvDialogOption1 = dialog.findViewById(R.id.tv1);
        TextView tvDialogOption2 = dialog.findViewById(R.id.tv2);
        tvDialogTitle.setTypeface(typeface);
        tvDialogInfo.setTypeface(typeface);
        tvDialogOption1.setTypeface(typeface);
        tvDialogOption2.setTypeface(typeface);
        LinearLayout layCancel = dialog.findViewById(R.id.layCancel);
        LinearLayout layStart = dialog.findViewById(R.id.layStart);
        layCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        layStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendExamActivity.start(getContext(), mId, tur);
                // The dialog is dismissed after the new activity is launched, so it is no longer
                // shown when the user comes back.
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
