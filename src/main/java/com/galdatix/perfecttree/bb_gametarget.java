/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.galdatix.perfecttree;

class bb_gametarget {
}
