/*
 * setupPowerUps reads the keys powerUpsTimes::data1 to data6 from data/powerUps.txt. It truncates
 * each to an int and stores it in the shared PowerUp.maxData slots 0 to 5, in the same order.
 */
package com.galdatix.perfecttree;

class PowerUps
{
	
	public static int setupPowerUps()
	{
		c_TRCMFile f = bb_basics.g_loadRCMFile("data/powerUps.txt");
		
		PowerUp.maxData[0] = (int)f.getFloat("powerUpsTimes::data1",0,0);
		PowerUp.maxData[1] = (int)f.getFloat("powerUpsTimes::data2",0,0);
		PowerUp.maxData[2] = (int)f.getFloat("powerUpsTimes::data3",0,0);
		PowerUp.maxData[3] = (int)f.getFloat("powerUpsTimes::data4",0,0);
		PowerUp.maxData[4] = (int)f.getFloat("powerUpsTimes::data5",0,0);
		PowerUp.maxData[5] = (int)f.getFloat("powerUpsTimes::data6",0,0);
		
		
		return 0;
	}
}
