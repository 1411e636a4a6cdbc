package tr.brirovex.bilgepuan.extras;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;

import tr.brirovex.bilgepuan.manager.api.model.User;

/**
 * The app's stored settings: the logged-in user (as JSON of the User fields) and the first-use
 * flag. Every call reads or writes SharedPreferences, so several instances stay in step.
 */
public class PreferencesHelper {

    private static final String PREFERENCES_NAME = "bilgepuan_preferences";
    private static final String KEY_USER = "user";
    private static final String KEY_FIRST_USE = "first_use";

    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    public PreferencesHelper(Context context) {
        mPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @return the saved user, or null when nobody is logged in.
     */
    @Nullable
    public User getUser() {
        String json = mPreferences.getString(KEY_USER, null);
        return json == null ? null : mGson.fromJson(json, User.class);
    }

    /**
     * Saves the user; null removes it (log-out).
     */
    public void saveUser(@Nullable User user) {
        if (user == null) {
            mPreferences.edit().remove(KEY_USER).apply();
        } else {
            mPreferences.edit().putString(KEY_USER, mGson.toJson(user)).apply();
        }
    }

    public boolean isFirstUse() {
        return mPreferences.getBoolean(KEY_FIRST_USE, true);
    }

    public void setFirstUse(boolean firstUse) {
        mPreferences.edit().putBoolean(KEY_FIRST_USE, firstUse).apply();
    }
}
