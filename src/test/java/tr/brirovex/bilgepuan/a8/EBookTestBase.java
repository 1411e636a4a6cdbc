package tr.brirovex.bilgepuan.a8;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import tr.brirovex.bilgepuan.App;
import tr.brirovex.bilgepuan.BaseAppTest;
import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.manager.api.model.User;

/** Helpers of the e-book tests: a logged-in user, opening screens, reading grid cells. */
public abstract class EBookTestBase extends BaseAppTest {

    protected static App app() {
        return (App) RuntimeEnvironment.getApplication();
    }

    /** Stores the user of the stand-in's [users] row as log-in does. */
    protected static void logIn(String id) {
        Row row = backend.table("users").find("id", id);
        User user = new User();
        user.setId(id);
        user.setName(row.get("name"));
        user.setSurname(row.get("surname"));
        user.setEmail(row.get("email"));
        user.setPhoto(backend.fileUrl(row.get("photo")));
        user.setMobile(row.get("mobile"));
        user.setGender(row.get("gender"));
        user.setDateofbirth(row.get("birthday"));
        app().getPreferencesHelper().saveUser(user);
    }

    protected static <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(app(), type));
    }

    protected static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The activity that the screen started last, opened from its Intent. */
    protected static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected " + type.getSimpleName() + " to start, got " + intent);
        }
        return open(type, intent);
    }

    protected static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The cell at the position, after a layout pass. */
    protected static View cell(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    protected static String title(RecyclerView list, int position) {
        return ((TextView) cell(list, position).findViewById(R.id.txtTitle)).getText().toString();
    }
}
