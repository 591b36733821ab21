/*
 * Wraps a NIO Selector and coordinates its blocking select with wakeups from other threads through
 * a semaphore. f empties the permits before selecting and releases a flood of them afterward. That
 * lets i tell from one tryAcquire whether a select has finished, and then keep calling wakeup
 * until another permit arrives.
 */
package com.koushikdutta.async;

import java.io.IOException;
import java.nio.channels.Selector;
import java.util.Set;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

public class q_2 {
    /**
     * Set while one thread runs the retry loop in i, so other callers return at once.
     */
    boolean b;
    Semaphore c = new Semaphore(0);
    
    private Selector a;
    public q_2(Selector selector) {
        this.a = selector;
    }

    public void a() throws IOException {
        a.close();
    }

    public Selector b() {
        return a;
    }

    public boolean c() {
        return a.isOpen();
    }

    public Set d() {
        return a.keys();
    }

    public void e() throws IOException {
        // A timeout of 0 makes select block until woken or until a key is ready.
        f(0);
    }

    public void f(long timeout) throws IOException {
        try {
            c.drainPermits();
            a.select(timeout);
        }
        finally {
            // Sits in finally, so permits come back even when select throws.
            c.release(Integer.MAX_VALUE);
        }
    }

    public int g() throws IOException {
        return a.selectNow();
    }

    public Set h() {
        return a.selectedKeys();
    }

    public void i() {
        // bail if no one is waiting
        boolean shouldWakeup = c.tryAcquire();
        a.wakeup();
        if (!shouldWakeup)
            return;
        synchronized (this) {
            if (b)
                return;
            b = true;
        }
        try {
            // need to do this to make sure the selector is actually waked up
            for (int i = 0; i < 100; i++) {
                try {
                    if (c.tryAcquire(10, TimeUnit.MILLISECONDS)) {
                        break;
                    }
                }
                catch (InterruptedException e) {
                }
                a.wakeup();
            }
        }
        finally {
            synchronized (this) {
                b = false;
            }
        }
    }
}
