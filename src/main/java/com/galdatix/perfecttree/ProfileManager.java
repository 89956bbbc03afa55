/*
 * Declares the package-private class ProfileManager, which has no members.
 */
package com.galdatix.perfecttree;

class ProfileManager
{
}
