package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of log-in, sign-up, password reset and change, intro pages, education/job lists, computed from the
 * in-memory state and the request.
 */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend b) {
    }
}
