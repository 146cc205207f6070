package com.ellator.game.maniagost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

import java.io.Serializable;

public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable{

    public static void DrawNumberSplitUnit(int x, int y, long money, int moneyAnchor, int anchor, int colWidth, myImage resImg, int shadowWidth, int unitImgIdx, PixelOp drawParam, boolean isShowNeg){
        int unitW = myImage.getWidth_Image(resImg, unitImgIdx) + colWidth;
        int moneyW = Graph.GetNumberWidthSplit(resImg, money, colWidth, isShowNeg, shadowWidth);
        int right_w = unitW + moneyW;
        Graph.MoveAnchor_x(x, right_w, moneyAnchor);
        int start_x = cons.wrapInt_x;

        DrawNumberDotSplit(money, start_x, y, 0, anchor, 0xffff, colWidth, resImg, shadowWidth, 100, 100, drawParam, isShowNeg);
        Graph.DrawImage(resImg, start_x + moneyW + (colWidth >> 1), y, unitImgIdx, 0, 0, 0, anchor, 0, drawParam);
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage dotImg){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg,dotImg, false);
    }

    /**
     * Digits are drawn right to left from the anchor point, with a separator from dotImg frame 1
     * after every third digit when more digits remain; for 1234567 the output reads 1.234.567 with
     * two separators.
     */
    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage dotImg,  boolean isShowNeg){
        long money = cons.ABS(num);
        int wid_negSign = Graph.GetNumberWidth(moneyImg, 0, width, false);
        int size = 0;
        //digit length
        if(money == 0)
            size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
        else{
            // Width is measured before drawing so the anchor offset can shift the start; anchor 1
            // centres, anchor 0 right-aligns, any other value draws leftward from x.
            size = Graph.GetNumberWidth(moneyImg, money, width, false);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += myImage.getWidth_Image(dotImg, 1) + width;
            }
        }
        // The sign slot takes the width of digit 0; frames 11 and 12 of moneyImg are the plus and
        // minus glyphs, and zero never gets a sign.
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;
        long d = cons.ABS(num);
        // A do-while is used so that zero still draws a single "0".
        do{
            nBoder = (int)(d % 10);
            offs = Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImage(moneyImg, ix, y, nBoder, 0, 0, 0, anchor2, 0, null);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = myImage.getWidth_Image(dotImg, 1) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImage(dotImg, ix, y, 1, 0, 0, 0, anchor2, 0, null);
            }
        }while(d > 0);

        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImage(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, 0, anchor2, 0, null);
        }

        // The return value is the width actually drawn, which can differ from the precomputed size
        // because zero is measured with the spacing added only once.
        return total;
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg,dotIdx, 100, 100, null, false);
    }

    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx, int scale_x, int scale_y, PixelOp drawParam){
        return DrawNumberDotSplit(num, x, y, anchor, anchor2, color, width, moneyImg, dotIdx, scale_x, scale_y, drawParam, false);
    }

    /**
     * Same layout as the myImage overload, but the separator comes from dotIdx in moneyImg, and
     * widths are scaled by scale_x percent, so 150 means a factor of 1.5.
     */
    public static int DrawNumberDotSplit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, int dotIdx, int scale_x, int scale_y, PixelOp drawParam,  boolean isShowNeg){
        long money = cons.ABS(num);
        float rate = scale_x / 100.0F;
        int wid_negSign = (int)(Graph.GetNumberWidth(moneyImg, 0, width, false) * rate);
        int size = 0;
        //digit length
        if(money == 0)
            size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
        else{
            size = (int)(Graph.GetNumberWidth(moneyImg, money, width, false) * rate);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += (int)((myImage.getWidth_Image(moneyImg, dotIdx) + width) * rate);
            }
        }
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;
        long d = cons.ABS(num);
        do{
            nBoder = (int)(d % 10);
            // The digit step adds width a second time outside the scale, so the drawn step differs
            // from the scaled width counted in size when width is non-zero.
            offs = (int)((Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width) * rate) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix, y, nBoder, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = (int)(myImage.getWidth_Image(moneyImg, dotIdx) * rate) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImageScale(moneyImg, ix - width, y, dotIdx, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            }
        }while(d > 0);

        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
        }
        return total;
    }

    public static int DrawMoneyAndUnit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage unitImg, int scale_x, int scale_y, PixelOp drawParam){
        return DrawMoneyAndUnit(num, x, y, anchor, anchor2, color, width, moneyImg, unitImg, scale_x, scale_y, drawParam, false);
    }

    /**
     * The unit picture, frame 0 of unitImg, is placed rightmost before any digit, and group
     * separators use frame 1 of unitImg.
     */
    public static int DrawMoneyAndUnit(long num, int x, int y, int anchor, int anchor2, int color, int width, myImage moneyImg, myImage unitImg, int scale_x, int scale_y, PixelOp drawParam,  boolean isShowNeg){
        long money = cons.ABS(num);
        float rate = scale_x / 100.0F;
        int wid_negSign = (int)(Graph.GetNumberWidth(moneyImg, 0, width, false) * rate);
        int size = 0;
        //digit length
        if(money == 0){
            size += (int)((Graph.GetNumberWidth(moneyImg, 0, 0, false) + width) * rate);
            size += (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate) ;
        }
        else{
            size = (int)(Graph.GetNumberWidth(moneyImg, money, width, false) * rate);
            long d = money;
            int cnt = 0;
            while(d > 0){
                d = d / 10;
                cnt++;
                if(cnt%3 == 0 && d > 0)     size += (int)((myImage.getWidth_Image(unitImg, 1) + width) * rate);
            }
            size += (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate) ;
        }
        if(isShowNeg && num != 0)    size += wid_negSign + width;
        //anchor & offset
        int ofs = 0;
        if(anchor == 1)     ofs = size >> 1;
        else if(anchor == 0)    ofs = size;

        int total = 0;
        int ix = x + ofs, offs = 0;
        int cnt = 0;
        int nBoder = 0;

        // The unit is drawn first because drawing proceeds from right to left.
        offs = (int)((myImage.getWidth_Image(unitImg, 0) + width) * rate);
        ix -= offs;
        total += offs;
        Graph.DrawImageScale(unitImg, ix, y, 0, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);

        long d = cons.ABS(num);
        do{
            nBoder = (int)(d % 10);
            offs = (int)((Graph.GetNumberWidth(moneyImg, nBoder,0, false) + width) * rate);
            ix -= offs;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix, y, nBoder, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            d = d / 10;
            if(++cnt%3 == 0 && d > 0){
                offs = (int)(myImage.getWidth_Image(unitImg, 1) * rate) + width;
                ix -= offs;
                total  += offs;
                Graph.DrawImageScale(unitImg, ix - width, y, 1, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
            }
        }while(d > 0);

        if(isShowNeg && num != 0){
            offs = wid_negSign + width;
            total += offs;
            Graph.DrawImageScale(moneyImg, ix - offs, y, num > 0 ? 11 : 12, 0, 0, scale_x, scale_y, 0, anchor2, 0, 0, drawParam);
        }
        return total;
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int color, int width, myImage moneyImg, myImage unitImg){
        return DrawMoneyAndUnit(money, x, y, anchor, mode, color, width, moneyImg, unitImg, false, 0);
    }

    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int color, int width, myImage moneyImg, myImage unitImg, boolean isShowNeg){
        return DrawMoneyAndUnit(money, x, y, anchor, mode, color, width, moneyImg, unitImg, isShowNeg, 0);
    }

    /**
     * unitType 0 draws comma-grouped digits plus a trailing unit; any other value draws base-10000
     * groups, each with its own unit picture, filtered by unitFlag.
     */
    public static int DrawMoneyAndUnit(long money, int x, int y, int anchor, int mode, int unitFlag, int width, myImage moneyImg, myImage unitImg, boolean isShowNeg, int unitType){
        long money_bk = cons.ABS(money);
        int size = 0;
        if(unitType == 0) {
            int wid_negSign = Graph.GetNumberWidth(moneyImg, 0, width, false);
            //digit length
            if (money_bk == 0) {
                size += Graph.GetNumberWidth(moneyImg, 0, 0, false) + width;
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            else {
                size = Graph.GetNumberWidth(moneyImg, money_bk, width, false);
                long d = money_bk;
                int cnt = 0;
                while (d > 0) {
                    d = d / 10;
                    cnt++;
                    if (cnt % 3 == 0 && d > 0) size += myImage.getWidth_Image(unitImg, 1) + width;
                }
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            if (isShowNeg && money != 0) size += wid_negSign + width;
            //anchor & offset
            int ofs = 0;
            if (anchor == 1) ofs = size >> 1;
            else if (anchor == 0) ofs = size;

            int total = 0;
            int ix = x + ofs, offs = 0;
            int cnt = 0;
            int nBoder = 0;

            offs = myImage.getWidth_Image(unitImg, 0) + width;
            ix -= offs;
            total += offs;
            Graph.DrawImage(unitImg, ix, y, 0, 0, 0, 0, mode, 0, null);

            long d = money_bk;
            do {
                nBoder = (int) (d % 10);
                offs = Graph.GetNumberWidth(moneyImg, nBoder, 0, false) + width;
                ix -= offs;
                total += offs;
                Graph.DrawImage(moneyImg, ix, y, nBoder, 0, 0, 0, mode, 0, null);
                d = d / 10;
                if (++cnt % 3 == 0 && d > 0) {
                    offs = myImage.getWidth_Image(unitImg, 1) + width;
                    ix -= offs;
                    total += offs;
                    Graph.DrawImage(unitImg, ix, y, 1, 0, 0, 0, mode, 0, null);
                }
            } while (d > 0);

            if (isShowNeg && money != 0) {
                offs = wid_negSign + width;
                total += offs;
                Graph.DrawImage(moneyImg, ix - offs, y, money > 0 ? 11 : 12, 0, 0, 0, mode, 0, null);
            }
            return total;
        }
        else{
            int[] units = new int[5];

            int cnt = 0;
            byte[] numLen = new byte[5];
            int total = 0;
            int ix = x, offs = 0;

            // split into groups of four digits, one group per unit
            long d = money_bk;
            // Splits the magnitude into base-10000 groups, lowest first, so units[0] holds the
            // last four digits; at most five groups are kept and higher digits are dropped.
            while (cnt < 5 && d != 0){
                units[cnt++] = (int)(d % 10000);
                d /= 10000;
            }
            // only the groups selected in unitFlag are drawn
            if(money > 0){
                for(int i = 4; i >= 0; i--){
                    // A group is drawn only when its value is non-zero and its bit is set in
                    // unitFlag, so a flag of 3 shows groups 0 and 1 only, and an all-zero group is
                    // skipped even if selected.
                    if(units[i] > 0 && (unitFlag & (1 << i)) != 0){
                        numLen[i] = (byte) ClbUtil.NumberCount(units[i]);
                        size += Graph.GetNumberWidth(moneyImg, units[i], width, false);
                        size += myImage.getWidth_Image(unitImg, i + 0) + width;
                    }
                }
            }
            else{
                numLen[0] = 1;
                // For zero, cnt is still 0 here, so units[cnt] reads units[0], which is 0.
                size += Graph.GetNumberWidth(moneyImg, units[cnt], width, false);
                size += myImage.getWidth_Image(unitImg, 0) + width;
            }
            // Here anchor 2 means right-aligned and 1 centred, unlike the unitType 0 branch where
            // anchor 0 is the right-aligned case.
            if (anchor == 1) ix -= size >> 1;
            else if (anchor == 2) ix -= size;

            int nUnit = 0;
            // Groups are drawn from the highest unit down, left to right, each followed by its
            // unit picture whose index equals the group index.
            for(int i = 4; i >= 0; i--){
                if(numLen[i] != 0){
                    switch(i){
                        case 4:
                            nUnit = 4;
                            break;
                        case 3:
                            nUnit = 3;
                            break;
                        case 2:
                            nUnit = 2;
                            break;
                        case 1:
                            nUnit = 1;
                            break;
                        case 0:
                            nUnit = 0;
                            break;
                    }
                    //digit
                    Graph.DrawNum(moneyImg, ix, y, 0, units[i], 0, mode, width, false);
                    int wd = Graph.GetNumberWidth(moneyImg, units[i], width, false);
                    ix += wd;

                    //unit
                    offs = myImage.getWidth_Image(unitImg, nUnit) + width;
                    total += wd + offs;

                    //pic
                    Graph.DrawImage(unitImg, ix + width, y, nUnit, 0, 0, 0, mode, 0, null);
                    ix += offs;
                }
            }
            return total;
        }
    }

    /**
     * Draws a single four-digit group of money chosen by anchor, from 0 for the lowest group to 4
     * for the highest; a group whose range money does not reach is not drawn.
     */
    public static void DrawMoneyPerUnit(long money, int x, int y, int anchor, myImage numimg, int width){
        switch(anchor){
            case 0:
                Graph.DrawNum(numimg, x, y, 0, (int)(money % 10000), 2, 2, width, false);
                break;
            case 1:
                if(money >= 10000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)((money / 10000L) % 10000), 2, 2, width, false);
                }
                break;
            case 2:
                if(money >= 100000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 100000000L % 10000), 2, 2, width, false);
                }
                break;
            case 3:
                if(money >= 1000000000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 1000000000000L % 10000), 2, 2, width, false);
                }
                break;
            case 4:
                if(money >= 10000000000000000L){
                    Graph.DrawNum(numimg, x, y, 0, (int)(money / 10000000000000000L % 10000), 2, 2, width, false);
                }
                break;
        }
    }

    /**
     * Amounts of 10^8 and above are split over two lines hV apart, higher groups on top; 24
     * selects groups 3 and 4 and 6 selects groups 1 and 2, while 12 and 3 cover the range below
     * 10^16.
     */
    public static void DrawMoney22HorzVirt(long money, int x, int y, int hV, int anchor, int anchor2, int width, myImage numimg, myImage picimg){
        if(money < 100000000L) {
            // Passing 3 in the colour slot reaches the overload where it is forwarded as the
            // default 0xffffff path, not as a group flag.
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 3, width, numimg, picimg);
            return;
        }

        if(anchor2 == 1){
            y += hV >> 1;
        }
        if(money >= 10000000000000000L) {
            DrawMoneyAndUnit(money, x, y - hV, anchor, anchor2, 24, -2, numimg, picimg);
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 6, -2, numimg, picimg);
        }
        else{
            DrawMoneyAndUnit(money, x, y - hV, anchor, anchor2, 12, -2, numimg, picimg);
            DrawMoneyAndUnit(money, x, y, anchor, anchor2, 3, -2, numimg, picimg);
        }
    }

    /**
     * When money has more than cnt base-10000 groups, only cnt consecutive groups are drawn, taken
     * from the top when isBig is set and from the bottom otherwise; with 3 groups, cnt 2 and isBig
     * set, the flag becomes 0b110.
     */
    public static void DrawMoneyLimitUnit(long money, int x, int y, int anchor, int mode, int width, int color, int cnt, boolean isBig, myImage numimg, myImage picimg){
        int total = ClbUtil.CountNumberByCnt(money, 10000);
        if(total <= cnt){
            DrawMoneyAndUnit(money, x, y, anchor, mode, 0xffffff, width, numimg, picimg);
            return;
        }

        int flag = 0;
        if(isBig){
            int st = total - 1;
            while(cnt > 0){
                flag |= (1 << st);
                --cnt;
                --st;
            }
        }
        else{
            int st = 0;
            while(cnt > 0){
                flag |= (1 << st);
                --cnt;
                ++st;
            }
        }

        DrawMoneyAndUnit(money, x, y, anchor, mode, flag, width, numimg, picimg);
    }

    public static void DrawMoneyVirtical(long money, int x, int y, int hV, int anchor, int mode, int width, myImage numimg, myImage picimg){
        DrawMoneyVirtical(money, x, y, hV, anchor, mode, width, numimg, picimg, 0);
    }

    public static void DrawMoneyVirtical(long money, int x, int y, int hV, int anchor, int mode, int width, myImage numimg, myImage picimg, int virt_flag){
        if(virt_flag == 0){
            DrawMoneyAndUnit(money, x, y, anchor, mode, 0xffff, width, numimg, picimg);
        }
        else{
            int total = ClbUtil.CountNumberByCnt(money, 10000);
            // A trailing all-zero lowest group does not count as a line, but the vertical offset
            // still uses total-1 lines.
            int lines = money % 10000 == 0 ? total - 1 : total;

            if(lines > 1) {
                Graph.MoveAnchor_y(y, hV * (total - 1), mode);
                y = cons.wrapInt_y;
            }
            for(int i =total - 1; i >= 0; i--){
                // Each line draws exactly one group by passing its single bit as unitFlag.
                DrawMoneyAndUnit(money, x, y, anchor, 1, (1 << i), width, numimg, picimg);
                y += hV;
            }
        }
    }

    /**
     * The color argument is used as the digit spacing for width measurement and drawing, and the
     * unit picture follows directly after the digits.
     */
    public static void DrawCashMoney(int money, int x, int y, int anchor, int anchor2, int color, int unit_idx, myImage numimg){
        int total = Graph.GetNumberWidth(numimg, money, color, false);
        Graph.MoveAnchor_x(x, myImage.getWidth_Image(numimg, unit_idx) + total, anchor);
        int ix = cons.wrapInt_x;

        Graph.DrawNum(numimg, ix, y, 0, money, 0, anchor2, color, false);
        Graph.DrawImage(numimg, ix + total, y, unit_idx, 0, 0, 0, anchor2, 0, null);
    }

    /**
     * The fractional digits are read from Float's decimal string, so 1.25f gives bef 1 and aft 25;
     * a fraction with leading zeros loses them, so 1.05f prints as 1 and 5.
     */
    public static void DrawCashMoney(float money, int x, int y, int anchor, int anchor2, int color, int span, int unit_idx, myImage numimg){
        if(money == 0){
            // These calls resolve to the int overload with span passed as unit_idx.
            DrawCashMoney(0, x, y, anchor, anchor2, color, span, numimg);
            return;
        }

        int bef = (int)money;
        if((money - bef) == 0){
            DrawCashMoney(bef, x, y, anchor, anchor2, color, span, numimg);
            return;
        }

        String strAft = "" + money;
        int idx = strAft.indexOf('.');
        if(idx < 0){
            DrawCashMoney(bef, x, y, anchor, anchor2, color, span, numimg);
            return;
        }
        int aft = Integer.parseInt(strAft.substring(idx + 1, strAft.length()));

        int befLen = Graph.GetNumberWidth(numimg, bef, color, false);
        int aftLen = Graph.GetNumberWidth(numimg, aft, color, false);
        // A fixed 10 pixels are reserved between the integer and fractional parts for the
        // separator picture, drawn 4 pixels into that gap.
        int total = befLen + aftLen + 10;
        Graph.MoveAnchor_x(x, total, anchor);
        int ix = cons.wrapInt_x;

        Graph.DrawNum(numimg, ix, y, 0, bef, 0, anchor2, color, false);
        Graph.DrawNum(numimg, ix + befLen + 10, y, 0, aft, 0, anchor2, color, false);
        Graph.DrawImage(numimg, ix + befLen + 5 - 1, y, unit_idx, span, 0, 1, anchor2, 0, null);
    }

    /**
     * Three parallel one-pixel lines in three colours, stacked downward when width is 0 and
     * sideways to the right otherwise.
     */
    public static void DrawLine3Color(int x, int y, int x2, int y2, int width, long color1, long color2, long color3){
        if(width == 0){
            Graph.SetColor(color1);
            Graph.DrawLine(x, y, x2, y2);
            Graph.SetColor(color2);
            Graph.DrawLine(x, y + 1, x2, y2 + 1);
            Graph.SetColor(color3);
            Graph.DrawLine(x, y + 2, x2, y2 + 2);
        }
        else{
            Graph.SetColor(color1);
            Graph.DrawLine(x, y, x2, y2);
            Graph.SetColor(color2);
            Graph.DrawLine(x + 1, y, x2 + 1, y2);
            Graph.SetColor(color3);
            Graph.DrawLine(x + 2, y, x2 + 2, y2);
        }
    }

    /**
     * A dark line with a bright line one pixel below gives an etched divider look.
     */
    public static void DrawDivideLine_Horz(int x, int y, int len, long Dark, long Bright){
        Graph.SetColor(Dark);
        Graph.DrawLine(x, y, x + len, y);
        Graph.SetColor(Bright);
        Graph.DrawLine(x, y + 1, x + len, y + 1);
    }

    public static void DrawDivideLine_Virt(int x, int y, int len, long Light, long Dark){
        Graph.SetColor(Light);
        Graph.DrawLine(x, y, x, y + len);
        Graph.SetColor(Dark);
        Graph.DrawLine(x + 1, y, x + 1, y + len);
    }



}
