/*
 * Tracks a charge meter for one bonus level, together with a visual state machine. addData fills
 * data up to that level's cap in maxData; reaching the cap sets state 1, and if the bonus is
 * revealed it also marks it active and plays a sound. update then fades alpha in (state 1), holds
 * for 1.5 seconds while emitting particles at the bonus button (state 2), fades out (states 3 and
 * 4), and rests at state 0. use empties the meter and updates the button's state.
 */
package com.galdatix.perfecttree;

class PowerUp {
	int active = 0, level = 0, data = 0, state = 0, time = 0,
			particleTime = 0, unitTime = 0;
	float alpha = 0, rotation = 0, targetAlpha = 0;
	int revealed = 0;

	/**
	 * Indexed by level - 1, like maxData; generate takes each level's particle color from here.
	 */
	static c_TChipData[] resources;
	static int[] maxData;

	final public PowerUp init() {
		return this;
	}

	/**
	 * Active gives 1 and unrevealed gives 0.3. Otherwise it is data over maxData, for example
	 * 30/60 gives 0.5. level is clamped to 1..6 here as a side effect.
	 */
	final public float getPercent() {
		float percent = 0;
		if (this.active != 0) {
			percent = 1;
		} else if (this.revealed == 0) {
			percent = .3f;
		} else {
			if (this.level <= 0)
				this.level = 1;
			if (this.level > 6)
				this.level = 6;
			percent = (float) this.data / PowerUp.maxData[this.level - 1];
		}
		return percent;
	}

	final public int updateRotation() {

		// Turns 4 degrees per unit of delta and wraps back below 360.
		this.rotation = this.rotation + 4 * bb_guiClass.g_delta;
		if (this.rotation > 360) {
			this.rotation = this.rotation - 360;
		}
		return 0;
	}

	final public int updateAlpha() {
		float change = .05f * bb_guiClass.g_delta;
		if (this.alpha < this.targetAlpha) {
			this.alpha += change;
			// Clamping to the target lets updateState1 and updateState4 see an exact 1 or 0; for
			// example, 0.98 plus 0.05 becomes 1, not 1.03.
			if (this.alpha > this.targetAlpha)
				this.alpha = this.targetAlpha;
		}
		if (this.alpha > this.targetAlpha) {
			this.alpha = this.alpha - change;
			if (this.alpha < this.targetAlpha)
				this.alpha = this.targetAlpha;
		}

		return 0;
	}

	final public int updateState1() {
		this.targetAlpha = 1;
		if (this.alpha == 1) {
			// Full alpha is held for 1500 ms before state 2 ends.
			this.time = Functions.milliSecs() + 1500;
			this.state = 2;
		}
		return 0;
	}

	final public int generate() {
		GuiObject button;
		float emitterX, emitterY;
		if (PowerUp.resources[this.level - 1] != null) {
			button = Globals.g_mainGame.m_gui.p_getItem("BONUS_"
					+ String.valueOf(this.level));
			emitterX = button.m_dim.m_x;
			emitterY = button.m_dim.m_y;
			// Two passes of four colored particles, plus two white ones, make ten particles per
			// call.
			for (int i = 1; i <= 2; i++) {
				TParticles.createPowerUpActivateParticle((int) emitterX,
						(int) emitterY, PowerUp.resources[this.level - 1].m_rgb,
						Functions.rand(0, 15));
				TParticles.createPowerUpActivateParticle((int) emitterX,
						(int) emitterY, PowerUp.resources[this.level - 1].m_rgb,
						Functions.rand(0, 15));
				TParticles.createPowerUpActivateParticle((int) emitterX,
						(int) emitterY, PowerUp.resources[this.level - 1].m_rgb,
						Functions.rand(0, 15));
				TParticles.createPowerUpActivateParticle((int) emitterX,
						(int) emitterY, PowerUp.resources[this.level - 1].m_rgb,
						Functions.rand(0, 15));
			}
			for (int i = 1; i <= 2; i++) {
				TParticles.createPowerUpActivateParticle((int) emitterX,
						(int) emitterY, bb_guiClass.g_createRGB(255, 255, 255),
						Functions.rand(0, 15));
			}
		}
		return 0;
	}

	final public int updateState2() {
		if (Functions.milliSecs() > this.particleTime) {
			// Limits generate to at most one burst every 50 ms.
			this.particleTime = Functions.milliSecs() + 50;
			this.generate();
		}
		if (Functions.milliSecs() > this.time) {
			this.state = 3;
		}
		return 0;
	}

	final public int updateState3() {
		this.targetAlpha = 0;
		this.state = 4;
		return 0;
	}

	final public int updateState4() {
		if (this.alpha == 0) {
			this.state = 0;
		}
		return 0;
	}

	final public int update(int index) {
		// level is taken from index and read as level - 1 in maxData and resources, so index
		// counts from 1.
		this.level = index;
		if (this.revealed != 0) {
			this.updateRotation();
			this.updateAlpha();
			if (this.state == 1) {
				this.updateState1();
			} else if (this.state == 2) {
				this.updateState2();
			} else if (this.state == 3) {
				this.updateState3();
			} else if (this.state == 4) {
				this.updateState4();
			} else {
				// State 0, and any unknown state, fades out and resets the spin.
				this.targetAlpha = 0;
				this.rotation = 0;
			}
		}
		return 0;
	}

	final public int addData(int amount) {
		if (this.active == 0) {
			this.data += amount;
			if (this.data >= PowerUp.maxData[this.level - 1]) {
				this.data = PowerUp.maxData[this.level - 1];
				this.state = 1;
				if (this.revealed != 0) {
					this.active = 1;
					Globals.g_globalSnd.p_playMySound("bonus2");
				}
			}
		}
		return 0;
	}

	final public int use(int index) {
		this.active = 0;
		this.data = 0;
		this.unitTime = Functions.milliSecs() + 100;
		GuiObject s = Globals.g_mainGame.m_gui.p_getItem("BONUS_"
				+ String.valueOf(index));
		s.p_setState3(1, 0);
		return 0;
	}
}
