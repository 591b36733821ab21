package com.koushikdutta.async;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.LinkedList;

/**
 * Utility class to read data from a data emitter. Can prepare one or more read requests
 * in advance in a state machine style. Useful for socket protocol implementations.
 */
public class p implements callback.DataCallback {
    static Hashtable n = new Hashtable();

    public interface j_2 {
        void a(Object result);
    }
    private l a = new l(0) {
        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            k.add(null);
            return null;
        }
    };
    private l b = new l(1) {
        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            k.add(bb.f());
            return null;
        }
    };
    private l c = new l(2) {
        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            k.add(bb.t());
            return null;
        }
    };
    private l d = new l(4) {
        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            k.add(bb.q());
            return null;
        }
    };
    private l e = new l(8) {
        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            k.add(bb.r());
            return null;
        }
    };

    private j_2 f = new j_2() {
        @Override
        public void a(Object result) {
            b((byte[]) result);
        }

        public void b(byte[] bytes) {
            k.add(bytes);
        }
    };
    private j_2 g = new j_2() {
        @Override
        public void a(Object result) {
            b((g_2)result);
        }

        public void b(g_2 buffer) {
            k.add(buffer);
        }
    };
    private j_2 h = new j_2() {
        @Override
        public void a(Object result) {
            b((byte[])result);
        }

        public void b(byte[] string) {
            k.add(new String(string));
        }
    };

    private LinkedList<l> j = new LinkedList<l>();
    private ArrayList<Object> k = new ArrayList<Object>();

    ByteOrder l = ByteOrder.BIG_ENDIAN;
    g_2 m = new g_2();

    /**
     * Constructor with the data emitter from which to parse data
     * @param emitter
     */
    public p(com.koushikdutta.async.i_2 emitter) {
        this.i = emitter;
        emitter.m(this);
    }

    abstract static class l {
        public l(int a) {
            this.a = a;
        }
        int a;
        public abstract l a(com.koushikdutta.async.i_2 emitter, g_2 bb);
    }

    // decode state
    com.koushikdutta.async.i_2 i;

    static class i_2 extends l {
        j_2 b;
        public i_2(int length, j_2 callback) {
            super(length);
            // Zero or negative lengths throw here, so b() fails before queueing anything.
            if (length <= 0)
                throw new IllegalArgumentException("length should be > 0");
            this.b = callback;
        }

        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            byte[] buffer;
            bb.j(buffer = new byte[a]);
            b.a(buffer);
            return null;
        }
    }

    static class k extends l {
        public k(byte delimiter, callback.DataCallback callback) {
            // A threshold of 1 lets this parser scan whenever any data is buffered.
            super(1);
            this.b = delimiter;
            this.c = callback;
        }

        byte b;
        callback.DataCallback c;

        @Override
        public l a(com.koushikdutta.async.i_2 emitter, g_2 bb) {
            // read until delimiter, then callback
            int total;
            // Starts true so that, if bb holds nothing, the loop is skipped and the parser
            // completes with an empty list.
            boolean found = true;
            g_2 list = new g_2();

            while (bb.F() > 0) {
                // The mark and reset leave br's position unchanged after the scan.
                ByteBuffer br = bb.E();
                ((Buffer) br).mark();
                // total counts bytes before the delimiter: scanning "ab;c" for ';' stops with
                // total 2.
                for (total = 0; br.remaining() > 0;total++) {
                    found = br.get() == b;
                    if (found) {
                        // found it biotch!
                        break;
                    }
                }
                ((Buffer) br).reset();
                if (found) {
                    // put the buffer back, move the bytes before the delimiter, then drop the delimiter
                    bb.d(br);
                    bb.i(list, total);
                    bb.f();
                    break;
                }
                list.b(br);
            }

            // The callback fires on every pass, so one delimited read may arrive in several
            // pieces; only the pass that finds the delimiter ends it.
            c.s(emitter, list);
            if (found)
                return null;
            return this;
        }
    }

    /**
     * Read a certain number of bytes and callback the result buffer.
     * @param length
     * @param callback
     */
    public p b(final int length, j_2 callback) {
        j.add(new i_2(length, callback));
        return this;
    }

    /**
     * Read until the specified delimiter, and callback with the buffer.
     * @param delimiter
     * @param callback
     */
    public p c(byte delimiter, callback.DataCallback callback) {
        j.add(new k(delimiter, callback));
        return this;
    }

    /**
     * Handle data events and push them to any pending parsers.
     */
    @Override
    public void s(com.koushikdutta.async.i_2 emitter, g_2 bb) {
        bb.h(m);
        l parser;

        // Requests run strictly in queue order: the head blocks all later ones until m.D() reaches
        // its threshold a, then it is removed and run.
        while (j.size() > 0 && m.D() >= (parser = j.peek()).a) {
            m.w(l);
            parser = j.poll();
            l next = parser.a(emitter, m);
            // A parser that returns itself, as the delimiter reader does when no delimiter is
            // found, goes back to the front and resumes on the next data event before any later
            // request.
            if (next != null)
                j.addFirst(next);
        }

        // Runs only once every queued request has been served.
        if (j.size() == 0)
            m.h(bb);
    }
}
