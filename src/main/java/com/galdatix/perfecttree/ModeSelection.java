/*
 * Declares the package-private class ModeSelection, which has no members.
 */
package com.galdatix.perfecttree;

class ModeSelection
{
}
