// Stand-in for the Monkey native sound sample (gxtkSample): only marks that the sound file exists.
package com.galdatix.perfecttree;

class gxtkSample {
}
