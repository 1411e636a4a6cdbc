package tr.brirovex.bilgepuan.backend;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of exams, rankings,
 * guardian and agenda, computed from the in-memory state and the request.
 *
 * Exams: a sitting ([exam_sittings]) starts when the app asks for a question with dbsId "0"; each
 * question request serves the sitting's next question (a timed-out question stays blank), each
 * answer is scored against [options] and kept in [exam_answers]; when no question is left the
 * sitting ends and the result, the history and the result details are computed from its answers.
 */
final class ExamApi {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");

    private ExamApi() {
    }

    static void register(Backend b) {
        b.on("createGetExamRequest", r -> Reply.of(examList(b)));
        b.on("createAnswerDataRequest", r -> nextQuestion(b, r));
        b.on("createSendAnswerDataRequest", r -> answer(b, r));
        b.on("createGetExamHistoryRequest", r -> Reply.of(history(b, r.text("userId"))));
        b.on("createExamDetailDataRequest", r -> examDetail(b, r));
        b.on("createMajorRequest", r -> ranking(b, r.text("userId")));
        b.on("createChildDataRequest", r -> Reply.of(Reply.join(Table.pick(children(b, r.text("userId")),
                "id", "name", "detail", "photo"))));
        b.on("createMenuDataRequest", r -> Reply.of(guardianMenu(b, r.text("userId"))));
        b.on("createGetAgendaListRequest", r -> Reply.of(agendaDays(b, r.text("userId"))));
        b.on("createAgendaDetailRequest", r -> Reply.of(Reply.join(Table.pick(
                agendaOf(b, r.text("userId"), r.text("subDate")), "time", "title", "color", "seque"))));
    }

    // ---- exams ----

    /** Categories: id, title, badge (exam count), datalist ([--]/[-]), type. */
    private static String examList(Backend b) {
        List<List<String>> categories = new ArrayList<>();
        for (Row category : b.table("exam_categories")) {
            List<List<String>> items = new ArrayList<>();
            for (Row exam : b.table("exams").findAll("category", category.get("id"))) {
                String info2 = questions(b, exam.get("id")).size() + " soru";
                if (isFirstKind(category)) {
                    items.add(Arrays.asList(exam.get("id"), exam.get("name"), exam.get("level"), exam.get("point"),
                            b.fileUrl(exam.get("image")), exam.get("info1"), exam.get("date"), info2, exam.get("button")));
                } else {
                    items.add(Arrays.asList(exam.get("id"), exam.get("name"), exam.get("info1"), exam.get("date"),
                            info2, exam.get("button")));
                }
            }
            categories.add(category(category, items));
        }
        return Reply.join(categories);
    }

    private static boolean isFirstKind(Row category) {
        return category.get("id").equals("1");
    }

    private static List<String> category(Row category, List<List<String>> items) {
        return Arrays.asList(category.get("id"), category.get("title"), String.valueOf(items.size()),
                Reply.joinLines(items), category.get("type"));
    }

    private static List<Row> questions(Backend b, String examId) {
        List<Row> questions = b.table("questions").findAll("exam", examId);
        questions.sort(Comparator.comparingInt(q -> q.getInt("seq")));
        return questions;
    }

