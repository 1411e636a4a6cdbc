/*
 * Checks the store, its menu, the magazine and the product page against the backend's products and
 * cart. Store and magazine are reached from home through fromHome, which taps the home category
 * with the given menu code. The product tests start ProductDetail directly with
 * ProductDetail.start. Lists are read through count and row, pagers through their adapters, and
 * layout forces a full measure so pager pages exist as views.
 */
package tr.brirovex.bilgepuan.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import org.junit.Before;
import org.junit.Test;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.bMagazine.MainBMagazine;
import tr.brirovex.bilgepuan.activities.bStore.BStoreMenu;
import tr.brirovex.bilgepuan.activities.bStore.MainBStore;
import tr.brirovex.bilgepuan.activities.basket.ProductDetail;
import tr.brirovex.bilgepuan.backend.Row;

/** Store, store menu, magazine, product page and adding to the basket. */
public class StoreTest extends StoreTestSupport {

    /**
     * User 1 is logged in; its cart starts empty, as the counts of 1 and 2 after adding show.
     */
    @Before
    public void pupil() {
        logIn("1");
    }

    @Test
    public void storeShowsCategoriesWithPricedProductsAndItsMenuListsASubTitlesProducts() throws Exception {
        MainBStore store = fromHome("SEGUEFORBSTOREVIEW", MainBStore.class);
        // Once the store's reply arrives, the first category shows three products, beside two
        // categories and two pager pages.
        waitUntil("store products", () -> count(store, R.id.rvBooks) == 3);
        assertEquals(2, count(store, R.id.rvTitle));
        assertEquals(2, ((ViewPager) store.findViewById(R.id.viewPager)).getAdapter().getCount());
        View bag = row(store, R.id.rvBooks, 0);
        assertEquals("Kırmızı Sırt Çantası", text(bag, R.id.txtTitle));
        assertEquals("120", text(bag, R.id.price1));
        // second category: the games
        row(store, R.id.rvTitle, 1).findViewById(R.id.row).performClick();
        // The product list is checked right after the tap, with no waitUntil between them.
        assertEquals("Yapboz 500 Parça", text(row(store, R.id.rvBooks, 0), R.id.txtTitle));
        row(store, R.id.rvBooks, 0).findViewById(R.id.row_grid).performClick();
        // The product tap's intent is only inspected, not started, so the store stays the current
        // screen for the menu tap.
        Intent detail = shadowOf(store).getNextStartedActivity();
        assertEquals(ProductDetail.class.getName(), detail.getComponent().getClassName());

        store.findViewById(R.id.layMenu).performClick();
        BStoreMenu menu = next(store, BStoreMenu.class);
        // The menu loads the two sub-titles of the first top title, bags first.
        waitUntil("sub-titles", () -> count(menu, R.id.rvTitle) == 2);
        assertEquals("Çantalar", text(row(menu, R.id.rvTitle, 0), R.id.tvName));
        row(menu, R.id.rvTitle, 1).findViewById(R.id.row).performClick();
        // Tapping sub-title 1 fills rvMajor with its two products, checked without a wait.
        assertEquals(2, count(menu, R.id.rvMajor));
        assertEquals("Kalem Seti (12 renk)", text(row(menu, R.id.rvMajor, 0), R.id.txtTitle));
        row(menu, R.id.rvMajor, 0).findViewById(R.id.row_grid).performClick();
        // The tapped product's id reaches ProductDetail as the extra.Id string.
        assertEquals("2", next(menu, ProductDetail.class).getIntent().getStringExtra("extra.Id"));
        // the second top title: its sub-titles replace the first one's
        row(menu, R.id.rvTitle1, 1).findViewById(R.id.row).performClick();
        waitUntil("toys' sub-titles", () -> "Yapbozlar".equals(text(row(menu, R.id.rvTitle, 0), R.id.tvName)));
    }

    @Test
    public void aSubTitleWithoutProductsIsListedAndShowsTheEmptyPanel() throws Exception {
        // Removes every product of sub-title 1, which the menu still lists; tapping it shows
        // layNull.
        backend.table("products").removeIf(p -> p.get("subtitle").equals("1"));
        BStoreMenu menu = open(BStoreMenu.class);
        waitUntil("sub-titles", () -> count(menu, R.id.rvTitle) == 2);
        row(menu, R.id.rvTitle, 0).findViewById(R.id.row).performClick();
        assertEquals(View.VISIBLE, menu.findViewById(R.id.layNull).getVisibility());
    }

