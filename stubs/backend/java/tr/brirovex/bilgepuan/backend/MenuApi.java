package tr.brirovex.bilgepuan.backend;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of profile, contact,
 * info/contract texts, help, rules, help requests, order history, points and targets, computed from
 * the in-memory state and the request.
 */
final class MenuApi {

    private static final String DATE = "dd.MM.yyyy";

    private MenuApi() {
    }

    static void register(Backend b) {
        // Contract texts by type: "1" user agreement (sign-up, no user yet), "2" distance sales
        // contract (basket), "3" info page (menu); the text in the asked language, else any.
        b.on("createGetSalesContractRequest", r -> Reply.of(text(b.table("contracts"), "type", r.text("type"), r).get("text")));

        // Profile: name, surname, e-mail and phone as sent; an e-mail another user has is refused.
        b.on("createChangeAccountSettingsRequest", r -> {
            Row user = b.table("users").find("id", r.text("userId"));
            String mail = r.text("email");
            if (user == null) {
                return Reply.of("ERROR", message(b, "no_user", r));
            }
            if (b.table("users").find(u -> u.get("email").equalsIgnoreCase(mail) && u != user) != null) {
                return Reply.of("ERROR", message(b, "mail_taken", r));
            }
            user.set("name", r.text("name")).set("surname", r.text("surname")).set("email", mail)
                    .set("mobile", r.text("mobile"));
            return Reply.of("OK", message(b, "profile_saved", r));
        });

        // Profile photo (multipart): the file is kept and served under a new name, the user's photo
        // becomes that name; part3 is its address.
        b.on("createAddProfileImageRequest", r -> {
            Row user = b.table("users").find("id", r.text("userId"));
            if (user == null || r.fileBytes() == null || r.fileBytes().length == 0) {
                return Reply.of("ERROR", message(b, "no_photo", r), "");
            }
            String original = r.fileName();
            String extension = original.contains(".") ? original.substring(original.lastIndexOf('.')) : ".jpg";
            String name = "profile-" + user.get("id") + "-" + System.nanoTime() + extension;
            b.putFile(name, r.fileBytes());
            user.set("photo", name);
            return Reply.of("OK", message(b, "photo_saved", r), b.fileUrl(name));
        });

        b.on("createContactRequest", r -> Reply.of(Reply.join(Table.pick(b.table("contacts"),
                "id", "name", "city", "adres", "phone", "email", "lat", "lng")), ""));

        b.on("createGetHelpDataListRequest", r -> Reply.of(Reply.join(Table.pick(inLanguage(b.table("help_topics"), r),
                "title", "detail"))));

        b.on("createGetRulesResponseRequest", r -> {
            Row rules = text(b.table("rules"), "page", "rules", r);
            return Reply.of(rules.get("title"), rules.get("text"));
        });

        // A help request: the note is stored with the sender and the date; an empty one is refused.
        b.on("createNoteRequest", r -> {
            String note = r.text("note").trim();
            if (note.isEmpty() || b.table("users").find("id", r.text("userId")) == null) {
                return Reply.of("ERROR", message(b, "note_empty", r));
            }
            b.table("help_requests").insert("id", b.nextId("help_requests"), "userId", r.text("userId"),
                    "note", note, "date", new SimpleDateFormat(DATE, Locale.ROOT).format(new Date()));
            return Reply.of("OK", message(b, "note_saved", r));
        });

        // Orders of the user (or of a guardian's child: the child's id comes as userId), newest first.
        b.on("createOrderHistoryDataRequest", r -> {
            List<Row> orders = b.table("orders").findAll("userId", r.text("userId"));
            List<List<String>> rows = new ArrayList<>();
            for (int i = orders.size() - 1; i >= 0; i--) {
                rows.add(orders.get(i).pick("id", "date", "number", "total", "status", "detail"));
            }
            return Reply.of(Reply.join(rows), "");
        });

        b.on("createPointDataRequest", r -> pointData(b, r));

        // Point movements of the user or child: type "0" earned, "1" spent; part1 is the total.
        b.on("createPointHistoryDetailRequest", r -> {
            Row user = b.table("users").find("id", r.text("userId"));
            List<List<String>> rows = new ArrayList<>();
            for (Row row : b.table("point_history").findAll(x -> x.get("userId").equals(r.text("userId"))
                    && x.get("type").equals(r.text("type")))) {
                rows.add(java.util.Arrays.asList(row.get("id"), row.get("point"), row.get("name"), row.get("date"),
                        b.fileUrl(row.get("image"))));
            }
            return Reply.of(user == null ? "0" : user.get("points"), Reply.join(rows));
        });

        b.on("createTargetHistoryDetailRequest", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (Row target : b.table("targets").findAll("userId", r.text("userId"))) {
                List<String> row = target(b, target, r);
                row.add(message(b, reached(b, target, "point") && reached(b, target, "cert") ? "target_done" : "target_open", r));
                rows.add(row);
            }
            return Reply.of(Reply.join(rows));
        });

