/*
 * Wraps a raw byte array in a ByteBuffer that shares the array; adapt casts the Object to byte[]
 * and delegates to toByteBuffer, ignoring params.
 */
package app.adapter;

import java.nio.ByteBuffer;

import app.load.LoadParams;

public final class ByteBufferAdapter implements ValueAdapter<ByteBuffer> {
    @Override
    public ByteBuffer adapt(Object rawData, LoadParams params) {
        return toByteBuffer((byte[]) rawData, params);
    }

    public ByteBuffer toByteBuffer(byte[] rawData, LoadParams params) {
        return ByteBuffer.wrap(rawData);
    }
}
