// Stand-in for the Monkey native BBDisplayMode (a display size reported by BBGame).
package com.galdatix.perfecttree;

class BBDisplayMode {
    int width;
    int height;

    BBDisplayMode(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
