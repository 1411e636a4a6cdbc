package tr.brirovex.bilgepuan.backend;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of friends, requests,
 * blocking, people search and chat, computed from the in-memory state and the request.
 *
 * Tables (data block "friends and chat"): [friend_requests] id | fromId | toId | status (0 waiting,
 * 1 accepted, 2 declined) | date; [friends] userId | friendId | date, one row each way; [blocks]
 * userId | blockedId | date; [friendship_settings] + [user_settings] userId | settingId | value;
 * [chat_messages] id | senderId | receiverId | text | date | read. People are the pupils (type 1)
 * of [users]; a block either way hides the two from each other.
 */
final class FriendsApi {

    static final String OK = "OK";
    static final String ERROR = "ERROR";
    /** The switch of [friendship_settings] that hides a profile from search and random lists. */
    static final String HIDE_PROFILE = "4";
    private static final Locale TR = new Locale("tr");
    private static final Random RANDOM = new Random();
    /** People shown at once by the random list (a 3-column grid). */
    private static final int RANDOM_COUNT = 9;

    private FriendsApi() {
    }

    static void register(Backend b) {
        b.on("createSendFriendRequest", r -> sendFriendRequest(b, r));
        b.on("createGetFriendsDataListRequest", r -> friendList(b, r));
        b.on("createSendRemoveUserRequest", r -> removeFriend(b, r));
        b.on("createSendBlockUserRequest", r -> block(b, r));
        b.on("createGetFriendshipSettingsDataListRequest", r -> settings(b, r));
        b.on("createSendCloseSetttingRequest", r -> setSetting(b, r));
        b.on("createGetFriendRequestsRequest", r -> requests(b, r));
        b.on("createSendAcceptRejectFriendRequest", r -> answerRequest(b, r));
        b.on("createRemoveFriendRequest", r -> cancelRequest(b, r));
        b.on("createGetBlockedFriendListRequest", r -> blockedList(b, r));
        b.on("createGetSearchingResultRequest", r -> search(b, r));
        b.on("createGetRandomPeopleListRequest", r -> randomPeople(b, r));
        b.on("createGetFriendListForChatRequest", r -> conversations(b, r));
        b.on("createGetFriendListForNewChatRequest", r -> friendsForNewChat(b, r));
        b.on("getChatMessages", r -> chatMessages(b, r));
        b.on("getChatStatus", r -> chatStatus(b, r));
        b.on("sendChatMessage", r -> sendChatMessage(b, r));
    }

    /**
     * My friends (none blocked either way): userId, name, city, photo, unread messages from them,
     * blocked "0", their hidden-profile switch, "1" when we have a conversation; part2 the number
     * of requests waiting for me, part3 my own hidden-profile switch.
     */
    private static Reply friendList(Backend b, Request r) {
        String me = r.text("userId");
        List<List<String>> rows = new ArrayList<>();
        for (Row person : friendsOf(b, me)) {
            String id = person.get("id");
            rows.add(list(id, fullName(person), person.get("city"), b.fileUrl(person.get("photo")),
                    "" + unread(b, id, me), "0", setting(b, id, HIDE_PROFILE),
                    messagesBetween(b, me, id).isEmpty() ? "0" : "1"));
        }
        return Reply.of(Reply.join(rows), "" + requestsTo(b, me).size(), setting(b, me, HIDE_PROFILE));
    }

    /** Ends the friendship both ways. */
    private static Reply removeFriend(Backend b, Request r) {
        String me = r.text("userId");
        String other = r.text("friendUserId");
        boolean en = english(r);
        if (!friends(b, me, other)) {
            return Reply.of(ERROR, en ? "You are not friends." : "Arkadaş değilsiniz.");
        }
        Table friends = b.table("friends");
        friends.removeIf(row -> row.get("userId").equals(me) && row.get("friendId").equals(other)
                || row.get("userId").equals(other) && row.get("friendId").equals(me));
        return Reply.of(OK, en ? "Removed from your friends." : "Arkadaşlarınızdan çıkarıldı.");
    }

    /** status "1" blocks friendUserId, "0" lifts my block. */
    private static Reply block(Backend b, Request r) {
        String me = r.text("userId");
        String other = r.text("friendUserId");
        boolean en = english(r);
        if (b.table("users").find("id", other) == null || me.equals(other)) {
            return Reply.of(ERROR, en ? "User not found." : "Kullanıcı bulunamadı.");
        }
        Table blocks = b.table("blocks");
        blocks.removeIf(row -> row.get("userId").equals(me) && row.get("blockedId").equals(other));
        if ("1".equals(r.text("status"))) {
            blocks.insert("userId", me, "blockedId", other, "date", now());
            return Reply.of(OK, en ? "User blocked." : "Kullanıcı engellendi.");
        }
        return Reply.of(OK, en ? "Block lifted." : "Engel kaldırıldı.");
    }

