package com.galdatix.perfecttree;

/**
 * No members are declared; the class carries no state or behaviour.
 */
class bb_boxes {
}
