/*
 * Builds, pools and animates short-lived screen effects. Each factory fills a particle's start
 * point (controlX1/controlY1), mid point, end point, alpha, scale and rotation with their start
 * and target values, a blend mode and timing, then appends it to a list and records that list on
 * the particle. When no list is given, light-blended particles go to particlesList and all others
 * to alphaBlendParticlesList. Plate, score and createParticle particles are popped from stacks
 * when any are pooled. updateParticles advances both shared lists and each draw method renders one
 * list, so the static lists must exist before any factory, update or draw call.
 */
package com.galdatix.perfecttree;

class TParticles {
/**
 * Spawns six falling pieces in a 2 by 3 grid at offsets of 8 or 16 px across and 10, 20 or 30 px
 * down from (x-21, y-21). Each end point lies rand(-100,100) px sideways and rand(100,200) px
 * below its start, with the mid point above the start, so the piece rises before it drops. All
 * fade from alpha 1 to 0 over 700 ms, starting now. Returns 0.
 */
public static int createPlateParticles(int index,float x,float y,float w,float h) {
   int fn;
   float offsetx;
   float offsety;
   offsetx=x-21;
   offsety=y-21;
   fn=0;
   for(int i=1;i<=2;i+=1){
      for(int j=1;j<=3;j+=1){
         PlateParticle p;
         // Reuse a pooled plate particle when the stack holds one, otherwise allocate.
         if(plateParticleStack.length()==0){
            p=(new PlateParticle()).newPlateParticle();
         }else{
            p=plateParticleStack.pop();
         }
         p.bornTime=0;

         // The stored index is one less than the value passed in.
         p.index=index-1;
         p.controlX1=i*8+offsetx;
         p.controlY1=j*10+offsety;
         p.endX=p.controlX1+Functions.rand(-100,100);
         p.endY=p.controlY1+Functions.rand(100,200);
         // Mid point shares the end's x but sits rand(50,70) px above the start, which gives the
         // arc its upward bulge.
         p.midX=p.endX;
         p.midY=p.controlY1-Functions.rand(50,70);
         // fn runs 0 to 5, so each of the six pieces gets its own frame.
         p.frame=fn;

         p.alpha=1;
         p.targetAlpha=0;
         p.scale=1;
         p.targetScale=1;
         p.rotation=0;
         p.rotationSpeed=Functions.rand(100,200);
         p.blend=bb_basics.g_ALPHABLEND;

         p.startRotation=p.rotation;
         p.startAlpha=p.alpha;
         p.startScale=p.scale;
         p.startTime=Functions.milliSecs();
         p.lifeTime=700;

         p.list=alphaBlendParticlesList;
         alphaBlendParticlesList.addLast(p);
         fn+=1;
      }

   }
   return 0;
}
/**
 * Central factory that the chip, blast, fire, power-up and summary helpers delegate to. startTime
 * is a delay in ms added to the current clock, and the particle is already in its list when
 * returned. A null list is resolved from blend: LIGHTBLEND picks particlesList, anything else
 * picks alphaBlendParticlesList.
 */
public static Particle createParticle(int index,float x,float y,float dx,float dy,float midX,float midY,c_TRGB rgb,float a,float targetA,float s,float targetS,float r,float rotSpeed,int blend,int startTime,int lifeTime,ParticleList list) {
   Particle p;

   if(list==null) {
      if (blend == bb_basics.g_LIGHTBLEND) {
         list = particlesList;
      } else {
         list = alphaBlendParticlesList;
      }
   }

   // Pooled particles are reused, so every animated field is overwritten below to clear what the
   // previous use left behind.
   if(simpleParticleStack.length()==0){
      p=(new Particle()).newParticle();
   }else{
      p=simpleParticleStack.pop();
   }
   p.bornTime=0;

   p.index=index;
   p.controlX1=x;
   p.controlY1=y;
   p.endX=dx;
   p.endY=dy;
   p.midX=midX;
   p.midY=midY;
   p.rgb=rgb;

   p.alpha=a;
   p.startAlpha=a;
   p.targetAlpha=targetA;

   p.scale=s;
   p.startScale=s;
   p.targetScale=targetS;

   p.rotation=r;
   p.startRotation=r;
   p.rotationSpeed=rotSpeed;
   p.blend=blend;

   p.startTime=Functions.milliSecs()+startTime;
   p.lifeTime=lifeTime;
   p.list=list;
   list.addLast(p);

   return p;
}
/**
 * Shoots from (x, y) to a point 24 px away at a random whole-degree angle, shrinking from scale 2
 * to 1 and fading out over 100 ms. Because abs times sign equals the signed difference, the mid
 * point is just the segment's midpoint: at angle 90 the end is (x, y+24) and the mid is (x, y+12).
 */
public static Particle createChipDestroyParticle3(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;
   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   return createParticle(1,x,y,dx,dy,midX,midY,rgb,1,0,2,1,0,0,bb_basics.g_LIGHTBLEND,time,100,null);
}
/**
 * Same burst as createChipDestroyParticle3 but with a 200 ms life.
 */
public static Particle createChipDestroyParticle4(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;
   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   return createParticle(1,x,y,dx,dy,midX,midY,rgb,1,0,2,1,0,0,bb_basics.g_LIGHTBLEND,time,200,null);
}
/**
 * Draws every particle in the given list, or in alphaBlendParticlesList when null; returns 0.
 */
public static int drawAlphaBlendParticles(ParticleList list) {
   if(list==null) {
      list=alphaBlendParticlesList;
   }
   ParticleEnumerator iterator;
   iterator=list.objectEnumerator();
   while(iterator.hasNext()) {
      Particle p;
      p=iterator.nextObject();
      p.draw();
   }
   return 0;
}
/**
 * Same as drawAlphaBlendParticles but defaults to particlesList.
 */
public static int drawParticles(ParticleList list) {
   if(list==null){
      list=particlesList;
   }
   ParticleEnumerator iterator;
   iterator=list.objectEnumerator();
   while(iterator.hasNext()) {
      Particle p;
      p=iterator.nextObject();
      p.draw();
   }
   return 0;
}
/**
 * Returns null and adds nothing when index is below 4 and some text particle in the target list
 * lies within 90 px; for instance an existing one at (0,0) blocks a new one at (60,60), about 84.9
 * px away. Otherwise it allocates a new white particle that rises 80 px and fades out over 2000
 * ms, starting 250 ms from now.
 */
public static TextParticle createTextParticle(int index,float xx,float yy,ParticleList list) {
   float dy;
   float dx;
   TextParticle textParticle;

   if(list==null){
      list=alphaBlendParticlesList;
   }
   ParticleEnumerator iterator;
   iterator=list.objectEnumerator();
   TextParticle tp;
   Particle particle;
   // no new text particle with index below 4 close to an existing one
   while(iterator.hasNext()){
      particle=iterator.nextObject();
      // Entries that are not text particles come back null and are skipped, so only text particles
      // affect the distance check.
      tp=bb_std_lang.as(TextParticle.class,particle);
      if(tp==null){
         continue;
      }
      dx=xx-tp.x;
      dy=yy-tp.y;
      if((float)Math.sqrt(dx*dx+dy*dy)<90){
         if(index<4){
            return null;
         }
      }
   }
   textParticle=(new TextParticle()).m_TTextParticle_new();
   textParticle.index=index;
   textParticle.controlX1=xx;
   textParticle.controlY1=yy;
   textParticle.endX=xx;
   textParticle.endY=yy-80;
   textParticle.midX=xx;
   textParticle.midY=yy-40;

   textParticle.alpha=1;
   textParticle.targetAlpha=0;
   textParticle.startAlpha=1;

   textParticle.scale=1;
   textParticle.targetScale=1;
   textParticle.startScale=1;

   textParticle.rotation=0;
   textParticle.m_px=0;
   textParticle.m_py=0;
   textParticle.m_p=0;
   textParticle.rotationSpeed=0;
   textParticle.startRotation=0;

   textParticle.startTime=Functions.milliSecs()+250;
   textParticle.lifeTime=2000;

   textParticle.list=list;
   textParticle.blend=bb_basics.g_ALPHABLEND;
   textParticle.rgb=GuiClass.createRgb(255,255,255);
   list.addLast(textParticle);
   return textParticle;
}
/**
 * delay postpones the start, in ms. The particle rises 40 px over 1500 ms.
 */
public static c_TScoreParticle createScoreParticle(int score,float xx,float yy,ParticleList list,int delay) {
   c_TScoreParticle scp;

   if(list==null){
      list=alphaBlendParticlesList;
   }
   // Reuse a pooled score particle if one exists; the fields below reset it fully.
   if(scoreParticleStack.length()==0){
      scp=(new c_TScoreParticle()).m_TScoreParticle_new();
   }else{
      scp=scoreParticleStack.pop();
   }

   scp.bornTime=0;

   scp.alpha=1;
   scp.targetAlpha=0;
   scp.scale=1;
   scp.targetScale=1;
   scp.rotation=0;
   scp.rotationSpeed=0;
   scp.startAlpha=1;
   scp.startScale=1;
   scp.startRotation=0;

   scp.controlX1=xx;
   scp.controlY1=yy;
   scp.endX=xx;
   scp.endY=yy-40;
   scp.midX=xx;
   scp.midY=yy-20;
   // Index is always 0 for score particles.
   scp.index=0;

   scp.p_przeliczWpis(score);
   scp.rgb=GuiClass.createRgb(255,255,255);
   scp.blend=bb_basics.g_ALPHABLEND;
   scp.startTime=Functions.milliSecs()+delay;
   scp.lifeTime=1500;
   scp.list=list;

   list.addLast(scp);
   return scp;
}
/**
 * Random index of 0 or 1; 24 px burst, scale 2 to 1, 400 ms life, and x and y stored on the
 * returned particle.
 */
public static Particle createChipDestroyParticle(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;

   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;

   Particle p;
   p=createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,2,1,0,0,bb_basics.g_LIGHTBLEND,time,400,null);
   p.x=x;
   p.y=y;
   return p;
}
/**
 * The start, mid and end points are identical, so the particle stays in place while growing from
 * scale 0.2 to 2, spinning at rotation speed 360 and fading from 0.7 to 0 over 700 ms. Color
 * defaults to white and the list to particlesList.
 */