    /**
     * The sitting's next question (part1 id, part2 HTML, part3 options, part4 number, part5 seconds,
     * part6 sitting, part7 category, part8 exam), or, when none is left, the ended sitting's result
     * HTML in part9.
     */
    private static Reply nextQuestion(Backend b, Request r) {
        String userId = r.text("userId");
        Row exam = b.table("exams").find("id", r.text("bookId"));
        if (exam == null || b.table("users").find("id", userId) == null) {
            return Reply.of(null, null, null, null, null, "0", "0", "0", "<p>Sınav bulunamadı.</p>");
        }
        Table sittings = b.table("exam_sittings");
        Row sitting = sittings.find(s -> s.get("id").equals(r.text("dbsId")) && s.get("user").equals(userId)
                && s.get("exam").equals(exam.get("id")));
        if (sitting == null) {
            sitting = sittings.insert("id", sittings.nextId(), "user", userId, "exam", exam.get("id"), "asked", 0);
        }
        List<Row> questions = questions(b, exam.get("id"));
        int asked = sitting.getInt("asked");
        if (sitting.get("finished").isEmpty() && asked < questions.size()) {
            Row question = questions.get(asked);
            sitting.set("asked", asked + 1);
            String options = Reply.join(Table.pick(b.table("options").findAll("question", question.get("id")),
                    "id", "text", "right"));
            return Reply.of(question.get("id"), question.get("text"), options, (asked + 1) + "/" + questions.size(),
                    question.get("time"), sitting.get("id"), exam.get("category"), exam.get("id"), "");
        }
        if (sitting.get("finished").isEmpty()) {
            sitting.set("finished", LocalDate.now().format(DAY));
        }
        Result result = new Result(b, sitting);
        String html = "<html><body><h3>" + exam.get("name") + "</h3>"
                + "<p>Doğru: " + result.right + " - Yanlış: " + result.wrong + " - Boş: " + result.blank + "</p>"
                + "<p>Puan: " + result.score + " / " + result.maxPoint + "</p>"
                + "<p>" + result.verdict() + "</p></body></html>";
        return Reply.of(null, null, null, null, null, sitting.get("id"), exam.get("category"), exam.get("id"), html);
    }

    /** Keeps one answer of a running sitting, scored against [options]; part1 "OK" or "", part2 a message. */
    private static Reply answer(Backend b, Request r) {
        String userId = r.text("userId");
        Row sitting = b.table("exam_sittings").find(s -> s.get("id").equals(r.text("dbsId"))
                && s.get("user").equals(userId) && s.get("exam").equals(r.text("bookId")));
        Row question = b.table("questions").find(q -> q.get("id").equals(r.text("questionId"))
                && q.get("exam").equals(r.text("bookId")));
        Row option = b.table("options").find(o -> o.get("id").equals(r.text("answerId"))
                && o.get("question").equals(r.text("questionId")));
        Table answers = b.table("exam_answers");
        if (sitting == null || !sitting.get("finished").isEmpty() || question == null || option == null) {
            return Reply.of("", "Cevap kaydedilemedi.");
        }
        if (answers.find(a -> a.get("sitting").equals(sitting.get("id"))
                && a.get("question").equals(question.get("id"))) != null) {
            return Reply.of("", "Bu soru zaten cevaplandı.");
        }
        String time = r.text("answerTime").matches("\\d+") ? r.text("answerTime") : "";
        answers.insert("sitting", sitting.get("id"), "question", question.get("id"), "option", option.get("id"),
                "right", option.get("right").equals("1") ? "1" : "0", "time", time);
        return Reply.of("OK", "Cevap kaydedildi.");
    }

    /** Right, wrong and blank counts and the score of a sitting, from its kept answers. */
    private static final class Result {
        final Row exam;
        final List<Row> questions;
        final List<Row> answers;
        final int right;
        final int wrong;
        final int blank;
        final int maxPoint;
        final int score;

        Result(Backend b, Row sitting) {
            exam = b.table("exams").find("id", sitting.get("exam"));
            questions = questions(b, exam.get("id"));
            answers = b.table("exam_answers").findAll("sitting", sitting.get("id"));
            int r = 0;
            for (Row answer : answers) {
                r += answer.get("right").equals("1") ? 1 : 0;
            }
            right = r;
            wrong = answers.size() - r;
            blank = questions.size() - answers.size();
            maxPoint = exam.getInt("point");
            score = questions.isEmpty() ? 0 : Math.round((float) right * maxPoint / questions.size());
        }

        boolean passed() {
            return score * 2 >= maxPoint;
        }

        String verdict() {
            return passed() ? "Başarılı" : "Başarısız";
        }

        int percent(int count) {
            return questions.isEmpty() ? 0 : Math.round(100f * count / questions.size());
        }

