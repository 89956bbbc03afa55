// Stand-in for the Monkey native graphics device (gxtkGraphics): Java2D drawing onto BBGame's frame
// image. Images are not tinted by the colour, and additive blend is drawn as plain alpha.
package com.galdatix.perfecttree;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;
import javax.imageio.ImageIO;

/**
 * Draws onto BBGame's frame image only between BeginRender, which creates the Graphics2D that
 * every drawing call uses, and EndRender, which disposes it. The stored matrix is put back after
 * Cls, SetScissor and DrawSurface2 reset or shift the transform.
 */
class gxtkGraphics {
    private Graphics2D g;
    private AffineTransform matrix = new AffineTransform();

    gxtkSurface LoadSurface(String path) {
        try (InputStream in = BBGame.OpenData(path)) {
            BufferedImage image = in == null ? null : ImageIO.read(in);
            return image == null ? null : new gxtkSurface(image);
        } catch (IOException e) {
            return null;
        }
    }

    int BeginRender() {
        g = BBGame.Game().screen.createGraphics();
        matrix = new AffineTransform();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        return 1;
    }

    void EndRender() {
        g.dispose();
        g = null;
    }

    private static int Channel(float v) {
        return Math.max(0, Math.min(255, (int) v));
    }

    void SetColor(float r, float g, float b) {
        this.g.setColor(new Color(Channel(r), Channel(g), Channel(b)));
    }

    void SetAlpha(float alpha) {
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, Math.max(0, Math.min(1, alpha))));
    }

    void SetBlend(int blend) {
    }

    void SetMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        matrix = new AffineTransform(ix, iy, jx, jy, tx, ty);
        g.setTransform(matrix);
    }

    /** Device pixels, whatever the matrix. */
    void SetScissor(int x, int y, int w, int h) {
        g.setTransform(new AffineTransform());
        g.setClip(x, y, w, h);
        g.setTransform(matrix);
    }

    void Cls(float r, float g, float b) {
        this.g.setTransform(new AffineTransform());
        this.g.setBackground(new Color(Channel(r), Channel(g), Channel(b)));
        this.g.clearRect(0, 0, BBGame.WIDTH, BBGame.HEIGHT);
        this.g.setTransform(matrix);
    }

    void DrawRect(float x, float y, float w, float h) {
        g.fill(new Rectangle2D.Float(x, y, w, h));
    }

    void DrawLine(float x1, float y1, float x2, float y2) {
        g.draw(new Line2D.Float(x1, y1, x2, y2));
    }

    void DrawSurface(gxtkSurface s, float x, float y) {
        g.drawImage(s.image, new AffineTransform(1, 0, 0, 1, x, y), null);
    }

    void DrawSurface2(gxtkSurface s, float x, float y, int srcX, int srcY, int srcW, int srcH) {
        g.translate(x, y);
        g.drawImage(s.image, 0, 0, srcW, srcH, srcX, srcY, srcX + srcW, srcY + srcH, null);
        g.setTransform(matrix);
    }
}