public static Particle createBigBlastParticle(float x,float y,int time,c_TRGB rgb,ParticleList list) {
   Particle p;
   if(list==null){
      list=particlesList;
   }
   if(rgb==null){
      rgb=GuiClass.createRgb(0xff,0xff,0xff);
   }
   p=createParticle(7,x,y,x,y,x,y,rgb,0.7f,0,0.2f,2,0,360,bb_basics.g_LIGHTBLEND,time,700,list);
   return p;
}
/**
 * Red channel is 2k capped at 255, with k from rand(100,150): k=120 gives 240, k=130 gives 260,
 * which is capped. When rand(0,3) returns 0 the color is pure red; otherwise it is orange-like
 * (red, k, k*0.1), for example (240, 120, 12) at k=120. Travels to (dx, dy) via the midpoint over
 * 500 ms.
 */
public static Particle createChipFireParticle(int x,int y,int dx,int dy,int time) {
   int k;
   c_TRGB rgb;
   k=Functions.rand(100,150);
   Functions.rand(0,1);
   float midX;
   float midY;
   if(Functions.rand(0,3)==0){
      float red;
      red=k*2;
      if(red>255) {
         red=255;
      }
      rgb=GuiClass.createRgb((int)red,0,0);
   }else{
      float red;
      red=k*2;
      if(red>255) {
         red=255;
      }
      rgb=GuiClass.createRgb((int)red,k,(int)(k*0.1f));
   }
   midX=bb_math.g_Abs(dx-x)*bb_math.g_Sgn(dx-x)/2+x;
   midY=bb_math.g_Abs(dy-y)*bb_math.g_Sgn(dy-y)/2+y;
   return createParticle(2,x,y,dx,dy,midX,midY,rgb,1,0,0.5f,1,0,0,bb_basics.g_LIGHTBLEND,time,500,null);
}
/**
 * 24 px burst with a random index of 0 or 1 and a 200 ms life.
 */