        Row answerOf(Row question) {
            for (Row answer : answers) {
                if (answer.get("question").equals(question.get("id"))) {
                    return answer;
                }
            }
            return null;
        }
    }

    private static List<Row> endedSittings(Backend b, String userId) {
        List<Row> sittings = b.table("exam_sittings").findAll(s -> s.get("user").equals(userId)
                && !s.get("finished").isEmpty());
        sittings.sort(Comparator.comparingInt((Row s) -> s.getInt("id")).reversed());
        return sittings;
    }

    /** The ended sittings of the user (or child) by category, in the exam list's category shape. */
    private static String history(Backend b, String userId) {
        List<List<String>> categories = new ArrayList<>();
        for (Row category : b.table("exam_categories")) {
            List<List<String>> items = new ArrayList<>();
            for (Row sitting : endedSittings(b, userId)) {
                Result result = new Result(b, sitting);
                if (!result.exam.get("category").equals(category.get("id"))) {
                    continue;
                }
                String counts = "Doğru " + result.right + " / Yanlış " + result.wrong + " / Boş " + result.blank;
                if (isFirstKind(category)) {
                    items.add(Arrays.asList(sitting.get("id"), result.exam.get("name"), result.exam.get("level"),
                            String.valueOf(result.score), b.fileUrl(result.exam.get("image")), counts,
                            sitting.get("finished"), result.verdict(), result.passed() ? "1" : "0"));
                } else {
                    items.add(Arrays.asList(sitting.get("id"), result.exam.get("name"), String.valueOf(result.score),
                            sitting.get("finished"), result.right + "/" + result.questions.size(), result.verdict()));
                }
            }
            categories.add(category(category, items));
        }
        return Reply.join(categories);
    }

    /**
     * One ended sitting of the user (or child): part1 sections "name[#]cells", cells "name[-]value[-]percent"
     * joined by [--]; part2 the exam's image; part3-5 exam, day and score. No part1 when there is no
     * such sitting (the app then reports an error).
     */
    private static Reply examDetail(Backend b, Request r) {
        Row sitting = b.table("exam_sittings").find(s -> s.get("id").equals(r.text("examId"))
                && s.get("user").equals(r.text("userId")) && !s.get("finished").isEmpty());
        if (sitting == null) {
            return Reply.of((Object) null);
        }
        Result result = new Result(b, sitting);
        List<List<String>> summary = new ArrayList<>();
        summary.add(cell("Doğru", result.right, result.percent(result.right)));
        summary.add(cell("Yanlış", result.wrong, result.percent(result.wrong)));
        summary.add(cell("Boş", result.blank, result.percent(result.blank)));
        summary.add(cell("Puan", result.score, result.maxPoint == 0 ? 0 : 100 * result.score / result.maxPoint));
        List<List<String>> perQuestion = new ArrayList<>();
        for (int i = 0; i < result.questions.size(); i++) {
            Row answer = result.answerOf(result.questions.get(i));
            String value = answer == null ? "Boş"
                    : (answer.get("right").equals("1") ? "Doğru" : "Yanlış")
                    + (answer.get("time").isEmpty() ? "" : " (" + answer.get("time") + " sn)");
            String percent = answer != null && answer.get("right").equals("1") ? "100" : "0";
            perQuestion.add(Arrays.asList((i + 1) + ". soru", value, percent));
        }
        String sections = Reply.join(Arrays.asList(
                Arrays.asList("Özet", Reply.joinLines(summary)),
                Arrays.asList("Sorular", Reply.joinLines(perQuestion))));
        return Reply.of(sections, b.fileUrl(result.exam.get("image")), result.exam.get("name"),
                "Tarih: " + sitting.get("finished"), "Puan: " + result.score + " / " + result.maxPoint);
    }

    private static List<String> cell(String name, int value, int percent) {
        return Arrays.asList(name, String.valueOf(value), String.valueOf(percent));
    }

