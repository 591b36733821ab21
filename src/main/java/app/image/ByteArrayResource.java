/*
 * Wraps a byte array as a Glide Resource whose class is byte[] and whose size is the array length
 * in bytes; recycle does nothing, so the array stays held.
 */
package app.image;

import com.bumptech.glide.load.engine.Resource;

import checks.Preconditions;

public class ByteArrayResource implements Resource {
    private final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        this.bytes = (byte[]) Preconditions.checkNotNull(bytes);
    }

    @Override
    public Class getResourceClass() {
        return byte[].class;
    }

    @Override
    public byte[] get() {
        return this.bytes;
    }

    @Override
    public int getSize() {
        return this.bytes.length;
    }

    @Override
    public void recycle() {
    }
}
