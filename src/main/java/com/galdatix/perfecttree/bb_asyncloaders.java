/*
 * Declares an empty class; it holds no members.
 */
package com.galdatix.perfecttree;

class bb_asyncloaders {
}
