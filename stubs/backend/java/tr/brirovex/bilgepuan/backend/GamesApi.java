package tr.brirovex.bilgepuan.backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of games menu, duels, fill
 * the blank and word matching, computed from the in-memory state and the request.
 *
 * Duels ([duels], [duel_answers]): a challenge waits for its receiver (status 0), who accepts (1),
 * declines (2), or the sender withdraws it (4). Once accepted, each player answers the subject's
 * questions on his own; the server checks each answer (a flash card counts as the player says).
 * When both are done the duel is finished (3) and the one with more right answers takes the stake
 * from the other's points. The request list shows each duel from the viewer's side: "0" an
 * invitation he can accept, "-1" one whose stake he cannot cover (decline only), "-2" one to play,
 * "5" played and waiting for the opponent, "2"/"3"/"4" declined/finished/withdrawn, and
 * "-3" for his own waiting challenge (a value the row leaves as its layout has it: withdraw).
 */
final class GamesApi {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private GamesApi() {
    }

    static void register(Backend b) {
        b.on("createGetGamesTitleListRequest", r -> gamesTitles(b, r.text("userId")));
        b.on("createDuelloSubjectListRequest", r -> Reply.of(Reply.join(files(b, Table.pick(b.table("duel_subjects"),
                "id", "name", "image", "description"), 2)), ""));
        b.on("createDuelloPersonListRequest", r -> persons(b, r.text("senderId"), r.text("receiverId")));
        b.on("createSendDuelloRequest", r -> sendDuello(b, r));
        b.on("createGetDuelloRequest", r -> duelList(b, r.text("userId"), en(r)));
        b.on("createSendDuelloRemoveRequest", r -> removeDuel(b, r.text("userId"), r.text("duelloId"), en(r)));
        b.on("createGetDuelloQuestionRequest", r -> duelQuestion(b, r));
        b.on("createDuelloHistoryRequest", r -> duelHistory(b, r.text("userId")));
        b.on("createDuelloHistoryDetailRequest", r -> duelHistoryDetail(b, r.text("duelloId"), r.text("playerId"), en(r)));
        b.on("createFillInThEDataRequest", r -> fillQuestion(b, r.text("userId")));
        b.on("createSendFillInThEDataRequest", r -> sendFill(b, r.text("userId"), r.text("questionId"), r.text("answer"), en(r)));
        b.on("createSendFillHistoryRequest", r -> fillHistory(b, r.text("userId"), en(r)));
        b.on("creatWordRequest", r -> wordSet(b, r.text("userId")));
        b.on("createSendWordRequest", r -> sendWords(b, r.text("userId"), r.text("kelimeId"), r.text("kelime1"),
                r.text("kelime2"), en(r)));
        b.on("createWordHistoryRequest", r -> wordHistory(b, r.text("userId"), en(r)));
    }

    // ----- home pop-ups (parts 12 and 13 of createInitSrcRequest, HomeApi) -----

    /** The newest invitation waiting for this user, "[-]"-joined for the home reply; "" if none. */
    static String homeInvitation(Backend b, String userId) {
        Row duel = newest(b.table("duels").findAll(d -> d.get("receiverId").equals(userId) && d.get("status").equals("0")));
        if (duel == null) {
            return "";
        }
        Row sender = user(b, duel.get("senderId"));
        Row subject = b.table("duel_subjects").find("id", duel.get("subjectId"));
        return String.join(Reply.FIELDS, sender.get("id"), name(sender), sender.get("points"),
                b.fileUrl(sender.get("photo")), duel.get("id"), subject.get("name"), duel.get("stake"),
                explanation(b, duel, false), subject.get("color"));
    }

    /** The newest accepted duel this user has still to play, "[-]"-joined; "" if none. */
    static String homeStartedDuel(Backend b, String userId) {
        Row duel = newest(b.table("duels").findAll(d -> d.get("status").equals("1") && isPlayer(d, userId)
                && nextQuestion(b, d, userId) != null));
        if (duel == null) {
            return "";
        }
        Row sender = user(b, duel.get("senderId"));
        Row receiver = user(b, duel.get("receiverId"));
        return String.join(Reply.FIELDS, duel.get("id"), duel.get("subjectId"), name(sender), sender.get("points"),
                b.fileUrl(sender.get("photo")), name(receiver), receiver.get("points"), b.fileUrl(receiver.get("photo")),
                explanation(b, duel, false));
    }

