/*
 * Application subclass that, on startup, builds one Retrofit client and the ApiEndpoint proxy from
 * it, then creates a PreferencesHelper. Activities reach both through the getters.
 */
package tr.brirovex.bilgepuan;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import tr.brirovex.bilgepuan.extras.PreferencesHelper;
import tr.brirovex.bilgepuan.manager.api.ApiEndpoint;

public class App extends Application {

    private Retrofit mRetrofit;

    private ApiEndpoint mApiEndpoint;
    private PreferencesHelper mPreferencesHelper;


    @Override
    public void onCreate() {
        super.onCreate();


        initRetrofit();

        mPreferencesHelper = new PreferencesHelper(this);
    }

    private void initRetrofit() {

        mRetrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("bilgepuan.api.url", Constants.API_BASE_URL))
                .client(new OkHttpClient())
                .addConverterFactory(SimpleXmlConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mApiEndpoint = mRetrofit.create(ApiEndpoint.class);
    }

    public ApiEndpoint getApiEndpoint() {
        return mApiEndpoint;
    }

    public PreferencesHelper getPreferencesHelper() {
        return mPreferencesHelper;
    }
}
