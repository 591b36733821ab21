/*
 * Picasso target that hands each loaded bitmap to a Kotlin callback on the main thread, skipping
 * nulls.
 */
package app.image2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import kotlin.jvm.functions.Function1;

public final class BitmapTarget implements Target {
    public final Function1 callback;

    public BitmapTarget(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap, Picasso.LoadedFrom from) {
        // Posting to the main looper runs the callback on the UI thread, whatever thread Picasso
        // delivers on.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        Function1 callback_ = callback;
        mainHandler.post(() -> {
            deliverBitmap(bitmap, callback_);
        });
    }

    @Override
    public final void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public final void onPrepareLoad(Drawable placeHolderDrawable) {

    }

    /**
     * A null bitmap is dropped, so the callback only ever receives a non-null Bitmap.
     */
    public static final void deliverBitmap(Bitmap bitmap, Function1 callback) {
        if(bitmap != null) {
            callback.invoke(bitmap);
        }
    };
}
