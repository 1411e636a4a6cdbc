package tr.brirovex.bilgepuan.friends;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.activities.MainActivity;

/** Shared steps of the friends and chat tests: log a user of the data file in, read lists. */
abstract class FriendsTestBase extends BaseAppTest {

    static MainActivity home() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** The screen that `from` started last, built from its Intent (asserting its class). */
    static <T extends Activity> ActivityController<T> nextController(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent);
    }

    /** The texts of the view `textId` in each bound row of the list. */
    static List<String> rowTexts(RecyclerView list, int textId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** The row of the list whose view `textId` shows `text`. */
    static View row(RecyclerView list, int textId, String text) {
        List<String> texts = rowTexts(list, textId);
        int index = texts.indexOf(text);
        if (index < 0) {
            throw new AssertionError(text + " not in " + texts);
        }
        return list.getChildAt(index);
    }

    /** The shown dialog fragment of the given class (the last one). */
    static <T extends DialogFragment> T dialog(Activity activity, Class<T> type) {
        T found = null;
        for (Fragment f : ((AppCompatActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                found = type.cast(f);
            }
        }
        return found;
    }

    static boolean shown(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
        }
        return true;
    }

    static boolean hasRow(String table, String... columnValuePairs) {
        return backend.table(table).find(row -> {
            for (int i = 0; i < columnValuePairs.length; i += 2) {
                if (!row.get(columnValuePairs[i]).equals(columnValuePairs[i + 1])) {
                    return false;
                }
            }
            return true;
        }) != null;
    }
}
