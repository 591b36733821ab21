package com.koushikdutta.async;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;

class r extends h_2 {
    SocketChannel b;
    r(SocketChannel channel) throws IOException {
        super(channel);
        this.b = channel;
    }

    @Override
    public boolean m() {
        return b.isConnected();
    }

    @Override
    public void r() {
        try {
            b.socket().shutdownOutput();
        }
        catch (Exception e) {
        }
    }

    @Override
    public int read(ByteBuffer buffer) throws IOException {
        return b.read(buffer);
    }

    @Override
    public int s(ByteBuffer[] buffers) throws IOException {
        return (int)b.write(buffers);
    }

    @Override
    public long read(ByteBuffer[] buffers) throws IOException {
        return b.read(buffers);
    }

    @Override
    public long read(ByteBuffer[] buffers, int i, int i1) throws IOException {
        return b.read(buffers, i, i1);
    }
}
