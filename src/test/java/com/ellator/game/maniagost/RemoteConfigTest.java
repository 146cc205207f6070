/*
 * Sets ad settings before launch and checks that launch replaces them with the defaults from the
 * XML. Values outside each setter's range are refused, and 0 is accepted for the banner count. A
 * 2-minute reward-video gap then blocks a second video for about 120000 ms.
 */
package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.ads.AdControl;
import com.ellator.game.maniagost.lib.ClbUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Remote config: the ad settings come from res/xml/remote_default_config.xml; out-of-range values are refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class RemoteConfigTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void defaultsAndRanges() throws Exception {
		// These values are overwritten at launch, so the asserts below see only the defaults.
		fbrconfig.setFULL_ADS_RATE_CNT(9);
		fbrconfig.setREWARD_ADS_TIME_GAP(3);
		fbrconfig.setGOSTOP_BANNER_CNT(2);
		fbrconfig.setGIFT_ACCEPT_ADS(0);
		game.launch();
		game.wait(2500);
		assertEquals(7, fbrconfig.getFULL_ADS_RATE_CNT());
		assertEquals(5, fbrconfig.getREWARD_ADS_TIME_GAP());
		assertEquals(5, fbrconfig.getGOSTOP_BANNER_CNT());
		assertEquals(1, fbrconfig.getGIFT_ACCEPT_ADS());

		// Each pair tries one value below and one above the range; both are refused and the
		// defaults remain.
		fbrconfig.setFULL_ADS_RATE_CNT(4);
		fbrconfig.setFULL_ADS_RATE_CNT(11);
		fbrconfig.setREWARD_ADS_TIME_GAP(1);
		fbrconfig.setREWARD_ADS_TIME_GAP(11);
		fbrconfig.setGOSTOP_BANNER_CNT(-1);
		fbrconfig.setGOSTOP_BANNER_CNT(11);
		assertEquals(7, fbrconfig.getFULL_ADS_RATE_CNT());
		assertEquals(5, fbrconfig.getREWARD_ADS_TIME_GAP());
		assertEquals(5, fbrconfig.getGOSTOP_BANNER_CNT());
		fbrconfig.setGOSTOP_BANNER_CNT(0);
		assertEquals(0, fbrconfig.getGOSTOP_BANNER_CNT());

		// The reward-video gap is the setting's minutes
		fbrconfig.setREWARD_ADS_TIME_GAP(2);
		AdControl ads = Applet.netManager.adControl;
		assertTrue(ads.CheckAvailRvBtn(1, 0, 0));
		ads.ShowRewardVideo();
		assertTrue(Walk.until(game, 1000, () -> ads.adGame.GetVideoRewardTotalCnt() == 1));
		// 2 minutes is 120000 ms; the lower bound of 110000 allows time to pass between the show
		// and this reading.
		long wait = ads.videoRewardEnableTick - ClbUtil.CurrentTimeMs();
		assertTrue(wait > 110000 && wait <= 120000);
		// While the gap runs, -1 means no video may show.
		assertEquals(-1, ads.CheckShowRewardVideo());
	}
}
