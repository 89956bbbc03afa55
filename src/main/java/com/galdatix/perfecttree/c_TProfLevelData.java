/*
 * Holds three ints, nrLevelu, score and time, all starting at zero.
 */
package com.galdatix.perfecttree;

class c_TProfLevelData {
	int m_nrLevelu = 0, m_score = 0, m_time = 0;

	final public c_TProfLevelData m_TProfLevelData_new() {
		return this;
	}
}
