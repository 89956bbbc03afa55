/*
 * Callback that receives an int result code for a SingUp request.
 */
package com.galdatix.perfecttree;

interface c_IOnSingUpRequestComplete {
	void p_OnSingUpRequestComplete(int t_result);
}