        // Every book recommended to the user, the current ones included.
        b.on("createOfferHistoryDetailRequest", r -> Reply.of(Reply.join(offers(b, r.text("userId"), false))));
    }

    /**
     * The points screen: part1 the tab titles, part2 the asked lot: "1" total, "2" the current
     * target, "3" the latest certificate, "4" the recommended books.
     */
    private static Reply pointData(Backend b, Request r) throws ParseException {
        String userId = r.text("userId");
        Row user = b.table("users").find("id", userId);
        String tabs = Reply.join(Table.pick(inLanguage(b.table("point_tabs"), r), "id", "name", "seque"));
        String lot = r.text("lotId");
        String part2 = "";
        if ("1".equals(lot)) {
            part2 = message(b, "point_total", r) + Reply.COLUMNS + (user == null ? "0" : user.get("points"));
        } else if ("2".equals(lot)) {
            List<Row> targets = b.table("targets").findAll("userId", userId);
            List<String> fields = new ArrayList<>();
            if (targets.isEmpty()) {
                for (int i = 0; i < 9; i++) {
                    fields.add(i == 0 ? message(b, "no_target", r) : "-");
                }
            } else {
                fields = target(b, targets.get(targets.size() - 1), r);
            }
            part2 = String.join(Reply.COLUMNS, fields);
        } else if ("3".equals(lot)) {
            List<Row> certificates = b.table("certificates").findAll("userId", userId);
            part2 = certificates.isEmpty()
                    ? message(b, "certificate", r) + Reply.COLUMNS + Reply.COLUMNS + message(b, "no_certificate", r)
                    : String.join(Reply.COLUMNS, certificates.get(certificates.size() - 1).pick("title", "name", "html"));
        } else if ("4".equals(lot)) {
            List<List<String>> books = offers(b, userId, true);
            part2 = message(b, "offers", r) + (books.isEmpty() ? "" : Reply.COLUMNS + Reply.joinLines(books));
        }
        return Reply.of(tabs, part2);
    }

    /**
     * A target's first nine columns (TargetHistoryData order): title, period, its dates, point
     * title, point target, point status image, certificate title, certificate name, its status
     * image. A status is reached when the points earned in the period make the target, and when
     * the user holds the named certificate.
     */
    private static List<String> target(Backend b, Row target, Request r) throws ParseException {
        List<String> row = new ArrayList<>(target.pick("title", "period", "start"));
        row.set(2, target.get("start") + " - " + target.get("end"));
        row.add(target.get("point_title"));
        row.add(target.get("point_target"));
        row.add(b.fileUrl(reached(b, target, "point") ? "target_done.png" : "target_open.png"));
        row.add(target.get("cert_title"));
        row.add(target.get("cert_name"));
        row.add(b.fileUrl(reached(b, target, "cert") ? "target_done.png" : "target_open.png"));
        return row;
    }

    private static boolean reached(Backend b, Row target, String what) throws ParseException {
        String userId = target.get("userId");
        if ("cert".equals(what)) {
            return b.table("certificates").find(c -> c.get("userId").equals(userId)
                    && c.get("name").equals(target.get("cert_name"))) != null;
        }
        SimpleDateFormat format = new SimpleDateFormat(DATE, Locale.ROOT);
        Date start = format.parse(target.get("start"));
        Date end = format.parse(target.get("end"));
        int earned = 0;
        for (Row row : b.table("point_history").findAll(x -> x.get("userId").equals(userId) && x.get("type").equals("0"))) {
            Date date = format.parse(row.get("date"));
            if (!date.before(start) && !date.after(end)) {
                earned += row.getInt("point");
            }
        }
        return earned >= target.getInt("point_target");
    }

    /** Books recommended to the user (all, or only the current ones): id, name, level, point, image. */
    private static List<List<String>> offers(Backend b, String userId, boolean currentOnly) {
        List<List<String>> books = new ArrayList<>();
        for (Row offer : b.table("offers").findAll("userId", userId)) {
            Row book = b.table("products").find("id", offer.get("productId"));
            if (book != null && (!currentOnly || offer.get("current").equals("1"))) {
                books.add(java.util.Arrays.asList(book.get("id"), book.get("name"), book.get("level"),
                        book.get("point"), b.fileUrl(book.get("image"))));
            }
        }
        return books;
    }

    /** A short text of the menu screens ([menu_texts]) in the request's language. */
    private static String message(Backend b, String key, Request r) {
        return text(b.table("menu_texts"), "key", key, r).get("text");
    }

    /** The rows in the request's language, else those in the language of the first row. */
    private static List<Row> inLanguage(Table table, Request r) {
        List<Row> rows = table.findAll("language", r.text("languageId"));
        return rows.isEmpty() && !table.isEmpty() ? table.findAll("language", table.get(0).get("language")) : rows;
    }

    /** The row of the table whose column equals value, in the request's language if there is one. */
    static Row text(Table table, String column, String value, Request r) {
        String language = r.text("languageId");
        Row row = table.find(x -> x.get(column).equals(value) && x.get("language").equals(language));
        if (row == null) {
            row = table.find(column, value);
        }
        return row == null ? new Row() : row;
    }
}