    // ----- games menu -----

    private static Reply gamesTitles(Backend b, String userId) {
        List<List<String>> titles = new ArrayList<>();
        for (Row title : b.table("game_titles")) {
            List<List<String>> entries = new ArrayList<>();
            for (Row entry : b.table("game_entries").findAll("titleId", title.get("id"))) {
                entries.add(Arrays.asList(entry.get("id"), entry.get("name"), b.fileUrl(entry.get("image")),
                        entry.get("seque"), String.valueOf(entryCount(b, entry.get("seque"), userId))));
            }
            titles.add(Arrays.asList(title.get("id"), title.get("name"), b.fileUrl(title.get("image")),
                    Reply.joinLines(entries)));
        }
        return Reply.of(Reply.join(titles));
    }

    /** The number an entry carries: open duel requests, or the rows of its history. */
    private static int entryCount(Backend b, String seque, String userId) {
        switch (seque) {
            case "SEGUEFORMYDUELREQUESTLISTVIEW":
                return b.table("duels").findAll(d -> d.get("receiverId").equals(userId) && d.get("status").equals("0")).size();
            case "PRESENTFORDUELHISTORYVIEW":
                return b.table("duels").findAll(d -> isPlayer(d, userId) && d.get("status").equals("3")).size();
            case "PRESENTFORFILLBLANKHISTORYVIEW":
                return b.table("fill_answers").findAll("userId", userId).size();
            case "PRESENTFORWORDMATCHHISTORYVIEW":
                return b.table("word_answers").findAll("userId", userId).size();
            default:
                return 0;
        }
    }

    // ----- duels: opponents, challenge, requests -----

    private static Reply persons(Backend b, String userId, String subjectId) {
        Row me = user(b, userId);
        if (me == null || b.table("duel_subjects").find("id", subjectId) == null) {
            return Reply.of("", "");
        }
        Row subject = b.table("duel_subjects").find("id", subjectId);
        List<Row> pupils = b.table("users").findAll(u -> u.get("type").equals("1"));
        List<Row> ranked = new ArrayList<>(pupils);
        ranked.sort((x, y) -> y.getInt("points") - x.getInt("points"));
        List<List<String>> rows = new ArrayList<>();
        for (Row u : pupils) {
            if (u.get("id").equals(userId)) {
                continue;
            }
            rows.add(Arrays.asList(u.get("id"), name(u), u.get("points"), b.fileUrl(u.get("photo")),
                    String.valueOf(ranked.indexOf(u) + 1), String.valueOf(Math.min(u.getInt("points"), me.getInt("points"))),
                    "", subject.get("color")));
        }
        return Reply.of(Reply.join(rows), String.join(Reply.COLUMNS, name(me), me.get("points"), b.fileUrl(me.get("photo"))));
    }

    private static Reply sendDuello(Backend b, Request r) {
        boolean en = en(r);
        String userId = r.text("userId");
        Row me = user(b, userId);
        if (me == null) {
            return Reply.of("ERROR", txt(en, "Kullanıcı bulunamadı.", "User not found."));
        }
        if (r.text("type").equals("0")) {
            Row opponent = user(b, r.text("senderId"));
            Row subject = b.table("duel_subjects").find("id", r.text("duelloId"));
            if (opponent == null || opponent == me || subject == null) {
                return Reply.of("ERROR", txt(en, "Rakip veya konu bulunamadı.", "Opponent or subject not found."));
            }
            int stake;
            try {
                stake = Integer.parseInt(r.text("message").trim());
            } catch (NumberFormatException e) {
                stake = -1;
            }
            if (stake < 0 || stake > me.getInt("points")) {
                return Reply.of("ERROR", txt(en, "Bu kadar puanınız yok.", "You do not have that many points."));
            }
            b.table("duels").insert("id", b.nextId("duels"), "senderId", userId, "receiverId", opponent.get("id"),
                    "subjectId", subject.get("id"), "stake", stake, "status", "0", "created", now());
            return Reply.of("OK", txt(en, name(opponent) + " düelloya davet edildi.", name(opponent) + " has been challenged."));
        }
        Row duel = b.table("duels").find("id", r.text("duelloId"));
        String status = r.text("status");
        if (duel == null || !duel.get("status").equals("0")) {
            return Reply.of("ERROR", txt(en, "Bu istek artık geçerli değil.", "This request is no longer open."));
        }
        boolean receiver = duel.get("receiverId").equals(userId);
        boolean sender = duel.get("senderId").equals(userId);
        if ((status.equals("1") || status.equals("2")) && receiver) {
            if (status.equals("1") && me.getInt("points") < duel.getInt("stake")) {
                return Reply.of("ERROR", txt(en, "Bu kadar puanınız yok.", "You do not have that many points."));
            }
            duel.set("status", status);
            return Reply.of("OK", status.equals("1") ? txt(en, "Düello kabul edildi.", "Duel accepted.")
                    : txt(en, "Düello reddedildi.", "Duel declined."));
        }
        if (status.equals("4") && sender) {
            duel.set("status", "4");
            return Reply.of("OK", txt(en, "Düello isteğinden vazgeçildi.", "Challenge withdrawn."));
        }
        return Reply.of("ERROR", txt(en, "Bu işlem yapılamaz.", "This cannot be done."));
    }