    /**
     * The settings menu: name, image, type, badge (requests waiting for me on the requests row,
     * the people I block on the blocked row), switch value, setting id, segue.
     */
    private static Reply settings(Backend b, Request r) {
        String me = r.text("userId");
        boolean en = english(r);
        List<List<String>> rows = new ArrayList<>();
        for (Row s : b.table("friendship_settings")) {
            int badge = 0;
            if (s.get("segue").equals("PRESENTMODALFOREQUESTVIEW")) {
                badge = requestsTo(b, me).size();
            } else if (s.get("segue").equals("PRESENTMODALFORBLOCKSVIEW")) {
                badge = b.table("blocks").findAll("userId", me).size();
            }
            rows.add(list(s.get(en ? "nameEn" : "name"), b.fileUrl(s.get("image")), s.get("type"), "" + badge,
                    setting(b, me, s.get("id")), s.get("id"), s.get("segue")));
        }
        return Reply.of(Reply.join(rows));
    }

    /** Turns switch `index` on ("1") or off ("0") for userId. */
    private static Reply setSetting(Backend b, Request r) {
        String me = r.text("userId");
        String id = r.text("index");
        Row s = b.table("friendship_settings").find("id", id);
        if (s == null || !s.get("type").equals("2")) {
            return Reply.of(ERROR);
        }
        Table values = b.table("user_settings");
        values.removeIf(row -> row.get("userId").equals(me) && row.get("settingId").equals(id));
        values.insert("userId", me, "settingId", id, "value", "1".equals(r.text("active")) ? "1" : "0");
        return Reply.of(OK);
    }

    /**
     * option "1": the requests waiting for me (the sender's id); "2": those I sent that wait (the
     * receiver's id). Row: request id, user id, name, status text, photo.
     */
    private static Reply requests(Backend b, Request r) {
        String me = r.text("userId");
        boolean en = english(r);
        boolean received = !"2".equals(r.text("option"));
        List<List<String>> rows = new ArrayList<>();
        for (Row request : received ? requestsTo(b, me) : requestsFrom(b, me)) {
            Row person = b.table("users").find("id", request.get(received ? "fromId" : "toId"));
            String status = received ? (en ? "wants to be your friend" : "arkadaşın olmak istiyor")
                    : (en ? "waiting for an answer" : "yanıt bekleniyor");
            rows.add(list(request.get("id"), person.get("id"), fullName(person), status,
                    b.fileUrl(person.get("photo"))));
        }
        return Reply.of(Reply.join(rows));
    }

    /** The receiver (fromId) accepts (option "1") or declines ("2") the request from toId. */
    private static Reply answerRequest(Backend b, Request r) {
        String me = r.text("fromId");
        String sender = r.text("toId");
        boolean en = english(r);
        Row request = b.table("friend_requests").find("id", r.text("requestId"));
        if (request == null || !request.get("status").equals("0") || !request.get("toId").equals(me)
                || !request.get("fromId").equals(sender) || blocked(b, me, sender)) {
            return Reply.of(ERROR, en ? "This request is no longer waiting." : "Bu istek artık beklemiyor.");
        }
        if ("1".equals(r.text("option"))) {
            request.set("status", "1");
            if (!friends(b, me, sender)) {
                b.table("friends").insert("userId", me, "friendId", sender, "date", now());
                b.table("friends").insert("userId", sender, "friendId", me, "date", now());
            }
            return Reply.of(OK, en ? "You are friends now." : "Artık arkadaşsınız.");
        }
        request.set("status", "2");
        return Reply.of(OK, en ? "Request declined." : "İstek reddedildi.");
    }

    /** The sender withdraws a waiting request (the app sends its id and the receiver's id). */
    private static Reply cancelRequest(Backend b, Request r) {
        boolean en = english(r);
        Row request = b.table("friend_requests").find("id", r.text("requestId"));
        if (request == null || !request.get("status").equals("0") || !request.get("toId").equals(r.text("toId"))) {
            return Reply.of(ERROR, en ? "This request is no longer waiting." : "Bu istek artık beklemiyor.");
        }
        b.table("friend_requests").remove(request);
        return Reply.of(OK, en ? "Request withdrawn." : "İstek geri alındı.");
    }

