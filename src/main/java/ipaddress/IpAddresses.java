package ipaddress;

import com.google.common.base.CharMatcher;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.Locale;

public abstract class IpAddresses
{
    private static final CharMatcher COLON_SPLITTER;
    private static final CharMatcher DOT_SPLITTER;
    private static final Inet4Address LOOPBACK4;
    private static final Inet4Address ANY4;
    static {
        // The splitters must be assigned before the forString calls below, because the parsers
        // count delimiters with them.
        DOT_SPLITTER = CharMatcher.is('.');
        COLON_SPLITTER = CharMatcher.is(':');
        LOOPBACK4 = (Inet4Address) forString("127.0.0.1");
        ANY4=(Inet4Address) forString("0.0.0.0");
    }
    /**
     * The parsers here yield only 4- or 16-byte arrays, so an UnknownHostException is treated as
     * impossible and raised as an AssertionError.
     */
    private static InetAddress fromBytes(final byte[] array) {
        try {
            return InetAddress.getByAddress(array);
        }
        catch (UnknownHostException cause) {
            throw new AssertionError(cause);
        }
    }
    private static String convertDottedQuadToHex( final String s) {
        final int n = s.lastIndexOf(':') + 1;
        final String substring = s.substring(0, n);
        final byte[] ipv4FromString = ipv4FromString(s.substring(n));
        if (ipv4FromString == null) {
            return null;
        }
        return substring + Integer.toHexString((ipv4FromString[0] & 0xFF) << 8 | (ipv4FromString[1] & 0xFF)) + ":" + Integer.toHexString((ipv4FromString[2] & 0xFF) << 8 | (ipv4FromString[3] & 0xFF));
    }
    /**
     * Throws IllegalArgumentException naming the input when the text is not an IP literal.
     */
    public static InetAddress forString( final String str) {
        final byte[] textToNumericForm = textToNumericForm(str);
        if (textToNumericForm == null) {
            throw formatIllegalArgument("'%s' is not an IP string literal.", new Object[] {str});
        }
        return fromBytes(textToNumericForm);
    }
    /**
     * Locale.ROOT keeps the message format independent of the device's default locale.
     */
    private static IllegalArgumentException formatIllegalArgument( final String s, final Object... array) {
        return new IllegalArgumentException(String.format(Locale.ROOT, s, array));
    }
    /**
     * Tracks whether a dot (b) or a colon (b2) was seen and stops scanning at the first '%'. Any
     * other non-hex character rejects the text, and so does a colon that follows a dot. Dotted
     * text without colons is accepted only when no '%' appears. Colon text may end in a dotted
     * quad, and a '%' suffix is cut off before IPv6 parsing.
     */
    private static  byte[] textToNumericForm(final String s) {
        boolean b = false;
        boolean b2 = false;
        int i;
        char char1;
        for (i = 0; i < s.length(); ++i) {
            char1 = s.charAt(i);
            if (char1 == '.') {
                b = true;
            }
            else if (char1 == ':') {
                if (b) {
                    return null;
                }
                b2 = true;
            }
            else {
                if (char1 == '%') {
                    break;
                }
                if (Character.digit(char1, 16) == -1) {
                    return null;
                }
            }
        }
        // -1 means no scope id ('%') was found
        if (i >= s.length()) {
            i = -1;
        }
        if (!b2) {
            if (!b) {
                return null;
            }
            if (i != -1) {
                return null;
            }
            return ipv4FromString(s);
        }
        else {
            String s2 = s;
            if (b && (s2 = convertDottedQuadToHex(s)) == null) {
                return null;
            }
            if (i != -1) {
                s2 = s2.substring(0, i);
            }
            return ipv6FromString(s2);
        }
    }
    /**
     * Answers false, rather than throwing, when the text is not a literal.
     */
    public static boolean isInetAddress(final String s) {
        return textToNumericForm(s) != null;
    }
    /**
     * Shifts in four bits per character over [n, n2), which must span 1 to 4 characters; "ffff"
     * gives 0xFFFF, which the short cast stores as -1.
     */
    private static  short parseHextet(final String s, final int n, final int n2) {
        final int n3 = n2 - n;
        if (n3 <= 0 || n3 > 4) {
            throw new NumberFormatException();
        }
        int n4 = 0;
        for (int i = n; i < n2; ++i) {
            n4 = (n4 << 4 | Character.digit(s.charAt(i), 16));
        }
        return (short)n4;
    }
    /**
     * Accepts 1 to 3 decimal digits with no leading zero and a value of at most 255, so "25"
     * passes while "025" and "256" throw. A value above 127 wraps in the byte cast: 200 is stored
     * as -56, with the same bits.
     */
    private static  byte parseOctet( final String s, final int n, final int n2) {
        final int n3 = n2 - n;
        if (n3 <= 0 || n3 > 3) {
            throw new NumberFormatException();
        }
        if (n3 > 1 && s.charAt(n) == '0') {
            throw new NumberFormatException();
        }
        int n4 = 0;
        for (int i = n; i < n2; ++i) {
            final int digit = Character.digit(s.charAt(i), 10);
            if (digit < 0) {
                throw new NumberFormatException();
            }
            n4 = n4 * 10 + digit;
        }
        if (n4 > 255) {
            throw new NumberFormatException();
        }
        return (byte)n4;
    }
    
