/*
 * Seeded pseudo-random floats; g_Rnd2 maps them into [low, high) by scaling rnd by the span and
 * adding low.
 */
package com.galdatix.perfecttree;

class bb_random {
    static int seed;

    // linear congruential generator, result in [0, 1)
    public static float rnd() {
        bb_random.seed = bb_random.seed * 1664525 + 1013904223 | 0;
        // Takes bits 8 to 31 of the seed, 24 bits in all, and divides by 2^24.
        return (float) (bb_random.seed >> 8 & 0xFFFFFF) / (float) 0x1000000;
    }

    public static float g_Rnd2(final float low, final float high) {
        return rndRange(high - low) + low;
    }

    public static float rndRange(final float range) {
        return rnd() * range;
    }
}
