/*
 * Drives the basket, promotion-code and address screens through Robolectric and checks both what
 * they show and what they write to the backend tables. Each test starts with user 1 logged in and
 * two cart rows: product 2 as salesType 0 and product 101 as salesType 1. The basket therefore
 * opens at a count of 2 and a total of 80 TL. Screens are reached by clicks, the next activity is
 * taken with next, and replies are awaited with waitUntil before asserting.
 */
package tr.brirovex.bilgepuan.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.bMagazine.MainBMagazine;
import tr.brirovex.bilgepuan.activities.basket.AddAddress;
import tr.brirovex.bilgepuan.activities.basket.AddressActivity;
import tr.brirovex.bilgepuan.activities.basket.BasketDetail;
import tr.brirovex.bilgepuan.activities.basket.MyPromotions;
import tr.brirovex.bilgepuan.backend.Row;

/** The basket, promotion codes and delivery addresses. */
public class BasketTest extends StoreTestSupport {

    /**
     * Runs before every test; the two cart rows give the count of 2 that openBasket waits for.
     */
    @Before
    public void pupilWithABasket() {
        logIn("1");
        inBasket("2", "0");
        inBasket("101", "1");
    }

    private BasketDetail openBasket() throws Exception {
        MainBMagazine magazine = open(MainBMagazine.class);
        // Waits for the count of 2 from the two seeded rows, so the basket is opened only after
        // the magazine has read the cart.
        waitUntil("basket count", () -> "2".equals(text(magazine.getWindow().getDecorView(), R.id.tvCount)));
        magazine.findViewById(R.id.layBasket).performClick();
        BasketDetail basket = next(magazine, BasketDetail.class);
        // count returns 0 while the list has no adapter, so this also covers the moment before the
        // basket's reply sets one.
        waitUntil("basket", () -> count(basket, R.id.rvBasket) > 0);
        return basket;
    }

    /**
     * Reads the total from the whole window rather than from a row.
     */
    private static String total(BasketDetail basket) {
        return text(basket.getWindow().getDecorView(), R.id.tvTotol);
    }

    @Test
    public void basketShowsItemsAndTotalAndRemovesAnItemInEditMode() throws Exception {
        BasketDetail basket = openBasket();
        assertEquals(2, count(basket, R.id.rvBasket));
        assertEquals("80 TL", total(basket));
        assertEquals("Kalem Seti (12 renk)", text(row(basket, R.id.rvBasket, 0), R.id.tvName));
        assertEquals("35", text(row(basket, R.id.rvBasket, 0), R.id.tvCost));
        // Outside edit mode each row's remove button is hidden; tapping layDelete below makes it
        // usable.
        assertEquals(View.GONE, row(basket, R.id.rvBasket, 0).findViewById(R.id.ibRemove).getVisibility());

        basket.findViewById(R.id.layDelete).performClick();
        row(basket, R.id.rvBasket, 0).findViewById(R.id.ibRemove).performClick();
        waitUntil("one item left", () -> count(basket, R.id.rvBasket) == 1);
        // Taking the removed 35 TL row from 80 TL leaves 45 TL, and the cart table losing a row
        // shows the removal reached the backend.
        assertEquals("45 TL", total(basket));
        assertEquals(1, backend.table("cart").size());
    }

    @Test
    public void promotionsListBothTabsAndAnAppliedCodeLowersTheBasketTotal() throws Exception {
        BasketDetail basket = openBasket();
        basket.findViewById(R.id.proCode).performClick();
        MyPromotions promotions = next(basket, MyPromotions.class);
        waitUntil("usable codes", () -> count(promotions, R.id.rvPoint) == 2);
        // lay2 and lay1 switch between the used and usable tabs, which refill the same rvPoint
        // list: 2 usable codes, 1 used.
        promotions.findViewById(R.id.lay2).performClick();
        waitUntil("used codes", () -> count(promotions, R.id.rvPoint) == 1);
        assertEquals("Kitap kampanyası", text(row(promotions, R.id.rvPoint, 0), R.id.tvTitle));
        // A used code hides its tvName control, the same control that applies a usable code
        // further down.
        assertEquals(View.GONE, row(promotions, R.id.rvPoint, 0).findViewById(R.id.tvName).getVisibility());
        promotions.findViewById(R.id.lay1).performClick();
        waitUntil("usable codes again", () -> count(promotions, R.id.rvPoint) == 2);

        row(promotions, R.id.rvPoint, 0).findViewById(R.id.tvName).performClick();
        // Applying a code closes the promotions screen and marks promotion 1 as applied.
        waitUntil("code applied", promotions::isFinishing);
        assertEquals("1", backend.table("promotions").find("id", "1").get("applied"));
        BasketDetail again = openBasket();
        // A freshly opened basket shows the code's effect: 80 TL before, 70 TL after, a 10 TL cut.
        assertEquals("70 TL", total(again));
    }

