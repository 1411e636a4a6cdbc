/*
 * App-wide values: fixed API URLs and log settings, plus mutable static strings that any class can
 * read and overwrite at run time.
 */
package tr.brirovex.bilgepuan;

public class Constants {

    public static String SELECTED_CHAT_ID = "";

    public static final String API_BASE_URL = "https://app-backend.example/mobil/";


    public static final String API_TEST_URL = "https://app-backend.example/mobil/";


    //TOKEN
    public static String TOKEN = "";


    public static String SELECT_EVENT_DATA = "";

    public static final String LOG_NAME = "BILGEPUAN";

    public static final boolean DEBUG = true;


}
