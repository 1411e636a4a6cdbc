/*
 * Walks a basket to the payment screen and checks each way of paying against what lands in the
 * orders, users, point_history, cart and user_books tables. pay seeds the cart, goes magazine →
 * basket → PaymentType, keeps the payment screen's controller in screen for a later pause and
 * resume, and picks the first address. choose then taps a method row by its position, and started
 * polls for the activity the screen launches. Card payments depend on the static
 * Backend.approveCardPayments flag, which the card tests set.
 */
package tr.brirovex.bilgepuan.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import tr.brirovex.bilgepuan.R;
import tr.brirovex.bilgepuan.activities.MainActivity;
import tr.brirovex.bilgepuan.activities.bMagazine.MainBMagazine;
import tr.brirovex.bilgepuan.activities.basket.BasketDetail;
import tr.brirovex.bilgepuan.activities.basket.OnlinePayActivity;
import tr.brirovex.bilgepuan.activities.basket.PaymentType;
import tr.brirovex.bilgepuan.activities.basket.SalesContractActivity;
import tr.brirovex.bilgepuan.activities.basket.SuccessPayActivity;
import tr.brirovex.bilgepuan.backend.Backend;

/** The payment screen, paying with points, by card and by another method. */
public class PaymentTest extends StoreTestSupport {

    /**
     * Set by pay, so a test can pause and resume the payment screen, as when coming back from the
     * contract.
     */
    private ActivityController<PaymentType> screen;

    /**
     * Positions of the four method rows in rvBasket; row 0 is asserted to be the card, and pay
     * waits for exactly four rows.
     */
    private static final int CARD = 0, POINTS = 1, TRANSFER = 2, CASH_ON_DELIVERY = 3;

    @Before
    public void pupil() {
        logIn("1");
    }

    /** From the magazine's basket button through the basket to payment, with the address chosen. */
    private PaymentType pay(String... products) throws Exception {
        // Every product goes in as salesType 0; rows a test inserted before calling pay stay in
        // the cart as well.
        for (String product : products) {
            inBasket(product, "0");
        }
        MainBMagazine magazine = open(MainBMagazine.class);
        waitUntil("basket count", () -> !"".equals(text(magazine.getWindow().getDecorView(), R.id.tvCount)));
        magazine.findViewById(R.id.layBasket).performClick();
        BasketDetail basket = next(magazine, BasketDetail.class);
        // Compared with the cart table's size, so the wait also covers rows added before pay was
        // called.
        waitUntil("basket", () -> count(basket, R.id.rvBasket) == backend.table("cart").size());
        basket.findViewById(R.id.btnOnay).performClick();
        // The basket's started intent is handed to buildActivity, so the payment screen gets the
        // basket's extras and its controller stays reachable through screen.
        screen = Robolectric.buildActivity(PaymentType.class, shadowOf(basket).getNextStartedActivity()).setup();
        PaymentType payment = screen.get();
        waitUntil("payment methods", () -> count(payment, R.id.rvBasket) == 4);
        // The address picker's list is the first child of picker_ui_view.
        ListView picker = (ListView) ((ViewGroup) payment.findViewById(R.id.picker_ui_view)).getChildAt(0);
        // Each poll clicks laySec and succeeds once the picker holds both addresses; otherwise it
        // clicks again, so a failed poll leaves an even number of clicks behind.
        waitUntil("address picker", () -> {
            payment.findViewById(R.id.laySec).performClick();
            if (picker.getAdapter().getCount() == 2) {
                return true;
            }
            payment.findViewById(R.id.laySec).performClick();
            return false;
        });
        // Chooses the first address, which the screen later shows as "Ev (Kadıköy / İstanbul )".
        picker.performItemClick(null, 0, 0);
        // the user's point balance, which the points dialog offers, has arrived too
        waitForReplies();
        return payment;
    }

    private static void choose(PaymentType payment, int method) {
        row(payment, R.id.rvBasket, method).findViewById(R.id.imgLogo).performClick();
    }

    /**
     * Fills the card form's three fields by child position (number, expiry, security code) and
     * ticks the checkbox.
     */
    private static void enterCard(PaymentType payment) {
        ViewGroup form = payment.findViewById(R.id.creditCardForm);
        ((EditText) form.getChildAt(0)).setText("4111111111111111");
        ((EditText) form.getChildAt(1)).setText("12/39");
        ((EditText) form.getChildAt(2)).setText("123");
        ((CheckBox) payment.findViewById(R.id.checkbox)).setChecked(true);
    }

