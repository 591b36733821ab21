/*
 * Holds one fixed byte string, decoded from hex once at class load and returned by its getter.
 */
package app.crypto;

import okio.ByteString;

public abstract class CryptoConstants {
    private static final ByteString EMPTY_HASH = ByteString.decodeHex("000000ffff");

    public static final ByteString getEmptyHash() {
        return EMPTY_HASH;
    }
}
