/*
 * Holds touch input state in static fields and turns taps into result codes. Raw presses arrive
 * through TouchClick and TouchRelease, Update and TouchProcess advance counters each frame, and
 * CheckButton maps a tap to a code. It tests the clear and OK buttons before the registered
 * buttons, in order. Screens register hit boxes through SetFullScreen, TouchSetting or
 * SetSysScreen. initialize must run first, because the button and area arrays hold nulls until
 * then.
 */
package com.ellator.game.maniagost;

import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbCanvas;
import com.ellator.game.maniagost.lib.ClbMath;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.KeyAniManager;
import com.ellator.game.maniagost.lib.stVector2;

public class TouchScreen {
   public static final int TOUCHSCRN_SCRIPT_CHOOSE = 1000;
   public static int clk_value;
   public static int paramStore;
   public static int button_count;
   public static int tick;
   public static int clrBtn_x;
   public static int clrBtn_y;
   public static int clrBtnTick;
   public static int bClrBtn;
   public static int bOkBtn;
   public static int pointerX;
   public static int pointerY;
   public static int keyStore;
   public static int keyDelayTime;
   public static int touchTime;
   public static int touchTick;
   public static int start_idx;
   public static int end_idx;
   public static int curSysScreen;
   /**
    * Fixed pool; only indexes below button_count are hit-tested.
    */
   public static TouchButton[] mButton = new TouchButton[200];
   public static final int TOUCHSCRN_DRAG_TIME = 50;
   public static int touchArea_value;
   public static int dragX;
   public static int dragY;
   public static int dragAngle;
   public static int dragLength;
   public static stVector2 dragVector;
   public static int touchArea_count;
   public static boolean bTouch;
   public static int dragTime = 0;
   public static TouchDragArea[] mTouchArea = new TouchDragArea[5];

   public TouchScreen() {
      initialize();
   }

   /**
    * Calling it again replaces every slot with a new object.
    */
   public static void initialize() {
      for(int i = 0; i < 200; ++i) {
         mButton[i] = new TouchButton();
      }

      for(int i = 0; i < 5; ++i) {
         mTouchArea[i] = new TouchDragArea();
      }

      dragVector = new stVector2();
      init();
   }

   public static void init() {
      bClrBtn = 0;
      bOkBtn = 0;
      touchTime = 0;
      dragTime = 0;
      dragLength = 0;
      bTouch = false;
      touchTick = 0;
      curSysScreen = -1;

      for(int i = 0; i < 200; ++i) {
         mButton[i].init();
      }

      for(int i = 0; i < 5; ++i) {
         mTouchArea[i].init();
      }
   }

   /**
    * Resets the counts so the next mButton[button_count++] fills slot 0 again; button slots
    * themselves are not reset, and only the first touchArea_count areas are.
    */
   public static void initTouch() {
      for(int i = 0; i < touchArea_count; ++i) {
         mTouchArea[i].init();
      }

      bClrBtn = 0;
      bOkBtn = 0;
      button_count = 0;
      touchArea_count = 0;
      tick = 0;
      touchTime = 0;
      dragTime = 0;
      dragLength = 0;
      bTouch = false;
      touchTick = 0;
      curSysScreen = -1;
      touchArea_value = -1;
      clk_value = -1;
   }

   /**
    * Restarts the drag timer and clears the drag records of the area last found by CheckDragArea;
    * with none (-1) only the timer changes.
    */
   public static void initTouchMove() {
      dragTime = 50;
      if (touchArea_value >= 0) {
         mTouchArea[touchArea_value].touchDragBefore.init();
         mTouchArea[touchArea_value].touchClick.init();
         mTouchArea[touchArea_value].touchDragMove.init();
         mTouchArea[touchArea_value].touchDragVec.init();
      }
   }

   /**
    * Both bounds are inclusive: KillButton(3, 5) resets slots 3, 4 and 5.
    */
   public static void KillButton(int start, int end) {
      for(int i = start; i <= end; ++i) {
         mButton[i].reset();
      }

   }

   public static void KillTouchArea(int start, int end) {
      for(int i = start; i <= end; ++i) {
         mTouchArea[i].reset();
      }

   }

   /**
    * Fills the first slot whose mActive is 0, doing nothing if all 200 are active; button_count is
    * unchanged, so CheckButton sees the slot only below that count.
    */
   public static void SetButton(int mRet, int x, int y, int w, int h, int mShape, int r, int level, int param2) {
      for(int i = 0; i < 200; ++i) {
         if (mButton[i].mActive == 0) {
            mButton[i].SetButton(mRet, x, y, w, h, mShape, r, level, param2);
            break;
         }
      }

   }

