/*
 * Time-driven particle that, once its start time has passed, fades and scales linearly and moves
 * along a quadratic Bezier curve by the fraction of its life spent, then draws one shared image at
 * that point. update should run before draw each frame so draw sees current values, and setup
 * fills the static image table that index points into. When its life ends it pushes itself onto a
 * shared reuse stack and leaves its owning list.
 */
package com.galdatix.perfecttree;

class Particle {
	/**
	 * Shared by every particle; filled by setup and indexed by the index field.
	 */
	static c_TImg[] images;
	/**
	 * A bornTime of 0 means not yet started; updateTime stamps it on the first update after
	 * startTime.
	 */
	int bornTime = 0, index = 0;
	float controlX1 = 0, controlY1 = 0, endX = 0, endY = 0, midX = 0, midY = 0, alpha = 0, targetAlpha = 0, scale = 0, targetScale = 0, rotation = 0, rotationSpeed = 0;
	int blend = bb_basics.g_LIGHTBLEND;
	float startRotation = 0, startAlpha = 0, startScale = 0;
	int startTime = 0, lifeTime = 1;
	ParticleList list = null;
	c_TRGB rgb = null;
	float x = 0, y = 0, lifePercent = 0, percent = 0;

	final public Particle newParticle() {
		return this;
	}

	public int draw() {
		if (Functions.milliSecs() >= startTime) {
			Graphics.setBlend(blend);
			Functions.setRotation(rotation);
			bb_graphics.g_SetColor(rgb.m_r, rgb.m_g, rgb.m_b);
			Graphics.setAlpha(alpha);
			Functions.setScale(scale, scale);
			if (images[index] != null) {
				bb_basics.g_DrawImg(images[index], x, y);
			}
		}
		return 0;
	}

	/**
	 * Hands the particle back for reuse and unlinks it, so list must be set before the particle
	 * dies.
	 */
	public int destroy() {
		TParticles.simpleParticleStack.push(this);
		this.list.remove(this);
		return 0;
	}

	final public int updateTime() {
		if (Functions.milliSecs() >= startTime) {
			if (bornTime == 0) // initialize it the first time
			{
				bornTime = Functions.milliSecs();
			}
			// For example, bornTime 1000, a current time of 1500 and lifeTime 2000 give 0.25.
			lifePercent = (float) (Functions.milliSecs() - bornTime) / lifeTime;
			// Pinning to 1 lets alpha, scale and position land exactly on their end values as the
			// particle is recycled.
			if (lifePercent > 1) {
				lifePercent = 1;
				destroy();
			}
		} else
			lifePercent = 0;
		return 0;
	}

	final public int updateAlpha() {
		alpha = startAlpha + (targetAlpha - startAlpha) * lifePercent;
		return 0;
	}

	final public int updateScale() {
		scale = startScale + (targetScale - startScale) * lifePercent;
		return 0;
	}

	final public int updateMove() {
		// simple quadratic bezier
		percent = lifePercent;
		// At percent 0.5 this gives 0.25*controlX1 + 0.5*midX + 0.25*endX; the curve starts at
		// controlX1 and ends at endX, while midX only bends it.
		x = controlX1 + 2 * percent * (midX - controlX1) + percent * percent
				* (endX - 2 * midX + controlX1);
		y = controlY1 + 2 * percent * (midY - controlY1) + percent * percent
				* (endY - 2 * midY + controlY1);
		return 0;
	}

	public int update() {
		if (Functions.milliSecs() >= startTime) {
			updateTime();
			updateAlpha();
			updateScale();
			updateMove();
		}
		return 0;
	}

	public static int setup() {
		c_TRCMFile rcm;
		c_TImg[] mImages;
		rcm = Basics.loadRcmFile("data/particles.txt");
		// The "particles::i" value is the last index, so a value of 3 makes four slots, 0 to 3.
		mImages = new c_TImg[(int) (rcm.getFloat("particles::i", 0, 0) + 1) ];

		for (int i = 0; i <= rcm.getFloat("particles::i", 0, 0); i++) {
			// Each name is looked up as a region of the game texture, joined with a "|" separator.
			String url = "gfx/textures/game.png|" + Globals.g_StripAll(rcm.getString("particles::p" + String.valueOf(i), 0));
			mImages[i] = bb_basics.g_LoadImg2(url, -1);
			// Images that fail to load stay null, and draw skips those slots.
			if(mImages[i]!=null)
			{
				bb_basics.g_MidHandleImg(mImages[i]);
			}
		}
		images = mImages;
		return 0;
	}

}
