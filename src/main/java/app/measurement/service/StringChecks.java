package app.measurement.service;

import java.util.ArrayList;
import java.util.BitSet;
import java.util.List;
import java.util.regex.Pattern;

public final class StringChecks {

    private static final Pattern DECIMAL = Pattern.compile("[+-]?(\\d+(\\.\\d*)?|\\.\\d+)");

    /** A plain decimal number: optional sign, digits, optional fraction; no exponent. */
    public static boolean isNumeric(String value) {
        return value != null && DECIMAL.matcher(value).matches();
    }

    /** The set's bits as 64-bit words, lowest bits first. */
    public static List<Long> toLongArray(BitSet bits) {
        long[] words = bits.toLongArray();
        List<Long> list = new ArrayList<>(words.length);
        for (long word : words) {
            list.add(word);
        }
        return list;
    }
}
