/*
 * Shows the activity_books_detail layout and nothing more; it reads no extras and sets no
 * listeners.
 */
package tr.brirovex.bilgepuan.activities.eBook;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import tr.brirovex.bilgepuan.R;

public class BooksDetail extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_books_detail);
    }
}