    @Test
    public void aCodeTheBasketDoesNotReachIsRefused() throws Exception {
        BasketDetail basket = openBasket();
        basket.findViewById(R.id.proCode).performClick();
        MyPromotions promotions = next(basket, MyPromotions.class);
        waitUntil("usable codes", () -> count(promotions, R.id.rvPoint) == 2);
        // "Yaz indirimi" needs a basket of 100 TL; this one is 80 TL
        row(promotions, R.id.rvPoint, 1).findViewById(R.id.tvName).performClick();
        // The refusal comes as a toast naming the 100 TL minimum; the screen stays open and
        // promotion 2 stays unapplied.
        waitUntil("refusal", () -> toast() != null && toast().contains("100 TL"));
        assertFalse(promotions.isFinishing());
        assertEquals("", backend.table("promotions").find("id", "2").get("applied"));
    }

    @Test
    public void addressesAreListedAddedEditedAndDeleted() throws Exception {
        // Built with a controller rather than open, so the same screen can be paused and resumed
        // later to reload its list.
        ActivityController<AddressActivity> screen = Robolectric.buildActivity(AddressActivity.class).setup();
        AddressActivity list = screen.get();
        waitUntil("addresses", () -> count(list, R.id.rvMajor) == 2);
        assertEquals("Ev", text(row(list, R.id.rvMajor, 0), R.id.tvName));

        list.findViewById(R.id.layNew).performClick();
        AddAddress add = next(list, AddAddress.class);
        type(add, R.id.editName, "Dede");
        type(add, R.id.editFull, "Lale Sok. No:7");
        type(add, R.id.editCity, "İzmir");
        type(add, R.id.editSubCity, "Bornova");
        add.findViewById(R.id.btnSave).performClick();
        waitUntil("saved", add::isFinishing);
        // The saved row carries the logged-in user's id, 1, though no field for it was typed.
        Row added = backend.table("addresses").find("name", "Dede");
        assertEquals("1", added.get("userId"));
        assertEquals("Bornova", added.get("subCity"));

        row(list, R.id.rvMajor, 0).findViewById(R.id.row).performClick();
        AddAddress edit = next(list, AddAddress.class);
        // Tapping a row opens the same form, filled from the tapped address.
        assertEquals("Atatürk Cad. No:5 D:3", ((EditText) edit.findViewById(R.id.editFull)).getText().toString());
        type(edit, R.id.editName, "Evim");
        edit.findViewById(R.id.btnSave).performClick();
        waitUntil("edited", edit::isFinishing);
        assertEquals("Evim", backend.table("addresses").find("id", "1").get("name"));
        // Only the name was changed; address 1 keeps its stored latitude after the save.
        assertEquals("40.9903", backend.table("addresses").find("id", "1").get("latitude"));

        // The list shows the added address only after this pause and resume, when its count goes
        // from 2 to 3.
        screen.pause().resume();
        waitUntil("three addresses", () -> count(list, R.id.rvMajor) == 3);
        row(list, R.id.rvMajor, 1).findViewById(R.id.layDelete).performClick();
        waitUntil("deleted", () -> count(list, R.id.rvMajor) == 2);
        // Row 1 is address 2 here, and the delete removes it from the backend.
        assertEquals(null, backend.table("addresses").find("id", "2"));
    }

    @Test
    public void theLastAddressDeletedLeavesAnEmptyList() throws Exception {
        // Leaving a single address lets the test delete the last one and see the list reach 0.
        backend.table("addresses").delete("id", "2");
        AddressActivity list = open(AddressActivity.class);
        waitUntil("address", () -> count(list, R.id.rvMajor) == 1);
        row(list, R.id.rvMajor, 0).findViewById(R.id.layDelete).performClick();
        waitUntil("empty", () -> count(list, R.id.rvMajor) == 0);
    }

    @Test
    public void anAddressWithoutItsCityIsRefusedBeforeItIsSent() throws Exception {
        AddressActivity list = open(AddressActivity.class);
        list.findViewById(R.id.layNew).performClick();
        AddAddress add = next(list, AddAddress.class);
        type(add, R.id.editName, "Dede");
        type(add, R.id.editFull, "Lale Sok. No:7");
        type(add, R.id.editSubCity, "Bornova");
        add.findViewById(R.id.btnSave).performClick();
        // The missing city is flagged on its own field and the form stays open.
        assertNotNull(((EditText) add.findViewById(R.id.editCity)).getError());
        assertFalse(add.isFinishing());
        // Waits for any outstanding reply; no toast afterwards shows that no request left the
        // form.
        waitForReplies();
        assertNull("nothing was sent, so no reply", toast());
    }

    /**
     * Sets a field's text directly, without key events.
     */
    private static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }
}
