package com.galdatix.perfecttree;

class bb_globals extends Globals {
}
