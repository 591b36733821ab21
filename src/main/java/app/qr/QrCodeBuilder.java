/*
 * Fluent builder that encodes text into a QR bit matrix through the inherited encode with a
 * QRCodeWriter, then renders it with a default black-on-white config.
 */
package app.qr;

import android.graphics.Bitmap;

import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;

import com.google.zxing.qrcode.QRCodeWriter;

import net.glxn.qrgen.core.exception.QRGenerationException;

import barcode.BarcodeBuilder;

public class QrCodeBuilder extends BarcodeBuilder {
    protected final String text;
    private QrRenderConfig renderConfig = new QrRenderConfig();

    protected QrCodeBuilder(String text) {
        this.text = text;
        writer = new QRCodeWriter();
    }

    public static QrCodeBuilder create(String text) {
        return new QrCodeBuilder(text);
    }

    /**
     * A WriterException from encoding is rethrown wrapped in QRGenerationException, so callers
     * need no checked-exception handling.
     */
    public Bitmap build() {
        try {
            return QrBitmapRenderer.toBitmap(
                    encode(text),
                    renderConfig
            );
        } catch (WriterException e) {
            throw new QRGenerationException("Failed to create QR image from text due to underlying exception", e);
        }
    }

    /**
     * Stores the hint in the inherited map and returns this, so calls can chain before build.
     */
    public QrCodeBuilder addHint(EncodeHintType k, Object v) {
        hints.put(k, v);
        return this;
    }

    public QrCodeBuilder setQuietZone(int quietZoneX, int quietZoneY) {
        this.quietZoneX = quietZoneX;
        this.quietZoneY = quietZoneY;
        return this;
    }
}
