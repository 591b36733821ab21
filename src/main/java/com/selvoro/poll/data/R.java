package com.selvoro.poll.data;

public final class R {
    private R() {
    }
}
