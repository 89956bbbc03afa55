// Stand-in for the Monkey native image surface (gxtkSurface): a loaded picture for gxtkGraphics.
package com.galdatix.perfecttree;

import java.awt.image.BufferedImage;

class gxtkSurface {
    BufferedImage image;

    gxtkSurface(BufferedImage image) {
        this.image = image;
    }

    int Width() {
        return image.getWidth();
    }

    int Height() {
        return image.getHeight();
    }

    void Discard() {
        image = null;
    }
}
