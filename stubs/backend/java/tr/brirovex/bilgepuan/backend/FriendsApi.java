package tr.brirovex.bilgepuan.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of friends, requests, blocking, people search and chat, computed from the
 * in-memory state and the request.
 *
 * Tables (data block "friends and chat"): [friend_requests] id | fromId | toId | status (0 waiting,
 * 1 accepted, 2 declined) | date; [friends] userId | friendId | date, one row each way; [blocks]
 * userId | blockedId | date. People are the pupils (type 1) of [users].
 */
final class FriendsApi {

    static final String OK = "OK";
    static final String ERROR = "ERROR";

    private FriendsApi() {
    }

    static void register(Backend b) {
        b.on("createSendFriendRequest", r -> sendFriendRequest(b, r));
    }

    /** userId asks friendUserId to be friends; part1 status, part2 the message the app toasts. */
    private static Reply sendFriendRequest(Backend b, Request r) {
        String me = r.text("userId");
        String other = r.text("friendUserId");
        boolean en = english(r);
        Row person = b.table("users").find("id", other);
        if (person == null || me.equals(other) || b.table("users").find("id", me) == null) {
            return Reply.of(ERROR, en ? "User not found." : "Kullanıcı bulunamadı.");
        }
        if (blocked(b, me, other)) {
            return Reply.of(ERROR, en ? "You cannot send a request to this user." : "Bu kullanıcıya istek gönderemezsiniz.");
        }
        if (friends(b, me, other)) {
            return Reply.of(ERROR, en ? "You are already friends." : "Zaten arkadaşsınız.");
        }
        if (waiting(b, me, other) != null || waiting(b, other, me) != null) {
            return Reply.of(ERROR, en ? "A friend request is already waiting." : "Bekleyen bir arkadaşlık isteği var.");
        }
        b.table("friend_requests").insert("id", b.nextId("friend_requests"), "fromId", me, "toId", other,
                "status", "0", "date", now());
        return Reply.of(OK, en ? "Your friend request has been sent." : "Arkadaşlık isteğiniz gönderildi.");
    }

    /** True when either of the two blocked the other. */
    static boolean blocked(Backend b, String a, String c) {
        return b.table("blocks").find(row -> row.get("userId").equals(a) && row.get("blockedId").equals(c)
                || row.get("userId").equals(c) && row.get("blockedId").equals(a)) != null;
    }

    /** True when a is c's friend. */
    static boolean friends(Backend b, String a, String c) {
        return b.table("friends").find(row -> row.get("userId").equals(a) && row.get("friendId").equals(c)) != null;
    }

    /** The waiting request from a to c, or null. */
    static Row waiting(Backend b, String from, String to) {
        return b.table("friend_requests").find(row -> row.get("fromId").equals(from)
                && row.get("toId").equals(to) && row.get("status").equals("0"));
    }

    /** The app sends language "2" for English, "1" (or "" before the splash screen) for Turkish. */
    private static boolean english(Request r) {
        return "2".equals(r.text("languageId"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
