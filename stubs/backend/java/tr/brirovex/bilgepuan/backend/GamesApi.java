package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of games menu, duels, fill the blank and word matching, computed from the
 * in-memory state and the request.
 */
final class GamesApi {

    private GamesApi() {
    }

    static void register(Backend b) {
    }
}
