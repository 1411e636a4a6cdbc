/*
 * Tests the e-book menu, the user's books, reading and listening. Home's e-book category opens the
 * menu, which leads to my books and to the store. A book rented with points through basket and
 * payment joins the list. A user without books sees the empty state. A book reopens at its
 * bookmarked page in a generated three-page PDF. The listen dialog speaks a book's text one
 * sentence at a time, and a second book's dialog uses a new speech engine.
 */
package tr.brirovex.bilgepuan.ebook;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.basket.BasketDetail;
import tr.brirovex.bilgepuan.activities.basket.PaymentType;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.activities.eBook.MainEBook;
import tr.brirovex.bilgepuan.activities.eBook.MyBook;
import tr.brirovex.bilgepuan.activities.eBook.ShowReport;
import tr.brirovex.bilgepuan.activities.eBook.StoreBook;
import tr.brirovex.bilgepuan.backend.Row;
import tr.brirovex.bilgepuan.extras.DatabaseHelper;

/** The e-book menu, my books, reading a PDF at its saved page, listening. */
public class MyBooksTest extends EBookTestBase {

    @Test
    public void homesEBookCategoryOpensTheMenuOfMyBooksAndTheStore() throws Exception {
        logIn("1");
        MainActivity home = open(MainActivity.class);
        final RecyclerView categories = home.findViewById(R.id.rvProducts);
        // The grid is ready once it has one cell per home_categories row.
        waitUntil("home categories", () -> count(categories) == backend.table("home_categories").size());
        Row eBooks = backend.table("home_categories").find("seque", "SEGUEFOREBOOKVIEW");
        // The row's table index is its grid position, and the click must go to the cell's row_grid
        // child.
        cell(categories, backend.table("home_categories").indexOf(eBooks)).findViewById(R.id.row_grid).performClick();
        MainEBook menu = next(home, MainEBook.class);
        // The menu stays open, so both tiles are tapped on it; next checks the class of each
        // activity started.
        menu.findViewById(R.id.layBook).performClick();
        next(menu, MyBook.class);
        menu.findViewById(R.id.layStore).performClick();
        next(menu, StoreBook.class);
    }

    @Test
    public void aBookRentedInTheStoreWithPointsJoinsMyBooks() throws Exception {
        logIn("1");
        StoreBook store = open(StoreBook.class);
        final RecyclerView books = store.findViewById(R.id.rvBooks);
        waitUntil("store", () -> count(books) == 2);
        // The second store book is product 102, the one whose rent price and name are checked
        // below.
        cell(books, 1).performClick();
        ProductDetail detail = next(store, ProductDetail.class);
        detail.findViewById(R.id.tvKirala).performClick();
        detail.findViewById(R.id.btnAdd).performClick();
        // The backend's cart table proves the item was added, and the tvCount label proves the
        // screen took it in.
        waitUntil("in the basket", () -> backend.table("cart").size() == 1);
        waitUntil("basket count", () -> "1".equals(((TextView) detail.findViewById(R.id.tvCount)).getText().toString()));
        detail.findViewById(R.id.layBasket).performClick();
        final BasketDetail basket = next(detail, BasketDetail.class);
        waitUntil("basket", () -> count(basket.findViewById(R.id.rvBasket)) == 1);
        basket.findViewById(R.id.btnOnay).performClick();
        final PaymentType payment = next(basket, PaymentType.class);
        final RecyclerView methods = payment.findViewById(R.id.rvBasket);
        waitUntil("payment methods", () -> count(methods) == 4);
        // laySec is tapped again on each poll until the address picker has items, since they
        // arrive later.
        waitUntil("addresses", () -> {
            payment.findViewById(R.id.laySec).performClick();
            return ((ListView) ((ViewGroup) payment.findViewById(R.id.picker_ui_view)).getChildAt(0)).getCount() > 0;
        });
        ListView addresses = (ListView) ((ViewGroup) payment.findViewById(R.id.picker_ui_view)).getChildAt(0);
        addresses.performItemClick(null, 0, 0);
        // The second payment method's logo opens a dialog with an amount field.
        cell(methods, 1).findViewById(R.id.imgLogo).performClick();
        Dialog points = null;
        // Of the shown dialogs, the last one with etAmount is kept, so earlier dialogs without it
        // don't matter.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            points = shown.findViewById(R.id.etAmount) != null ? shown : points;
        }
        ((EditText) points.findViewById(R.id.etAmount)).setText(backend.table("products").find("id", "102").get("rent_price"));
        points.findViewById(R.id.btnSave).performClick();
        payment.findViewById(R.id.btnOnay).performClick();
        // The order is done once the payment screen starts its next activity.
        waitUntil("order", () -> shadowOf(payment).peekNextStartedActivity() != null);

