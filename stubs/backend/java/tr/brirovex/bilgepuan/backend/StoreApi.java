package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of store, magazine, product detail, basket, promotions, addresses, payment and orders, computed from the
 * in-memory state and the request.
 */
final class StoreApi {

    private StoreApi() {
    }

    static void register(Backend b) {
    }
}
