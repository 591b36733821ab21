/*
 * Turns a ZXing bit matrix into an Android bitmap, painting set modules in the dark color and
 * clear ones in the light color.
 */
package app.qr;

import android.graphics.Bitmap;

import com.google.zxing.common.BitMatrix;

public abstract class QrBitmapRenderer {
    private static final QrRenderConfig defaultConfig = new QrRenderConfig();

    public static Bitmap toBitmap(BitMatrix matrix, QrRenderConfig config) {
        int darkColor = config.getDarkColor();
        int lightColor = config.getLightColor();

        int width = matrix.getWidth();
        int height = matrix.getHeight();

        int[] pixels = new int[width * height];

        for(int y = 0; y < height; y++) {
            // Pixels are row-major: in a 21-wide matrix, module (3, 2) lands at index 2*21+3 = 45,
            // matching the stride of width passed to setPixels.
            int offset = y * width;

            for(int x = 0; x < width; x++) {
                pixels[offset + x] = matrix.get(x, y) ? darkColor : lightColor;
            }
        }

        Bitmap bitmap = Bitmap.createBitmap(width, height, config.getBitmapConfig());
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return bitmap;
    }
}
