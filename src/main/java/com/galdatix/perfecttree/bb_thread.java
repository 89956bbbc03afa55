/*
 * Declares bb_thread as a class with no fields or methods.
 */
package com.galdatix.perfecttree;

class bb_thread {
}
