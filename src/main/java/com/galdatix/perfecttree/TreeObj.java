/*
 * Draws and animates one decoration placed on the tree screen, using the shared TreeObjData kind
 * in m_tod for its image, size and flags. p_drawMe picks a path: kind id -100 draws the five-piece
 * tree and then every object in the current profile's m_onTreeObjects, chain kinds draw along a
 * curve between (m_x,m_y) and (m_x2,m_y2), and other kinds draw one scaled, rotated image with an
 * optional glow and no-sign marker. p_update runs the rotation or light animation through the
 * shared m_p/m_dp pair and reports mouse hits. p_updateZ turns m_z into position and scale.
 * m_setupChoinka must run before any tree drawing.
 */
package com.galdatix.perfecttree;

class TreeObj {
    TreeObjData m_tod= null;
    float m_x= 0.0f;
    float m_y= 0.0f;
    /**
     * Second endpoint, used only by chain kinds.
     */
    float m_x2= 0.0f;
    float m_y2= 0.0f;
    /**
     * Input for p_updateZ, which copies it into m_y and derives m_s and m_cantPut from it.
     */
    float m_z= 0.0f;
    /**
     * Per-object scale, multiplied with m_tod.m_myScale when drawing and hit-testing.
     */
    float m_s= 1.0f;
    float m_buffZ= 0.0f;
    float m_rot= 0.0f;
    float m_light= 0.0f;
    /**
     * Nonzero makes p_drawMe overlay the no-sign marker; p_updateZ sets it when m_z is above
     * m_minY.
     */
    int m_cantPut= 0;
    /**
     * Target phase for the animation; m_p below is the current phase stepped towards it each
     * update.
     */
    float m_dp= 0.0f;
    float m_p= 0.0f;

