// Stand-in for the Monkey runtime's native language helpers (bb_std_lang of the Java target):
// string slicing and splitting, array helpers, print and error.
package com.galdatix.perfecttree;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Arrays;

class bb_std_lang {
    static final float D2R = 0.0174532925f;
    static final float R2D = 57.2957795f;
    static final String[] emptyStringArray = new String[0];
    static final int[] emptyIntArray = new int[0];

    /** Length of any array; null counts as empty. */
    static int length(Object arr) {
        return arr == null ? 0 : Array.getLength(arr);
    }

    /** A negative index counts from the end; the result is clamped to 0..len. */
    private static int clamp(int i, int len) {
        if (i < 0) {
            i += len;
        }
        return Math.max(0, Math.min(i, len));
    }

    static String slice(String s, int from) {
        return slice(s, from, s.length());
    }

    static String slice(String s, int from, int term) {
        from = clamp(from, s.length());
        term = clamp(term, s.length());
        return term > from ? s.substring(from, term) : "";
    }

    static Object sliceArray(int[] arr, int from, int term) {
        from = clamp(from, arr.length);
        return Arrays.copyOfRange(arr, from, Math.max(from, clamp(term, arr.length)));
    }

    static Object resize(float[] arr, int length, Class<?> type) {
        return Arrays.copyOf(arr, length);
    }

    /** Splits on the literal separator and keeps every empty piece, the trailing ones too. */
    static String[] split(String s, String sep) {
        ArrayList<String> out = new ArrayList<>();
        int i = 0;
        int j;
        while ((j = s.indexOf(sep, i)) >= 0) {
            out.add(s.substring(i, j));
            i = j + sep.length();
        }
        out.add(s.substring(i));
        return out.toArray(new String[0]);
    }

    static String replace(String s, String find, String repl) {
        return s.replace(find, repl);
    }

    static String[] stringArray(int n) {
        String[] arr = new String[n];
        Arrays.fill(arr, "");
        return arr;
    }

    static <T> T as(Class<T> type, Object o) {
        return type.isInstance(o) ? type.cast(o) : null;
    }

    static String fromChars(int[] chars) {
        char[] c = new char[chars.length];
        for (int i = 0; i < c.length; i++) {
            c[i] = (char) chars[i];
        }
        return new String(c);
    }

    static int[] toChars(String s) {
        return s.chars().toArray();
    }

    static void print(String s) {
        System.out.println(s);
    }

    /** error("") is how the game quits (bb_app.g_EndApp); BBGame treats it as a clean end. */
    static void error(String msg) {
        throw new RuntimeException(msg);
    }
}