public static Particle createChipDestroyParticle1(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;

   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   return createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,2,1,0,0,bb_basics.g_LIGHTBLEND,time,200,null);
}
/**
 * Ten freshly allocated white particles (no pool) with index 6. Each follows the same
 * upward-then-falling arc as the plate pieces and fades over 2000 ms. Returns 0.
 */
public static int createChainParticles(float x,float y) {
   int k;
   for(k=0;k<=9;k+=1){
      Particle p;
      p=(new Particle()).newParticle();
      p.index=6;
      p.controlX1=x;
      p.controlY1=y;
      p.endX=Functions.rand(-100,100)+x;
      p.endY=Functions.rand(100,200)+y;
      p.midX=p.endX;
      p.midY=p.controlY1-Functions.rand(50,70);
      p.rgb= GuiClass.createRgb(255,255,255);

      p.alpha=1;
      p.targetAlpha=0;
      p.scale=1;
      p.targetScale=1;
      p.rotation=0;
      p.rotationSpeed=Functions.rand(100,200);
      p.blend=bb_basics.g_ALPHABLEND;

      p.startRotation=p.rotation;
      p.startAlpha=p.alpha;
      p.startScale=p.scale;
      p.startTime=Functions.milliSecs();
      p.lifeTime=2000;

      p.list=alphaBlendParticlesList;
      alphaBlendParticlesList.addLast(p);
   }
   return 0;
}
/**
 * Wider 36 px burst that grows from scale 0.5 to 1 over 500 ms, with x and y stored on the
 * particle.
 */
