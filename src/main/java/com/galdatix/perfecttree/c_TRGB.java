package com.galdatix.perfecttree;

class RgbColor{
	int r=0;
	int g=0;
	int b=0;
	/**
	 * The default is white, 255 on every channel.
	 */
	public RgbColor init(){
		this.r=255;
		this.g=255;
		this.b=255;
		return this;
	}
}
