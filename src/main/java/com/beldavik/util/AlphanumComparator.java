/*
 * Orders strings the way people read them. Values that parse as floats compare numerically and
 * come before all others. The rest are split into runs of digits and non-digits and compared run
 * by run, so "file9" sorts before "file10".
 */
package com.beldavik.util;

import java.util.Comparator;

public class AlphanumComparator implements Comparator<String> {
    /**
     * Matches ASCII '0' to '9' only; other Unicode digits count as text.
     */
    private final boolean isDigit(char ch) {
        return ch >= 48 && ch <= 57;
    }

    /**
     * Length of string is passed in for improved efficiency (only need to calculate it once)
     **/
    private final String getChunk(String s, int slength, int marker) {
        // Returns the longest run starting at marker whose characters are all digits or all
        // non-digits, following the first character. For "abc123def" this is "abc" at 0 and "123"
        // at 3. marker must be below slength.
        StringBuilder chunk = new StringBuilder();
        char c = s.charAt(marker);
        chunk.append(c);
        marker++;
        if (isDigit(c)) {
            while (marker < slength) {
                c = s.charAt(marker);
                if (!isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        } else {
            while (marker < slength) {
                c = s.charAt(marker);
                if (isDigit(c))
                    break;
                chunk.append(c);
                marker++;
            }
        }
        return chunk.toString();
    }

    private boolean isFloat(String s) {
        try {
            Float.valueOf(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public int compare(String s1, String s2) {
        // A null on either side compares as equal to anything.
        if (s1 == null || s2 == null) {
            return 0;
        }
        try {
            // Float.valueOf also accepts forms such as "1e3", " 2 ", "NaN" and "Infinity", so
            // those strings take the numeric path.
            Float f1 = Float.valueOf(s1);
            Float f2 = Float.valueOf(s2);
            return Float.compare(f1, f2);
        } catch (ClassCastException | NumberFormatException e) {
            // Strings that parse as floats sort before those that do not.
            boolean n1 = isFloat(s1);
            if (n1 != isFloat(s2)) {
                return n1 ? -1 : 1;
            }
            int thisMarker = 0;
            int thatMarker = 0;
            int s1Length = s1.length();
            int s2Length = s2.length();
            while (thisMarker < s1Length && thatMarker < s2Length) {
                String thisChunk = getChunk(s1, s1Length, thisMarker);
                thisMarker += thisChunk.length();
                String thatChunk = getChunk(s2, s2Length, thatMarker);
                thatMarker += thatChunk.length();
                // If both chunks contain numeric characters, sort them numerically
                int result = 0;
                // Digit runs compare by length first, so "10" is greater than "9", and leading
                // zeros count: "007" sorts after "7".
                if (isDigit(thisChunk.charAt(0)) && isDigit(thatChunk.charAt(0))) {
                    // Simple chunk comparison by length.
                    int thisChunkLength = thisChunk.length();
                    result = thisChunkLength - thatChunk.length();
                    // If equal, the first different number counts
                    if (result == 0) {
                        for (int i = 0; i < thisChunkLength; i++) {
                            result = thisChunk.charAt(i) - thatChunk.charAt(i);
                            if (result != 0) {
                                return result;
                            }
                        }
                    }
                } else {
                    // Text runs, and a digit run against a text run, use case-sensitive
                    // String.compareTo, so "B" sorts before "a" and digits sort before letters.
                    result = thisChunk.compareTo(thatChunk);
                }
                if (result != 0)
                    return result;

            }
            // All paired runs matched, so the shorter string comes first: "ab" sorts before "ab1".
            return s1Length - s2Length;
        }
    }
}
