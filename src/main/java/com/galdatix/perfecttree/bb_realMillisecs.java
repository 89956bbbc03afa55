/*
 * Returns the millisecond count from bb_app.g_Millisecs unchanged.
 */
package com.galdatix.perfecttree;

class bb_realMillisecs {
    public static int realMillisecs() {
        return bb_app.g_Millisecs();
    }
}
