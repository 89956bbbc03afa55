/*
 * Declares bb_stream as a class with no fields or methods.
 */
package com.galdatix.perfecttree;

class bb_stream {
}
