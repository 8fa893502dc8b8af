/*
 * Converts pixels to dp, checks strings for null or empty, and decodes hex strings to bytes.
 */
package evrevel.mynameddd.livewp;

import android.util.DisplayMetrics;

public abstract class ConversionUtils {


    public static long pxToDp(double px, DisplayMetrics displayMetrics) {
        // Rounds half up: 300 px at density 2.0 gives 150, and 3 px gives 1.5, which rounds to 2.
        return Math.round(px / displayMetrics.density);
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    public static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    public static byte[] hexToBytes(String str) {
        int len = str.length();
        if (len % 2 != 0) {
            throw new IllegalArgumentException("String must be of even-length");
        }

        byte[] decoded = new byte[len / 2];
        for (int i = 0; i < len; i += 2) {
            // Each pair of characters forms one byte, high nibble first: "ab" gives (10 << 4) + 11
            // = 171, which is stored as the byte -85.
            decoded[i / 2] = (byte) ((Character.digit(str.charAt(i), 16) << 4)
                    + Character.digit(str.charAt(i + 1), 16));
        }
        return decoded;
    }
}
