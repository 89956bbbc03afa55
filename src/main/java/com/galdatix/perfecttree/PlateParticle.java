/*
 * Particle variant that draws from its own two plate images, untinted, and recycles into a
 * separate plate stack. setupPlates must load those images before draw, and index must be 0 or 1.
 */
package com.galdatix.perfecttree;

class PlateParticle extends Particle {
	static c_TImg[] plateImages;
	int frame = 0;

	final public PlateParticle newPlateParticle() {
		super.newParticle();
		return this;
	}

	public static int setupPlates() {
		PlateParticle.plateImages[0] = bb_basics.g_LoadImg2("gfx/textures/game.png|plate1", -1);
		PlateParticle.plateImages[1] = bb_basics.g_LoadImg2("gfx/textures/game.png|plate2", -1);
		bb_basics.g_MidHandleImg(PlateParticle.plateImages[0]);
		bb_basics.g_MidHandleImg(PlateParticle.plateImages[1]);
		return 0;
	}

	@Override
	public final int draw() {
		if (Functions.milliSecs() >= startTime) {
			Graphics.setBlend(blend);
			Functions.setRotation(rotation);
			// Fixed white leaves the plate images in their own colors, unlike the rgb tint of the
			// base class.
			Graphics.setColor(255, 255, 255);
			Graphics.setAlpha(alpha);
			Functions.setScale(scale, scale);
			if (plateImages[index] != null) {
				bb_basics.g_DrawImg(plateImages[index], x, y);
			}
		}
		return 0;
	}

	@Override
	public final int destroy() {
		TParticles.plateParticleStack.push(this);
		this.list.remove(this);
		return 0;
	}
}
