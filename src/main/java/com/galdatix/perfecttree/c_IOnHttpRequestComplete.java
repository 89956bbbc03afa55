/*
 * Callback that receives the finished request, which carries its status and text.
 */
package com.galdatix.perfecttree;

interface c_IOnHttpRequestComplete{
	public void p_OnHttpRequestComplete(c_HttpRequest t_request);
}
