package tr.brirovex.bilgepuan.backend;

import java.util.Comparator;
import java.util.List;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of log-in, sign-up,
 * password reset and change, intro pages, education/job lists, computed from the in-memory state
 * and the request.
 */
final class AccountApi {

    private static final String OK = "OK";
    private static final String ERROR = "ERROR";

    private AccountApi() {
    }

    static void register(Backend b) {
        b.on("createLoginRequest", r -> login(b, r));
        b.on("createNewAccountRequest", r -> newAccount(b, r));
        b.on("createGetEducationAndJobItemsRequest", r -> Reply.of(titles(b.table("education")), titles(b.table("jobs"))));
        b.on("createPasswordRecoveryRequest", r -> passwordRecovery(b, r));
        b.on("createChangePassRequest", r -> changePassword(b, r));
        b.on("createGetIntroScreenItemsRequest", r -> intro(b, r));
    }

    /** part1 "OK" and part2 the user (8 fields), or part1 "ERROR" and part2 the message. */
    private static Reply login(Backend b, Request r) {
        boolean tr = turkish(r);
        Row user = userByMail(b, r.text("mail"));
        if (user == null) {
            return Reply.of(ERROR, tr ? "Bu e-posta adresiyle kayıtlı bir hesap yok." : "There is no account with this e-mail address.");
        }
        if (!user.get("password").equals(r.text("password"))) {
            return Reply.of(ERROR, tr ? "Şifre yanlış." : "The password is wrong.");
        }
        user.set("token", r.text("token"));
        return Reply.of(OK, String.join(Reply.COLUMNS, user.get("id"), user.get("name"), user.get("surname"),
                user.get("email"), b.fileUrl(user.get("photo")), user.get("mobile"), user.get("gender"),
                user.get("birthday")));
    }

    /** Adds the user unless the e-mail is taken; part3 is the new id. */
    private static Reply newAccount(Backend b, Request r) {
        boolean tr = turkish(r);
        String mail = r.text("mail");
        if (userByMail(b, mail) != null) {
            return Reply.of(ERROR, tr ? "Bu e-posta adresi zaten kullanılıyor." : "This e-mail address is already in use.");
        }
        Table users = b.table("users");
        int id = users.nextId();
        users.insert("id", id, "name", r.text("name"), "surname", r.text("surname"), "email", mail,
                "password", r.text("password"), "mobile", r.text("phoneNumber"), "gender", r.text("gender"),
                "birthday", r.text("birthday"), "type", "1", "points", "0", "education", r.text("education"),
                "job", r.text("job"), "token", r.text("token"));
        return Reply.of(OK, tr ? "Hesabınız oluşturuldu." : "Your account has been created.", String.valueOf(id));
    }

    /** A known e-mail gets a reset request recorded; an unknown one is refused. */
    private static Reply passwordRecovery(Backend b, Request r) {
        boolean tr = turkish(r);
        String mail = r.text("mail").trim();
        Row user = userByMail(b, mail);
        if (user == null) {
            return Reply.of(ERROR, tr ? "Bu e-posta adresiyle kayıtlı bir hesap yok." : "There is no account with this e-mail address.");
        }
        Table resets = b.table("password_resets");
        resets.insert("id", resets.nextId(), "userId", user.get("id"), "email", user.get("email"));
        return Reply.of(OK, (tr ? "Şifre sıfırlama bağlantısı gönderildi: " : "A password reset link has been sent to ")
                + user.get("email"));
    }

    /** The old password must match the user's; then the new one replaces it. */
    private static Reply changePassword(Backend b, Request r) {
        Row user = b.table("users").find("id", r.text("userId"));
        if (user == null || !user.get("password").equals(r.text("oldPassword"))) {
            return Reply.of(ERROR, "The current password is wrong.");
        }
        user.set("password", r.text("newPassword"));
        return Reply.of(OK, "Your password has been changed. Please log in again.");
    }

    /** The intro pages in seque order: image, text (in the requested language). */
    private static Reply intro(Backend b, Request r) {
        List<Row> pages = b.table("intro").findAll(row -> true);
        pages.sort(Comparator.comparingInt(row -> row.getInt("seque")));
        String textColumn = turkish(r) ? "text_tr" : "text";
        StringBuilder part1 = new StringBuilder();
        for (Row page : pages) {
            if (part1.length() > 0) {
                part1.append(Reply.ROWS);
            }
            part1.append(b.fileUrl(page.get("image"))).append(Reply.COLUMNS).append(page.get(textColumn));
        }
        return Reply.of(part1.toString());
    }

    /** The titles of a picker table in seque order, joined with "[#]" as the sign-up screen splits them. */
    private static String titles(Table table) {
        List<Row> rows = table.findAll(row -> true);
        rows.sort(Comparator.comparingInt(row -> row.getInt("seque")));
        StringBuilder items = new StringBuilder();
        for (Row row : rows) {
            if (items.length() > 0) {
                items.append(Reply.COLUMNS);
            }
            items.append(row.get("title"));
        }
        return items.toString();
    }

    private static Row userByMail(Backend b, String mail) {
        return b.table("users").find(row -> row.get("email").equalsIgnoreCase(mail.trim()));
    }

    /** languageId "1" is Turkish; anything else English. */
    private static boolean turkish(Request r) {
        return "1".equals(r.text("languageId"));
    }
}