    private static Reply duelList(Backend b, String userId, boolean en) {
        List<List<String>> rows = new ArrayList<>();
        for (Row d : b.table("duels")) {
            boolean sender = d.get("senderId").equals(userId);
            if (!isPlayer(d, userId) || d.get(sender ? "senderDeleted" : "receiverDeleted").equals("1")) {
                continue;
            }
            Row s = user(b, d.get("senderId"));
            Row rc = user(b, d.get("receiverId"));
            Row subject = b.table("duel_subjects").find("id", d.get("subjectId"));
            rows.add(Arrays.asList(d.get("id"), s.get("id"), name(s), s.get("points"), b.fileUrl(s.get("photo")),
                    rc.get("id"), name(rc), rc.get("points"), b.fileUrl(rc.get("photo")), explanation(b, d, en),
                    viewStatus(b, d, userId), subject.get("color"), subject.get("name"), subject.get("id"),
                    d.get("stake"), d.get("created")));
        }
        Collections.reverse(rows);
        return Reply.of(Reply.join(rows));
    }

    private static String viewStatus(Backend b, Row d, String userId) {
        boolean sender = d.get("senderId").equals(userId);
        switch (d.get("status")) {
            case "0":
                if (sender) {
                    return "-3";
                }
                return user(b, userId).getInt("points") < d.getInt("stake") ? "-1" : "0";
            case "1":
                return nextQuestion(b, d, userId) != null ? "-2" : "5";
            default:
                return d.get("status");
        }
    }

    private static Reply removeDuel(Backend b, String userId, String duelId, boolean en) {
        Row d = b.table("duels").find("id", duelId);
        if (d == null || !isPlayer(d, userId) || d.get("status").equals("0")
                || d.get("status").equals("1") && nextQuestion(b, d, userId) != null) {
            return Reply.of("ERROR", txt(en, "Bu düello silinemez.", "This duel cannot be removed."));
        }
        d.set(d.get("senderId").equals(userId) ? "senderDeleted" : "receiverDeleted", "1");
        return Reply.of("OK", txt(en, "Düello silindi.", "Duel removed."));
    }

    // ----- playing a duel -----

    private static Reply duelQuestion(Backend b, Request r) {
        boolean en = en(r);
        String userId = r.text("userId");
        Row d = b.table("duels").find("id", r.text("duelloId"));
        if (d == null || !isPlayer(d, userId) || !(d.get("status").equals("1") || d.get("status").equals("3"))) {
            return Reply.of("", "", "", "", "", "<p>" + txt(en, "Bu düello oynanamaz.", "This duel cannot be played.") + "</p>");
        }
        Row current = nextQuestion(b, d, userId);
        String answeredId = r.text("questionId");
        if (current != null && !answeredId.isEmpty() && answeredId.equals(current.get("id"))) {
            String answer = r.text("userAnswer");
            boolean right = check(b, current, answer, r.text("isTrueUserAnswer"));
            int time = 0;
            try {
                time = Math.max(0, Integer.parseInt(r.text("requestDuration").trim()));
            } catch (NumberFormatException ignored) {
                // no time given: counted as 0
            }
            b.table("duel_answers").insert("id", b.nextId("duel_answers"), "duelId", d.get("id"), "userId", userId,
                    "questionId", current.get("id"), "answer", answer, "right", right ? "1" : "0", "time", time,
                    "type", r.text("questionType"));
            current = nextQuestion(b, d, userId);
        }
        if (current == null) {
            finishIfDone(b, d);
            return Reply.of("", "", "", "", "", resultHtml(b, d, userId, en));
        }
        List<Row> questions = questions(b, d);
        int[] score = score(b, d, userId);
        return Reply.of(questionText(b, current), "1", (questions.indexOf(current) + 1) + "/" + questions.size(),
                score[0] + Reply.FIELDS + score[1] + Reply.FIELDS + score[2], current.get("seconds"), "");
    }

