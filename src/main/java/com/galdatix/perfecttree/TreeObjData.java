/*
 * Describes one kind of tree object: its image and handle, size, scale, price and flags for chain,
 * light, rotation and direct placement on the tree, which TreeObj reads for every instance.
 * Drawing either places the image once or repeats it along a curve between two points.
 */
package com.galdatix.perfecttree;

//rodzaje obiektow
class TreeObjData {
    int m_id=0;
    int m_typ=0;
    int toTree=0;
    int m_chain=0;
    float m_myScale=1.0f;
    c_TImg img= null;
    int hx=0;
    int hy=0;
    int m_light=0;
    c_TImg m_img2= null;
    float m_w=0.0f;
    float m_h=0.0f;
    int cena=0;
    int m_rotate=0;
    int hx2=0;
    int hy2=0;

    public final int p_draw2(float x2,float y2){
        //set scale
        bb_functions.g_SetScale(m_myScale,m_myScale);
        //drawimg
        bb_basics.g_DrawImg(img,x2,y2);
        return 0;
    }
    public final int p_drawChainByPoints(float x,float y,float x2,float y2){
        // p - 0 - 1
        float p=0.0f;
        //bezier
        //Na=x1+2(xs-x1)t+t2(x2-2xs+x1)
        float xs=x + bb_math.g_Abs2(x2-x) * bb_math.g_Sgn2(x2-x) / 2;
        float ys=y + 100;
        float  xx = x + 2*p*(xs-x) + p * p * (x2 - 2 * xs + x);
        float yy = y + 2 * p * (ys - y) + p * p * (y2 - 2 * ys + y);
        p_draw2(xx,yy);
        do {
            // Steps of 0.1 are clamped to exactly 1.0 so the loop ends despite float rounding;
            // this draws about eleven images.
            p+=0.1f;
            if (p>1.0f){
                p=1.0f;
            }
            //bezier
            //Na=x1+2(xs-x1)t+t2(x2-2xs+x1)
            xx = x + 2 * p * (xs - x) + p * p * (x2 - 2 * xs + x);
            yy = y + 2 * p * (ys - y) + p * p * (y2 - 2 * ys + y);
            //set scale
            p_draw2(xx,yy);
        }while(!(p==1.0f));
        return 0;
    }

    public final TreeObjData m_TTreeObjData_new(){
        return this;
    }
    public final int p_drawChain2(TreeObj ob,int step,float x,float y){
        //set scale
        bb_functions.g_SetScale(m_myScale,m_myScale);
        int chainStep=step;
        // Step 0 draws a single image at (x,y), step 1 at the object's first point, step 2 a chain
        // from that point to (x,y); other steps draw nothing.
        if (chainStep==0){
            //free -- cala widoczna
            p_draw2(x,y);
        } else if (chainStep==1){
            p_draw2(ob.m_x,ob.m_y);
        }  else if (chainStep==2){
            //get pos1
            float x1=ob.m_x;
            float y1=ob.m_y;
            //get pos2
            float x2=x;
            float y2=y;
            p_drawChainByPoints(x1,y1,x2,y2);
        }
        return 0;
    }
    public final int p_drawInPanel(float x,float y){
        //handle
        bb_basics.g_MidHandleImg(img);
        bb_functions.g_setProperScale(img,64.0f,64.0f);
        bb_basics.g_DrawImg(img,x,y);
        //handle
        bb_basics.g_SetImgHandle(img,hx,hy);
        return 0;
    }
}
