package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of profile, contact, info/contract texts, help, rules, help requests, order history, points and targets, computed from the
 * in-memory state and the request.
 */
final class MenuApi {

    private MenuApi() {
    }

    static void register(Backend b) {
    }
}
