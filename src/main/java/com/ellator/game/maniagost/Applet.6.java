package com.ellator.game.maniagost;

import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.cdata.Sound;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.data.ThemaManager;
import com.ellator.game.maniagost.game.LanguageGlobal;
import com.ellator.game.maniagost.lib.AniContainer;
import com.ellator.game.maniagost.lib.ClbTextData;
import com.ellator.game.maniagost.lib.ClbUtil;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;
import com.ellator.game.maniagost.util.NetworkManager;

import java.io.Serializable;

/**
 * Holds the game-wide shared state and static helpers for temporary resource slots, screen
 * changes, notice banners, shadowed or outlined text, and money and date formatting.
 */
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable {
    public static PixelOp gPixelOp;
    public static int lineString_size;
    public static int lineString_y;
    public static String lineString;
    public static int lineString_tick;
    public static int noticeStringCount;
    public static String[] noticeString = new String[5];
    public static int[] noticeStringTick = new int[5];
    public static myImage img_display_line;
    public static byte[] noticeStringSize = new byte[5];
    public static NetworkManager netManager = new NetworkManager();
    public static int playMode;
    public static String tempString;
    public static ThemaManager themaManager = new ThemaManager();
    public static AniContainer[] aniObjTemp = new AniContainer[5];
    public static myImage[] imgTemp = new myImage[20];
    public static int aniTemp_count;
    public static int imgTemp_count;
    public static boolean bPlaying;

    /**
     * Only fills slots in imgTemp, which has 20 entries; a null image is ignored.
     */
    public static void TempImageLoad(myImage img) {
        if (img == null) {
            return;
        }

        int i;
        for (i = 0; i < 20; i++) {
            if (imgTemp[i] == null) {
                imgTemp[i] = img;
            }
        }
        if (i > imgTemp_count) {
            imgTemp_count = i;
        }
    }

    /**
     * Never overwrites an occupied slot and returns false instead, so a caller must free the slot
     * first. index must be 0..19 or the array access throws.
     */
    public static boolean TempImageLoad_Index(myImage img, int index) {
        if (imgTemp[index] != null) {
            return false;
        }
        imgTemp[index] = img;
        return true;
    }

    /**
     * Frees the container through cons and then clears the slot, so TempAniLoad_Index can reuse
     * that index.
     */
    public static void TempAniFree(int index) {
        cons.SAFE_DELETE_ANICONTAINER(aniObjTemp[index]);
        aniObjTemp[index] = null;
    }

    /**
     * Only fills slots in aniObjTemp, which has 5 entries; a null container is ignored.
     */
    public static void TempAniLoad(AniContainer ani) {
        if (ani == null) {
            return;
        }

        int i;
        for (i = 0; i < 5; i++) {
            if (aniObjTemp[i] == null) {
                aniObjTemp[i] = ani;
            }
        }
        if (i > aniTemp_count) {
            aniTemp_count = i;
        }
    }

    /**
     * Like TempImageLoad_Index: returns false rather than replacing an occupied slot; index must
     * be 0..4.
     */
    public static boolean TempAniLoad_Index(AniContainer ani, int index) {
        if (aniObjTemp[index] != null) {
            return false;
        }
        aniObjTemp[index] = ani;
        return true;
    }

    /**
     * There are no null checks, so the hero and all 5x8 enemyChar entries must exist before this
     * is called.
     */
    public static void GameCharActionFreeAll() {
        CharacterManager.pChar_hero.Free_StandChara();
        for (int i = 0; i < 5; i++) {
            for (int t = 0; t < 8; t++) {
                CharacterManager.enemyChar[i][t].Free_StandChara();
            }
        }
    }

    /**
     * bPlaying is cleared before saving. The save with the current enemy index and thema is only
     * written when playMode is below 2.
     */
    public static void GamePlayFinish() {
        bPlaying = false;
        SaveFile(3, 0, 0);
        if (playMode < 2) {
            SaveFile(4, CharacterManager.curEnemyIndex, themaManager.GetCurThema());
        }
        netManager.adControl.HideBannerAd();
    }

    /**
     * When KeyPressCheck(17) is set, effect 12 plays instead of 1. bClrBtn is reset after the
     * screen is posted.
     */
    public static void changeNextScreenPush(int send, int x, int y, int option, boolean isSound) {
        if (isSound) {
            if (KeyPressCheck(17))
                Sound.SetEf(12, 0);
            else
                Sound.SetEf(1, 0);
        }
        postScreenPush(send, x, y, option);
        TouchScreen.bClrBtn = 0;
    }

    public static void changeNextScreenPush(int send, int x, int y, int option) {
        changeNextScreenPush(send, x, y, option, true);
    }

    public static void changeNextScreenDirect(int send, int x, int y, int option, boolean isSound) {
        // Screens 40 and 41 never play the click sound, even when isSound is true.
        if (isSound && send != 40 && send != 41) {
            if (KeyPressCheck(17))
                Sound.SetEf(12, 0);
            else
                Sound.SetEf(1, 0);
        }
        postScreenChange(send, x, y, option);
        TouchScreen.bClrBtn = 0;
    }

    public static void changeNextScreenDirect(int send, int x, int y, int option) {
        changeNextScreenDirect(send, x, y, option, true);
    }

    /**
     * Stacks notice banners downward from y = 30. For the first 10 ticks each banner fades and
     * grows in: alpha is tick*25 (0..225) and height is tick*k percent. For size 3 at tick 4 that
     * is alpha 100 and height 40%, and the next banner is pulled up by (10-4)*5 = 30 px so the
     * stack closes the gap while it grows. After tick 10 a banner takes its full step: 62 px for
     * sizes 3 and 4, 56 px for size 1. Other sizes are skipped and use no space.
     */
    public static void DrawNoticeString() {
        int y = 30;
        for (int i = 0; i < noticeStringCount; i++) {
            if (noticeStringSize[i] == 3) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 10, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 5;
                } else {
                    Graph.DrawImage(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 1, 1, 0, null);
                    DrawShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 62;
                }
            } else if (noticeStringSize[i] == 1) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 9, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 4;
                } else {
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, 85, 1, 1, 0, 0, null);
                    DrawSmallShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 56;
                }
            } else if (noticeStringSize[i] == 4) {
                if (noticeStringTick[i] < 10) {
                    PixelOp.set(gPixelOp, 1, noticeStringTick[i] * 25, 0xFF000000);
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, noticeStringTick[i] * 12, 1, 1, 0, 0, gPixelOp);
                    y -= (10 - noticeStringTick[i]) * 6;
                } else {
                    Graph.DrawImageScale(img_display_line, Graph.lcd_cw, y, 0, 0, 0, 100, 100, 1, 1, 0, 0, null);
                    DrawLargyShadowString(Graph.lcd_cw, y, 1, 1, 0xFFFFFF00, 0xff000000, noticeString[i]);
                    y += 62;
                }
            }

        }

        // The line banner grows in during ticks 1-9 and shrinks out during ticks 91-99, with text
        // shown only in between. For example, tick 95 with size 3 gives alpha (100-95)*25 = 125
        // and height 5*80/10 = 40%.
        if (lineString_tick > 0) {
            int num;
            // Full banner height is 80% for font size 3, 70% for smaller sizes and 90% for larger
            // ones.
            if (lineString_size == 3) {
                num = 80;
            } else if (lineString_size < 3) {
                num = 70;
            } else {
                num = 90;
            }
            if (lineString_tick < 10 || lineString_tick > 90) {
                PixelOp.set(gPixelOp, 1, (lineString_tick < 10) ? lineString_tick * 25 : (100 - lineString_tick) * 25, 0xFF000000);
                Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, ((lineString_tick < 10) ? lineString_tick * num : (100 - lineString_tick) * num) / 10, 1, 1, 0, 0, gPixelOp);
            } else {
                Graph.DrawImageScale(img_display_line, Graph.lcd_cw, lineString_y + 30, 0, 0, 0, 100, num, 1, 1, 0, 0, null);
                Graph.SetColor(0xffffffff);
                ClbTextData.SetFont(lineString_size);
                ClbTextData.DrawString(lineString, Graph.lcd_cw, lineString_y + 32, 1, 1, 0, -1, 0);
                // Font 3 is the default that every helper here restores after drawing.
                ClbTextData.SetFont(3);
            }
        }
    }

    /**
     * The shadow is drawn 1 px down-right only when shadow_col is positive. A non-default font is
     * restored to 3 afterwards.
     */
    public static void DrawShadowString(int x, int y, int mode, int size, long col, long shadow_col, String string, int font) {
        if (font != 3) {
            ClbTextData.SetFont(font);
        }
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, size, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, size, 0, -1, 0);

        if (font != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawShadowString(int x, int y, int mode, int size, long col, long shadow_col, String string) {
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, size, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, size, 0, -1, 0);
    }

    /**
     * Uses font 4 with a 2 px shadow offset, then restores font 3.
     */
    public static void DrawLargyShadowString(int x, int y, int mode, int align, long col, long shadow_col, String string) {
        ClbTextData.SetFont(4);
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 2, y + 2, mode, align, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, align, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    /**
     * Uses font 1 with a 1 px shadow offset, then restores font 3.
     */
    public static void DrawSmallShadowString(int x, int y, int mode, int align, long col, long shadow_col, String string) {
        ClbTextData.SetFont(1);
        if (shadow_col > 0) {
            Graph.SetColor(shadow_col);
            ClbTextData.DrawString(string, x + 1, y + 1, mode, align, 0, -1, 0);
        }

        Graph.SetColor(col);
        ClbTextData.DrawString(string, x, y, mode, align, 0, -1, 0);
        ClbTextData.SetFont(3);
    }

    /**
     * A null string draws nothing. The stroke depth passed on is dep + 2.
     */
    public static void DrawOutlineString(int x, int y, int mode, int align, long col, long shadow_col, String string, int dep, int font) {
        if (string == null) {
            return;
        }

        if (font != 3) {
            ClbTextData.SetFont(font);
        }

        Graph.DRAWSTRING_STROKE(x, y, mode, align, string, dep + 2, col, shadow_col);

        if (font != 3) {
            ClbTextData.SetFont(3);
        }
    }

    public static void DrawOutlineString(int x, int y, int mode, int align, long col, long shadow_col, String string, int dep) {
        if (string == null) {
            return;
        }

        Graph.DRAWSTRING_STROKE(x, y, mode, align, string, dep + 2, col, shadow_col);

    }

    /**
     * Negative values are clamped to 0. Mask 48 selects fields 4 and 5 of GetStringDatesAll,
     * joined with ":". A type above 0 draws an outline; otherwise plain text is drawn.
     */
    public static void DrawMinSec(int x, int y, int mode, int align, long num, long color, long shadow, int type, int font) {
        tempString = Applet.GetStringDatesAll((num >= 0) ? num : 0, 48, 0);
        if (type > 0) {
            DrawOutlineString(x, y, mode, align, color, shadow, tempString, font);
        } else {
            Graph.SetColor(color);
            ClbTextData.SetFont(font);
            ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
            ClbTextData.SetFont(3);
        }
    }


    public static void DrawYearMonthDay(long curDate, int x, int y, int mode, int align) {
        tempString = ClbUtil.GetCurrentDayTime(0, curDate) + "년"
                + ClbUtil.GetCurrentDayTime(1, curDate) + "월"
                + ClbUtil.GetCurrentDayTime(2, curDate) + "일";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    public static void DrawMonthDayHourMin(int month, int day, int hour, int min, int x, int y, int mode, int align) {
        tempString = month + "월" + day + "일 " + hour + "시"
                + min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    public static void DrawYearMonthDayHourMin(int x, int y, int mode, int align, int year, int month, int day, int hour, int min) {
        tempString = year + "년"
                + month + "월"
                + day + "일 "
                + hour + "시"
                + min + "분";
        ClbTextData.DrawString_Simple(tempString, x, y, mode, align);
    }

    /**
     * Vage selects which of the 8 GetCurrentDayTime fields are included; unselected fields stay -1
     * and are left out.
     */
    public static String GetStringDatesAll(long curDate, int Vage, int Type) {
        String Stringage = "";
        int Age[] = new int[8];
        String Age_String[] = new String[6];
        Age_String[0] = LanguageGlobal.STR_SRC_WORD[14];
        Age_String[1] = LanguageGlobal.STR_SRC_WORD[15];
        Age_String[2] = LanguageGlobal.STR_SRC_WORD[16];
        Age_String[3] = LanguageGlobal.STR_SRC_WORD[17];
        Age_String[4] = LanguageGlobal.STR_SRC_WORD[18];
        Age_String[5] = LanguageGlobal.STR_SRC_WORD[19];
        ClbUtil.memset(Age, -1, 0, 8);
        // Vage is a bit mask of the date/time fields to include
        for (int i = 0; i < Age.length; i++) {
            if ((Vage & (1 << i)) != 0) {
                Age[i] = ClbUtil.GetCurrentDayTime(i, curDate);
            }
        }
        // Type 0 zero-pads each field to two digits and joins them with ":", so 5 and 7 give
        // "05:07". At least one field must be selected, or the trailing-colon removal receives a
        // negative length.
        if (Type == 0) {
            for (int i = 0; i < Age.length; i++) {
                if (Age[i] >= 0) {
                    if (Age[i] < 10) {
                        Stringage += "0" + Age[i] + ":";
                    } else {
                        Stringage += Age[i] + ":";
                    }
                }
            }
            Stringage = Stringage.substring(0, Stringage.length() - 1);
        } else {
            // Other types append only fields above zero, each followed by its word from
            // STR_SRC_WORD 14..19.
            for (int i = 0; i < Age.length; i++) {
                if (Age[i] > 0) {
                    Stringage += Age[i] + Age_String[i];
                }
            }
        }
        return Stringage;
    }

    public static void DrawDatesAll(long curDate, int x, int y, int mode, int align, int Vage, int Type) {
        ClbTextData.DrawString_Simple(Applet.GetStringDatesAll(curDate, Vage, Type), x, y, mode, align);
    }


    public static void DrawNumberSplitUnit(int x, int y, long num, int poz, int hroz, int type, myImage shadow_img, int nY_poz, int fCode, PixelOp op) {
        DrawNumberSplitUnit(x, y, num, poz, hroz, type, shadow_img, nY_poz, fCode, op, false);
    }

    /**
     * Groups digits in threes: 1234567 gives "1,234,567" and -1000 gives "-1,000". Zero produces
     * no digits and returns "0".
     */
    public static String ConvertNumberDotString(long num) {
        int count = 0;
        String add = "";
        String minuse = "";
        if (num < 0) {
            num *= -1;
            minuse = "-";
        }
        while (num > 0) {
            add = num % 10 + add;
            num /= 10;
            count++;
            if (count % 3 == 0 && num > 0) {
                add = ",".intern() + add;
            }
        }
        if (add.length() <= 0) {
            add = "0";
        } else {
            add = minuse + add;
        }
        return add;
    }

    public static String ConvertMoneyString(long money) {
        return ConvertMoneyString(money, 0);
    }

    /**
     * Type 0 uses comma grouping plus the currency word from STR_SRC_WORD[1]. Other types split
     * the value into base-10000 groups with unit words. For example, 123456789 becomes "1억 2345만
     * 6789냥", and 20000 becomes "2만냥" because the base unit is still added when only the lowest
     * group is zero. A value of zero gives "0 냥".
     */
    public static String ConvertMoneyString(long num, int type) {
        int count = 0;
        String add = "";
        String minuse = "";
        if (type == 0) {
            if (num < 0) {
                num *= -1;
                minuse = "-";
            }
            while (num > 0) {
                add = num % 10 + add;
                num /= 10;
                count++;
                if (count % 3 == 0 && num > 0) {
                    add = ",".intern() + add;
                }
            }
            if (add.length() <= 0) {
                add = "0" + LanguageGlobal.STR_SRC_WORD[1];
            } else {
                add = minuse + add + LanguageGlobal.STR_SRC_WORD[1];
            }
        } else {
            int tmp[] = new int[5];
            int num1 = 0;
            int num2 = 0;

            // Groups are stored low-first in tmp[0..4].
            for (; num1 < 5; num1++) {
                if (num == 0) {
                    break;
                }

                tmp[num1] = (int) (num % 10000);
                num /= 10000;
            }

            String money_str[] = new String[]{"냥", "만", "억", "조", "경", "해",};

            for (num1 = 4; num1 >= 0; num1--) {
                if (tmp[num1] > 0) {
                    num2++;
                }
                if (num2 > 0) {
                    if (tmp[num1] > 0) {
                        if (num2 > 1) {
                            add += " ";
                        }
                        add += tmp[num1] + money_str[num1];
                    } else if (num1 == 0 && tmp[1] > 0) {
                        add += money_str[num1];
                    }
                }
            }

            if (num2 == 0) {
                add = "0 냥";
            }
        }
        return add;
    }

    /**
     * Types 0, 1 and 3 draw image digits with a unit image per base-10000 group. Bit i of w must
     * be set for group i to be shown. Each group takes its digit width plus its unit image width
     * plus 6 px. Mode 1 centres on x and mode 2 right-aligns, both using the width measured first.
     * Types 2 and 4 draw a text string instead and return its width.
     */
    public static int DrawMoneyString(long num, int x, int y, int mode, int anchor, int type, long color, int w, myImage img, myImage img_top) {
        // 단위 5개(냥,만,억,조,경)를 넣기 위한 배열 선언
        int tmp[] = new int[5];
        int num1 = 0;
        int num2 = 0;
        int len = 0;
        int position_y = 0;

        // 숫자를 4자리 수만큼 끊는다.
        long rest = num;
        for (; num1 < 5; num1++) {
            if (rest == 0) {
                break;
            }

            tmp[num1] = (int) (rest % 10000);
            rest /= 10000;
        }
        // 타입에 따라서 다른 처리
        if (type == 0 || type == 1 || type == 3) {
            if (type == 1) {
                // Type 1 draws digits 2 px lower than the unit images.
                position_y = 2;
            }
            // 단위별 출력 여부(자릿수)
            int digits[] = new int[5];
            if (num > 0) {
                for (int i = 0; i <= 4; i++) {
                    if (tmp[i] > 0 && (w & (1 << i)) != 0) {
                        digits[i] = (byte) ClbUtil.NumberCount(tmp[i]);
                        len += Graph.GetNumberWidth(img, tmp[i], 0, false) + myImage.getWidth_Image(img_top, i) + 6;
                    }
                }
            } else {
                // For zero or negative num, only group 0 is measured and drawn, with the 냥 image.
                digits[0] = 1;
                len += Graph.GetNumberWidth(img, tmp[num1], 0, false) + myImage.getWidth_Image(img_top, 0) + 6;
            }
            if (mode == 1) {
                x = x - (len >> 1);
            } else if (mode == 2) {
                x = x - len;
            }

            int text_pos = 0;
            int drawlen = 0;

            for (int i = 4; i >= 0; i--) {
                if (digits[i] != 0) {
                    switch (i) {
                        case 0:
                            text_pos = 0;
                            break; // "냥,"
                        case 1:
                            text_pos = 1;
                            break; // "만,"
                        case 2:
                            text_pos = 2;
                            break; // "억,"
                        case 3:
                            text_pos = 3;
                            break; // "조,"
                        case 4:
                            text_pos = 4;
                            break; // "경,"
                    }

                    Graph.DrawNum(img, x, y + position_y, 0, tmp[i], 0, anchor, 0, false);

                    int num_width = Graph.GetNumberWidth(img, tmp[i], 0, false);
                    x += num_width;
                    Graph.DrawImage(img_top, x, y, text_pos, 0, 0, 0, anchor, 0, null);

                    drawlen += num_width + (myImage.getWidth_Image(img_top, text_pos) + 6);

                    x += myImage.getWidth_Image(img_top, text_pos) + 6;
                }
            }
            // Returns the width actually drawn, which can differ from len only if the measurements
            // disagree.
            return drawlen;
        } else if (type == 2 || type == 4) {
            String money_str[] = new String[]{"냥", "만", "억", "조", "경", "해",};
            for (num1 = 4; num1 >= 0; num1--) {
                if (tmp[num1] > 0) {
                    num2++;
                }
                if (num2 > 0) {
                    if (tmp[num1] > 0) {
                        if (num2 > 1) {
                            tempString += " ";
                        }
                        tempString += tmp[num1] + money_str[num1];
                    } else if (num1 == 0 && tmp[1] > 0) {
                        tempString += money_str[num1];
                    }
                }
            }
            if (num2 == 0) {
                tempString = "0 냥";
            }

            Graph.SetColor(color);
            if (type == 4) {
                ClbTextData.SetFont(4);
            } else if (type == 5) {
                ClbTextData.SetFont(1);
            }

            ClbTextData.DrawString(tempString, x, y, mode, anchor, 0, 0xffffffff, 0);
            len = ClbTextData.GetStringWidth(tempString);

            // Restores the default font after the font 4 text.
            ClbTextData.SetFont(3);
        }

        return len;
    }

}