    /** The question as StartDuello reads it: id[#]text[#]type[#]hint[#]answer-or-options[#]words. */
    private static String questionText(Backend b, Row q) {
        String type = q.get("type");
        String text = q.get("text");
        String fourth;
        String words = "";
        switch (type) {
            case "1":
            case "5":
            case "6":
                List<List<String>> options = new ArrayList<>();
                String[] values = q.get("options").split(";");
                for (int i = 0; i < values.length; i++) {
                    String value = type.equals("1") ? b.fileUrl(values[i]) : values[i];
                    options.add(Arrays.asList(String.valueOf(i + 1), value, values[i].equals(q.get("answer")) ? "1" : "0"));
                }
                fourth = Reply.joinLines(options);
                break;
            case "3":
                text = isFile(text) ? b.fileUrl(text) : text;
                fourth = String.join(Reply.FIELDS, q.get("answer").split(";"));
                break;
            case "4":
                fourth = q.get("answer");
                List<String> sorted = new ArrayList<>(Arrays.asList(q.get("answer").split(" ")));
                Collections.sort(sorted);
                words = String.join(Reply.FIELDS, sorted);
                break;
            default:
                fourth = q.get("answer");
        }
        return String.join(Reply.COLUMNS, q.get("id"), text, type, q.get("hint"), fourth, words);
    }

    /**
     * No answer (time ran out) is never right. Type 3 is as the player says ("1"); the others
     * compare the answer with the right one.
     */
    private static boolean check(Backend b, Row q, String answer, String isRight) {
        if (answer.trim().isEmpty()) {
            return false;
        }
        switch (q.get("type")) {
            case "3":
                return isRight.equals("1");
            case "1":
                return answer.equals(b.fileUrl(q.get("answer")));
            case "2":
                return answer.trim().equalsIgnoreCase(q.get("answer"));
            default:
                return answer.trim().equals(q.get("answer"));
        }
    }

    private static List<Row> questions(Backend b, Row d) {
        return b.table("duel_questions").findAll("subjectId", d.get("subjectId"));
    }

    private static Row nextQuestion(Backend b, Row d, String userId) {
        for (Row q : questions(b, d)) {
            if (answer(b, d, userId, q) == null) {
                return q;
            }
        }
        return null;
    }

    private static Row answer(Backend b, Row d, String userId, Row q) {
        return b.table("duel_answers").find(a -> a.get("duelId").equals(d.get("id")) && a.get("userId").equals(userId)
                && a.get("questionId").equals(q.get("id")));
    }

    /** right, empty (time ran out), wrong, total seconds. */
    private static int[] score(Backend b, Row d, String userId) {
        int[] score = new int[4];
        for (Row a : b.table("duel_answers").findAll(a -> a.get("duelId").equals(d.get("id")) && a.get("userId").equals(userId))) {
            score[a.get("right").equals("1") ? 0 : a.get("answer").isEmpty() ? 1 : 2]++;
            score[3] += a.getInt("time");
        }
        return score;
    }

    private static void finishIfDone(Backend b, Row d) {
        if (!d.get("status").equals("1") || nextQuestion(b, d, d.get("senderId")) != null
                || nextQuestion(b, d, d.get("receiverId")) != null) {
            return;
        }
        d.set("status", "3");
        Row winner = winner(b, d);
        if (winner != null) {
            Row loser = user(b, d.get(winner.get("id").equals(d.get("senderId")) ? "receiverId" : "senderId"));
            int stake = Math.min(d.getInt("stake"), loser.getInt("points"));
            addPoints(b, winner, stake, "Düello");
            addPoints(b, loser, -stake, "Düello");
        }
    }

