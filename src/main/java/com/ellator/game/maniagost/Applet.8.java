package com.ellator.game.maniagost;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import com.ellator.game.maniagost.lib.Graph;
import com.ellator.game.maniagost.lib.PixelOp;
import com.ellator.game.maniagost.lib.myImage;

import java.io.Serializable;

//******************************************************************************
//** クラス宣言
//******************************************************************************
public class Applet extends SurfaceView implements SurfaceHolder.Callback, Serializable
{
	public static myImage imgCommPopup;
	public static PixelOp gPixelOp;
	public static myImage imgIconGoldChip;
	public static myImage imgItemSkill;
	public static myImage imgItemResult;
	public static myImage imgShellTop;
	public static myImage imgRewardItemPack;
	public static myImage imgNumber_itemPack;
	public static myImage imgPopupWarn;
	public static myImage imgBtnComm;
	public static myImage imgTxtBtnComm;
	public static myImage imgWoodCommonPopup;
	
	/**
	 * Each flag draws the same corner image at one screen corner. The trailing arguments pick the
	 * anchor and the flip, so a single asset serves all four corners.
	 */
	public static void DrawPageCornerDecorate( boolean bLeftTop, boolean bRightTop, boolean bLeftBottom, boolean bRightBottom, myImage imgCornerDecorate , myImage imgCornerDecorate_bg , PixelOp pixelOp)
	{
		if(bLeftTop)
		{
			Graph.DrawImage( imgCornerDecorate, 0, 0, 0, 0, 0, 0, 0, 0 , pixelOp );
		}
		if(bRightTop)
		{
			Graph.DrawImage( imgCornerDecorate, Graph.lcd_w, 0, 0, 0, 0, 2, 0, 1 , pixelOp);
		}
		if(bLeftBottom)
		{
			Graph.DrawImage( imgCornerDecorate, 0, Graph.lcd_h, 0, 0, 0, 0, 2, 2 , pixelOp);
		}
		if(bRightBottom)
		{
			Graph.DrawImage( imgCornerDecorate, Graph.lcd_w, Graph.lcd_h, 0, 0, 0, 2, 2, 6 , pixelOp);
		}
	}

	//3枚の背景画像を繋ぎ合わせた画像を使う横長の分割装飾用関数
	public static void DrawHorizDividMiddle3(int x, int y, int hozWidth, int wOffset, int hOffset, int flip, int leftIndex,int RightIndex, myImage imgDecorate, PixelOp pixelOp) {
		int i;
		// The middle tile is the source slice between leftIndex and RightIndex. If RightIndex <=
		// leftIndex, middleWidth is not positive, and the fill loops below would never advance.
		int middleWidth = RightIndex - leftIndex; //中央部の横幅

		//画像が無ければ描画しない
		if (imgDecorate == null) return;
		//イメージの横幅を取得 : 両端の装飾部の横幅を取得するため
		final int hozImageWidth = myImage.getWidth_Image(imgDecorate, 0);
		//イメージの縦幅 : 切り取る画像の縦幅を取得
		final int vecImageHeight = myImage.getHeight_Image(imgDecorate, 0);
		
		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, hozWidth, vecImageHeight, wOffset, hOffset );
		// MoveAnchor leaves its result in cons.wrapInt_x and cons.wrapInt_y, so x and y must be
		// read back right after the call, before any other MoveAnchor call overwrites them.
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		//描画範囲の右端の座標
		final int edge_w = x + hozWidth;

		//右端の装飾部を描画するX座標
		final int right_edge = edge_w - (hozImageWidth - RightIndex);
		
