package com.ellator.game.maniagost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
   public static int move_tick;
   public static int moveValue;
   public static myImage imgBtnComm;
   public static myImage imgArrowHorz;
   public static myImage imgWoodCommonListBar;
   public static myImage imgShellTop;
   public static myImage imgShellRect;
   public static myImage imgTxtBtnComm;
   public static myImage imgTextRoundRect;
   public static PixelOp gPixelOp;

   /** 커먼 나무 리스트 바(스크롤) */
   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp) {
      DrawWoodCommonListBar(x_anc, y_anc, h, x_cp, y_cp, 0, imgWoodCommonListBar, null);
   }

   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp, myImage src) {
      DrawWoodCommonListBar(x_anc, y_anc, h, x_cp, y_cp, 0, src, null);
   }

   public static void DrawWoodCommonListBar(int x_anc, int y_anc, int h, int x_cp, int y_cp, int frame, myImage src, PixelOp pixelOp) {
      // The bar width comes from the source image itself, so callers pass only the height.
      int w = myImage.getWidth_Image(src, 0);
      // MoveAnchor leaves the adjusted top-left corner in cons.wrapInt_x and cons.wrapInt_y, so
      // they must be read right after this call, before any other anchored draw overwrites them.
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x;
      y_anc = cons.wrapInt_y;

      int bottom_h = 26;
      int middle_h = 30;

      int y = y_anc + h;
      // The source image is stacked vertically: the top piece at row 0, the repeating middle piece
      // at row 30, and the bottom piece at row 60 (26 rows tall).
      Graph.DrawImagePart(src, x_anc, y_anc, w, middle_h, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp);
      // The bottom piece is placed at y_anc + h, not y_anc + h - 26. The fill loop below stops at
      // y - 26, which is 26 rows above that point.
      Graph.DrawImagePart(src, x_anc, y, w, bottom_h, 0, middle_h + middle_h, 0, 0, 0, 0, 2, 0, pixelOp);

      int R = y - bottom_h;
      // This fills between the top piece and R with 30-row middle tiles, and the last tile is cut
      // to fit. For example, with h = 100, R = y_anc + 74, so tiles go at +30 (30 rows) and +60
      // (14 rows). If h is 56 or less, no middle tile is drawn.
      for (y = y_anc + middle_h; y < R; y += middle_h) {
         if (y + middle_h < R) {
            Graph.DrawImagePart(src, x_anc, y, w, middle_h, 0, middle_h, 0, 0, 0, 0, 0, 0, pixelOp);
         } else {
            Graph.DrawImagePart(src, x_anc, y, w, R - y, 0, middle_h, 0, 0, 0, 0, 0, 0, pixelOp);
         }
      }
   }

   public static void DrawTitleWindow(int x_anc, int y_anc, int w, int h, int x_cp, int y_cp, int placeObj
           , int placeQuit/*0:퇴장, 1:without버튼*/
           , int pixelVal
           , myImage imgEm
           , String text) {
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;
      int r_anc = x_anc + w; int b_anc = y_anc + h;
      int x_cp2 = x_anc + w / 2, y_cp2 = y_anc + h / 2;
      // A pixelVal above 10 gives a blended black fill through gPixelOp, 0 to 10 gives a solid
      // fill, and a negative value skips the background. The fill is centred and inset by 10 on
      // each axis so the shell frame covers its edges.
      if (pixelVal > 10) {
         PixelOp.set(gPixelOp, 1, pixelVal, 0xFF000000);
         Graph.FillRect_Ex(x_cp2, y_cp2, w - (7 + 3), h - (7 + 3), 1, 1, 0, gPixelOp);
      } else if (pixelVal >= 0) {
         Graph.SetColor(0xFF212854);
         Graph.FillRect(x_cp2, y_cp2, w - (7 + 3), h - (7 + 3), 1, 1);
      }

      // A negative placeObj skips the top shell band and its title. A negative placeQuit skips the
      // bottom band and its button.
      if (placeObj >= 0) {
         final int top_w = 30, top_h = 65;
         {
            Graph.DrawImagePart(Applet.imgShellTop, x_anc + 5, y_anc + 7, top_w, top_h, 0, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellTop, r_anc - top_w, y_anc + 7, top_w, top_h, 50, 0, 0, 0, 0, 0, 0, 0, null);
         }
         final int mid_w = 20;
         int x;
         // This tiles 20-column middle pieces between the two 30-wide top caps, and the last piece
         // is cut to the remaining width.
         for (x = x_anc + (5 + top_w); x < r_anc - top_w; x += mid_w) {
            if (x + mid_w < r_anc - top_w) {
               Graph.DrawImagePart(Applet.imgShellTop, x, y_anc + 7, mid_w, top_h, top_w, 0, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellTop, x, y_anc + 7, r_anc - top_w - x, top_h, top_w, 0, 0, 0, 0, 0, 0, 0, null);
            }
         }

         // An image title takes priority, and the text is drawn only when imgEm is null.
         if (imgEm != null) {
            Graph.DrawImage(imgEm, ((r_anc + x_anc) >> 1), y_anc + 38, 0, 0, 0, 1, 1, 0, null);
         } else if (text != null) {
            DrawOutlineString(((r_anc + x_anc) >> 1), y_anc + 40, 1, 1, -1L, -16777216L, text, 2, 4);
         }
      }

      if (placeQuit >= 0) {
         final int top_w = 30;
         {
            final int _h = 58;

            Graph.DrawImagePart(Applet.imgShellTop, x_anc + 5, b_anc - 4 - _h, top_w, _h, 0, 0, 0, 1, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellTop, r_anc - top_w, b_anc - 4 - _h, top_w, _h, 50, 0, 0, 1, 0, 0, 0, 0, null);
         }

         final int mid_w = 20;
         int x;
         for (x = x_anc + (5 + top_w); x < r_anc - top_w; x += mid_w) {
            if (x + mid_w < r_anc - top_w) {
               Graph.DrawImagePart(Applet.imgShellTop, x, b_anc - 62, mid_w, 58, top_w, 0, 0, 1, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellTop, x, b_anc - 62, r_anc - top_w - x, 58, top_w, 0, 0, 1, 0, 0, 0, 0, null);
            }
         }

         // Only placeQuit == 0 draws the exit button. Any other non-negative value keeps the band
         // without a button.
         if (placeQuit == 0) {
            Graph.DrawImageScale(imgBtnComm, ((r_anc + x_anc) >> 1), y_anc + h - 35, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
            Graph.DrawImageScale(imgTxtBtnComm, ((r_anc + x_anc) >> 1), y_anc + h - 33, 3, 0, 0, 70, 70, 1, 1, 0, 0, null);
         }
      }

      {
         // The corner frame is drawn last so it overlaps the background and the bands. It reaches
         // 14 left and 12 above the box. The right and bottom corner pieces start 30 and 38 inside
         // the far edges, and each piece is 50 square.
         x_anc -= 14; y_anc -= 12; r_anc -= 30; b_anc -= 38;

         Graph.DrawImagePart(Applet.imgShellRect, x_anc, y_anc, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, r_anc, y_anc, 50, 50, 70, 0, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, x_anc, b_anc, 50, 50, 0, 70, 0, 0, 0, 0, 0, 0, null);
         Graph.DrawImagePart(Applet.imgShellRect, r_anc, b_anc, 50, 50, 70, 70, 0, 0, 0, 0, 0, 0, null);

         int mid_w = 20, x;
         // The top and bottom edges are tiled 20 columns at a time between the 50-wide corners. In
         // the source, the corners sit at columns 0 and 70 and the edge tile sits at 50.
         for (x = x_anc + 50; x < r_anc; x += mid_w) {
            if (x + mid_w < r_anc) {
               Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, mid_w, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, mid_w, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, r_anc - x, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, r_anc - x, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
            }
         }

         final int mid_h = 20;
         int y;
         // The left and right edges are tiled the same way. The source rows are 0 and 70 for the
         // corners and 50 for the edge tile.
         for (y = y_anc + 50; y < b_anc; y += mid_h) {
            if (y + mid_h < b_anc) {
               Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, mid_h, 0, 50, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, mid_h, 70, 50, 0, 0, 0, 0, 0, 0, null);
            } else {
               Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, b_anc - y, 0, 50, 0, 0, 0, 0, 0, 0, null);
               Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, b_anc - y, 70, 50, 0, 0, 0, 0, 0, 0, null);
            }
         }
      }
   }

   /**
    * This draws the same corner frame as DrawTitleWindow with no background or bands. Here r_anc
    * works out to the anchored x plus w minus 30, which matches that method.
    */
   public static void DrawShellRect(int x_anc, int y_anc, int w, int h, int x_cp, int y_cp) {
      Graph.MoveAnchor(x_anc, y_anc, w, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x;
      y_anc = cons.wrapInt_y;

      // These centre values are computed but not used in this method.
      int x_cp2 = x_anc + w / 2, y_cp2 = y_anc + h / 2;

      x_anc -= 14; y_anc -= 12;
      int r_anc = x_anc + 14 + w - 30, b_anc = y_anc + 12 + h - 38;
      Graph.DrawImagePart(Applet.imgShellRect, x_anc, y_anc, 50, 50, 0, 0, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, r_anc, y_anc, 50, 50, 70, 0, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, x_anc, b_anc, 50, 50, 0, 70, 0, 0, 0, 0, 0, 0, null);
      Graph.DrawImagePart(Applet.imgShellRect, r_anc, b_anc, 50, 50, 70, 70, 0, 0, 0, 0, 0, 0, null);

      int mid_w = 20, x;
      for (x = x_anc + 50; x < r_anc; x += mid_w) {
         if (x + mid_w < r_anc) {
            Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, mid_w, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, mid_w, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
         } else {
            Graph.DrawImagePart(Applet.imgShellRect, x, y_anc, r_anc - x, 50, 50, 0, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, x, b_anc, r_anc - x, 50, 50, 70, 0, 0, 0, 0, 0, 0, null);
         }
      }

      final int mid_h = 20;
      int y;
      for (y = y_anc + 50; y < b_anc; y += mid_h) {
         if (y + mid_h < b_anc) {
            Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, mid_h, 0, 50, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, mid_h, 70, 50, 0, 0, 0, 0, 0, 0, null);
         } else {
            Graph.DrawImagePart(Applet.imgShellRect, x_anc, y, 50, b_anc - y, 0, 50, 0, 0, 0, 0, 0, 0, null);
            Graph.DrawImagePart(Applet.imgShellRect, r_anc, y, 50, b_anc - y, 70, 50, 0, 0, 0, 0, 0, 0, null);
         }
      }
   }

   public static void DrawMoveArrow(int type, int x_cp, int y_cp, int ani) {
      int sublayer = 0;

      // When move_tick is negative, the arrow is shifted by the tick only while moveValue matches
      // that arrow's code. Ticks 0 to 5 add no offset. Above 5, ABS(3 - tick % 6) bounces 3, 2, 1,
      // 0, 1, 2 over each six ticks.
      if (type == 4) {
         if (move_tick < 0) {
            if (moveValue == 14) {
               sublayer += move_tick;
            }
         } else if (move_tick > 5) {
            sublayer += cons.ABS(3 - (move_tick % 6));
         }

         // An ani value of 0 draws the common text glyph for this type. An ani of 1 draws image
         // frame 0, and any other value draws frame 1.
         if (ani == 0) {
            DrawCommonText(type, x_cp + sublayer, y_cp, 1, 1);
         } else if (ani == 1) {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 0, 0, 1, 1, 0, null);
          } else {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 0, null);   
          }
      } else if (type == 3) {
         if (move_tick < 0) {
            if (moveValue == 15) {
               sublayer -= move_tick;
            }
         } else if (move_tick > 5) {
            sublayer -= cons.ABS(3 - (move_tick % 6));
         }
         
         if (ani == 0) {
            DrawCommonText(type, x_cp + sublayer, y_cp, 1, 1);
         } else if (ani == 1) {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 0, 0, 1, 1, 1, null);   
         } else {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 1, null);   
         }
      } else if (type == 5) {
         if (move_tick < 0) {
            if (moveValue == 12) {
               sublayer += move_tick;
            }
         } else if (move_tick > 5) {
            sublayer += cons.ABS(3 - (move_tick % 6));
         }
         
         if (ani == 0) {
            DrawCommonText(type, x_cp, y_cp + sublayer, 1, 1);
         } else if (ani == 1) {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp, y_cp + sublayer, 0, 0, 0, 1, 1, 3, null);
         } else {
             Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 3, null);
         }
      } else if (type == 6) {
          if (move_tick < 0) {
             if (moveValue == 13) {
                sublayer -= move_tick;
             }
          } else if (move_tick > 5) {
             sublayer += cons.ABS(3 - (move_tick % 6));
          }

          if (ani == 0) {
             DrawCommonText(type, x_cp, y_cp + sublayer, 1, 1);
          } else if (ani == 1) {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp, y_cp + sublayer, 0, 0, 0, 1, 1, 5, null);
          } else {
              Graph.DrawImage(Applet.imgArrowHorz, x_cp + sublayer, y_cp, 0, 1, 0, 1, 1, 5, null);
          }
       }
   }

   public static void DrawRoundTextRectHorz(int x_anc, int y_anc, int w, int x_cp, int y_cp, PixelOp pixelOp) {
      // The rectangle height is always 48. Only the width varies, and it needs at least 60 for
      // both caps to fit without overlapping.
      Graph.MoveAnchor(x_anc, y_anc, w, 48, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int r = x_anc + w - 30;
      {
         final int left_w = 30;
         Graph.DrawImagePart(Applet.imgTextRoundRect, x_anc, y_anc, left_w, 48, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         // The right cap is read from source column 50, after the 30-wide left cap and the 20-wide
         // middle tile.
         Graph.DrawImagePart(Applet.imgTextRoundRect, r, y_anc, left_w, 48, left_w + 20, 0, 0, 0, 0, 0, 0, 0, pixelOp);
      }
      
      final int mid_w = 20;
      int x;
      for (x = x_anc + 30; x < r; x += mid_w) {
         if (x + mid_w < r) {
            Graph.DrawImagePart(Applet.imgTextRoundRect, x, y_anc, mid_w, 48, 30, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         } else {
            Graph.DrawImagePart(Applet.imgTextRoundRect, x, y_anc, r - x, 48, 30, 0, 0, 0, 0, 0, 0, 0, pixelOp);
         }
      }
   }

   public static void DrawIconStarsVirt(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count, int frame, myImage img) {
      // L is the step per icon: the scaled height plus the gap. For example, a height of 40 at 50
      // percent with a gap of 4 gives a step of 24.
      int w = myImage.getWidth_Image(img, 0), L = myImage.getHeight_Image(img, 0) * percent / 100 + gap;

      Graph.MoveAnchor(x_anc, y_anc, w, L * count, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      for (int i = 0; i < count; i++) {
         Graph.DrawImageScale(img, x_anc, y_anc + L * i, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   public static void DrawIcon2TypeStars(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count
           , int count_frame0
           , int frame0
           , int frame1
           , myImage img) {
      int w = myImage.getWidth_Image(img, 0), h = myImage.getHeight_Image(img, 0);
      // w becomes the horizontal step per icon. The anchor box uses the unscaled height h.
      w = w * percent / 100 + gap;
      Graph.MoveAnchor(x_anc, y_anc, w * count, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int i, frame = frame1;
      for (i = 0; i < count; i++) {
         // The first count_frame0 icons use frame1, and the rest use frame0. A count_frame0 of 0
         // or less gives frame0 everywhere.
         if (i >= count_frame0) {
            frame = frame0;
         }

         Graph.DrawImageScale(img, x_anc + w * i, y_anc, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   /**Reverse*/
   public static void DrawIcon2TypeStarsReverse(int x_anc, int y_anc, int x_cp, int y_cp, int percent, int gap, int count
           , int count_frame0
           , int frame0
           , int frame1
           , myImage img) {
      int w = myImage.getWidth_Image(img, 0), h = myImage.getHeight_Image(img, 0);
      w = w * percent / 100 + gap;
      Graph.MoveAnchor(x_anc, y_anc, w * count, h, x_cp, y_cp);

      x_anc = cons.wrapInt_x; y_anc = cons.wrapInt_y;

      int i, frame = frame0;
      // This gives the same frame for each index as DrawIcon2TypeStars but draws right to left, so
      // overlapping icons stack in the opposite order.
      for (i = (count - 1); i >= 0; i--) {
         if (i < count_frame0) {
            frame = frame1;
         } else {
            frame = frame0;
         }

         Graph.DrawImageScale(img, x_anc + w * i, y_anc, 0, frame, 0, percent, percent, 0, 0, 0, 0, null);
      }
   }

   public static void DrawFlowTile(int cur_x, int cur_y, int left_x, int left_y, int drawW, int drawH /*these are range*/
           , int w, int h /*image size*/, PixelOp pixelOp, myImage src, int frame) {
      // Everything is clipped to the target area, and the clip is reset at the end, so tiles that
      // spill past the edge are cut off.
      Graph.SetClip(left_x, left_y, drawW, drawH);

      // A pixelOp of kind 0 gives a plain colour fill, other kinds give an effect fill, and null
      // leaves the background untouched.
      if (pixelOp != null) {
         if (pixelOp.kind == 0) {
            Graph.SetColor(pixelOp.color);
            Graph.FillRect(left_x, left_y, drawW, drawH, 0, 0);
         } else {
            Graph.FillRect_Ex(left_x, left_y, drawW, drawH, 0, 0, 0, pixelOp);
         }
      }

      // A width or height of 0 or less falls back to the image's own size for frame 0.
      if (w <= 0) {
         w = myImage.getWidth_Image(src, 0);
      }
      if (h <= 0) {
         h = myImage.getHeight_Image(src, 0);
      }

      // The start is moved to (-w, 0] so the first tile begins at or left of the clip edge with no
      // gap. For example, cur_x = 25 with w = 10 gives 5, then -5. A negative cur_x already gives
      // a non-positive remainder in Java and is kept as it is.
      int x = cur_x % w;
      if (x > 0) {
         x -= w;
      }

      int y = cur_y % h;
      if (y > 0) {
         y -= h;
      }

      for (int _y = y; _y < drawH; _y += h) {
         for (int _x = x; _x < drawW; _x += w) {
            Graph.DrawImage(src, left_x + _x, left_y + _y, 0, frame, 0, 0, 0, 0, null);
         }
      }

      Graph.ResetClip();
   }

   public static void DrawGageAndFrame(int x, int y
           , myImage gageImg, int gageFrame
           , myImage frameImg, int frameFrame
           , int left_offset, int top_offset, int width_fill, int height_fill
           , PixelOp pixelOp) {
	    // The fill size defaults to the gauge image's own size for the given frame.
	    DrawGageAndFrame(x, y, gageImg, gageFrame, frameImg, frameFrame, left_offset, top_offset, width_fill, height_fill
	            , myImage.getWidth_Image(gageImg, gageFrame), myImage.getHeight_Image(gageImg, gageFrame), pixelOp);
	}
}