    @Test
    public void magazineShowsPagesAndTheProductsOfEachPageAndOpensOne() throws Exception {
        MainBMagazine magazine = fromHome("SEGUEFORBMAGAZINVIEW", MainBMagazine.class);
        ViewPager pages = magazine.findViewById(R.id.viewPager);
        ViewPager products = magazine.findViewById(R.id.viewPager1);
        // Two magazine pages, three products on each, and a date line that is not empty.
        waitUntil("magazine", () -> pages.getAdapter().getCount() == 2);
        // The first page reads "1 /2" with a space and the second "2/2" without, as the screen
        // writes them.
        assertEquals("1 /2", text(magazine.getWindow().getDecorView(), R.id.tvPageNumber));
        assertEquals(3, products.getAdapter().getCount());
        assertTrue(text(magazine.getWindow().getDecorView(), R.id.tvDate).length() > 0);

        magazine.findViewById(R.id.layIleri).performClick();
        assertEquals("2/2", text(magazine.getWindow().getDecorView(), R.id.tvPageNumber));
        assertEquals(3, products.getAdapter().getCount());
        // A ViewPager creates its page views only when laid out, so layout runs before its
        // children are read.
        layout(magazine);
        // Searches the laid-out children for the puzzle's page, falling back to the last child.
        View page = products.getChildAt(products.getChildCount() - 1);
        for (int i = 0; i < products.getChildCount(); i++) {
            if ("Yapboz 500 Parça".equals(text(products.getChildAt(i), R.id.tvName))) {
                page = products.getChildAt(i);
            }
        }
        assertEquals("Yapboz 500 Parça", text(page, R.id.tvName));
        page.findViewById(R.id.row).performClick();
        ProductDetail detail = next(magazine, ProductDetail.class);
        // The puzzle's product page shows 60 TL once its reply arrives.
        waitUntil("price", () -> "60 TL".equals(text(detail.getWindow().getDecorView(), R.id.tvCost1)));
    }

    @Test
    public void aBookIsRentedIntoTheBasketAndTheCountRisesOnProductAndMagazine() throws Exception {
        MainBStore store = open(MainBStore.class);
        // Starts the product page directly for book 102.
        ProductDetail.start(store, "102", "1", "Şeker Portakalı", backend.fileUrl("orange.jpg"));
        ProductDetail book = next(store, ProductDetail.class);
        View screen = book.getWindow().getDecorView();
        // The book shows 18 TL in tvCost2 and 50 TL under "Satın al", and layForBook is visible.
        waitUntil("book", () -> "18 TL".equals(text(screen, R.id.tvCost2)));
        assertEquals("Satın al", text(screen, R.id.tvTitle1));
        assertEquals("50 TL", text(screen, R.id.tvCost1));
        assertEquals(View.VISIBLE, book.findViewById(R.id.layForBook).getVisibility());
        book.findViewById(R.id.tvKirala).performClick();
        // Tapping tvKirala before btnAdd stores the cart row with salesType 2, and the product
        // page's count rises to 1.
        book.findViewById(R.id.btnAdd).performClick();
        waitUntil("count", () -> "1".equals(text(screen, R.id.tvCount)));
        Row added = backend.table("cart").find("productId", "102");
        assertEquals("2", added.get("salesType"));
        book.findViewById(R.id.layBasket).performClick();
        // With a non-empty cart, the basket button starts BasketDetail.
        assertEquals("tr.brirovex.bilgepuan.activities.basket.BasketDetail",
                shadowOf(book).getNextStartedActivity().getComponent().getClassName());

        MainBMagazine magazine = open(MainBMagazine.class);
        // The magazine reads the same cart, so its count is 1 as well.
        waitUntil("magazine count", () -> "1".equals(text(magazine.getWindow().getDecorView(), R.id.tvCount)));
    }

    @Test
    public void aStoreProductHasNoBuyOrRentAndTheEmptyBasketDoesNotOpen() throws Exception {
        MainBStore store = open(MainBStore.class);
        ProductDetail.start(store, "4", "2", "Satranç Takımı", backend.fileUrl("chess.png"));
        ProductDetail product = next(store, ProductDetail.class);
        waitUntil("product", () -> "90 Puan".equals(text(product.getWindow().getDecorView(), R.id.tvCost2)));
        // A store product priced in points (90 Puan) hides layForBook.
        assertEquals(View.GONE, product.findViewById(R.id.layForBook).getVisibility());
        product.findViewById(R.id.layBasket).performClick();
        // With the cart still empty, the basket button shows the basketerror toast.
        assertEquals(product.getString(R.string.basketerror), toast());
        product.findViewById(R.id.btnAdd).performClick();
        product.findViewById(R.id.btnAdd).performClick();
        // Two taps of btnAdd bring the count to 2, and the row is stored with salesType 0.
        waitUntil("count", () -> "2".equals(text(product.getWindow().getDecorView(), R.id.tvCount)));
        assertEquals("0", backend.table("cart").find("productId", "4").get("salesType"));
    }

    /**
     * Measures and lays out the whole window at exactly 1080×1920, so views created only on layout
     * exist for the test.
     */
    static void layout(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }
}