    public final TreeObj m_TTreeObj_new() {
        return this;
    }
    static c_TImg[] m_tree;
    static c_TImg[] m_treeDay;
    /**
     * Upper limit for p_updateZ: objects with m_z below it get full scale and are flagged as not
     * placeable.
     */
    static float m_minY;
    public final int p_drawChoinkaNight(){
        bb_functions.g_SetScale(1.0f,1.0f);
        //with night
        bb_basics.g_DrawImg(m_tree[0],m_x+0,m_y+0);
        // The upper pieces sit at fixed offsets above the base, up to 358 units higher for the
        // fifth. The day set uses the same offsets so both sets line up.
        bb_basics.g_DrawImg(m_tree[1],m_x+6,m_y-94);
        bb_basics.g_DrawImg(m_tree[2],m_x+8,m_y-170);
        bb_basics.g_DrawImg(m_tree[3],m_x+7,m_y-229);
        bb_basics.g_DrawImg(m_tree[4],m_x+4,m_y-358);
        return 0;
    }
    public final int p_drawChoinkaDay(){
        bb_functions.g_SetScale(1.0f,1.0f);
        //with day
        bb_basics.g_DrawImg(m_treeDay[0],m_x+0,m_y+0);
        bb_basics.g_DrawImg(m_treeDay[1],m_x+6,m_y-94);
        bb_basics.g_DrawImg(m_treeDay[2],m_x+8,m_y-170);
        bb_basics.g_DrawImg(m_treeDay[3],m_x+7,m_y-229);
        bb_basics.g_DrawImg(m_treeDay[4],m_x+4,m_y-358);
        return 0;
    }
    public final int p_drawChoinka(){
        if (Globals.g_profileManager.m_profile!=null){
            // Even level numbers draw the night set and odd ones the day set; with no profile the
            // night set is used.
            if (Globals.g_profileManager.m_profile.m_nrLevelu%2==0){
                p_drawChoinkaNight();
            } else{
                p_drawChoinkaDay();
            }
        }else{
            p_drawChoinkaNight();
        }

        if (Globals.g_profileManager.m_profile!=null){
            // Placed objects are drawn after the tree so they appear on top of it.
            c_Enumerator22 objectEnumerator=Globals.g_profileManager.m_profile.m_onTreeObjects.p_ObjectEnumerator();
            while(objectEnumerator.p_HasNext()){
                TreeObj dc=objectEnumerator.p_NextObject();
                dc.p_drawMe();
            }
        }
        return 0;
    }
    public final int p_drawAsChain(){
        //set alpha
        bb_graphics.g_SetAlpha(1.0f);
        //set blend
        bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
        //set scale
        bb_functions.g_SetScale(m_tod.m_myScale,m_tod.m_myScale);
        m_tod.p_drawChainByPoints(m_x,m_y,m_x2,m_y2);
        return 0;
    }
    public final int p_drawLight(){
        //blend
        bb_graphics.g_SetBlend(bb_basics.g_LIGHTBLEND);
        //set alpha
        bb_graphics.g_SetAlpha(m_light*0.5f);
        //drawimg
        bb_basics.g_DrawImg(m_tod.m_img2,m_x,m_y);
        return 0;
    }
    public final int p_drawNoSign(){
        //set alpha
        bb_graphics.g_SetAlpha(1.0f);
        //scale
        bb_functions.g_SetScale(1.0f,1.0f);
        //my w x h
        float w=m_tod.m_w*m_tod.m_myScale;
        float h=m_tod.m_h*m_tod.m_myScale;
        float sc=1.0f;
        //sign size
        if (bb_basics.g_ImgWidth(m_tod.img)<90.0f){
            // Images narrower than 90 use the scale returned for the sign against the object's raw
            // size; wider ones keep the sign at scale 1.
            sc=bb_functions.g_setProperScale(Globals.g_treeScreen.m_noSign,m_tod.m_w,m_tod.m_h);
        }
        bb_functions.g_SetScale(sc,sc);
        //calc x & y
        float xx= -m_tod.hx*m_tod.m_myScale;
        float yy= -m_tod.hy*m_tod.m_myScale;
        // Centres the sign on the object's box. With hx=10, myScale=2 and m_w=40, x = m_x - 20 +
        // 40 = m_x + 20.
        xx+=m_x;
        yy+=m_y;
        //draw sign
        bb_basics.g_DrawImg(Globals.g_treeScreen.m_noSign,xx+(w)/2.0f,yy+(h)/2.0f);
        return 0;
    }
    public final int p_drawMe(){
        if (m_tod.m_id==-100){
            p_drawChoinka();
        } else{
            if (m_tod.m_chain!=0){
                p_drawAsChain();
            } else{
                //set alpha
                bb_graphics.g_SetAlpha(1.0f);
                //set blend
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);
                //set scale
                bb_functions.g_SetScale(m_s*m_tod.m_myScale,m_s*m_tod.m_myScale);
                //set rotation
                bb_functions.g_SetRotation(m_rot);
                //set image handle
                bb_basics.g_SetImgHandle(m_tod.img,m_tod.hx,m_tod.hy);
                //draw img
                bb_basics.g_DrawImg(m_tod.img,m_x,m_y);


                //if it's light
                if (m_tod.m_light!=0){
                    p_drawLight();
                }
                // Leaves colour white, alpha 1 and alpha blending in place before the sign and any
                // later draws.
                bb_graphics.g_SetColor(0.0f,0.0f,0.0f);

                //set color
                bb_graphics.g_SetColor(255.0f,255.0f,0.0f);

                bb_graphics.g_SetColor(255.0f,255.0f,255.0f);

                //set alpha
                bb_graphics.g_SetAlpha(1.0f);

                //set blend
                bb_graphics.g_SetBlend(bb_basics.g_ALPHABLEND);

                //if no sign
                if (m_cantPut!=0){
                    p_drawNoSign();
                }
            }
        }
        return 0;
    }
    /**
     * m_tree and m_treeDay must already hold at least five slots each, or the assignments fail.
     */
    public static int m_setupChoinka(){
        //setup tree
        m_tree[0]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree0",-1);
        m_tree[1]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree1",-1);
        m_tree[2]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree2",-1);
        m_tree[3]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree3",-1);
        m_tree[4]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree4",-1);

        //setup tree day
        m_treeDay[0]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree0day",-1);
        m_treeDay[1]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree1day",-1);
        m_treeDay[2]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree2day",-1);
        m_treeDay[3]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree3day",-1);
        m_treeDay[4]=bb_basics.g_LoadImg2("gfx/textures/tree1.png|tree4day",-1);

        //tree night
        bb_basics.g_SetImgHandle(m_tree[0],226.0f,142.0f);
        bb_basics.g_SetImgHandle(m_tree[1],214.0f,120.0f);
        bb_basics.g_SetImgHandle(m_tree[2],167.0f,130.0f);
        bb_basics.g_SetImgHandle(m_tree[3],148.0f,133.0f);
        bb_basics.g_SetImgHandle(m_tree[4],113.0f,185.0f);

        //tree day
        bb_basics.g_SetImgHandle(m_treeDay[0],226.0f,142.0f);
        bb_basics.g_SetImgHandle(m_treeDay[1],214.0f,120.0f);
        bb_basics.g_SetImgHandle(m_treeDay[2],167.0f,130.0f);
        bb_basics.g_SetImgHandle(m_treeDay[3],148.0f,133.0f);
        bb_basics.g_SetImgHandle(m_treeDay[4],113.0f,185.0f);
        return 0;
    }
    public final int p_updateZ(){
        //if to tree - set full scale
        if (m_tod.toTree!=0){
            //y
            m_y=m_z;
        }else{
            //if higher
            if (m_z<m_minY){
                // Above the limit the object is shown at full scale but marked as not placeable.
                m_y=m_z;
                m_s=1.0f;
                m_cantPut=1;
            } else{
                if (m_z>720.0f){
                    m_z=720.0f;
                }
                //calc p
                float p=m_z-m_minY;
                p=p/(720.0f-m_minY);
                //set scale
                m_s=0.65f+0.35f*p;
                m_cantPut=0;
                //y
                m_y=m_z;
            }
        }
        return 0;
    }
    /**
     * Same as p_drawNoSign but anchored at the second endpoint (m_x2,m_y2).
     */
    public final int p_drawNoSign1(){
        //set alpha
        bb_graphics.g_SetAlpha(1.0f);
        //scale
        bb_functions.g_SetScale(1.0f,1.0f);
        //my w x h
        float w=m_tod.m_w*m_tod.m_myScale;
        float h=m_tod.m_h*m_tod.m_myScale;
        float sc=1.0f;
        //sign size
        if (bb_basics.g_ImgWidth(m_tod.img)<90.0f){
            sc=bb_functions.g_setProperScale(Globals.g_treeScreen.m_noSign,m_tod.m_w,m_tod.m_h);
        }
        bb_functions.g_SetScale(sc,sc);
        //calc x & y
        float xx= -m_tod.hx*m_tod.m_myScale;
        float yy= -m_tod.hy*m_tod.m_myScale;
        xx+=m_x2;
        yy+=m_y2;
        //draw sign
        bb_basics.g_DrawImg(Globals.g_treeScreen.m_noSign,xx+(w)/2.0f,yy+(h)/2.0f);
        return 0;
    }
    public final int p_drawNoSign2(){
        // Steps 0 and 3 mark the first endpoint, steps 2 and 4 the second, and step 1 or any other
        // value draws nothing.
        if (Globals.g_treeScreen.chainStep==0){
            p_drawNoSign();
        } else if (Globals.g_treeScreen.chainStep==1){

        } else if (Globals.g_treeScreen.chainStep==2){
            p_drawNoSign1();
        } else if (Globals.g_treeScreen.chainStep==3){
            p_drawNoSign();
        } else if (Globals.g_treeScreen.chainStep==4){
            p_drawNoSign1();
        }
        return 0;
    }
    public final int p_effectMe(){
        //if rotate
        if(m_tod.m_rotate!=0){
            m_dp=1.0f;
        }
        //if light
        if(m_tod.m_light!=0){
            m_dp=1.0f;
        }
        return 0;
    }
    public final int p_updateRotation(){
        //p to dp
        if(m_p<m_dp){
            m_p+=bb_guiClass.g_delta*0.2f;
            if(m_p>m_dp){
                m_p=m_dp;
            }
        }
        if(m_p>m_dp){
            m_p-=bb_guiClass.g_delta*0.2f;
            if(m_p<m_dp){
                m_p=m_dp;
            }
        }
        //new value
        if(m_p==m_dp){
            // Each time the target is reached, it flips sign and shrinks by 0.7: 1, -0.7, 0.49,
            // -0.343 and so on, which gives a damped swing.
            m_dp=-m_dp*0.7f;
        }
        //snap to zero
        if(bb_math.g_Abs2(m_dp)<0.05f){
            // Once the next target falls below 0.05 in size, the swing ends at 0 and then stays
            // there, since -0*0.7 is still zero.
            m_dp=0.0f;
        }
        //rotation
        m_rot=15.0f*(float)Math.sin(90.0f*m_p*bb_std_lang.D2R);

        return 0;
    }
    public final int p_updateLight(){
        //p to dp
        if(m_p<m_dp){
            // Same stepping as rotation but ten times slower.
            m_p+=bb_guiClass.g_delta*0.02f;
            if(m_p>m_dp){
                m_p=m_dp;
            }
        }
        if(m_p>m_dp){
            m_p-=bb_guiClass.g_delta*0.02f;
            if(m_p<m_dp){
                m_p=m_dp;
            }
        }
        //new value
        if(m_p==m_dp){
            //toggle target between 0 and 1
            if(m_dp==0.0f){
                m_dp=1.0f;
            } else{
                m_dp=0.0f;
            }
        }
        //light
        m_light=(float)Math.cos(90.0f*m_p*bb_std_lang.D2R);

        return 0;
    }
    public final int p_updateCheckChain(){
        //check 1 point
        float xx=m_x-m_tod.hx*m_s*m_tod.m_myScale;
        float yy=m_y-m_tod.hy*m_s*m_tod.m_myScale;
        //check 2 point
        float xx2=m_x2-m_tod.hx*m_s*m_tod.m_myScale;
        float yy2=m_y2-m_tod.hy*m_s*m_tod.m_myScale;
        //check 2 points
        if (Globals.g_mouse.p_inRect((int)(xx),(int)(yy),(int)(m_tod.m_w*m_s*m_tod.m_myScale),(int)(m_tod.m_h*m_s*m_tod.m_myScale))!=0){
            Globals.g_treeScreen.chainStep=3;
            return 1;
        }
        if (Globals.g_mouse.p_inRect((int)(xx2),(int)(yy2),(int)(m_tod.m_w*m_s*m_tod.m_myScale),(int)(m_tod.m_h*m_s*m_tod.m_myScale))!=0){
            Globals.g_treeScreen.chainStep=4;
            return 1;
        }
        return 0;
    }
    public final int p_update(){
        //if not choinka
        if (m_tod.m_id!=-100){
            //if rotate
            if (m_tod.m_rotate!=0){
                p_updateRotation();
            }
            //if light
            if (m_tod.m_light!=0){
                p_updateLight();
            }
            //in area======
            //calc x & y
            float xx=m_x-m_tod.hx*m_s*m_tod.m_myScale;
            float yy=m_y-m_tod.hy*m_s*m_tod.m_myScale;
            //if chain
            if (m_tod.m_chain!=0){
                // Chain kinds are tested at both endpoints instead of the single box below; 1
                // means the mouse is over the object.
                return p_updateCheckChain();
            }
            //check 1 point
            if (Globals.g_mouse.p_inRect((int)(xx),(int)(yy),(int)(m_tod.m_w*m_s*m_tod.m_myScale),(int)(m_tod.m_h*m_s*m_tod.m_myScale))!=0){
                return 1;
            }
            //========
        }
        return 0;
    }
}
