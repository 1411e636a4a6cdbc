/*
 * Lists MajorData rows vertically, each with a photo, name, city, three titles, three counts and a
 * rank number. The id passed as mid is compared with each row's customer id, and the add button is
 * hidden on the row that matches it. Two kinds of tap go through the Callback set via setCallback:
 * a tap on the whole row calls onRowSelected and a tap on the add area calls onRowSelectedAdd,
 * each with that row's MajorData, and both are ignored while no callback is set. CertificateHolder
 * finds its views through ButterKnife.
 */
package tr.brirovex.bilgepuan.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;
import tr.brirovex.bilgepuan.extras.PicassoHelper;
import tr.brirovex.bilgepuan.manager.api.model.MajorData;

public class MajorAdapter extends RecyclerView.Adapter<MajorAdapter.CertificateHolder> {

    private LayoutInflater mInflater;
    private List<MajorData> mRows;
    private LinearLayoutManager mLayoutManager;
    private Callback mCallback;
    private final int RESOURCE = R.layout.item_major;
    private Context mContext;
    private PicassoHelper mPicasso;
    /**
     * The customer id compared against every row in onBindViewHolder; it must be non-null because
     * contentEquals is called on it.
     */
    private String mid;

    public MajorAdapter(Context context, List<MajorData> mCertificates, String mid) {
        mRows = mCertificates;
        mInflater = LayoutInflater.from(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mContext = context;
        mPicasso = new PicassoHelper(mContext);
        this.mid = mid;
    }

    @NonNull
    @Override
    public CertificateHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = mInflater.inflate(RESOURCE, viewGroup, false);
        return new CertificateHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull CertificateHolder CertificateHolder, int i) {
        final MajorData rowData = mRows.get(i);

        mPicasso.load(CertificateHolder.ivIcon, rowData.getPhoto());
        CertificateHolder.tvName.setText(rowData.getName());
        CertificateHolder.tvCity.setText(rowData.getCity());
        CertificateHolder.tvTitle1.setText(rowData.getTitle1());
        CertificateHolder.tvTitle2.setText(rowData.getTitle2());
        CertificateHolder.tvTitle3.setText(rowData.getTitle3());
        CertificateHolder.tvCount1.setText(rowData.getCount1());
        CertificateHolder.tvNumber.setText(rowData.getRankNumber());
        CertificateHolder.tvCount2.setText(rowData.getCount2());
        CertificateHolder.tvCount3.setText(rowData.getCount3());

        // The current customer cannot add themselves
        if (mid.contentEquals(rowData.getCustomerId())) {
            CertificateHolder.layAdd.setVisibility(View.GONE);
        } else {
            CertificateHolder.layAdd.setVisibility(View.VISIBLE);
        }

        // Both listeners are reset on every bind and capture this row's data, so a recycled holder
        // reports the row it shows now.
        CertificateHolder.layAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onRowSelectedAdd(rowData);
                }
            }
        });

        CertificateHolder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mCallback != null) {
                    mCallback.onRowSelected(rowData);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The list takes its vertical, non-reversed layout manager from the adapter when attached,
        // not from the caller.
        recyclerView.setLayoutManager(mLayoutManager);
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public interface Callback {

        void onRowSelected(MajorData rowData);

        void onRowSelectedAdd(MajorData rowData);
    }

    static class CertificateHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.row)
        LinearLayout row;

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



        CertificateHolder(View ichmealtrecipe) {
            super(ichmealtrecipe);
            // Fills the @BindView fields from this view, so each annotated id must exist in the
            // inflated layout or binding throws.
            ButterKnife.bind(this, ichmealtrecipe);
        }
    }

}