    // ---- ranking ----

    /** part1 the ranking (12 columns), part2 rules "HTML[-]button", part3 the user's own row, part4 info. */
    private static Reply ranking(Backend b, String userId) {
        List<Row> pupils = b.table("users").findAll(u -> !u.get("type").equals("3"));
        pupils.sort(Comparator.comparingInt((Row u) -> u.getInt("points"))
                .thenComparingInt(u -> endedSittings(b, u.get("id")).size()).reversed()
                .thenComparingInt(u -> u.getInt("id")));
        List<List<String>> rows = new ArrayList<>();
        List<String> own = null;
        for (int i = 0; i < pupils.size(); i++) {
            List<String> row = rankRow(b, userId, pupils.get(i), String.valueOf(i + 1));
            rows.add(row);
            if (pupils.get(i).get("id").equals(userId)) {
                own = row;
            }
        }
        Row me = b.table("users").find("id", userId);
        if (own == null && me != null) {
            own = rankRow(b, userId, me, "-");
        }
        Row texts = b.table("ranking_texts").get(0);
        return Reply.of(Reply.join(rows), texts.get("rules") + Reply.FIELDS + texts.get("button"),
                own == null ? "" : String.join(Reply.COLUMNS, own), texts.get("info"));
    }

    private static List<String> rankRow(Backend b, String viewerId, Row user, String rank) {
        int right = 0;
        List<Row> sittings = endedSittings(b, user.get("id"));
        for (Row sitting : sittings) {
            right += new Result(b, sitting).right;
        }
        return Arrays.asList(rank, user.get("name") + " " + user.get("surname"), user.get("city"),
                b.fileUrl(user.get("photo")), "Puan", user.get("points"), "Sınav", String.valueOf(sittings.size()),
                "Doğru", String.valueOf(right), user.get("id"), FriendsApi.friends(b, viewerId, user.get("id")) ? "1" : "0");
    }

    // ---- guardian ----

    /** The guardian's children as rows with id, name, detail, photo (URL). */
    private static List<Row> children(Backend b, String guardianId) {
        List<Row> children = new ArrayList<>();
        for (Row link : b.table("guardian_children").findAll("guardian", guardianId)) {
            Row child = b.table("users").find("id", link.get("child"));
            if (child != null) {
                children.add(new Row().set("id", child.get("id")).set("name", child.get("name") + " " + child.get("surname"))
                        .set("detail", link.get("detail")).set("photo", b.fileUrl(child.get("photo"))));
            }
        }
        return children;
    }

    /** The menu of a child's page, for guardians only ("" for anyone else). */
    private static String guardianMenu(Backend b, String userId) {
        Row user = b.table("users").find("id", userId);
        if (user == null || !user.get("type").equals("3")) {
            return "";
        }
        List<List<String>> rows = new ArrayList<>();
        for (Row item : b.table("guardian_menu")) {
            rows.add(Arrays.asList(item.get("id"), item.get("name"), b.fileUrl(item.get("image")), item.get("seque")));
        }
        return Reply.join(rows);
    }

    // ---- agenda ----

    /** The days with entries as offsets from today, e.g. "-7[#]3". */
    private static String agendaDays(Backend b, String userId) {
        Set<LocalDate> days = new LinkedHashSet<>();
        for (Row entry : b.table("agenda").findAll("user", userId)) {
            days.add(LocalDate.parse(entry.get("date")));
        }
        List<String> offsets = new ArrayList<>();
        LocalDate today = LocalDate.now();
        days.stream().sorted().forEach(day -> offsets.add(String.valueOf(ChronoUnit.DAYS.between(today, day))));
        return String.join(Reply.COLUMNS, offsets);
    }

    private static List<Row> agendaOf(Backend b, String userId, String day) {
        List<Row> entries = b.table("agenda").findAll(e -> e.get("user").equals(userId) && e.get("date").equals(day));
        entries.sort(Comparator.comparing(e -> e.get("time")));
        return entries;
    }
}
