// The stand-in's images: a plain solid PNG for each /static/<name>.png it names (one colour per name; a card brand's logo
// also carries the brand's word), and QR codes of payment orders' UPI links.
package stubserver;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.imageio.ImageIO;

final class StubImages {
    private StubImages() { }

    /** Serves GET /static/qr/<order>.png (the order's UPI link as a QR code), /static/<name>.png (solid) and the QR page; false for other paths. */
    static boolean serve(StubBackend b, HttpExchange ex, String path, StubBackend.Req r) throws IOException, JSONException {
        if (path.startsWith("/static/qr/") && path.endsWith(".png")) {
            JSONObject o;
            synchronized (b) { o = b.orders.get(path.substring(11, path.length() - 4)); }
            StubBackend.sendFile(ex, o == null ? null : qr(upiLink(b, o)), "image/png");
        } else if (path.startsWith("/static/") && path.endsWith(".png")) {
            StubBackend.sendFile(ex, solid(path.substring(8, path.length() - 4), brandWord(b, path)), "image/png");
        } else if (path.equals("/PayGate/qrPage")) {
            JSONObject o;
            synchronized (b) { o = b.orders.get(r.s("clientTxnId")); }
            StubBackend.sendFile(ex, o == null ? null : qrPage(b, o).getBytes(StandardCharsets.UTF_8), "text/html; charset=utf-8");
        } else {
            return false;
        }
        return true;
    }

    /** The UPI link a payment order is paid by. */
    static String upiLink(StubBackend b, JSONObject order) throws JSONException {
        return "upi://pay?pa=" + b.settings.getString("upi_id") + "&tr=" + order.getString("order_id") + "&am=" + order.getDouble("amount");
    }

    /** The gateway's Bharat QR page: the order's UPI link as a QR image embedded as data:image/png;base64. */
    private static String qrPage(StubBackend b, JSONObject order) throws IOException, JSONException {
        return "<html><body><p>Scan to pay " + StubBackend.str(order.getDouble("amount")) + " for order " + order.getString("order_id") + "</p>"
                + "<img alt=\"QR\" src=\"data:image/png;base64," + Base64.getEncoder().encodeToString(qr(upiLink(b, order))) + "\"></body></html>";
    }

    /** The brand code of the seed's card brand whose logo is at this path, or null. */
    private static String brandWord(StubBackend b, String path) throws JSONException {
        JSONArray brands = b.seed.getJSONArray("card_brands");
        for (int i = 0; i < brands.length(); i++) {
            if (brands.getJSONObject(i).getString("logo_url").equals(path)) return brands.getJSONObject(i).getString("card_brand_code");
        }
        return null;
    }

    /**
     * A PNG of one colour from the name's hash, spread (golden ratio) so that close names (avatar2, avatar3) differ: hue, and light or deep.
     * 96 x 96; with a word, 240 x 96 with the word across it (at most 220 wide) in black or white, whichever reads on that colour.
     */
    static byte[] solid(String name, String word) throws IOException {
        BufferedImage img = new BufferedImage(word == null ? 96 : 240, 96, BufferedImage.TYPE_INT_RGB);
        int h = name.hashCode() * 0x9E3779B9;
        Color fill = Color.getHSBColor((h >>> 16) / 65536f, (h & 0x100) != 0 ? 0.45f : 0.75f, (h & 0x200) != 0 ? 0.65f : 0.9f);
        Graphics2D g = img.createGraphics();
        g.setColor(fill);
        g.fillRect(0, 0, img.getWidth(), img.getHeight());
        if (word != null) {
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setColor(fill.getRed() * 299 + fill.getGreen() * 587 + fill.getBlue() * 114 > 140_000 ? Color.BLACK : Color.WHITE);
            Font font = new Font(Font.SANS_SERIF, Font.BOLD, 40);
            g.setFont(font.deriveFont(Math.min(40f, 40f * 220 / g.getFontMetrics(font).stringWidth(word))));
            FontMetrics m = g.getFontMetrics();
            g.drawString(word, (240 - m.stringWidth(word)) / 2, (96 + m.getAscent() - m.getDescent()) / 2);
        }
        g.dispose();
        return png(img);
    }

    /** A black-on-white QR code of the text, 300 x 300. */
    static byte[] qr(String text) throws IOException {
        try {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
            BufferedImage img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++) for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xffffff);
            return png(img);
        } catch (com.google.zxing.WriterException e) {
            throw new IOException(e);
        }
    }

    private static byte[] png(BufferedImage img) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
