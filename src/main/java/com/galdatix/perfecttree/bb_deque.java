/*
 * Declares an empty class; it has no members.
 */
package com.galdatix.perfecttree;

class bb_deque {
}