		// flip 0 draws the image as is, and any other value draws it mirrored, with the end pieces
		// swapped.
		if( flip == 0 )
		{
			i = x + leftIndex;
			//描画右部のX座標が幅より大きくなるまで描画を続ける
			while ( i < right_edge ) {
				//i番目の位置に隙間なく画像を描画する
				if (( i + middleWidth) < right_edge){
					//右部に余裕があるときはすぐに描画
					Graph.DrawImagePart( imgDecorate, i, y, middleWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
					//更新する
					i = i + middleWidth;
				} else { 
					//右部に余裕がないときは、足りない分を描画
					Graph.DrawImagePart( imgDecorate, i, y, right_edge - i, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
					//描画位置を更新
					i = i + ( right_edge - i ); //i = right_edge
				}
			}
			// 左端部は画像切り出しせずに原寸サイズで描画
			Graph.DrawImagePart( imgDecorate, x, y, leftIndex, vecImageHeight, 0, 0, 0, 0, 0, 0, 0, 0, pixelOp ); 
			// The right end piece runs from RightIndex to the image's right edge. It is drawn at
			// right_edge so that its right side lines up with x + hozWidth.
			Graph.DrawImagePart( imgDecorate, right_edge, y, hozImageWidth - RightIndex, vecImageHeight, RightIndex, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
		else
		{
			// When mirrored, the right end piece of the source image becomes the left end. Its
			// width is the image width minus RightIndex, e.g. 120 - 90 = 30.
			final int RightIndexTemp = (hozImageWidth - RightIndex); //反転時に左端へ来る装飾部の横幅

			//中央部を描画する範囲の終端
			final int left_edge = edge_w - leftIndex + 2;

			// Middle tiles start right after the mirrored left end. Each mirrored tile is placed
			// at its right edge (i + width), because mirrored drawing anchors on the right side.
			i = x + RightIndexTemp;
			// The fill stops at left_edge, which is leftIndex short of the right border plus 2
			// pixels, so the mirrored tiles reach under the right end piece.
			while (i < left_edge){
				if ((i + middleWidth) < left_edge){
					//次の区間の位置に反転画像を描画する
					Graph.DrawImagePart( imgDecorate, i + middleWidth, y, middleWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 1, pixelOp);
					//次の描画位置へ更新する
					i = i + middleWidth;
				}else{
					//右部に余裕がないときは、足りない分を描画する
					final int flushDrawWidth = left_edge - i;
					// The last partial tile is also anchored at its right edge, i +
					// flushDrawWidth, to match the full tiles.
					Graph.DrawImagePart( imgDecorate, i + flushDrawWidth, y, flushDrawWidth, vecImageHeight, leftIndex, 0, 0, 0, 0, 0, 0, 1 , pixelOp);
					//次の描画位置へ
					i = i + flushDrawWidth;
				}
			}

			// 左部
			Graph.DrawImagePart( imgDecorate, x + RightIndexTemp, y, RightIndexTemp, vecImageHeight, RightIndex , 0, 0, 0, 0, 0, 0, 1 , pixelOp);
			// 右部
			Graph.DrawImagePart( imgDecorate, edge_w, y, leftIndex, vecImageHeight, 0, 0, 0, 0, 0, 0, 0, 1 , pixelOp);
		}
	}

	/***************************************************************************
	* 吹き出し用
	***************************************************************************/
	public static void DrawSpeechBalloon(int x, int y, int hozWidth, int wOffset, int hOffset, int flip, myImage imgDecorate, PixelOp pixelOp) {
		// SIZE_BASE must match the 30-pixel width of the left and right balloon pieces drawn
		// below, and SIZE_CNTR the 10-pixel middle slice at source x 30.
		final int SIZE_BASE = 30;
		final int SIZE_CNTR = 10;

		//イメージの縦幅取得
		final int vecImageHeight = myImage.getHeight_Image(imgDecorate, 0);
		
		//計算用マクロに仮想カットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, hozWidth, vecImageHeight, wOffset, hOffset );
		final int xBaseI = cons.wrapInt_x;
		final int yBaseI = cons.wrapInt_y;

		// The balloon spans from the anchored x to hozWidth to its right. hozWidth should be at
		// least 60, or the two sides overlap and the middle is skipped.
		final int xRightI = xBaseI + hozWidth;

		//吹き出し全体描画
		
		// 左の吹き出し部分
		Graph.DrawImagePart( imgDecorate, xBaseI, yBaseI, 30, 190, 0, 12, 0, 0, 0, 0, 0, 0, pixelOp);
		// 右の吹き出し部分
		final int xRightSideI = xRightI - 30;
		// The right side piece comes from source x 40, which is past the 10-pixel middle slice at
		// 30.
		Graph.DrawImagePart( imgDecorate, xRightSideI, yBaseI, 30, 190, 40, 12, 0, 0, 0, 0, 0, 0, pixelOp);
		// 左右の吹き出し間を画像を繋ぎ合わせて補完する
		int xBaseWorkI = xBaseI + SIZE_BASE;
		// The middle is tiled in 10-pixel steps. The last step fills only the gap left before the
		// right piece, then stops.
		while (xBaseWorkI < xRightSideI)
		{
			//終了位置が右画像の左端を越えない時
			if( (xBaseWorkI+SIZE_CNTR) < xRightSideI )
			{
				// 基本幅で画像をつなぐ
				Graph.DrawImagePart( imgDecorate, xBaseWorkI, yBaseI, SIZE_CNTR, 190, 30, 12, 0, 0, 0, 0, 0, 0, pixelOp);
				xBaseWorkI += SIZE_CNTR;
			} 
			else
			{
				// 残りの幅で埋める
				Graph.DrawImagePart( imgDecorate, xBaseWorkI, yBaseI, xRightSideI-xBaseWorkI, 190, 30, 12, 0, 0, 0, 0, 0, 0, pixelOp);
				break;
			}
		}
		// 下向き吹き出し
		if (flip == 0)
		{
			// flip 0 puts the tail 60 pixels left of the balloon centre, and flip 2 puts a
			// different tail 60 to the right. Other values draw no tail.
			Graph.DrawImagePart( imgDecorate, (((int)xBaseI+(int)xRightI)>>1) - 60, yBaseI - 12, 50, 202, 130, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
		else if (flip == 2)
		{
			Graph.DrawImagePart( imgDecorate, (((int)xBaseI + (int)xRightI) >> 1) + 60, yBaseI - 12, 50, 202, 80, 0, 0, 0, 0, 0, 0, 0, pixelOp);
		}
	}

	public static void DrawCompensationIcon(int x, int y, int eCompensationType, int compensationId, long dataCompensation)
	{
		// With the default style and spacing, a hozOffSet of -1 and a drawStyle of -1, and the
		// shared item-pack number font.
		DrawCompensationIcon(x, y, eCompensationType, compensationId, dataCompensation, -1, 0, 1, 1, -1, imgNumber_itemPack);
	}

	//***************************************************************************
	// DrawCompensationIcon
	//***************************************************************************
	public static void DrawCompensationIcon(int x, int y, int eCompensationType, int compensationId, long dataCompensation, int hozOffSet, int vecOffSet, int horizon_Space, int verSpace, int drawStyle, myImage imgNumber)
	{
		DrawCompensationIcon(x, y, eCompensationType, compensationId, dataCompensation, hozOffSet, vecOffSet, horizon_Space, verSpace, drawStyle, imgNumber, null);
	}

	/**
	 * eCompensationType selects the icon sheet. Only type 2 uses compensationId as the frame, and
	 * every other type draws frame 0. Unknown types draw only the number.
	 */
	public static void DrawCompensationIcon(int x , int y ,int eCompensationType, int compensationId, long dataCompensation, int hozOffSet, int vecOffSet, int horizon_Space, int verSpace, int drawStyle, myImage imgNumber, PixelOp pixelOp)
	{
		myImage imgChipPack = null;
		int anmId = compensationId;
		int addHeightSpace = 0; // 数字に加える縦のオフセット
		// addVecSpace pushes the number below the icon: 28 by default, 25 for coins and 16 for
		// type 3. Type 3 ignores vecOffSet.
		int addVecSpace = 28;

		switch( eCompensationType )
		{
		case	0://コインの時
				//イメージデータ等のセット
				imgChipPack = imgIconGoldChip;
				addVecSpace = 25;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		case	2:
				imgChipPack = imgItemSkill;
				addHeightSpace = vecOffSet;
				break;  
		case	3:
				//イメージデータのセット
				imgChipPack = imgRewardItemPack;
				addVecSpace = 16;
				anmId = 0;
				break;
		case	4:
				imgChipPack = imgItemResult;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		default:
				imgChipPack = null;
				addHeightSpace = vecOffSet;
				anmId = 0;
				break;
		}

		if( imgChipPack != null )
		{
			Graph.DrawImage( imgChipPack, x, y, 0, anmId, 0, 1, 1, 0 , pixelOp );
		}
		// A negative amount hides the count. The long is cast to int, so amounts beyond int range
		// wrap around.
		if( 0 <= dataCompensation ) 
		{
			Graph.DrawNum_Ex( imgNumber, x + hozOffSet, y + addHeightSpace + addVecSpace, 0, (int)dataCompensation, horizon_Space, verSpace, 100, 100, drawStyle, true, 0 , pixelOp );
		}
	}

	/***************************************************************************
	* DrawCompensationIcon 拡大縮小対応
	***************************************************************************/
	public static void DrawCompensationIconScale(int x , int y ,int eCompensationType, int compensationId, int dataCompensation, int hozOffSet, int verOffSet, int horizon_Space, int verSpace, int drawStyle, int scale, myImage imgNumber, PixelOp pixelOp )
	{
		// Same as DrawCompensationIcon, but the icon is scaled and the number offsets are scaled
		// too, e.g. hozOffSet 40 at scale 50 gives 20.
		myImage imgChipPack;
		int anmId;
		int addHeightSpace;

		addHeightSpace = 0;
		imgChipPack = null;
		anmId = 0;

		switch( eCompensationType )
		{
		case	0://コインの時
				//イメージデータ等のセット
				imgChipPack = imgIconGoldChip;
				addHeightSpace = 25;
			break;	
		case	2://スキル
				imgChipPack = imgItemSkill;
				anmId = compensationId;
			break;
		case	4:
				imgChipPack = imgItemResult;
			break;
		// Type 3 always uses frame 4 and discards the caller's vertical offset.
		case	3:
				//イメージデータのセット
				anmId = 4;
				imgChipPack = imgRewardItemPack;
				verOffSet = 0;
				addHeightSpace = 16;
			break;
		}
		
		if( imgChipPack != null )
		{
			Graph.DrawImageScale( imgChipPack, x, y, 0, anmId, 0, scale, scale, 1, 1 , 0 , 0, pixelOp );
		}
		if( 0 <= dataCompensation ) 
		{
			Graph.DrawNum_Ex( imgNumber, (x + ((hozOffSet*scale)/100)), y + (((verOffSet*scale)/100)) +(((addHeightSpace*scale)/100)), 0, dataCompensation, horizon_Space, verSpace, scale, scale, drawStyle, true, 0 , pixelOp);
		}
	}


	/***************************************************************************
	* DrawLargyListBar
	***************************************************************************/
	public static void DrawLargyListBar( int x, int y, int listWidth, int listHeight, int wOffset, int hOffset, int flip, myImage imgDecorate, PixelOp pixelOp){
		
		// A listWidth or listHeight of 0 or less means the native image size is used, which gives
		// a ratio of 100.
		final int imgWidth  = myImage.getWidth_Image( imgDecorate, 0 );
		final int imgHeight = myImage.getHeight_Image( imgDecorate, 0 );

		// 拡大率
		if(listWidth<=0)
		{
			listWidth=imgWidth;
		}
		if(listHeight<=0)
		{
			listHeight=imgHeight;
		}
		// The ratios are percentages, e.g. a 300-wide bar from a 200-wide image gives 150. They
		// use integer division, so fractions are dropped.
		int Ratio_X = (listWidth*100)/imgWidth;
		int Ratio_Y = (listHeight*100)/imgHeight;

		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, listWidth, listHeight, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		// 大きめ長いリスト装飾バー
		if (flip == 0) // 0:左から右へ
		{
			Graph.DrawImageScale( imgDecorate, x, y, 0, 0, 0, Ratio_X, Ratio_Y, 0, 0, 0 , 0, pixelOp);
		}
		else // 1:右から左へ
		{
			Graph.DrawImageScale( imgDecorate, x, y, 0, 1, 0, Ratio_X, Ratio_Y, 0, 0, 0 , 0, pixelOp);
		}
	}

	/***************************************************************************
	* DrawPopupWarn
	***************************************************************************/

	public static void DrawPopupWarn( int x, int y, int popupWidth, int popupHeight, int wOffset, int hOffset, int eBtnMode, int exceptionId, int exception_number, String exception_Str ){
		// The warning popup always uses a fixed width of 682. Only popupHeight stretches the
		// middle, in 20-pixel strips.
		final int POPUP_WARN_WIDTH = 682;
		final int POPUP_WARN_TOP_HEIGHT = 100;
		final int POPUP_WARN_BOTTOM_HEIGHT = 120;
		final int POPUP_WARN_CENTER_HEIGHT = 20;

		// ボタンはアンカー移動前の座標を基準に描画する
		final int btn_x = x;

		//計算用マクロにカットする業の縦幅と描画先のY座標から計算する
		Graph.MoveAnchor( x, y, POPUP_WARN_WIDTH, popupHeight, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
	
		final int edge_x = x + POPUP_WARN_WIDTH;
		final int edge_y = y + popupHeight;
	
		// 上部と下部
		Graph.DrawImagePart( imgPopupWarn, x, y-POPUP_WARN_TOP_HEIGHT, POPUP_WARN_WIDTH, POPUP_WARN_TOP_HEIGHT, 0, 0, 0, 0, 0, 0, 0, 0, null);
		// The bottom piece comes from source y 132. That skips the 100-pixel top piece and the
		// strip used for the middle at y 100.
		Graph.DrawImagePart( imgPopupWarn, x, edge_y, POPUP_WARN_WIDTH, POPUP_WARN_BOTTOM_HEIGHT, 0, 132, 0, 0, 0, 0, 0, 0, null);

		// 中央
		for( int i=y; i<edge_y; i+=POPUP_WARN_CENTER_HEIGHT )
		{
			if(i+POPUP_WARN_CENTER_HEIGHT<edge_y)
			{
				Graph.DrawImagePart( imgPopupWarn, x, i, POPUP_WARN_WIDTH, POPUP_WARN_CENTER_HEIGHT, 0, 100, 0, 0, 0, 0, 0, 0, null);
			}
			else
			{
				Graph.DrawImagePart( imgPopupWarn, x, i, POPUP_WARN_WIDTH, edge_y-i, 0, 100, 0, 0, 0, 0, 0, 0, null);
			}
		}

		// 警告
		int textPos_x = (edge_x + x) >> 1;
		int textPos_y = y -45;
		// A given string takes priority over exceptionId. A negative id with a null string shows
		// no text.
		if( exception_Str != null)
		{
			DrawOutlineString( textPos_x, textPos_y, 1, 1, (long)-1l, (long)0xFF000000, (String)exception_Str, 2, 4 );
		}
		else if(0<=exceptionId)
		{
			textPos_x = x + 30; 
			textPos_y = y - 48;
			DrawCommonText(exceptionId, textPos_x, textPos_y, 0, 1);
		}

		// ボタン
		switch (eBtnMode)
		{
		// Modes 0 to 2 show one centred button. Mode 10 shows two buttons 150 to each side. Any
		// other mode shows none.
		case 0:
		case 1:
		case 2:
			DrawImageScaleByMoveTick( imgBtnComm, btn_x, edge_y+65, 0, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x, edge_y+65, 3, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;

		case 10:
			DrawImageScaleByMoveTick( imgBtnComm, btn_x-150, edge_y+65, 0, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			DrawImageScaleByMoveTick( imgBtnComm, btn_x+150, edge_y+65, 0, 3, 0, 1, 1, 0, null, 17, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x-150, edge_y+65, 3, 0, 0, 1, 1, 0, null, 16, 0, 0, 0);
			DrawImageScaleByMoveTick( imgTxtBtnComm, btn_x+150, edge_y+65, 4, 0, 0, 1, 1, 0, null, 17, 0, 0, 0);
			break;
		}
	}

	// ==========================================================================
	// Function      : DrawWoodCommonPopup
	// Parameters    : int x, int y, int height, int wOffset, int hOffset, int color
	// Return Values : なし
	// Summary       : 共通ポップアップ(木)の描画
	// ==========================================================================
	public static void DrawWoodCommonPopup( int x, int y, int height, int wOffset, int hOffset, int color )
	{
		// The header is 180 high and the footer 164. The content strips fill the space between
		// them, so height should exceed 344 for any strip to show.
		final int COMMON_P_WOOD_POPUP_CONTENT_HEIGTH = 30;
		final int COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH = 164;
		// 共通ポップアップの横幅を取得
		final int width = myImage.getWidth_Image( imgWoodCommonPopup, color );
		// 計算用
		Graph.MoveAnchor( x, y, width, height, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;
		// ヘッダー
		Graph.DrawImagePart( imgWoodCommonPopup, x, y, width, 180, 0, 0, 0, color, 0, 0, 0, 0, null );
		// フッター
		Graph.DrawImagePart( imgWoodCommonPopup, x, y+height, width, COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH, 0, 210, 0, color, 0, 0, 2, 0 , null);
		// 内容
		for( int i=(y+180),edgeY=(y+height-COMMON_P_WOOD_POPUP_BOTTOM_HEIGTH); i<edgeY; i+=COMMON_P_WOOD_POPUP_CONTENT_HEIGTH )
		{
			if(i+COMMON_P_WOOD_POPUP_CONTENT_HEIGTH<edgeY)
			{
				Graph.DrawImagePart( imgWoodCommonPopup, x, i, width, COMMON_P_WOOD_POPUP_CONTENT_HEIGTH, 0, 180, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( imgWoodCommonPopup, x, i, width, edgeY-i, 0, 180, 0, color, 0, 0, 0, 0 , null);
			}
		}
	}

	// ==========================================================================
	// Function      : DrawCommonPopup
	// Parameters    : int x, int y, int width, int height, int wOffset, int hOffset, int color
	//				 : int tablePopFlag , int footerPopFlag , int alphaFlag , myImage imgText, String msg
	// Return Values : なし
	// Summary       : 共通ポップアップの描画
	//                 tablePopFlag  : 0以上でヘッダー土台を表示
	//				   footerPopFlag : 0以上でフッター土台を表示 0:OKボタンも表示
	//				   alphaFlag     : 0より大きいと背景を塗る 10より大きいと半透明で塗る
	// ==========================================================================
	public static void DrawCommonPopup(int x, int y, int width, int height, int wOffset, int hOffset, int color, int tablePopFlag , int footerPopFlag , int alphaFlag , myImage imgText, String msg )
	{
		// 共通ポップアップの大きさ
		final int COMMON_P_POPUP_SIZE = 60;
		// 計算用
		Graph.MoveAnchor( x, y, width, height, wOffset, hOffset );
		x = cons.wrapInt_x;
		y = cons.wrapInt_y;

		final int edge_x  = x + width;
		final int edge_y  = y + height;
		final int center_x = x + (width/2);
		final int center_y = y + (height/2);

		int color_tmp;
		// alphaFlag above 10 fills with translucency through the shared gPixelOp, using alphaFlag
		// as the blend value. From 1 to 10 the fill is opaque. 0 or less draws no fill.
		if(alphaFlag>10)
		{
			switch(color)
			{
			// The colour lookup differs between the two branches. Here colour 1 gets the first
			// shade, while the opaque branch gives it to colour 0.
			case 1: color_tmp=0xFF07416D;    break;
			default: color_tmp=0xFF043E62;    break;
			}
			PixelOp.set(Applet.gPixelOp , 1 ,alphaFlag,  color_tmp);
			// The fill is inset 30 pixels in width and 50 in height so that it stays inside the
			// frame border.
			Graph.FillRect_Ex( center_x, center_y, width-(26+4), height-(38+12), 1, 1, 0 , Applet.gPixelOp );
		}
		else if(alphaFlag>0)
		{
			switch(color)
			{
			case 0: color_tmp=0xFF07416D;    break;
			default: color_tmp=0xFF043E62;    break;
			}
			Graph.SetColor( color_tmp );
			Graph.FillRect( center_x, center_y, width-(26+4), height-(38+12), 1, 1 );
		}

		// ヘッダーフッター土台
		if(0<=tablePopFlag)
		{
			//header
			Graph.DrawImagePart( Applet.imgShellTop, x + 17, y + 26, 30, 65, 0, 0, 0, 0, 0, 0, 0, 0, null);
			Graph.DrawImagePart( Applet.imgShellTop, edge_x - 47, y + 26, 30, 65, 50, 0, 0, 0, 0, 0, 0, 0, null);
			// The shell bars run 47 pixels in from each side, under the 30-wide end caps placed at
			// 17. The middle is tiled from a 20-pixel source slice.
			for(int i=(x + 47),end_x=(edge_x - 47) ; i < end_x ;i+=20 )
			{
				if( (i+20) < end_x )
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, y + 26, 20, 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
				}
				else
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, y + 26, (end_x-i), 65, 30, 0, 0, 0, 0, 0, 0, 0, null);
				}
			}
		}
		// 文字列描画
		final int PopUpHeaderSize = 58;
		if( imgText != null )
		{
			// edge_x + x >> 1 parses as (edge_x + x) >> 1, because + binds tighter than >>. This
			// gives the horizontal centre.
			Graph.DrawImage( imgText, edge_x+x>>1, y+PopUpHeaderSize, 0, 0, 0, 1, 1, 0, null );
		}
		else if( msg != null )
		{
			DrawOutlineString( edge_x+x>>1, y+PopUpHeaderSize, 1, 1, (long)-0x1l, (long)-0x1000000l, msg, 2, 4 );
		}
		if(0<=footerPopFlag)
		{
			//footer
			Graph.DrawImagePart( Applet.imgShellTop, x + 17, edge_y-92, 30, 58, 0, 0, 0, 1, 0, 0, 0, 0, null);
			Graph.DrawImagePart( Applet.imgShellTop, edge_x-47, edge_y-92, 30, 58, 50, 0, 0, 1, 0, 0, 0, 0, null);
			for(int i=(x + 47),end_x=(edge_x - 47) ; i < end_x ;i+=20 )
			{
				if( (i+20) < end_x )
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, edge_y-92, 20, 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
				}
				else
				{
					Graph.DrawImagePart( Applet.imgShellTop, i, edge_y-92, (end_x-i), 58, 30, 0, 0, 1, 0, 0, 0, 0, null);
				}
			}

			//OKbtn
			if( footerPopFlag == 0)
			{
				Graph.DrawImageScale( imgBtnComm,edge_x+x>>1, edge_y-62, 0, 0, 0, 70, 70, 1, 1, 0, 0, null);
				// OKTXT
				Graph.DrawImageScale( imgTxtBtnComm, edge_x+x>>1, edge_y-62, 3, 0, 0, 70, 70, 1, 1, 0, 0, null);
			}
		}
		// 共通ポップアップ描画
		Graph.DrawImagePart( Applet.imgCommPopup, x, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, edge_x - COMMON_P_POPUP_SIZE, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, x, edge_y - COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 120, 0, color, 0, 0, 0, 0, null);
		Graph.DrawImagePart( Applet.imgCommPopup, edge_x - COMMON_P_POPUP_SIZE, edge_y - COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 120, 0, color, 0, 0, 0, 0 , null);

		// Edges are tiled in 60-pixel steps with a shorter last tile. A width or height under 120
		// leaves the edges empty and makes the corners overlap.
		for( int i=x+COMMON_P_POPUP_SIZE, edgeX=edge_x-COMMON_P_POPUP_SIZE; i<edgeX; i+=COMMON_P_POPUP_SIZE )
		{
			if(i+COMMON_P_POPUP_SIZE<edgeX)
			{
				Graph.DrawImagePart( Applet.imgCommPopup, i, y, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, i, edge_y-COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( Applet.imgCommPopup, i, y, edgeX-i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, i, edge_y-COMMON_P_POPUP_SIZE, edgeX-i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 0, color, 0, 0, 0, 0 , null);
			}
		}
		for( int i=y+COMMON_P_POPUP_SIZE, edgeY=edge_y-COMMON_P_POPUP_SIZE; i<edgeY; i+=COMMON_P_POPUP_SIZE )
		{
			if(i+COMMON_P_POPUP_SIZE<edgeY)
			{
				Graph.DrawImagePart( Applet.imgCommPopup, x, i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 0, 60, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, edge_x-COMMON_P_POPUP_SIZE, i, COMMON_P_POPUP_SIZE, COMMON_P_POPUP_SIZE, 120, 60, 0, color, 0, 0, 0, 0 , null);
			}
			else
			{
				Graph.DrawImagePart( Applet.imgCommPopup, x, i, COMMON_P_POPUP_SIZE, edgeY-i, 0, 60, 0, color, 0, 0, 0, 0 , null);
				Graph.DrawImagePart( Applet.imgCommPopup, edge_x-COMMON_P_POPUP_SIZE, i, COMMON_P_POPUP_SIZE, edgeY-i, 120, 60, 0, color, 0, 0, 0, 0 , null);
			}
		}
	}
}
