/*
 * Declares an empty class with no fields or methods.
 */
package com.galdatix.perfecttree;

class bb_asyncsoundloader {
}
