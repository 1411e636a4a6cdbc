package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of store, magazine, product detail, basket, promotions, addresses, payment and orders, computed from the
 * in-memory state and the request.
 */
final class StoreApi {

    private StoreApi() {
    }

    static void register(Backend b) {
        // Product page: titles and prices as the product's type calls for (a book is bought or rented).
        b.on("createProductDetailRequest", r -> {
            Row p = b.table("products").find("id", r.text("productId"));
            if (p == null) {
                return Reply.of("", "", "", "", "", "");
            }
            boolean book = p.get("type").equals("1");
            String about = book ? "<p><b>" + p.get("author") + "</b>, " + p.get("publisher") + "</p>" : "";
            return Reply.of(book ? "Satın al" : "Fiyat", book ? "Kirala" : "Puan",
                    p.get("price") + " TL", book ? p.get("rent_price") + " TL" : p.get("point") + " Puan",
                    "<html><body>" + about + p.get("description") + "</body></html>", p.get("type"));
        });
    }
}
