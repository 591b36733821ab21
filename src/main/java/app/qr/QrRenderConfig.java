/*
 * Immutable color pair for QR rendering, defaulting to black modules on white, with every bitmap
 * made as ARGB_8888.
 */
package app.qr;

import android.graphics.Bitmap;
import android.graphics.Color;

public class QrRenderConfig {
    private final int darkColor;
    private final int lightColor;

    public QrRenderConfig() {
        this(Color.BLACK, Color.WHITE);
    }

    public int getLightColor() {
        return lightColor;
    }

    public int getDarkColor() {
        return darkColor;
    }

    /**
     * Colors are packed ARGB ints as used by android.graphics.Color.
     */
    public QrRenderConfig(final int darkColor, final int lightColor) {
        this.darkColor = darkColor;
        this.lightColor = lightColor;
    }

    Bitmap.Config getBitmapConfig() {
        return Bitmap.Config.ARGB_8888;
    }
}
