/*
 * Loading screen that calls p_setup on one registered screen per update and reveals a dog image
 * from the bottom up as progress grows. When the counter reaches the screen count, it loads the
 * state files, runs the after-profile-load step, then fades out and returns MAIN-MENU.
 */
package com.galdatix.perfecttree;

class c_TLoadingScreen extends c_TEkran
{
	c_TImg m_dog;
	c_TImg m_logo;
	int m_n;
	public final c_TLoadingScreen m_TLoadingScreen_new()
	{
		super.m_TEkran_new();
		m_id = "LOADING-SCREEN";
		m_fade=0.0f;
		m_dFade=0.0f;
		return this;
	}
	public final int p_setupSpec()
	{
		BackgroundManager.m_Load("gfx/backgrounds/loadingScreen.jpg",0);
		m_dog=bb_basics.g_LoadImg2("gfx/textures/global.png|loadingScreen/dog",-1);
		m_logo=bb_basics.g_LoadImg2("gfx/textures/global.png|mainMenu/title",-1);
		return 0;
	}
	@Override
	public final int p_draw()
	{
		bb_graphics.g_DrawImage(BackgroundManager.background,0.0f,0.0f,0);
		if(m_logo!=null){
			bb_basics.g_DrawImg(m_logo,512.0f-bb_basics.g_ImgWidth(m_logo)/2.0f,10.0f);
		}
		// Progress is the fraction of screens set up. For example, 5 of 20 gives 0.25, which
		// places the scissor top at 225 plus 75% of the dog's height, so only the bottom quarter
		// shows.
		float t_per=(float)m_n/(float)bb_T_Control.g_screens.p_Count();
		bb_autofit.g__SetScissor(0.0f,225.0f+bb_basics.g_ImgHeight(m_dog)*(1.0f-t_per),1024.0f,768.0f);
		bb_basics.g_DrawImg(m_dog,345.0f,225.0f);
		bb_autofit.g__ResetScissor();
		return 0;
	}
	@Override
	public final String p_update()
	{
		p__updateFade();
		int t_i=0;
		// m_n is incremented before the scan, so the screen at index 0 is never set up here, and
		// each call sets up the screen at index m_n.
		m_n+=1;
		c_EkranEnumerator t_ = bb_T_Control.g_screens.p_ObjectEnumerator();
		while(t_.p_HasNext()){
			c_TEkran t_sc = t_.p_NextObject();
			if(t_i==m_n){
				t_sc.p_setup();
			}
			t_i+=1;
		}
		if(m_n==bb_T_Control.g_screens.p_Count()){
			bb_specFiles.g_loadStateFiles();
			Globals.g_control.p_AfterProfileLoad();
		}
		// Clamping m_n to the count means later frames set up nothing and the load step above runs
		// only once. p__prepareDelta is called only on the first such frame, while m_dFade is
		// still 0.
		if(m_n>=bb_T_Control.g_screens.p_Count()){
			if(m_dFade==0.0f){
				p__prepareDelta();
			}
			m_dFade=1.0f;
			m_n=bb_T_Control.g_screens.p_Count();
		}
		if((m_fade==1.0f) && (m_dFade==1.0f)){
			return "MAIN-MENU";
		}
		return "";
	}
}
