package com.selvoro.transfermarket;

public final class R {
  private R() {
  }
}
