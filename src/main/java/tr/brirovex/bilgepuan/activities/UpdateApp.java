/*
 * Shows a screen whose close layout, when tapped, opens a link carried in the launching intent. It
 * also animates the logo and the close layout. About 100 ms after creation, a posted task flashes
 * the logo once and starts a pulse on the close layout that restarts itself at each end. The
 * destroyed flag is shared between onDestroy, the delayed task and the pulse listener. Setting it
 * stops both the pending start and the pulse loop, and onDestroy also stops the pulse currently
 * running.
 */
package tr.brirovex.bilgepuan.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import tr.brirovex.bilgepuan.R;

public class UpdateApp extends FragmentActivity {
    private YoYo.YoYoString rope;
    private YoYo.YoYoString pulseRope;
    /**
     * Set only in onDestroy; checked by the delayed task and by the pulse end callback so that
     * neither starts new animations afterwards.
     */
    private boolean destroyed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_app);

        // The "name" extra holds parts separated by "[-]"; the third one is the link to open
        String name = getIntent().getExtras().getString("name");
        // The pattern matches the literal text "[-]", so "x[-]y[-]z" gives parts x, y and z; an
        // extra with fewer than three parts makes parts[2] throw.
        String[] parts = name.split("\\[-]");
        String firstPart = parts[0];
        String secondPart = parts[1];
        // Declared final so the anonymous click listener can capture it.
        final String link = parts[2];
        final ImageView logo = findViewById(R.id.logo);
        LinearLayout close = findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Uri uri = Uri.parse(link);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // If no installed activity can handle ACTION_VIEW for this URI, startActivity
                // throws and a long toast is shown instead.
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Toast.makeText(UpdateApp.this, getString(R.string.google), Toast.LENGTH_LONG).show();
                }
            }
        });

        // A final copy of close so the nested anonymous listener can refer to it.
        final LinearLayout finalClose = close;
        // The Handler is bound to the looper of the thread running onCreate, so the runnable runs
        // on the UI thread after 100 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The activity may have been destroyed during the 100 ms delay; starting
                // animations then is skipped.
                if (destroyed) {
                    return;
                }
                rope = YoYo.with(Techniques.Flash)
                        .duration(1200)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void onAnimationStart(Animator animation) {
                                logo.setVisibility(1);
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }
                        }).playOn(logo);
                // The pulse on the close button is kept in pulseRope. Its listener restarts it at
                // every end until the activity is destroyed.
                pulseRope = YoYo.with(Techniques.Pulse)
                        .duration(1200)
                        .interpolate(new AccelerateDecelerateInterpolator())
                        .withListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // When onDestroy stops the pulse, the cancelled animator still
                                // delivers onAnimationEnd, and this check keeps that call from
                                // starting a new pulse.
                                if (destroyed) {
                                    return;
                                }
                                // Restart the pulse with this same listener so it keeps looping
                                pulseRope = YoYo.with(Techniques.Pulse)
                                        .duration(1200)
                                        .interpolate(new AccelerateDecelerateInterpolator())
                                        .withListener(this)
                                        .playOn(finalClose);
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }
                        }).playOn(finalClose);
            }
        }, 100);
    }

    @Override
    protected void onDestroy() {
        // The flag is set before the pulse is stopped: stopping a running animator fires
        // onAnimationEnd, which reads this flag and must see true to avoid restarting.
        destroyed = true;
        if (pulseRope != null) {
            pulseRope.stop(true);
        }
        super.onDestroy();
    }
}
