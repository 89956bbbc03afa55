/*
 * Small int and float helpers for the maximum, the absolute value and the sign, where the sign is
 * -1, 0 or 1.
 */
package com.galdatix.perfecttree;

class bb_math {
    public static int max(final int x, final int y) {
        return x <= y ? y : x;
    }

    public static float maxFloat(final float x, final float y) {
        // When the inputs are equal or either one is NaN, y is returned.
        return x > y ? x : y;
    }

    public static int g_Abs(int x) {
        if (x < 0) {
            // Integer.MIN_VALUE stays negative, because negating it overflows.
            x = -x;
        }
        return x;
    }

    public static float g_Abs2(float x) {
        if (x < 0.0f) {
            x = -x;
        }
        return x;
    }

    public static int g_Sgn(final int x) {
        return x < 0 ? -1 : x > 0 ? 1 : 0;
    }

    public static float g_Sgn2(final float x) {
        float result = 0.0f;
        if (x < 0.0f) {
            result = -1.0f;
        } else if (x > 0.0f) {
            result = 1.0f;
        }
        return result;
    }
}
