/*
 * Registers request handlers on the given Backend that answer the store, magazine, basket,
 * promotion, address, payment and order requests from its in-memory tables, reading the app's
 * fields through r.text and returning a Reply whose part order is what the app reads. Basket
 * prices flow through one chain: linePrice gives a line's price, subtotal adds the lines of the
 * user's cart, and total subtracts the discount of the promotion whose applied flag is "1", not
 * going below 0. The basket, payment and order handlers all use total, so the amount the app sends
 * with an order must equal the total it was last shown, or the order is refused. Placing an order
 * checks the cart, the amount, the address and the payment method in turn. It then takes card,
 * point or other payment, writes the order and the books now owned, clears the cart and marks the
 * applied promotion used. Failures answer "ERROR" and a message, padded with empty parts where the
 * handler's success reply has more.
 */
package tr.brirovex.bilgepuan.backend;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of store, magazine,
 * product detail, basket, promotions, addresses, payment and orders, computed from the in-memory
 * state and the request. Card payment is a billing service: declined unless
 * Backend.approveCardPayments (set by test code only). Paying with points is the app's own rule.
 */
final class StoreApi {

    private static final String ERROR = "ERROR";
    private static final Locale TR = new Locale("tr", "TR");

    private StoreApi() {
    }

    static void register(Backend b) {
        // Store main screen: categories with their products (id, name, image, price1, unit, price2, unit), slider images.
        b.on("createbStoreBookDataRequest", r -> {
            List<List<String>> categories = new ArrayList<>();
            for (Row c : b.table("store_categories")) {
                List<List<String>> products = new ArrayList<>();
                for (Row p : b.table("products").findAll(p -> p.get("type").equals("2") && p.get("category").equals(c.get("id")))) {
                    products.add(Arrays.asList(p.get("id"), p.get("name"), b.fileUrl(p.get("image")),
                            p.get("price"), "TL", p.get("point"), "Puan"));
                }
                categories.add(Arrays.asList(c.get("id"), c.get("name"), Reply.joinLines(products)));
            }
            List<String> slider = new ArrayList<>();
            for (Row s : b.table("store_slider")) {
                slider.add(b.fileUrl(s.get("image")));
            }
            return Reply.of(Reply.join(categories), String.join(Reply.COLUMNS, slider));
        });

        // Store menu: the top titles, and the sub-titles of one title with their products (id, name, image, price, point).
        b.on("createbStoreDataRequest", r -> {
            List<List<String>> subTitles = new ArrayList<>();
            for (Row s : b.table("store_subtitles").findAll("title", r.text("titleId"))) {
                List<List<String>> products = new ArrayList<>();
                for (Row p : b.table("products").findAll("subtitle", s.get("id"))) {
                    products.add(Arrays.asList(p.get("id"), p.get("name"), b.fileUrl(p.get("image")),
                            p.get("price") + " TL", p.get("point") + " Puan"));
                }
                // a sub-title without products is sent as id and name only
                subTitles.add(products.isEmpty() ? Arrays.asList(s.get("id"), s.get("name"))
                        : Arrays.asList(s.get("id"), s.get("name"), Reply.joinLines(products)));
            }
            return Reply.of(Reply.join(Table.pick(b.table("store_titles"), "id", "name")), Reply.join(subTitles));
        });

        // Product page: titles and prices as the product's type calls for (a book is bought or rented).
        b.on("createProductDetailRequest", r -> {
            Row p = b.table("products").find("id", r.text("productId"));
            if (p == null) {
                return Reply.of("", "", "", "", "", "");
            }
            boolean book = isBook(p);
            String about = book ? "<p><b>" + p.get("author") + "</b>, " + p.get("publisher") + "</p>" : "";
            return Reply.of(book ? "Satın al" : "Fiyat", book ? "Kirala" : "Puan",
                    p.get("price") + " TL", book ? p.get("rent_price") + " TL" : p.get("point") + " Puan",
                    "<html><body>" + about + p.get("description") + "</body></html>", p.get("type"));
        });

        // Magazine: pages (image, products of the page: id, name, publisher, image, title1, count1, title2, count2), issue date.
        b.on("createMagazineRequest", r -> {
            List<List<String>> pages = new ArrayList<>();
            for (Row page : b.table("magazine")) {
                List<List<String>> products = new ArrayList<>();
                for (String id : page.get("products").split(",")) {
                    Row p = b.table("products").find("id", id.trim());
                    if (p != null) {
                        products.add(Arrays.asList(p.get("id"), p.get("name"), p.get("publisher"), b.fileUrl(p.get("image")),
                                "Fiyat", p.get("price") + " TL", "Puan", p.get("point")));
                    }
                }
                pages.add(Arrays.asList(b.fileUrl(page.get("image")), Reply.joinLines(products)));
            }
            return Reply.of(Reply.join(pages), new SimpleDateFormat("MMMM yyyy", TR).format(new Date()), "");
        });

        // Adds one product to the basket: a store product again raises its quantity, a book again changes buy/rent.
        b.on("createCartCountRequest", r -> {
            String user = r.text("userId");
            Row p = b.table("products").find("id", r.text("productId"));
            if (p == null) {
                return Reply.of(ERROR, "Ürün bulunamadı.");
            }
            String salesType = isBook(p) ? (r.text("basketType").equals("2") ? "2" : "1") : "0";
            int quantity = Math.max(1, parseInt(r.text("quantity")));
            Table cart = b.table("cart");
            Row row = cart.find(c -> c.get("userId").equals(user) && c.get("productId").equals(p.get("id")));
            if (row == null) {
                cart.insert("id", cart.nextId(), "userId", user, "productId", p.get("id"), "salesType", salesType, "quantity", quantity);
            } else if (isBook(p)) {
                row.set("salesType", salesType);
            } else {
                row.set("quantity", row.getInt("quantity") + quantity);
            }
            return Reply.of("OK", "Ürün sepete eklendi.");
        });

        // Basket: items (id, name, image, price, salesType), total after the applied promotion, item count, discount, unit.
        b.on("createCartRequest", r -> {
            String user = r.text("userId");
            List<List<String>> items = new ArrayList<>();
            int count = 0;
            for (Row c : cart(b, user)) {
                Row p = b.table("products").find("id", c.get("productId"));
                items.add(Arrays.asList(c.get("id"), p.get("name"), b.fileUrl(p.get("image")),
                        String.valueOf(linePrice(c, p)), c.get("salesType")));
                count += c.getInt("quantity");
            }
            Row promotion = appliedPromotion(b, user);
            return Reply.of(Reply.join(items), String.valueOf(total(b, user)), String.valueOf(count),
                    promotion == null ? "0" : promotion.get("discount"), "TL", "");
        });

        b.on("createRemoveCartRequest", r -> {
            String user = r.text("userId");
            String id = r.text("mediaId");
            if (!b.table("cart").removeIf(c -> c.get("id").equals(id) && c.get("userId").equals(user))) {
                return Reply.of(ERROR, "Ürün sepette yok.");
            }
            return Reply.of("OK", "Ürün sepetten çıkarıldı.");
        });

        // Promotion codes: tab "0" the usable ones ("0" = can be applied, "1" = already applied), tab "1" the used ones.
        b.on("createPromotionDetailRequest", r -> {
            boolean used = r.text("type").equals("1");
            List<List<String>> rows = new ArrayList<>();
            for (Row p : b.table("promotions").findAll("userId", r.text("userId"))) {
                if (p.get("status").equals("1") == used) {
                    rows.add(Arrays.asList(p.get("id"), p.get("title"), p.get("detail"), p.get("date"),
                            used || p.get("applied").equals("1") ? "1" : "0"));
                }
            }
            return Reply.of(Reply.join(rows));
        });

        // Applies a promotion to the basket: the user's own, unused code, for a basket of at least its minimum amount.
        b.on("createSendPromotionDetailRequest", r -> {
            String user = r.text("userId");
            Row p = b.table("promotions").find(x -> x.get("id").equals(r.text("promotionId")) && x.get("userId").equals(user));
            if (p == null) {
                return Reply.of(ERROR, "Geçersiz promosyon kodu.");
            }
            if (p.get("status").equals("1")) {
                return Reply.of(ERROR, "Bu kod daha önce kullanıldı.");
            }
            int subtotal = subtotal(b, user);
            if (subtotal == 0) {
                return Reply.of(ERROR, "Sepetiniz boş.");
            }
            if (subtotal < p.getInt("min_amount")) {
                return Reply.of(ERROR, "Bu kod için sepet tutarı en az " + p.get("min_amount") + " TL olmalı.");
            }
            b.table("promotions").update("userId", user, "applied", "");
            p.set("applied", "1");
            return Reply.of("OK", "Kod uygulandı.");
        });

        // The basket total and the payment methods (type, name, methot: "0" disabled).
        b.on("createPaymmentRequest", r -> Reply.of(String.valueOf(total(b, r.text("userId"))),
                Reply.join(Table.pick(b.table("payment_methods"), "type", "name", "methot"))));

        b.on("createUsePointRequest", r -> {
            Row u = b.table("users").find("id", r.text("userId"));
            return Reply.of(u == null ? "0" : u.get("points"));
        });

        // Addresses: id, name, full address, city, district, note, latitude, longitude.
        b.on("createGetAddressRequest", r -> Reply.of(Reply.join(Table.pick(
                b.table("addresses").findAll("userId", r.text("userId")),
                "id", "name", "full", "city", "subCity", "exp", "latitude", "longitude"))));

        b.on("createSendAddressRequest", r -> {
            String user = r.text("userId");
            String id = r.text("addressId");
            if (!b.table("addresses").removeIf(a -> a.get("id").equals(id) && a.get("userId").equals(user))) {
                return Reply.of(ERROR, "Adres bulunamadı.");
            }
            return Reply.of("OK", "Adres silindi.");
        });

        // Adds (id "-1") or changes one of the user's addresses; name, full address, city and district are required.
        b.on("createSetAddressRequest", r -> {
            String user = r.text("userId");
            for (String field : new String[]{"addressName", "addressFull", "addressCity", "addressSubCity"}) {
                if (r.text(field).trim().isEmpty()) {
                    return Reply.of(ERROR, "Lütfen adresin bütün bilgilerini girin.");
                }
            }
            Table addresses = b.table("addresses");
            Row a;
            if (r.text("addressId").equals("-1")) {
                a = addresses.insert("id", addresses.nextId(), "userId", user);
            } else {
                a = addresses.find(x -> x.get("id").equals(r.text("addressId")) && x.get("userId").equals(user));
                if (a == null) {
                    return Reply.of(ERROR, "Adres bulunamadı.");
                }
            }
            a.set("name", r.text("addressName")).set("full", r.text("addressFull")).set("city", r.text("addressCity"))
                    .set("subCity", r.text("addressSubCity")).set("exp", r.text("addressExp"))
                    .set("latitude", r.text("latitude")).set("longitude", r.text("longitude"));
            return Reply.of("OK", "Adres kaydedildi.");
        });

        // Places the order of the basket: card (billing stand-in), points (must equal the total, and be had) or another method.
        b.on("createSendOrderRequest", r -> {
            String user = r.text("userId");
            List<Row> cart = cart(b, user);
            if (cart.isEmpty()) {
                return Reply.of(ERROR, "Sepetiniz boş.", "", "", "");
            }
            int total = total(b, user);
            if (parseInt(r.text("amount")) != total) {
                return Reply.of(ERROR, "Sepet tutarı değişti, lütfen sepetinizi kontrol edin.", "", "", "");
            }
            Row address = b.table("addresses").find(a -> a.get("id").equals(r.text("addressId")) && a.get("userId").equals(user));
            if (address == null) {
                return Reply.of(ERROR, "Teslimat adresi bulunamadı.", "", "", "");
            }
            String type = r.text("paymentType");
            Row method = b.table("payment_methods").find("type", type);
            if (method == null || method.get("methot").equals("0")) {
                return Reply.of(ERROR, "Bu ödeme yöntemi kullanılamıyor.", "", "", "");
            }
            Row u = b.table("users").find("id", user);
            String status = "Hazırlanıyor";
            boolean paid = true;
            boolean secure = false;
            if (type.equals("2")) {
                String[] card = decode(r.text("ccNumber"), 5).split(",");
                if (card.length != 6 || card[0].replaceAll("\\D", "").length() < 12) {
                    return Reply.of(ERROR, "Kart bilgileri eksik.", "", "", "");
                }
                if (!Backend.approveCardPayments) {
                    return Reply.of(ERROR, "Ödeme bankanız tarafından onaylanmadı.", "", "", "");
                }
                secure = !method.get("secure_over").isEmpty() && total > method.getInt("secure_over");
            } else if (type.equals("4")) {
                if (parseInt(r.text("point")) != total) {
                    return Reply.of(ERROR, "Kullanılacak puan sepet tutarına eşit olmalı.", "", "", "");
                }
                if (u == null || u.getInt("points") < total) {
                    return Reply.of(ERROR, "Puanınız yetersiz.", "", "", "");
                }
                u.set("points", u.getInt("points") - total);
                Table history = b.table("point_history");
                history.insert("id", history.nextId(), "userId", user, "type", "1", "point", total,
                        "name", "Alışveriş", "date", new SimpleDateFormat("dd.MM.yyyy", TR).format(new Date()));
            } else {
                status = "Ödeme bekleniyor";
                paid = false;
            }
            Table orders = b.table("orders");
            int id = orders.nextId();
            String number = "BP" + (100000 + id);
            StringBuilder detail = new StringBuilder();
            for (Row c : cart) {
                Row p = b.table("products").find("id", c.get("productId"));
                detail.append("<p>").append(p.get("name")).append(c.get("salesType").equals("2") ? " (kiralık)" : "")
                        .append(" x").append(c.get("quantity")).append(": ").append(linePrice(c, p)).append(" TL</p>");
                if (isBook(p) && paid) {
                    // a book is had once paid for; one already had stays once: bought wins over rented
                    Row owned = b.table("user_books").find(x -> x.get("userId").equals(user) && x.get("productId").equals(p.get("id")));
                    if (owned == null) {
                        b.table("user_books").insert("userId", user, "productId", p.get("id"), "type", c.get("salesType"));
                    } else if (c.get("salesType").equals("1")) {
                        owned.set("type", "1");
                    }
                }
            }
            orders.insert("id", id, "userId", user, "date", new SimpleDateFormat("dd.MM.yyyy", TR).format(new Date()),
                    "number", number, "total", total, "status", status, "payment", type, "addressId", address.get("id"),
                    "detail", detail.toString());
            b.table("cart").removeIf(c -> c.get("userId").equals(user));
            Row promotion = appliedPromotion(b, user);
            if (promotion != null) {
                promotion.set("status", "1").set("applied", "");
            }
            String message = "<h3>Siparişiniz alındı</h3><p>Sipariş numaranız: " + number + "</p>" + detail
                    + "<p>Toplam: " + total + " TL</p>" + Reply.FIELDS + number;
            String page = "";
            if (secure) {
                // the bank's 3-D Secure page: confirming goes to the shop's done page, cancelling back with a message
                b.putFile("payment_done.php", "<html><body><p>Ödeme tamamlandı.</p></body></html>".getBytes(StandardCharsets.UTF_8));
                page = encode("<h3>3-D Secure</h3><p>" + number + " için " + total + " TL ödemeyi onaylayın.</p>"
                        + "<p><a href=\"" + b.fileUrl("payment_done.php") + "?order=" + number + "\">Onayla</a></p>"
                        + "<p><a href=\"" + b.fileUrl("payment_fail.php") + "?msg=" + URLEncoder.encode("Ödeme iptal edildi", "UTF-8") + "\">İptal</a></p>", 5);
            }
            return Reply.of("OK", message, number, String.valueOf(total), page);
        });
    }

