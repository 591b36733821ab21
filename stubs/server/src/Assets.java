// Stand-in for the static file hosts: the consent banner's data (com.selvoro.nativesdk ApiClient GET
// v1/{account}/native/lgpd/lgpd-banner-data.json on static.example, from data/lgpd-banner.json) and the images
// (images.example: post images, team and championship badges, athletes, users): one plain solid placeholder for any
// path, an SVG where the path names one (Coil's SvgDecoder reads only SVG), else a PNG, which every image loader reads;
// as large as the path says ("_60x60"), else square for an SVG (an icon) and 16:9 for a PNG (a photo).
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

class Assets {
    static final String BANNER = "/native/lgpd/lgpd-banner-data.json";
    /** Dark enough that the white titles laid over images stay readable. */
    static final int COLOR = 0x37474F;
    static final Pattern SIZE = Pattern.compile("(\\d+)x(\\d+)");

    static void banner(Server.Req r) throws Exception {
        if (r.path.endsWith(BANNER)) r.send(200, Server.load("lgpd-banner"));
        else r.send(404, Server.Json.obj("error", "not found"));
    }

    static void image(Server.Req r) throws Exception {
        byte[] b;
        String type;
        boolean svg = r.path.toLowerCase().endsWith(".svg");
        Matcher m = SIZE.matcher(r.path);
        boolean sized = m.find();
        int w = sized ? Integer.parseInt(m.group(1)) : svg ? 64 : 320, h = sized ? Integer.parseInt(m.group(2)) : svg ? 64 : 180;
        if (svg) {
            type = "image/svg+xml";
            b = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\"><rect width=\"%d\" height=\"%d\" fill=\"#%06x\"/></svg>",
                    w, h, w, h, w, h, COLOR).getBytes(StandardCharsets.UTF_8);
        } else {
            type = "image/png";
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, COLOR);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            b = out.toByteArray();
        }
        r.status = 200;
        r.ex.getResponseHeaders().set("Content-Type", type);
        r.ex.sendResponseHeaders(200, b.length);
        try (OutputStream o = r.ex.getResponseBody()) { o.write(b); }
    }
}
