package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of start and home replies, notifications, feedback, QR code, computed from the
 * in-memory state and the request.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend b) {
    }
}
