package com.selvoro.globoid.connect.core.view.components

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.selvoro.globoid.connect.R
import com.google.zxing.EncodeHintType
import app.qr.c_2

/**
 * Displays a [Bitmap] of a QR Code based on a given URL. These attributes are available:
 * ```
 * <attr name="qrCodeWidth" format="integer" />
 * <attr name="qrCodeHeight" format="integer" />
 * <attr name="qrCodeUrl" format="string" />
 * ```
 *
 * @property url The url that will be encoded to be a QR Code.
 */
class QRCodeImageView : AppCompatImageView {

    /**
     * QRCode Image View Constructor.
     */
    constructor(context: Context) : super(context)

    /**
     * QRCode Image View Contructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Attributes are read during construction, so a qrCodeUrl set in XML is rendered before
        // the view is attached.
        extractAttributes(attrs)
    }

    /**
     * QRCode Image View Contructor.
     */
    constructor(context: Context, attrs: AttributeSet, defStyle: Int): super(
        context,
        attrs,
        defStyle
    ) {
        extractAttributes(attrs)
    }

    private var qrCodeWidth: Int = 0
    private var qrCodeHeight: Int = 0
    /**
     * Url to QrCode.
     */
    var url: String
        get() = this.toString()
        set(value) = loadQrCodeImage(value)

    private fun extractAttributes(attributes: AttributeSet) {
        val typedArray: TypedArray = context.theme.obtainStyledAttributes(
            attributes,
            R.styleable.QRCodeImageView,
            0,
            0
        )
        // Width and height must be read before the URL, because loading the image uses them.
        qrCodeWidth = typedArray.getInteger(R.styleable.QRCodeImageView_qrCodeWidth, 0)
        qrCodeHeight = typedArray.getInteger(R.styleable.QRCodeImageView_qrCodeHeight, 0)

        // When qrCodeUrl is absent, no image is loaded until url is assigned.
        typedArray.getString(R.styleable.QRCodeImageView_qrCodeUrl)?.let {
            loadQrCodeImage(it)
        }
    }

    private fun loadQrCodeImage(url: String) {
        val qrCodeBuilder = c_2
            .c(url.toString())
            .d(EncodeHintType.MARGIN, 0)
        // Both sizes must be positive; a zero or negative value on either side uses the builder
        // without e(...).
        if (qrCodeWidth > 0 && qrCodeHeight > 0) {
            setImageBitmap(qrCodeBuilder.e(qrCodeWidth, qrCodeHeight).b())
        } else {
            setImageBitmap(qrCodeBuilder.b())
        }
        // CENTER_CROP is set again after every load, replacing any scaleType from XML.
        scaleType = ImageView.ScaleType.CENTER_CROP
    }
}
