package com.selvoro.pushstream;

public final class R {
	private R() {
	}
}