    private static  byte[] ipv4FromString(final String s) {
        // Rejected unless DOT_SPLITTER.countIn(s) is 3; the loop then reads exactly four octets.
        if (IpAddresses.DOT_SPLITTER.countIn(s) + 1 != 4) {
            return null;
        }
        final byte[] array = new byte[4];
        int i = 0;
        int j = 0;
        while (i < 4) {
            // The octet runs to the next '.' (char 46) or, for the last one, to the end of the
            // string.
            final int index = s.indexOf(46, j);
            final int n = (index == -1) ? s.length() : index;
            try {
                // An empty, overlong or malformed octet makes the whole address null.
                array[i] = parseOctet(s, j, n);
            }
            catch (NumberFormatException ex) {
                return null;
            }
            j = n + 1;
            ++i;
        }
        return array;
    }
    /**
     * Requires 2 to 8 colons. Example: "1::2" has 3 parts, so n starts at 5. The "::" adds 1,
     * giving 6 zero hextets, for 1 + 6 + 1 = 8 in all. A "::" at either end adds one more, because
     * its outer colon opens an empty part.
     */
    private static byte[] ipv6FromString(final String s) {
        final int delimiterCount = IpAddresses.COLON_SPLITTER.countIn(s);
        if (delimiterCount >= 2) {
            if (delimiterCount <= 8) {
                final int partCount = delimiterCount + 1;
                // number of zero hextets that a "::" stands for
                int n = 8 - partCount;
                int n2 = 0;
                // A second "::" rejects the text, since the count of zeros to insert would be
                // ambiguous.
                for (int i = 0; i < s.length() - 1; ++i) {
                    if (s.charAt(i) == ':') {
                        if (s.charAt(i + 1) == ':') {
                            if (n2 != 0) {
                                return null;
                            }
                            n2 = 1;
                            n++;
                            if (i == 0) {
                                n++;
                            }
                            if (i == s.length() - 2) {
                                n++;
                            }
                        }
                    }
                }
                // A single colon at either end is invalid; only a "::" may touch an end.
                if (s.charAt(0) == ':' && s.charAt(1) != ':') {
                    return null;
                }
                if (s.charAt(s.length() - 1) == ':' && s.charAt(s.length() - 2) != ':') {
                    return null;
                }
                // Without "::" there must be exactly eight parts; with it, the "::" must stand for
                // at least one zero hextet.
                if (n2 != 0) {
                    if (n <= 0) {
                        return null;
                    }
                }
                else if (partCount != 8) {
                    return null;
                }
                final ByteBuffer allocate = ByteBuffer.allocate(16);
                try {
                    int index;
                    // Skips a leading colon, then takes each part up to the next ':' (char 58). An
                    // empty part, the second colon of "::", expands to n zero shorts, which fills
                    // the 16-byte buffer when the counts above hold.
                    for (int j = (s.charAt(0) == ':') ? 1 : 0; j < s.length(); j = (index + 1)) {
                        index = s.indexOf(58, j);
                        if (index == -1) {
                            index = s.length();
                        }
                        if (s.charAt(j) == ':') {
                            for (int k = 0; k < n; ++k) {
                                allocate.putShort((short)0);
                            }
                        }
                        else {
                            // An empty or overlong part throws NumberFormatException, which the
                            // catch below turns into null.
                            allocate.putShort(parseHextet(s, j, index));
                        }
                    }
                }
                catch (NumberFormatException ex) {
                    return null;
                }
                return allocate.array();
            }
        }
        return null;
    }
}
