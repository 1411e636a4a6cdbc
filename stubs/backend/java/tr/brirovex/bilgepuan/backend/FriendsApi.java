package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of friends, requests, blocking, people search and chat, computed from the
 * in-memory state and the request.
 */
final class FriendsApi {

    private FriendsApi() {
    }

    static void register(Backend b) {
    }
}