    /** The people I block: id, name, photo, "1" (switch on), date of the block. */
    private static Reply blockedList(Backend b, Request r) {
        List<List<String>> rows = new ArrayList<>();
        for (Row block : b.table("blocks").findAll("userId", r.text("userId"))) {
            Row person = b.table("users").find("id", block.get("blockedId"));
            rows.add(list(person.get("id"), fullName(person), b.fileUrl(person.get("photo")), "1", block.get("date")));
        }
        return Reply.of(Reply.join(rows));
    }

    /** Pupils whose name holds searchText, of the gender chosen: userId, name, city, photo. */
    private static Reply search(Backend b, Request r) {
        String me = r.text("userId");
        String text = r.text("searchText").toLowerCase(TR);
        List<List<String>> rows = new ArrayList<>();
        for (Row person : strangers(b, me, r.text("gender"))) {
            if (fullName(person).toLowerCase(TR).contains(text)) {
                rows.add(list(person.get("id"), fullName(person), person.get("city"), b.fileUrl(person.get("photo"))));
            }
        }
        return Reply.of(Reply.join(rows));
    }

    /** Up to RANDOM_COUNT pupils in random order, of the gender chosen: id, name, city, photo. */
    private static Reply randomPeople(Backend b, Request r) {
        List<Row> people = strangers(b, r.text("userId"), r.text("gender"));
        Collections.shuffle(people, RANDOM);
        List<List<String>> rows = new ArrayList<>();
        for (Row person : people.subList(0, Math.min(RANDOM_COUNT, people.size()))) {
            rows.add(list(person.get("id"), fullName(person), person.get("city"), b.fileUrl(person.get("photo"))));
        }
        return Reply.of(Reply.join(rows));
    }

    /**
     * My conversations, latest first, with people not blocked either way (word filters by name):
     * id, name, last message (Base64 twice, as the app sends and reads it), photo, unread count.
     */
    private static Reply conversations(Backend b, Request r) {
        String me = r.text("userId");
        String word = r.text("word").toLowerCase(TR);
        Map<String, Row> last = new LinkedHashMap<>();
        List<Row> messages = new ArrayList<>(b.table("chat_messages").findAll(row ->
                row.get("senderId").equals(me) || row.get("receiverId").equals(me)));
        Collections.reverse(messages);
        for (Row message : messages) {
            String other = message.get("senderId").equals(me) ? message.get("receiverId") : message.get("senderId");
            last.putIfAbsent(other, message);
        }
        List<List<String>> rows = new ArrayList<>();
        for (Map.Entry<String, Row> entry : last.entrySet()) {
            Row person = b.table("users").find("id", entry.getKey());
            if (person == null || blocked(b, me, entry.getKey()) || !fullName(person).toLowerCase(TR).contains(word)) {
                continue;
            }
            rows.add(list(entry.getKey(), fullName(person), base64(base64(entry.getValue().get("text"))),
                    b.fileUrl(person.get("photo")), "" + unread(b, entry.getKey(), me)));
        }
        return Reply.of(Reply.join(rows));
    }

    /**
     * My friends to start a chat with: id, name, details (city), photo, gender, city. The app's
     * reply class requires a non-empty part1, so with no friends the reply does not parse and the
     * screen stays empty.
     */
    private static Reply friendsForNewChat(Backend b, Request r) {
        List<List<String>> rows = new ArrayList<>();
        for (Row person : friendsOf(b, r.text("userId"))) {
            rows.add(list(person.get("id"), fullName(person), person.get("city"), b.fileUrl(person.get("photo")),
                    person.get("gender"), person.get("city")));
        }
        return Reply.of(Reply.join(rows));
    }

    /**
     * The conversation of senderId (me) with receiverId, oldest first: type "1" mine / "2" theirs,
     * date, text, id. Their messages count as read from now on. part2 the status.
     */
    private static Reply chatMessages(Backend b, Request r) {
        String me = r.text("senderId");
        String other = r.text("receiverId");
        List<List<String>> rows = new ArrayList<>();
        for (Row message : messagesBetween(b, me, other)) {
            boolean mine = message.get("senderId").equals(me);
            if (!mine) {
                message.set("read", "1");
            }
            rows.add(list(mine ? "1" : "2", message.get("date"), message.get("text"), message.get("id")));
        }
        return Reply.of(Reply.join(rows), OK);
    }

