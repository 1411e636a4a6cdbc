package tr.brirovex.bilgepuan.backend;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of start and home replies,
 * notifications, feedback, QR code, computed from the in-memory state and the request.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(Backend b) {
        b.on("createStartRequest", r -> start(b, r));
        b.on("createInitSrcRequest", r -> initScreen(b, r));
        b.on("createGetNotificationsRequest", r -> Reply.of(Reply.join(urls(b, Table.pick(
                newestFirst(b.table("notifications").findAll("userId", r.text("userId"))),
                "id", "text", "title", "date", "image", "color", "seque"), 4))));
        b.on("createRemoveNotificationRequest", r -> removeNotification(b, r));
        b.on("createFeedBackRequest", r -> Reply.of(Reply.join(Table.pick(b.table("feedback_criteria"), "key", "label"))));
        b.on("createSendFeedBackRequest", r -> sendFeedBack(b, r));
        b.on("createSetUserQRCodeRequest", r -> qrCode(b, r));
    }

    /** A setting of [home_settings] by its key, "" when absent. */
    static String setting(Backend b, String key) {
        Row row = b.table("home_settings").find("key", key);
        return row == null ? "" : row.get("value");
    }

    /** The version sent is older than min_version: part1 is the update detail, else "". */
    private static Reply start(Backend b, Request r) {
        if (compareVersions(r.text("version"), setting(b, "min_version")) >= 0) {
            return Reply.of("");
        }
        return Reply.of(String.join(Reply.FIELDS, setting(b, "update_message"), setting(b, "update_button"),
                setting(b, "update_link"), setting(b, "update_action"), setting(b, "update_can_close")));
    }

    /** Dotted numbers compared part by part ("1.10" > "1.9"); a missing or non-numeric part counts 0. */
    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(number(x, i), number(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The home reply: part1 categories, part5 the user (id, name, surname, photo, points, type; ""
     * when logged out or unknown), part9 the left menu, part10 the slider, part11 the social links,
     * part12/part13 the duel pop-ups (duelInvitation, duelToStart). Parts 2-4 and 6-8 are declared
     * by InitScrResponse but read by nobody: sent empty.
     */
    private static Reply initScreen(Backend b, Request r) {
        Row user = b.table("users").find("id", r.text("userId"));
        String userData = user == null ? "" : String.join(Reply.COLUMNS, user.get("id"), user.get("name"),
                user.get("surname"), b.fileUrl(user.get("photo")), user.get("points"), user.get("type"));
        List<List<String>> categories = urls(b, Table.pick(b.table("home_categories"),
                "id", "title", "image", "seque", "badge", "status"), 2);
        List<List<String>> menu = urls(b, Table.pick(b.table("left_menu"), "id", "name", "icon", "seque", "badge"), 2);
        List<List<String>> slider = urls(b, Table.pick(b.table("home_slider"), "id", "title", "image", "detail"), 2);
        String social = String.join(Reply.COLUMNS, b.fileUrl(setting(b, "facebook")),
                b.fileUrl(setting(b, "twitter")), b.fileUrl(setting(b, "instagram")));
        return Reply.of(Reply.join(categories), "", "", "", userData, "", "", "", Reply.join(menu),
                Reply.join(slider), social, duelInvitation(b, user), duelToStart(b, user));
    }

    /**
     * part12: a duel invitation waiting for this user's answer, "[-]"-joined: senderId, senderName,
     * senderPoint, senderPhoto, duelloId, subjectTitle, requestPoint, description, color. "" = none.
     * The games area fills this from its duel state.
     */
    static String duelInvitation(Backend b, Row user) {
        return user == null ? "" : GamesApi.homeInvitation(b, user.get("id"));
    }

    /**
     * part13: a duel of this user ready to start, "[-]"-joined: duelId, subjectId, senderName,
     * senderPoint, senderPhoto, receiverName, receiverPoint, receiverPhoto, description. "" = none.
     * The games area fills this from its duel state.
     */
    static String duelToStart(Backend b, Row user) {
        return user == null ? "" : GamesApi.homeStartedDuel(b, user.get("id"));
    }

    /** The file names in the given column become the stand-in's addresses of those files. */
    private static List<List<String>> urls(Backend b, List<List<String>> rows, int column) {
        for (List<String> row : rows) {
            row.set(column, b.fileUrl(row.get(column)));
        }
        return rows;
    }

    private static List<Row> newestFirst(List<Row> rows) {
        rows.sort((x, y) -> Integer.compare(y.getInt("id"), x.getInt("id")));
        return rows;
    }

    /** Removes one of the user's own notifications. */
    private static Reply removeNotification(Backend b, Request r) {
        Table notifications = b.table("notifications");
        Row row = notifications.find(n -> n.get("id").equals(r.text("notificationId"))
                && n.get("userId").equals(r.text("userId")));
        if (row == null) {
            return Reply.of("NO", "Bildirim bulunamadı.");
        }
        notifications.remove(row);
        return Reply.of("OK", "Bildirim silindi.");
    }

    /**
     * Stores a feedback: each rated key must be a criterion of [feedback_criteria], with 1 to 5
     * stars; a picked photo is kept and served under its stored name.
     */
    private static Reply sendFeedBack(Backend b, Request r) {
        if (b.table("users").find("id", r.text("userId")) == null) {
            return Reply.of("NO", "Kullanıcı bulunamadı.");
        }
        String rating = r.text("rating");
        for (String line : rating.split("\\[--]")) {
            String[] fields = line.split("\\[-]");
            float stars;
            try {
                stars = fields.length == 2 ? Float.parseFloat(fields[1]) : 0;
            } catch (NumberFormatException e) {
                stars = 0;
            }
            if (b.table("feedback_criteria").find("key", fields[0]) == null || stars < 1 || stars > 5) {
                return Reply.of("NO", "Lütfen her ölçütü 1 ile 5 yıldız arasında puanlayın.");
            }
        }
        int id = b.nextId("feedback");
        String file = "";
        if (r.fileBytes() != null) {
            file = "feedback" + id + "-" + r.fileName();
            b.putFile(file, r.fileBytes());
        }
        b.table("feedback").insert("id", id, "userId", r.text("userId"), "rating", rating,
                "message", r.text("message"), "file", file, "date", now());
        return Reply.of("OK", "Geri bildiriminiz için teşekkür ederiz.");
    }

    /**
     * Issues the user a new QR code (replacing the previous one) for the device; part4 is
     * title[#]explanation, part5 the seconds until the code is renewed.
     */
    private static Reply qrCode(Backend b, Request r) {
        Row user = b.table("users").find("id", r.text("userId"));
        if (user == null) {
            return Reply.of("NO", "Kullanıcı bulunamadı.");
        }
        Table codes = b.table("qr_codes");
        Row own = codes.find("userId", user.get("id"));
        if (own == null) {
            own = codes.insert("userId", user.get("id"));
        }
        String code = "BP-" + user.get("id") + "-" + UUID.randomUUID();
        own.set("deviceId", r.text("deviceId"));
        own.set("issued", now());
        own.set("code", code);
        return Reply.of("OK", "", code, setting(b, "qr_title") + Reply.COLUMNS + setting(b, "qr_explanation"),
                setting(b, "qr_refresh"));
    }

    private static String now() {
        return new SimpleDateFormat("dd.MM.yyyy HH:mm", new Locale("tr")).format(new Date());
    }
}
