/*
 * Callback receiving a result code and the product array on opening.
 */
package com.galdatix.perfecttree;

interface IOnOpenStoreComplete{
	public void OnOpenStoreComplete(int t_result,Product[] t_products);
}