    /** How many of my (senderId) messages receiverId has not read yet. */
    private static Reply chatStatus(Backend b, Request r) {
        return Reply.of("" + unread(b, r.text("senderId"), r.text("receiverId")));
    }

    /** Stores a message (sent Base64 twice) between two friends that do not block each other. */
    private static Reply sendChatMessage(Backend b, Request r) {
        String me = r.text("senderId");
        String other = r.text("receiverId");
        boolean en = english(r);
        String text = decode(r.text("message")).trim();
        if (text.isEmpty()) {
            return Reply.of(ERROR, en ? "The message is empty." : "Mesaj boş.");
        }
        if (blocked(b, me, other) || !friends(b, me, other)) {
            return Reply.of(ERROR, en ? "You cannot write to this user." : "Bu kullanıcıya mesaj gönderemezsiniz.");
        }
        b.table("chat_messages").insert("id", b.nextId("chat_messages"), "senderId", me, "receiverId", other,
                "text", text, "date", now(), "read", "0");
        return Reply.of(OK, en ? "Message sent." : "Mesaj gönderildi.");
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

    /** The [users] rows of my friends that neither side blocks. */
    static List<Row> friendsOf(Backend b, String me) {
        List<Row> people = new ArrayList<>();
        for (Row friend : b.table("friends").findAll("userId", me)) {
            Row person = b.table("users").find("id", friend.get("friendId"));
            if (person != null && !blocked(b, me, person.get("id"))) {
                people.add(person);
            }
        }
        return people;
    }

    /**
     * Pupils I may ask to be friends: not me, not my friends, no block either way, no request
     * waiting between us, profile not hidden; gender "1" women, "2" men, else all.
     */
    private static List<Row> strangers(Backend b, String me, String gender) {
        String wanted = "1".equals(gender) ? "2" : "2".equals(gender) ? "1" : "";
        List<Row> people = new ArrayList<>();
        for (Row person : b.table("users")) {
            String id = person.get("id");
            if (person.get("type").equals("1") && !id.equals(me) && !friends(b, me, id) && !blocked(b, me, id)
                    && waiting(b, me, id) == null && waiting(b, id, me) == null
                    && !setting(b, id, HIDE_PROFILE).equals("1")
                    && (wanted.isEmpty() || person.get("gender").equals(wanted))) {
                people.add(person);
            }
        }
        return people;
    }

    /** Requests waiting for me, from people not blocked either way. */
    private static List<Row> requestsTo(Backend b, String me) {
        return b.table("friend_requests").findAll(row -> row.get("toId").equals(me) && row.get("status").equals("0")
                && !blocked(b, me, row.get("fromId")));
    }

    /** Requests I sent that wait, to people not blocked either way. */
    private static List<Row> requestsFrom(Backend b, String me) {
        return b.table("friend_requests").findAll(row -> row.get("fromId").equals(me) && row.get("status").equals("0")
                && !blocked(b, me, row.get("toId")));
    }

    private static List<Row> messagesBetween(Backend b, String a, String c) {
        return b.table("chat_messages").findAll(row -> row.get("senderId").equals(a) && row.get("receiverId").equals(c)
                || row.get("senderId").equals(c) && row.get("receiverId").equals(a));
    }

    /** Messages from `from` to `to` that `to` has not read. */
    private static int unread(Backend b, String from, String to) {
        return b.table("chat_messages").findAll(row -> row.get("senderId").equals(from)
                && row.get("receiverId").equals(to) && row.get("read").equals("0")).size();
    }

    /** The user's value of a switch of [friendship_settings], "0" when never set. */
    private static String setting(Backend b, String user, String settingId) {
        Row value = b.table("user_settings").find(row -> row.get("userId").equals(user)
                && row.get("settingId").equals(settingId));
        return value == null ? "0" : value.get("value");
    }

    private static String fullName(Row person) {
        return (person.get("name") + " " + person.get("surname")).trim();
    }

    private static List<String> list(String... values) {
        List<String> list = new ArrayList<>();
        Collections.addAll(list, values);
        return list;
    }

    private static String base64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    private static String decode(String base64) {
        return new String(Base64.getMimeDecoder().decode(base64), StandardCharsets.UTF_8);
    }

    /** The app sends language "2" for English, "1" (or "" before the splash screen) for Turkish. */
    private static boolean english(Request r) {
        return "2".equals(r.text("languageId"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