   public static void SetTouchArea(int mRet, int x, int y, int w, int h, int mShape, int r, int level, int param2) {
      for(int i = 0; i < 5; ++i) {
         if (mTouchArea[i].mActive == 0) {
            mTouchArea[i].SetTouchDragArea(mRet, x, y, w, h, mShape, r, level, param2);
            break;
         }
      }

   }

   public static void SetButton_Clr(int x, int y) {
      bClrBtn = 1;
      clrBtn_x = x;
      clrBtn_y = y;
   }

   public static void SetButton_Clr(int x, int y, int btnType) {
      bClrBtn = btnType;
      clrBtn_x = x;
      clrBtn_y = y;
   }

   public static void TouchClick(int x, int y) {
      pointerX = x;
      pointerY = y;
      dragX = x;
      dragY = y;
      dragLength = 0;
      dragAngle = 0;
      bTouch = true;
      touchTime = 1;
   }

   /**
    * Parks the pointer at -1000 so later hit tests against on-screen boxes miss.
    */
   public static void TouchRelease() {
      touchTime = 2;
      pointerX = -1000;
      pointerY = -1000;
      dragX = -1000;
      dragY = -1000;
      dragLength = 0;
      dragAngle = 0;
      bTouch = false;
      touchTick = 0;
   }

   /**
    * When keyDelayTime falls to 0 with a key stored (keyStore >= 0), that key is applied; th_tick
    * is not read.
    */
   public static void TouchProcess(int th_tick) {
      if (touchTime > 0) {
         --touchTime;
      }

      if (dragTime > 0) {
         --dragTime;
      }

      if (keyDelayTime > 0) {
         --keyDelayTime;
         if (keyDelayTime == 0 && keyStore >= 0) {
            Applet.KeyForceApply(keyStore);
         }
      }

   }

   public static void Update() {
      ++tick;

      for(int i = 0; i < touchArea_count; ++i) {
         mTouchArea[i].Update();
      }

      // Capped at 5; a type 1 clear-button hit sets it to -20, so Draw hides that button until 22
      // updates lift it above 1.
      if (clrBtnTick < 5) {
         ++clrBtnTick;
      }

      if (bTouch) {
         ++touchTick;
      }

   }

