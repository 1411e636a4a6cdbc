package tr.brirovex.bilgepuan.backend;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Backend stand-in (the app's real backend cannot be had): the endpoints of my books, reading and
 * listening, the book store, publishers and authors, computed from the in-memory state and the
 * request. The books are the [products] rows of type 1 (store); the books a user holds are
 * [user_books]; publishers, authors and the listen texts are this area's tables.
 */
final class EBookApi {

    private EBookApi() {
    }

    static void register(Backend b) {
        // MyBook: the user's books, bought or rented: id, title, level, point, image, file, type.
        b.on("createMyBookDataRequest", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (Row held : b.table("user_books").findAll("userId", r.text("userId"))) {
                Row book = book(b, held.get("productId"));
                if (book != null) {
                    rows.add(Arrays.asList(book.get("id"), book.get("name"), book.get("level"), book.get("point"),
                            b.fileUrl(book.get("image")), b.fileUrl(book.get("file")), fileType(book.get("file"))));
                }
            }
            return Reply.of(Reply.join(rows));
        });

        // MyBook's listen dialog: the book's text, only for a book the user holds.
        b.on("createMyBookListenDataRequest", r -> {
            String bookId = r.text("bookId");
            boolean held = b.table("user_books").find(row -> row.get("userId").equals(r.text("userId"))
                    && row.get("productId").equals(bookId)) != null;
            Row text = b.table("ebooks").find("productId", bookId);
            return Reply.of(held && text != null ? text.get("listen") : "");
        });

        // StoreBook: part1 the categories that hold books, each with its books; part2 the slider.
        b.on("createStoreBookDataRequest", r -> {
            List<List<String>> categories = new ArrayList<>();
            for (Row category : b.table("book_categories")) {
                List<List<String>> books = new ArrayList<>();
                for (Row book : books(b)) {
                    if (book.get("category").equals(category.get("id"))) {
                        books.add(storeColumns(b, book));
                    }
                }
                if (!books.isEmpty()) {
                    categories.add(Arrays.asList(category.get("id"), category.get("name"), Reply.joinLines(books)));
                }
            }
            List<String> slides = new ArrayList<>();
            for (Row slide : b.table("book_slider")) {
                slides.add(b.fileUrl(slide.get("image")));
            }
            return Reply.of(Reply.join(categories), String.join(Reply.COLUMNS, slides));
        });

        // PublishersActivity: id, name, logo.
        b.on("createPublisherDataRequest", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (Row publisher : b.table("publishers")) {
                rows.add(Arrays.asList(publisher.get("id"), publisher.get("name"), b.fileUrl(publisher.get("image"))));
            }
            return Reply.of(Reply.join(rows));
        });

        // AutorActivity: the authors of the publisher's books (id, name, photo).
        b.on("createAuthorDataRequest", r -> {
            Row publisher = b.table("publishers").find("id", r.text("publisherId"));
            Set<String> names = new LinkedHashSet<>();
            for (Row book : books(b)) {
                if (publisher != null && book.get("publisher").equals(publisher.get("name"))) {
                    names.add(book.get("author"));
                }
            }
            List<List<String>> rows = new ArrayList<>();
            for (String name : names) {
                Row author = b.table("authors").find("name", name);
                if (author != null) {
                    rows.add(Arrays.asList(author.get("id"), author.get("name"), b.fileUrl(author.get("image"))));
                }
            }
            return Reply.of(Reply.join(rows));
        });

        // AuthorBooks: the books of the author, keyed by the author's name as the app sends it.
        b.on("createAuthorBookDataRequest", r -> {
            List<List<String>> rows = new ArrayList<>();
            for (Row book : books(b)) {
                if (book.get("author").equals(r.text("authorName"))) {
                    rows.add(storeColumns(b, book));
                }
            }
            return Reply.of(Reply.join(rows));
        });
    }

    /** The books of the store: [products] of type 1. */
    private static List<Row> books(Backend b) {
        return b.table("products").findAll("type", "1");
    }

    private static Row book(Backend b, String productId) {
        Row product = b.table("products").find("id", productId);
        return product != null && product.get("type").equals("1") ? product : null;
    }

    /** id, name, level, point, image, buy label, price, rent label, rent price (none empty). */
    private static List<String> storeColumns(Backend b, Row book) {
        return Arrays.asList(book.get("id"), book.get("name"), book.get("level"), book.get("point"),
                b.fileUrl(book.get("image")), "Satın al", price(book.get("price")), "Kirala", price(book.get("rent_price")));
    }

    private static String price(String amount) {
        return amount.isEmpty() ? "-" : amount + " TL";
    }

    /** The document type MyBook reads ("pdf" opens the reader): the file name's extension. */
    private static String fileType(String file) {
        int dot = file.lastIndexOf('.');
        return dot < 0 ? "" : file.substring(dot + 1).toLowerCase();
    }
}
