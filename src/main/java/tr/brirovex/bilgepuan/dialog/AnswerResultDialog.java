/*
 * Full-screen, transparent popup that tells the player whether an answer was right. The
 * constructor picks the background, title, answer text and icon from isTrue, and the setters can
 * replace any of them afterward. show plays a matching sound and closes the dialog by itself after
 * two seconds.
 */
package tr.brirovex.bilgepuan.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.LinearLayout;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.extras.MyTextView;

public class AnswerResultDialog extends Dialog {

    Context context;

    boolean is_true;

    LinearLayout lay_main;
    ImageView img;
    MyTextView title, answer;

    public AnswerResultDialog(Context context, boolean isTrue, boolean loadingView) {
        // Theme_Black_NoTitleBar gives no title bar, and ColorDrawable(0) is fully transparent, so
        // only the layout's own background shape shows.
        super(context, android.R.style.Theme_Black_NoTitleBar);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setContentView(R.layout.z_answer_dialog);


        // loadingView controls both back-button and outside-touch cancelling. With false, the
        // dialog closes only through dismiss, for example the timer in show.
        setCancelable(loadingView);
        setCanceledOnTouchOutside(loadingView);

        this.context = context;
        is_true = isTrue;

        lay_main = findViewById(R.id.lay_main);
        img = findViewById(R.id.img);
        title = findViewById(R.id.title);
        answer = findViewById(R.id.answer);
        if (isTrue) {
            lay_main.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_correct));
            title.setText(context.getResources().getString(R.string.duelloanswer1));
            answer.setText(context.getResources().getString(R.string.duelloanswer2));
            img.setImageResource(R.drawable.ic_answer_true);
        } else {
            lay_main.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.shape_incorrect));
            title.setText(context.getResources().getString(R.string.duelloanswer3));
            answer.setText(context.getResources().getString(R.string.duelloanswer4));
            img.setImageResource(R.drawable.ic_answer_false);
        }
    }

    @Override
    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        super.setOnDismissListener(listener);
    }

    /**
     * Because this takes a String, a String argument picks this overload over
     * Dialog.setTitle(CharSequence) and changes the title text view, not the window title.
     */
    public void setTitle(String t) {
        title.setText(t);
    }

    public void setAnswer(String t) {
        answer.setText(t);
    }

    public void setImageResource(int drawable) {
        img.setImageResource(drawable);
    }

    public void setBackgroundDrawable(Drawable drawable) {
        lay_main.setBackgroundDrawable(drawable);
    }

    public void show() {
        super.show();
        MediaPlayer mp;
        if (is_true) {
            mp = MediaPlayer.create(context.getApplicationContext(), R.raw.success_sound);
        } else {
            mp = MediaPlayer.create(context.getApplicationContext(), R.raw.wrong_sound);
        }
        // Each show creates a new player, and releasing it on completion frees it once the sound
        // ends.
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer player) {
                player.release();
            }
        });
        mp.start();

        // new Handler() binds to the looper of the thread that calls show, so dismiss runs on that
        // thread after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }, 2000);

    }

    public void dismiss() {
        super.dismiss();
    }

}
