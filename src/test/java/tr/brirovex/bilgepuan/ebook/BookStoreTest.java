/*
 * Tests the book store screens. StoreBook shows the slider, the category titles and the books of
 * the chosen category. Tapping a category swaps the books, and tapping a book starts ProductDetail
 * with the product id. From the store's menu, a publisher leads to its authors and an author to
 * their books. A publisher with no books shows the empty-state layout. The expected counts, titles
 * and prices are those of the backend's seeded tables.
 */
package tr.brirovex.bilgepuan.ebook;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Shadows;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.activities.eBook.AuthorBooks;
import tr.brirovex.bilgepuan.activities.eBook.AutorActivity;
import tr.brirovex.bilgepuan.activities.eBook.PublishersActivity;
import tr.brirovex.bilgepuan.activities.eBook.StoreBook;

/** The book store, publishers, their authors and an author's books. */
public class BookStoreTest extends EBookTestBase {

    @Test
    public void storeShowsSliderCategoriesAndBooksAndABookOpensItsDetail() throws Exception {
        logIn("1");
        StoreBook store = open(StoreBook.class);
        final RecyclerView titles = store.findViewById(R.id.rvTitle);
        final RecyclerView books = store.findViewById(R.id.rvBooks);
        // Only the categories are waited for; the slider and the books are asserted right away, so
        // they must be loaded by then.
        waitUntil("categories", () -> count(titles) == 2);
        assertEquals(2, ((ViewPager) store.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals(2, count(books));
        assertEquals("Küçük Prens", title(books, 0));
        // Prices show with a "TL" suffix in the price1values field of the cell.
        assertEquals("45 TL", ((TextView) cell(books, 0).findViewById(R.id.price1values)).getText().toString());

        // The books list is read straight after the tap, so switching category must update it
        // without a further wait.
        cell(titles, 1).performClick();
        assertEquals("Gizemli Ada", title(books, 0));
        cell(books, 0).performClick();
        Intent detail = Shadows.shadowOf(store).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the product id as a string extra under "extra.Id".
        assertEquals("103", detail.getStringExtra("extra.Id"));
    }

    @Test
    public void publisherListLeadsToItsAuthorsAndTheirBooks() throws Exception {
        logIn("1");
        StoreBook store = open(StoreBook.class);
        // The store's layMenu button opens the publishers list.
        store.findViewById(R.id.layMenu).performClick();
        PublishersActivity publishers = next(store, PublishersActivity.class);
        final RecyclerView publisherList = publishers.findViewById(R.id.rvMajor);
        waitUntil("publishers", () -> count(publisherList) == 3);

        // The second publisher is the one with authors in the seeded data.
        cell(publisherList, 1).performClick();
        AutorActivity authors = next(publishers, AutorActivity.class);
        final RecyclerView authorList = authors.findViewById(R.id.rvMajor);
        waitUntil("authors", () -> count(authorList) == 2);
        assertEquals("Jules Verne", ((TextView) cell(authorList, 0).findViewById(R.id.tvName)).getText().toString());

        cell(authorList, 0).performClick();
        AuthorBooks authorBooks = next(authors, AuthorBooks.class);
        final RecyclerView bookList = authorBooks.findViewById(R.id.rvMajor);
        waitUntil("author's books", () -> count(bookList) == 1);
        assertEquals("Gizemli Ada", title(bookList, 0));
    }

    @Test
    public void aPublisherWithoutBooksShowsNoAuthors() throws Exception {
        logIn("1");
        PublishersActivity publishers = open(PublishersActivity.class);
        final RecyclerView publisherList = publishers.findViewById(R.id.rvMajor);
        waitUntil("publishers", () -> count(publisherList) == 3);
        // The third publisher has no books, so its authors screen ends up showing layFalse.
        cell(publisherList, 2).performClick();
        final AutorActivity authors = next(publishers, AutorActivity.class);
        waitUntil("empty state", () -> authors.findViewById(R.id.layFalse).getVisibility() == View.VISIBLE);
    }
}