   /**
    * Type 1 animates at the animation's own tick once clrBtnTick exceeds 1, type 2 draws a static
    * image, and higher types show frames 1 to 4 taken from clrBtnTick.
    */
   public static void Draw() {
      if (bClrBtn == 1 && clrBtnTick > 1) {
         if (Applet.aniBtn_clr != null && AniContainer.Update(Applet.aniBtn_clr) == 0) {
            KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, Applet.aniBtn_clr.tick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0L);
         }
      } else if (bClrBtn == 2) {
         if (Applet.move_tick < 0 && Applet.moveValue == 17) {
            ;
         }

         Graph.DrawImage(Applet.imgBtnClr_2, clrBtn_x, clrBtn_y, 0, 0, 0, 1, 1, 0, null);
      } else if (bClrBtn > 1) {
         if (clrBtnTick > 0 && clrBtnTick < 5) {
            if (AniContainer.Update(Applet.aniBtn_clr) == 0) {
               KeyAniManager.Paint_OP_Container_Ani(Applet.aniBtn_clr, clrBtnTick, clrBtn_x, clrBtn_y, 0, 100, 100, 0, 0, 0, 0, 0L);
            }
         }
      }

   }

   /**
    * Every hit returns 17, a miss -1. Type 1 tests an 80 by 80 box around the clear button and
    * restarts its animation, type 2 a 60 by 60 box; the OK button is a 50 by 30 strip at the
    * bottom-left.
    */
   public static int CheckButton_OkClr(int x, int y) {
      if (bClrBtn > 0) {
         if (bClrBtn == 1) {
            if (ClbMath.Collision_rect2point(clrBtn_x - 40, clrBtn_y - 40, clrBtn_x + 40, clrBtn_y + 40, x, y)) {
               clrBtnTick = -20;
               Applet.aniBtn_clr.tick = 0;
               return 17;
            }
         } else if (bClrBtn == 2 && ClbMath.Collision_rect2point(clrBtn_x - 30, clrBtn_y - 30, clrBtn_x + 30, clrBtn_y + 30, x, y)) {
            Applet.ChangeMoveTick(-5, 17);
            return 17;
         }
      }

      if (bOkBtn > 0 && ClbMath.Collision_rect2point(0, Graph.lcd_h - 30, 50, Graph.lcd_h, x, y)) {
         return 17;
      } else {
         return -1;
      }
   }

   /**
    * The first area to return 0 or more wins; the result, -1 if none, is kept for initTouchMove.
    */
   public static int CheckDragArea(int x, int y) {
      int idx = -1;

      for(int i = 0; i < touchArea_count; ++i) {
         idx = mTouchArea[i].CheckDragArea(x, y);
         if (idx >= 0) {
            break;
         }
      }

      touchArea_value = idx;
      return idx;
   }

   public static int CheckButton(int x, int y, ClbCanvas cnv) {
      clk_value = -1;
      // Dropping keyStore cancels any key waiting on keyDelayTime.
      keyStore = -1;
      touchTime = 2;
      int ret = CheckButton_OkClr(x, y);
      if (ret >= 0) {
         return ret;
      } else {
         int i;
         // Stops at the first button returning 0 or more, leaving i as its index.
         for(i = 0; i < button_count && (ret = mButton[i].CheckButton(x, y)) < 0; ++i) {
            ;
         }

         paramStore = mButton[i].param_2;
         if (curSysScreen < 0) {
            if (cnv != null) {
               ret = cnv.CheckButton(i, ret);
            }
         } else if (curSysScreen == 1000 && ret == 16) {
            if (Applet.script.getCounter(11) != mButton[i].param_2) {
               Sound.SetEf(0, 0);
               Applet.script.setCounter(11, mButton[i].param_2);
               return -1;
            }

            Sound.SetEf(1, 0);
            Applet.script.setCounter(11, mButton[i].param_2);
            curSysScreen = -1;
         }

         clk_value = ret;
         return ret;
      }
   }

   public static void CurCanvasTouchSetting(int idx, int attach) {
      ClbCanvas cnv = Applet.getActiveCanvasPtr();
      if (cnv != null) {
         cnv.TouchSetting(idx, attach);
      }

   }

   public static void SetFullScreen(int level, int param2) {
      SetFullScreen(16, level, param2);
   }

   public static void SetFullScreen(int mRet, int level, int param2) {
      initTouch();
      mButton[button_count++].SetButton(mRet, 0, 0, Graph.lcd_w, Graph.lcd_h, 0, 0, level, param2);
   }

   /**
    * Appends one button per choice without clearing, param2 holding its index; rows start 120
    * above centre and step 70, so three choices sit at lcd_ch-120, lcd_ch-50 and lcd_ch+20.
    */
   public static void SetSysScreen(int idx, int param, int param2) {
      if (idx == 1000) {
         curSysScreen = 1000;

         for(int i = 0; i < param; ++i) {
            mButton[button_count++].SetButton(16, Graph.lcd_cw, Graph.lcd_ch - 120 + i * 70, Graph.lcd_cw + (Graph.lcd_cw >> 1), 50, 1, 1, 0, i);
         }
      }

   }

   /**
    * Case 40 puts buttons returning 16 and 17 left and right of centre, offset 80 and sized 120
    * scaled by ratio_lcd, so 120 and 180 at ratio 1.5; case 41 places one 160 by 120 button. Other
    * ids only clear.
    */
   public static void TouchSetting(int idx, int attach) {
      initTouch();
      switch(idx) {
         case 40:
            Applet.lcd_value = (int)(80.0F * Applet.ratio_lcd);
            Applet.lcd_value2 = (int)(120.0F * Applet.ratio_lcd);
            mButton[button_count++].SetButton(16, Graph.lcd_cw - Applet.lcd_value, attach, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 0);
            mButton[button_count++].SetButton(17, Graph.lcd_cw + Applet.lcd_value, attach, Applet.lcd_value2, Applet.lcd_value2, 1, 1, 0, 1);
            return;
         case 41:
            mButton[button_count++].SetButton(16, Graph.lcd_cw, attach, 160, 120, 1, 1, 0, 0);
            return;
         default:
      }
   }

   /**
    * True if a clear button is shown or any registered button returns 17.
    */
   public static boolean CheckBack() {
      if (bClrBtn > 0) {
         return true;
      } else {
         for(int i = 0; i < button_count; ++i) {
            if (mButton[i].mRet == 17) {
               return true;
            }
         }

         return false;
      }
   }

   public static void DeleteClrBtn() {
      bClrBtn = 0;
      dragTime = 0;
   }
}
