/*
 * Sources that the async event loop polls, one call per poll.
 */
package com.galdatix.perfecttree;

interface c_IAsyncEventSource{
	public void p_UpdateAsyncEvents();
}
