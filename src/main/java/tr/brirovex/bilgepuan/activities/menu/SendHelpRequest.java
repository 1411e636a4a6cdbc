/*
 * Lets the signed-in user type a note and send it to the server as a help request. A tap on the
 * continue button first runs validate, which trims the text and stores it in myNote; only a
 * non-empty note reaches sendNoteRequest, which reads myNote, Base64-encodes the four request
 * parts and shows the server's reply text in a toast. The user is loaded from preferences in
 * initScreen, before any click can send.
 */
package tr.brirovex.bilgepuan.activities.menu;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.serkancay.toastfy.Toastfy;

import retrofit2.Call;
import retrofit2.Response;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.SplashScreenActivity;
import tr.brirovex.bilgepuan.extras.BaseActivity;
import tr.brirovex.bilgepuan.manager.api.model.User;
import tr.brirovex.bilgepuan.manager.api.response.NoteResponse;
import tr.brirovex.bilgepuan.util.Base64;
import tr.brirovex.bilgepuan.util.Logger;

public class SendHelpRequest extends BaseActivity
{
    @BindView(R.id.layBack)
    LinearLayout ibBack;
    @BindView(R.id.editNote)
    EditText editNote;

    String myNote;

    private User mUser;

    @Override
    public void initScreen() {
        mUser = getPreferences().getUser();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @OnClick({R.id.layBack, R.id.bContinue})
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.layBack:
                finish();
                break;
            case R.id.bContinue:
                if(validate())
                {
                    sendNoteRequest();
                }

                break;
        }
    }

    /**
     * Shows the progress dialog before the call; both callbacks hide it before anything else, so
     * every outcome closes it.
     */
    private void sendNoteRequest()
    {
        showProgressDialog();

        // Every part is Base64-encoded before sending; part0 is the user id and part1 the note
        // captured by validate.
        String part0 = Base64.encode(mUser.getId());
        String part1 = Base64.encode(myNote);
        String part2 = Base64.encode(SplashScreenActivity.DEFAULT);
        String part3 = Base64.encode("A");

        getApp().getApiEndpoint().createNoteRequest(part0, part1, part2, part3).enqueue(new retrofit2.Callback<NoteResponse>() {
            @Override
            public void onResponse(Call<NoteResponse> call, Response<NoteResponse> response)
            {
                hideProgressDialog();

                // A response with no parsed body, such as a non-success HTTP status, is reported
                // as a network error.
                if(response.body() == null)
                {
                    Toastfy.m(SendHelpRequest.this, getString(R.string.network_error));
                    return;
                }

                // Success and failure both show the server's part2 text; only success also logs
                // it.
                if(response.body().isSuccess())
                {
                    Logger.L("PART2: " + response.body().getPart2());
                    Toastfy.m(SendHelpRequest.this, response.body().getPart2());
                }
                else
                {
                    Toastfy.m(SendHelpRequest.this, response.body().getPart2());
                }
            }

            @Override
            public void onFailure(Call<NoteResponse> call, Throwable t)
            {
                hideProgressDialog();
                Logger.L("Fail: " + t.getMessage());
                Toastfy.m(SendHelpRequest.this, getString(R.string.network_error));
            }
        });
    }

    private boolean validate()
    {
        // Trimming means a note of only spaces counts as empty and is rejected.
        myNote = editNote.getText().toString().trim();

        if (TextUtils.isEmpty(myNote)) {
            Toastfy.m(this, getString(R.string.send_request_error));
            return false;
        }

        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_send_help_request;
    }
}
