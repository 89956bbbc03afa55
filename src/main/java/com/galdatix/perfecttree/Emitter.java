/*
 * An emitter type whose update does no work and returns 0.
 */
package com.galdatix.perfecttree;

// EMITER
class Emitter {

    public final int update() {

        return 0;
    }
}