    /** The player with more right answers; null on a tie. */
    private static Row winner(Backend b, Row d) {
        int s = score(b, d, d.get("senderId"))[0];
        int r = score(b, d, d.get("receiverId"))[0];
        return s == r ? null : user(b, d.get(s > r ? "senderId" : "receiverId"));
    }

    private static String resultHtml(Backend b, Row d, String userId, boolean en) {
        Row s = user(b, d.get("senderId"));
        Row rc = user(b, d.get("receiverId"));
        int[] mine = score(b, d, userId);
        StringBuilder html = new StringBuilder("<h3>").append(txt(en, "Düello bitti", "Duel over")).append("</h3><p>")
                .append(txt(en, "Doğru: ", "Right: ")).append(mine[0]).append(txt(en, ", boş: ", ", empty: ")).append(mine[1])
                .append(txt(en, ", yanlış: ", ", wrong: ")).append(mine[2]).append("</p><p>");
        if (!d.get("status").equals("3")) {
            return html.append(txt(en, "Rakibinizin bitirmesi bekleniyor.", "Waiting for your opponent to finish."))
                    .append("</p>").toString();
        }
        html.append(name(s)).append(' ').append(score(b, d, s.get("id"))[0]).append(" - ")
                .append(score(b, d, rc.get("id"))[0]).append(' ').append(name(rc)).append("</p><p>");
        Row winner = winner(b, d);
        if (winner == null) {
            html.append(txt(en, "Berabere.", "A draw."));
        } else {
            html.append(name(winner)).append(txt(en, " kazandı: ", " won: ")).append(d.get("stake"))
                    .append(txt(en, " puan", " points"));
        }
        return html.append("</p>").toString();
    }

    // ----- duel history -----

    private static Reply duelHistory(Backend b, String userId) {
        List<List<String>> rows = new ArrayList<>();
        for (Row d : b.table("duels").findAll(d -> isPlayer(d, userId) && d.get("status").equals("3"))) {
            Row s = user(b, d.get("senderId"));
            Row rc = user(b, d.get("receiverId"));
            Row subject = b.table("duel_subjects").find("id", d.get("subjectId"));
            Row winner = winner(b, d);
            rows.add(Arrays.asList(d.get("id"), subject.get("name"), score(b, d, s.get("id"))[0] + " - "
                    + score(b, d, rc.get("id"))[0], color(winner, s) + Reply.FIELDS + color(winner, rc), s.get("id"), name(s),
                    b.fileUrl(s.get("photo")), rc.get("id"), name(rc), b.fileUrl(rc.get("photo"))));
        }
        Collections.reverse(rows);
        return Reply.of(Reply.join(rows));
    }

    /** A player's colour in the history: green won, red lost, orange draw. */
    private static String color(Row winner, Row player) {
        return winner == null ? "FF9800" : winner == player ? "4CAF50" : "F44336";
    }

    /** Right, wrong and empty (with their percent), total time and points won or lost. */
    private static Reply duelHistoryDetail(Backend b, String duelId, String playerId, boolean en) {
        Row d = b.table("duels").find("id", duelId);
        if (d == null || !isPlayer(d, playerId)) {
            return Reply.of(String.join(Reply.LINES, txt(en, "Doğru", "Right") + "[-]0[-]0",
                    txt(en, "Yanlış", "Wrong") + "[-]0[-]0", txt(en, "Boş", "Empty") + "[-]0[-]0"),
                    txt(en, "Düello bulunamadı.", "Duel not found."));
        }
        int[] sc = score(b, d, playerId);
        int total = Math.max(1, questions(b, d).size());
        Row winner = d.get("status").equals("3") ? winner(b, d) : null;
        int points = winner == null ? 0 : winner.get("id").equals(playerId) ? d.getInt("stake") : -d.getInt("stake");
        List<List<String>> rows = Arrays.asList(
                Arrays.asList(txt(en, "Doğru", "Right"), String.valueOf(sc[0]), String.valueOf(sc[0] * 100 / total)),
                Arrays.asList(txt(en, "Yanlış", "Wrong"), String.valueOf(sc[2]), String.valueOf(sc[2] * 100 / total)),
                Arrays.asList(txt(en, "Boş", "Empty"), String.valueOf(sc[1]), String.valueOf(sc[1] * 100 / total)),
                Arrays.asList(txt(en, "Süre", "Time"), sc[3] + txt(en, " sn", " s"), ""),
                Arrays.asList(txt(en, "Puan", "Points"), (points > 0 ? "+" : "") + points, ""));
        String result = winner == null ? txt(en, "Berabere", "Draw")
                : winner.get("id").equals(playerId) ? txt(en, "Kazandı", "Won") : txt(en, "Kaybetti", "Lost");
        return Reply.of(Reply.joinLines(rows), name(user(b, playerId)) + ": " + result);
    }

