/*
 * Loads an M3Settings from the resource file at url: the two components of settings::size, the x
 * and y speeds, and three bonus-match values, which are read as floats and truncated to int.
 */
package com.galdatix.perfecttree;

class TSettings {
public static M3Settings loadM3GameSettings(String url) {
   c_TRCMFile file;
   M3Settings s;
   s=(new M3Settings()).newM3Settings();
   file=Basics.loadRcmFile(url);
   s.m_sizeX=file.getFloat("settings::size",0,0);
   s.m_sizeY=file.getFloat("settings::size",1,0);
   s.m_xSpeed=file.getFloat("settings::xSpeed",0,0);
   s.m_ySpeed=file.getFloat("settings::ySpeed",0,0);

   s.m_swap_bonusMatch=(int)file.getFloat("settings::swap_bonusMatch",0,0);
   s.m_chain_bonusMatch=(int)file.getFloat("settings::chain_bonusMatch",0,0);
   s.m_group_bonusMatch=(int)file.getFloat("settings::group_bonusMatch",0,0);
   return s;
}

}
