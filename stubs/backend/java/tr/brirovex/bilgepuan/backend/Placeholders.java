/*
 * Builds every placeholder file in memory on each call, with nothing cached: contentType() picks a
 * type from the name's extension and bytes() builds the matching body from that type.
 */
package tr.brirovex.bilgepuan.backend;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Backend stand-in (the app's real backend cannot be had): the small placeholder files it serves
 * under /files/<name> for the images and documents its data names, chosen by the name's
 * extension: an image (a solid-colour PNG), a one-page PDF, a short HTML page or a short text.
 */
final class Placeholders {

    private static final int SIZE = 64;
    private static final int COLOR = 0x5B8DB8; // plain steel blue: visible on light and dark screens

    private Placeholders() {
    }

    static String contentType(String name) {
        String lower = name.toLowerCase();
        // Any image extension, JPEG, GIF, WebP and BMP included, is reported as image/png, and
        // bytes() returns the same PNG for each, so the declared type always matches the bytes
        // even when the name's extension does not.
        if (lower.matches(".*\\.(png|jpe?g|gif|webp|bmp)$")) {
            return "image/png";
        }
        if (lower.endsWith(".pdf")) {
            return "application/pdf";
        }
        if (lower.matches(".*\\.html?$")) {
            return "text/html; charset=utf-8";
        }
        return "text/plain; charset=utf-8";
    }

    static byte[] bytes(String name) {
        String type = contentType(name);
        if (type.startsWith("image/")) {
            return png();
        }
        if (type.equals("application/pdf")) {
            return pdf();
        }
        if (type.startsWith("text/html")) {
            return ("<html><body><p>Placeholder page " + name + "</p></body></html>")
                    .getBytes(StandardCharsets.UTF_8);
        }
        return ("Placeholder text " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] png() {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < SIZE; y++) {
                    deflater.write(0); // filter type: none
                    for (int x = 0; x < SIZE; x++) {
                        deflater.write(COLOR >> 16);
                        deflater.write(COLOR >> 8);
                        deflater.write(COLOR);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(SIZE);
            h.writeInt(SIZE);
            h.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB, no interlace

            ByteArrayOutputStream png = new ByteArrayOutputStream();
            png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(png, "IHDR", header.toByteArray());
            chunk(png, "IDAT", pixels.toByteArray());
            chunk(png, "IEND", new byte[0]);
            return png.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        DataOutputStream d = new DataOutputStream(out);
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        d.writeInt(data.length);
        d.write(typeBytes);
        d.write(data);
        d.writeInt((int) crc.getValue());
    }

    private static byte[] pdf() {
        String content = "BT /F1 18 Tf 20 100 Td (Placeholder) Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 200 200] /Contents 4 0 R"
                        + " /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format("%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\n")
                .append("startxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
