package com.galdatix.perfecttree;

class ProfLevelData {
	int levelCount = 0, score = 0, time = 0;

	/**
	 * init returns this so creation and setup can be chained.
	 */
	final public ProfLevelData init() {
		return this;
	}
}
