/*
 * Callback receiving a result code and the array of owned products.
 */
package com.galdatix.perfecttree;

interface IOnGetOwnedProductsComplete{
	public void OnGetOwnedProductsComplete(int t_result,Product[] t_products);
}
