package com.galdatix.perfecttree;

/**
 * Declares no members and is referenced nowhere in these files.
 */
class bb_httprequest {
}