    private static boolean isBook(Row product) {
        return product.get("type").equals("1");
    }

    private static List<Row> cart(Backend b, String user) {
        return b.table("cart").findAll("userId", user);
    }

    /** A basket line's price: a rented book its rent price, else price times quantity. */
    private static int linePrice(Row cartRow, Row product) {
        if (cartRow.get("salesType").equals("2")) {
            return product.getInt("rent_price");
        }
        return product.getInt("price") * Math.max(1, cartRow.getInt("quantity"));
    }

    private static int subtotal(Backend b, String user) {
        int sum = 0;
        for (Row c : cart(b, user)) {
            sum += linePrice(c, b.table("products").find("id", c.get("productId")));
        }
        return sum;
    }

    private static Row appliedPromotion(Backend b, String user) {
        return b.table("promotions").find(p -> p.get("userId").equals(user) && p.get("applied").equals("1"));
    }

    /** The basket's subtotal less the applied promotion, never below 0. */
    private static int total(Backend b, String user) {
        Row promotion = appliedPromotion(b, user);
        return Math.max(0, subtotal(b, user) - (promotion == null ? 0 : promotion.getInt("discount")));
    }

    private static int parseInt(String text) {
        try {
            return (int) Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static String decode(String text, int times) {
        for (int i = 0; i < times; i++) {
            text = new String(Base64.getMimeDecoder().decode(text), StandardCharsets.UTF_8);
        }
        return text;
    }

    private static String encode(String text, int times) {
        for (int i = 0; i < times; i++) {
            text = Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
        }
        return text;
    }
}