    // ----- fill the blank -----

    private static Reply fillQuestion(Backend b, String userId) {
        Row q = b.table("fill_questions").find(f -> b.table("fill_answers").find(
                a -> a.get("userId").equals(userId) && a.get("questionId").equals(f.get("id"))) == null);
        if (q == null || user(b, userId) == null) {
            return Reply.of("", "", "", "");
        }
        return Reply.of(q.get("id"), q.get("text"), String.join(Reply.COLUMNS, q.get("options").split(";")), q.get("info"));
    }

    private static Reply sendFill(Backend b, String userId, String questionId, String answer, boolean en) {
        Row q = b.table("fill_questions").find("id", questionId);
        Row me = user(b, userId);
        if (q == null || me == null || b.table("fill_answers").find(
                a -> a.get("userId").equals(userId) && a.get("questionId").equals(questionId)) != null) {
            return Reply.of("ERROR", "<p>" + txt(en, "Bu soru cevaplanamaz.", "This question cannot be answered.") + "</p>");
        }
        boolean right = answer.trim().equals(q.get("answer"));
        b.table("fill_answers").insert("id", b.nextId("fill_answers"), "userId", userId, "questionId", questionId,
                "answer", answer.trim(), "right", right ? "1" : "0", "date", now());
        if (right) {
            addPoints(b, me, q.getInt("points"), "Boşluk doldurma");
        }
        return Reply.of("OK", fillText(q, answer.trim(), right, en));
    }

    private static String fillText(Row q, String answer, boolean right, boolean en) {
        return "<p>" + q.get("text") + "</p><p>" + txt(en, "Cevabınız: ", "Your answer: ") + answer + "</p><p>"
                + (right ? txt(en, "Doğru! +", "Right! +") + q.get("points") + txt(en, " puan", " points")
                : txt(en, "Yanlış. Doğru cevap: ", "Wrong. The right answer: ") + q.get("answer")) + "</p>";
    }

    private static Reply fillHistory(Backend b, String userId, boolean en) {
        List<List<String>> rows = new ArrayList<>();
        for (Row a : b.table("fill_answers").findAll("userId", userId)) {
            Row q = b.table("fill_questions").find("id", a.get("questionId"));
            boolean right = a.get("right").equals("1");
            rows.add(Arrays.asList(a.get("id"), a.get("date"), right ? txt(en, "Doğru", "Right") : txt(en, "Yanlış", "Wrong"),
                    right ? "1" : "0", fillText(q, a.get("answer"), right, en)));
        }
        Collections.reverse(rows);
        return Reply.of(Reply.join(rows));
    }

    // ----- word matching -----

    private static Reply wordSet(Backend b, String userId) {
        Row set = b.table("word_sets").find(w -> b.table("word_answers").find(
                a -> a.get("userId").equals(userId) && a.get("setId").equals(w.get("id"))) == null);
        if (set == null || user(b, userId) == null) {
            return Reply.of("", "", "", "");
        }
        List<String> second = new ArrayList<>(Arrays.asList(set.get("words2").split(";")));
        Collections.sort(second);
        return Reply.of(set.get("id"), String.join(Reply.COLUMNS, set.get("words1").split(";")),
                String.join(Reply.COLUMNS, second), set.get("info"));
    }

