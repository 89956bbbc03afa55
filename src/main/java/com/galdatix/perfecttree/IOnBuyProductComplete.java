/*
 * Callback receiving a result code and one product after buying.
 */
package com.galdatix.perfecttree;

interface IOnBuyProductComplete{
	public void OnBuyProductComplete(int t_result,Product t_product);
}