        final RecyclerView list = open(MyBook.class).findViewById(R.id.rvMajor);
        // User 1 starts with two books, so the rental makes three and the new one is the last, at
        // position 2.
        waitUntil("my books", () -> count(list) == 3);
        assertEquals(backend.table("products").find("id", "102").get("name"), title(list, 2));
    }

    @Test
    public void aUserWithoutBooksSeesTheEmptyState() throws Exception {
        // User 2 owns no books.
        logIn("2");
        final MyBook screen = open(MyBook.class);
        waitUntil("empty state", () -> screen.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.findViewById(R.id.layTrue).getVisibility());
    }

    @Test
    public void aBookOpensAtTheBookmarkedPage() throws Exception {
        // The PDF is stored under the file name in product 101's row, so opening that book loads
        // three empty pages.
        backend.putFile(backend.table("products").find("id", "101").get("file"), pdfOfPages(3));
        logIn("1");
        MyBook books = open(MyBook.class);
        final RecyclerView list = books.findViewById(R.id.rvMajor);
        waitUntil("my books", () -> count(list) == 2);
        cell(list, 0).findViewById(R.id.layRead).performClick();
        // Peeking keeps the intent so the same screen can be reopened with it later; next then
        // takes it.
        Intent read = shadowOf(books).peekNextStartedActivity();
        final ShowReport report = next(books, ShowReport.class);
        final PDFView pdf = report.findViewById(R.id.pdf);
        waitUntil("first page", () -> "1".equals(page(pdf)));

        swipeUp(pdf);
        assertEquals("2", page(pdf));
        assertEquals(View.VISIBLE, report.findViewById(R.id.imgStatus).getVisibility());
        report.findViewById(R.id.layShare).performClick();
        waitUntil("bookmark shown", () -> report.findViewById(R.id.imgStatus1).getVisibility() == View.VISIBLE);
        // The label showed page 2 when the bookmark was saved, and the database holds "1", so the
        // stored page is zero-based.
        assertEquals("1", new DatabaseHelper(app()).questionDetail(101).get("book_current_pages"));

        final PDFView again = open(ShowReport.class, read).findViewById(R.id.pdf);
        // Reopening with the same intent must land on label 2, which is the saved index 1 plus
        // one.
        waitUntil("reopened at the bookmark", () -> "2".equals(page(again)));
    }

    @Test
    public void listeningSpeaksTheBooksTextSentenceBySentence() throws Exception {
        logIn("1");
        MyBook books = open(MyBook.class);
        final RecyclerView list = books.findViewById(R.id.rvMajor);
        waitUntil("my books", () -> count(list) == 2);
        cell(list, 0).findViewById(R.id.layListen).performClick();
        waitUntil("listen dialog", () -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvName) != null);
        final Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(title(list, 0), ((TextView) dialog.findViewById(R.id.tvName)).getText().toString());

        dialog.findViewById(R.id.btnPlay).performClick();
        waitUntil("speech engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != null);
        // The test hands the init result to the engine's listener itself before checking what was
        // spoken.
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        String text = backend.table("ebooks").find("productId", "101").get("listen");
        // Spoken pieces match the listen text split on periods; for "A. B." the list is "A" and "
        // B", since split drops trailing empty strings.
        assertEquals(Arrays.asList(text.split("\\.")), tts().getSpokenTextList());

        // Closed while speaking: the next book's dialog plays on its first tap.
        dialog.findViewById(R.id.close).performClick();
        // Keeping the first engine lets the wait below see that a new one was created.
        final TextToSpeech first = ShadowTextToSpeech.getLastTextToSpeechInstance();
        cell(list, 1).findViewById(R.id.layListen).performClick();
        waitUntil("second dialog", () -> ShadowDialog.getLatestDialog() != dialog
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnPlay) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnPlay).performClick();
        waitUntil("second engine", () -> ShadowTextToSpeech.getLastTextToSpeechInstance() != first);
        tts().getOnInitListener().onInit(TextToSpeech.SUCCESS);
        text = backend.table("ebooks").find("productId", "103").get("listen");
        assertEquals(Arrays.asList(text.split("\\.")), tts().getSpokenTextList());
    }

    private static ShadowTextToSpeech tts() {
        // The shadow of the most recently created engine.
        TextToSpeech last = ShadowTextToSpeech.getLastTextToSpeechInstance();
        return shadowOf(last);
    }

    /** The page number the viewer's page label shows (the label of the latest load). */
    private static String page(PDFView pdf) {
        // Returns null if no DefaultScrollHandle child exists, which the waits treat as not ready;
        // if there are several, the last one wins.
        String page = null;
        for (int i = 0; i < pdf.getChildCount(); i++) {
            if (pdf.getChildAt(i) instanceof DefaultScrollHandle) {
                page = ((TextView) pdf.getChildAt(i)).getText().toString();
            }
        }
        return page;
    }

    private static void swipeUp(View view) {
        long t = SystemClock.uptimeMillis();
        // Three touch points at x 100, going up from y 600 to y 200, 10 ms apart: down, then move,
        // then up.
        float[] ys = {600, 400, 200};
        for (int i = 0; i < ys.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == ys.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + 10 * i, action, 100, ys[i], 0);
            view.dispatchTouchEvent(event);
            // Each obtained event is recycled after dispatch.
            event.recycle();
        }
    }

    /** A plain PDF document with the given number of empty pages. */
    private static byte[] pdfOfPages(int pages) {
        StringBuilder kids = new StringBuilder();
        StringBuilder objects = new StringBuilder();
        // Object 1 is the catalog, 2 the page tree, and pages take numbers 3 on; for 3 pages the
        // kids are "3 0 R 4 0 R 5 0 R " and Count is 3.
        for (int i = 0; i < pages; i++) {
            kids.append(i + 3).append(" 0 R ");
            objects.append(i + 3).append(" 0 obj\n<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] >>\nendobj\n");
        }
        String pdf = "%PDF-1.4\n1 0 obj\n<< /Type /Catalog /Pages 2 0 R >>\nendobj\n2 0 obj\n<< /Type /Pages /Kids ["
                + kids + "] /Count " + pages + " >>\nendobj\n" + objects + "trailer\n<< /Root 1 0 R >>\n%%EOF\n";
        // The text is all ASCII, so US_ASCII gives one byte per character.
        return pdf.getBytes(StandardCharsets.US_ASCII);
    }
}