public static Particle createPowerUpActivateParticle(int x,int y,c_TRGB rgb,int time) {
   int angle;
   float dx;
   float dy;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*36);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*36);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   Particle p;
   p=createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,0.5f,1,0,0,bb_basics.g_LIGHTBLEND,time,500,null);
   p.x=x;
   p.y=y;
   return p;
}
/**
 * 24 px burst with a random index of 0 or 1 and a 400 ms life; x and y are not set here.
 */
public static Particle createChipDestroyParticle2(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;

   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   return createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,2,1,0,0,bb_basics.g_LIGHTBLEND,time,400,null);
}
/**
 * Advances every particle in alphaBlendParticlesList, then every one in particlesList, in that
 * order; returns 0.
 */
public static int updateParticles(ParticleList list) {

   ParticleEnumerator iterator;
   Particle p1;
   iterator=alphaBlendParticlesList.objectEnumerator();
   while(iterator.hasNext()) {
      p1=iterator.nextObject();
      p1.update();
   }
   iterator=particlesList.objectEnumerator();
   while(iterator.hasNext()) {
      p1=iterator.nextObject();
      p1.update();
   }

   return 0;
}
/**
 * 25 px burst, scale 0.5 to 1, 500 ms life, with x and y stored.
 */
public static Particle createChipDestroyParticle5(int x,int y,c_TRGB rgb,int time) {
   float dx;
   float dy;

   int angle;
   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*25);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*25);
   float midX;
   float midY;
   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   Particle p;
   p=createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,0.5f,1,0,0,bb_basics.g_LIGHTBLEND,time,500,null);
   p.x=x;
   p.y=y;
   return p;
}
/**
 * Allocates without pooling a white particle that keeps scale 2 while rising 50 px and fading over
 * 3000 ms. startTime is set to 0 instead of the current clock plus a delay.
 */
public static NumberAndTextParticle createNumberAndTextParticle2(int score,int index,float xx,float yy,ParticleList list) {
   NumberAndTextParticle scp;
   if(list==null){
      list=alphaBlendParticlesList;
   }
   scp=(new NumberAndTextParticle()).newNumberAndTextParticle();

   scp.alpha=1;
   scp.targetAlpha=0;
   scp.scale=2;
   scp.targetScale=2;
   scp.rotation=0;
   scp.rotationSpeed=0;
   scp.startAlpha=1;
   scp.startScale=2;
   scp.startRotation=0;
   scp.index=index;

   scp.controlX1=xx;
   scp.controlY1=yy;
   scp.endX=xx;
   scp.endY=yy-50;
   scp.midX=xx;
   scp.midY=yy-25;
   scp.index=index;

   scp.p_przeliczWpis(score);

   scp.rgb=GuiClass.createRgb(255,255,255);
   scp.blend=bb_basics.g_ALPHABLEND;
   scp.startTime=0;
   scp.lifeTime=3000;
   scp.list=list;

   list.addLast(scp);
   return scp;
}
/**
 * 24 px burst, scale 0.5 to 1, 600 ms life, with x and y stored.
 */
public static Particle createLevelSummaryParticle(int x,int y,c_TRGB rgb,int time) {
   Particle p;

   float dx;
   float dy;
   int angle;

   angle=Functions.rand(1,360);
   dx=(x+(float)Math.cos(angle*bb_std_lang.D2R)*24);
   dy=(y+(float)Math.sin(angle*bb_std_lang.D2R)*24);
   float midX;
   float midY;

   midX=x+MathUtils.absFloat(dx-x)*MathUtils.signFloat(dx-x)/2;
   midY=y+MathUtils.absFloat(dy-y)*MathUtils.signFloat(dy-y)/2;
   p=createParticle(bb_functions.g_Rand(0,1),x,y,dx,dy,midX,midY,rgb,1,0,0.5f,1,0,0,bb_basics.g_LIGHTBLEND,time,600,null);
   p.x=x;
   p.y=y;
   return p;
}
/**
 * Runs the setup of each particle type in turn; returns 0.
 */
public static int setupParticles() {
   Particle.setup();
   TextParticle.m_setup();
   c_TScoreParticle.m_setup();
   c_TNumberParticle.m_setup();
   PlateParticle.setupPlates();

   return 0;
}
/**
 * Pools popped by createPlateParticles, createScoreParticle and createParticle respectively
 * whenever they are non-empty.
 */
static PlateParticleStack plateParticleStack;
static ScoreParticleStack scoreParticleStack;
static ParticleStack simpleParticleStack;
/**
 * Light-blend list, used by default in drawParticles and createBigBlastParticle and for LIGHTBLEND
 * in createParticle.
 */
static ParticleList particlesList;
/**
 * Alpha-blend list, the default for text, score, number and non-light particles and for
 * drawAlphaBlendParticles.
 */
static ParticleList alphaBlendParticlesList;
}