    private static Reply sendWords(Backend b, String userId, String setId, String list1, String list2, boolean en) {
        Row set = b.table("word_sets").find("id", setId);
        Row me = user(b, userId);
        if (set == null || me == null || b.table("word_answers").find(
                a -> a.get("userId").equals(userId) && a.get("setId").equals(setId)) != null) {
            return Reply.of("ERROR", "<p>" + txt(en, "Bu set gönderilemez.", "This set cannot be sent.") + "</p>");
        }
        List<String> words1 = Arrays.asList(set.get("words1").split(";"));
        List<String> words2 = Arrays.asList(set.get("words2").split(";"));
        String[] given1 = list1.split("\\[-]");
        String[] given2 = list2.split("\\[-]");
        int right = 0;
        for (int i = 0; i < Math.min(given1.length, given2.length); i++) {
            int at = words1.indexOf(given1[i]);
            if (at >= 0 && words2.get(at).equals(given2[i])) {
                right++;
            }
        }
        b.table("word_answers").insert("id", b.nextId("word_answers"), "userId", userId, "setId", setId, "right", right,
                "total", words1.size(), "date", now(), "list1", list1, "list2", list2);
        addPoints(b, me, right * set.getInt("points"), "Kelime eşleştirme");
        return Reply.of("OK", wordText(set, right, words1.size(), list1, list2, en));
    }

    private static String wordText(Row set, int right, int total, String list1, String list2, boolean en) {
        StringBuilder html = new StringBuilder("<p>").append(set.get("info")).append("</p><ul>");
        String[] given1 = list1.split("\\[-]");
        String[] given2 = list2.split("\\[-]");
        for (int i = 0; i < Math.min(given1.length, given2.length); i++) {
            html.append("<li>").append(given1[i]).append(" - ").append(given2[i]).append("</li>");
        }
        return html.append("</ul><p>").append(txt(en, "Doğru eşleşme: ", "Right pairs: ")).append(right).append('/')
                .append(total).append(", +").append(right * set.getInt("points")).append(txt(en, " puan", " points"))
                .append("</p>").toString();
    }

    private static Reply wordHistory(Backend b, String userId, boolean en) {
        List<List<String>> rows = new ArrayList<>();
        for (Row a : b.table("word_answers").findAll("userId", userId)) {
            Row set = b.table("word_sets").find("id", a.get("setId"));
            boolean all = a.getInt("right") == a.getInt("total");
            rows.add(Arrays.asList(a.get("id"), a.get("date"), a.get("right") + "/" + a.get("total"), all ? "1" : "0",
                    wordText(set, a.getInt("right"), a.getInt("total"), a.get("list1"), a.get("list2"), en)));
        }
        Collections.reverse(rows);
        return Reply.of(Reply.join(rows));
    }

    // ----- helpers -----

    private static Row user(Backend b, String id) {
        return b.table("users").find("id", id);
    }

    private static String name(Row user) {
        return (user.get("name") + " " + user.get("surname")).trim();
    }

    private static boolean isPlayer(Row duel, String userId) {
        return duel.get("senderId").equals(userId) || duel.get("receiverId").equals(userId);
    }

    private static Row newest(List<Row> duels) {
        return duels.isEmpty() ? null : duels.get(duels.size() - 1);
    }

    private static String explanation(Backend b, Row d, boolean en) {
        Row s = user(b, d.get("senderId"));
        Row subject = b.table("duel_subjects").find("id", d.get("subjectId"));
        return en ? name(s) + " challenged to a " + subject.get("name") + " duel for " + d.get("stake") + " points."
                : name(s) + ", " + d.get("stake") + " puanına " + subject.get("name") + " düellosu istedi.";
    }

    /** The file names in the given column become the stand-in's addresses of those files. */
    private static List<List<String>> files(Backend b, List<List<String>> rows, int column) {
        for (List<String> row : rows) {
            row.set(column, b.fileUrl(row.get(column)));
        }
        return rows;
    }

    private static boolean isFile(String text) {
        return text.matches("\\S+\\.(png|jpg)");
    }

    private static boolean en(Request r) {
        return r.text("languageId").equals("2");
    }

    private static String txt(boolean en, String tr, String english) {
        return en ? english : tr;
    }

    private static String now() {
        return LocalDateTime.now().format(DATE);
    }

    /** Changes the user's points and writes the change to the point history (type 0 earned, 1 spent). */
    private static void addPoints(Backend b, Row user, int points, String name) {
        user.set("points", user.getInt("points") + points);
        if (points != 0) {
            Table history = b.table("point_history");
            history.insert("id", history.nextId(), "userId", user.get("id"), "type", points > 0 ? "0" : "1",
                    "point", Math.abs(points), "name", name,
                    "date", LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd.MM.yyyy")));
        }
    }
}