    private static Intent started(PaymentType payment, String what) throws Exception {
        // A one-element array holds the intent because the lambda cannot assign a local.
        // getNextStartedActivity hands each intent out once, so the poll that finds it must keep
        // it.
        Intent[] next = new Intent[1];
        waitUntil(what, () -> (next[0] = shadowOf(payment).getNextStartedActivity()) != null);
        return next[0];
    }

    @Test
    public void paymentShowsTotalMethodsAddressesAndTheSalesContract() throws Exception {
        PaymentType payment = pay("2", "5");
        View screen = payment.getWindow().getDecorView();
        // Product 2 at 35 TL plus product 5 gives 50 TL, so product 5 costs 15 TL.
        assertEquals("50 TL", text(screen, R.id.tvTotol));
        assertEquals("Kredi kartı", text(row(payment, R.id.rvBasket, CARD), R.id.tvName));
        assertEquals("Ev (Kadıköy / İstanbul )", text(screen, R.id.tvAdress));

        payment.findViewById(R.id.tvContractButton).performClick();
        SalesContractActivity contract = next(payment, SalesContractActivity.class);
        WebView page = contract.findViewById(R.id.webView);
        // The contract text arrives through loadDataWithBaseURL, so the wait reads the last data
        // given to the WebView.
        waitUntil("contract", () -> shadowOf(page).getLastLoadDataWithBaseURL() != null
                && shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Mesafeli Satış Sözleşmesi"));
    }

    @Test
    public void payingWithPointsStoresTheOrderAndLowersThePoints() throws Exception {
        PaymentType payment = pay("2");
        choose(payment, POINTS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // tv2 offers the balance, 250 points, not the 35 TL total.
        assertEquals("250", ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("30");
        dialog.findViewById(R.id.btnSave).performClick();
        // 30 points against a 35 TL basket is refused with the sepet_puan message.
        assertEquals(payment.getString(R.string.sepet_puan), toast());
        // a fraction is no whole number of points, though it starts with the total
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("35.5");
        dialog.findViewById(R.id.btnSave).performClick();
        // The dialog staying open shows that 35.5 was refused as well.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("35");
        dialog.findViewById(R.id.btnSave).performClick();
        // choosing points again offers the balance, not the points just chosen
        choose(payment, POINTS);
        // Even after 35 was accepted, the dialog still offers the balance of 250.
        assertEquals("250", ((TextView) dialog.findViewById(R.id.tv2)).getText().toString());
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("35");
        dialog.findViewById(R.id.btnSave).performClick();
        // reading the contract and coming back keeps the points chosen
        payment.findViewById(R.id.tvContractButton).performClick();
        // Tapping the contract only starts the contract screen; the pause, resume and postResume
        // below stand for coming back from it.
        assertEquals(SalesContractActivity.class.getName(), shadowOf(payment).getNextStartedActivity().getComponent().getClassName());
        screen.pause().resume().postResume();
        waitForReplies();
        payment.findViewById(R.id.btnOnay).performClick();

        Intent success = started(payment, "success page");
        assertEquals(SuccessPayActivity.class.getName(), success.getComponent().getClassName());
        // 250 − 35 leaves 215 points; the history row and the order, stored with payment 4, both
        // carry 35.
        assertEquals("215", backend.table("users").find("id", "1").get("points"));
        assertEquals("35", backend.table("point_history").find("type", "1").get("point"));
        assertEquals("35", backend.table("orders").find("payment", "4").get("total"));
        // A completed order empties the cart.
        assertTrue(backend.table("cart").isEmpty());
    }

    @Test
    public void tooFewPointsAreRefused() throws Exception {
        // With the balance lowered to 20 before pay, the dialog still takes 35, and the refusal
        // comes only on confirming.
        backend.table("users").find("id", "1").set("points", "20");
        PaymentType payment = pay("2");
        choose(payment, POINTS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etAmount)).setText("35");
        dialog.findViewById(R.id.btnSave).performClick();
        payment.findViewById(R.id.btnOnay).performClick();
        waitUntil("refusal", () -> "Puanınız yetersiz.".equals(toast()));
        // The orders table keeps its single existing row and the balance stays at 20.
        assertEquals(1, backend.table("orders").size());
        assertEquals("20", backend.table("users").find("id", "1").get("points"));
    }

    @Test
    public void cardPaymentIsDeclinedUnlessTheBillingStandInApproves() throws Exception {
        PaymentType payment = pay("2");
        choose(payment, CARD);
        // Choosing the card shows the card form, layCredi.
        assertEquals(View.VISIBLE, payment.findViewById(R.id.layCredi).getVisibility());
        enterCard(payment);
        payment.findViewById(R.id.btnOnay).performClick();
        waitUntil("declined", () -> "Ödeme bankanız tarafından onaylanmadı.".equals(toast()));
        // With approval off, the decline adds no order and starts no screen.
        assertEquals(1, backend.table("orders").size());
        assertNull(shadowOf(payment).getNextStartedActivity());

        // With the static flag on, a second confirm on the same screen succeeds; the new order is
        // id 2 with payment 2.
        Backend.approveCardPayments = true;
        payment.findViewById(R.id.btnOnay).performClick();
        assertEquals(SuccessPayActivity.class.getName(), started(payment, "success").getComponent().getClassName());
        assertEquals("2", backend.table("orders").find("id", "2").get("payment"));
    }

    @Test
    public void aLargeCardPaymentGoesThrough3DSecureToTheSuccessPage() throws Exception {
        Backend.approveCardPayments = true;
        // Product 1 takes the card payment through the 3-D Secure page, where product 2 above went
        // straight to success.
        PaymentType payment = pay("1");
        choose(payment, CARD);
        enterCard(payment);
        payment.findViewById(R.id.btnOnay).performClick();
        Intent intent = started(payment, "3-D Secure page");
        OnlinePayActivity online = open(OnlinePayActivity.class, intent);

        // The page's HTML is Base64-wrapped five times; each pass of the MIME decoder removes one
        // layer.
        String html = intent.getStringExtra(OnlinePayActivity.EXTRA_HTML);
        for (int i = 0; i < 5; i++) {
            html = new String(Base64.getMimeDecoder().decode(html), StandardCharsets.UTF_8);
        }
        // Finds the link to payment_done.php in the decoded page.
        Matcher done = Pattern.compile("href=\"([^\"]*payment_done\\.php[^\"]*)\"").matcher(html);
        assertTrue(html, done.find());
        WebView web = online.findViewById(R.id.webView);
        // Handing that URL to the WebViewClient stands for the page navigating there, which makes
        // the online screen start the success page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, done.group(1));
        Intent success = shadowOf(online).getNextStartedActivity();
        assertEquals(SuccessPayActivity.class.getName(), success.getComponent().getClassName());
        // The success page's HTML carries the order reference the test expects.
        assertTrue(success.getStringExtra("extra.Html").contains("BP100002"));
    }

    @Test
    public void anotherMethodStoresTheOrderAndTheSuccessPageReturnsHome() throws Exception {
        // A rented book (salesType 2) goes in first, so the order covers it and product 5.
        inBasket("104", "2");
        PaymentType payment = pay("5");
        choose(payment, TRANSFER);
        payment.findViewById(R.id.btnOnay).performClick();
        SuccessPayActivity success = open(SuccessPayActivity.class, started(payment, "success"));
        // Transfer leaves the new order, id 2, waiting for payment, and the rented book is not
        // added to user_books yet.
        assertEquals("Ödeme bekleniyor", backend.table("orders").find("id", "2").get("status"));
        assertNull("unpaid: the rented book is not given yet", backend.table("user_books").find("productId", "104"));
        success.findViewById(R.id.bDone).performClick();
        // bDone on the success page starts MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(success).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDisabledMethodCannotBeChosen() throws Exception {
        PaymentType payment = pay("5");
        // Row 3 can be tapped, but confirming shows the addreserror2 toast and stores no order.
        choose(payment, CASH_ON_DELIVERY);
        payment.findViewById(R.id.btnOnay).performClick();
        assertEquals(payment.getString(R.string.addreserror2), toast());
        assertEquals(1, backend.table("orders").size());
        // tapping it after another method keeps that one chosen
        choose(payment, TRANSFER);
        choose(payment, CASH_ON_DELIVERY);
        // Tapping the disabled row after transfer leaves transfer selected.
        assertTrue(row(payment, R.id.rvBasket, TRANSFER).isSelected());
    }
}
