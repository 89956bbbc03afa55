/*
 * Empty subclass of bb_std_lang that adds nothing to what it inherits.
 */
package com.galdatix.perfecttree;

class StdLang extends bb_std_lang
{
}
