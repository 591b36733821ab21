// Stand-in for the static file hosts: the consent banner's data (com.selvoro.nativesdk ApiClient GET
// v1/{account}/native/lgpd/lgpd-banner-data.json on static.example, from data/lgpd-banner.json) and the images
// (images.example: post images, team and championship badges, athletes, users): one plain solid placeholder for any
// path, an SVG where the path names one (Coil's SvgDecoder reads only SVG), else a PNG, which every image loader reads.
import java.awt.image.BufferedImage;
import java.io.*;
import java.nio.charset.StandardCharsets;
import javax.imageio.ImageIO;

class Assets {
    static final String BANNER = "/native/lgpd/lgpd-banner-data.json";
    /** Dark enough that the white titles laid over images stay readable. */
    static final int COLOR = 0x37474F, SIZE = 64;

    static void banner(Server.Req r) throws Exception {
        if (r.path.endsWith(BANNER)) r.send(200, Server.load("lgpd-banner"));
        else r.send(404, Server.Json.obj("error", "not found"));
    }

    static void image(Server.Req r) throws Exception {
        byte[] b;
        String type;
        if (r.path.toLowerCase().endsWith(".svg")) {
            type = "image/svg+xml";
            b = String.format("<svg xmlns=\"http://www.w3.org/2000/svg\" width=\"%d\" height=\"%d\" viewBox=\"0 0 %d %d\"><rect width=\"%d\" height=\"%d\" fill=\"#%06x\"/></svg>",
                    SIZE, SIZE, SIZE, SIZE, SIZE, SIZE, COLOR).getBytes(StandardCharsets.UTF_8);
        } else {
            type = "image/png";
            BufferedImage img = new BufferedImage(SIZE, SIZE, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < SIZE; y++) for (int x = 0; x < SIZE; x++) img.setRGB(x, y, COLOR);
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
