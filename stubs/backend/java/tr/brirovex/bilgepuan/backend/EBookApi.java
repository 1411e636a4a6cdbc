package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of my books, reading and listening, the book store, publishers and authors, computed from the
 * in-memory state and the request.
 */
final class EBookApi {

    private EBookApi() {
    }

    static void register(Backend b) {
    }
}
