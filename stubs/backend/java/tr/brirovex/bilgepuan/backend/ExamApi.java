package tr.brirovex.bilgepuan.backend;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of exams, rankings, guardian and agenda, computed from the
 * in-memory state and the request.
 */
final class ExamApi {

    private ExamApi() {
    }

    static void register(Backend b) {
    }
}
