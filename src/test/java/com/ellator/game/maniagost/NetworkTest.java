package com.ellator.game.maniagost;

import static org.junit.Assert.*;

import com.ellator.game.maniagost.canvas.data.View_MessageBox;
import com.ellator.game.maniagost.data.CharacterManager;
import com.ellator.game.maniagost.net.redevilParam;
import com.ellator.game.maniagost.social.NetRwData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

/** Network: registration with the game-server stand-in, the gift list, accepts that leave the server's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-port-xhdpi")
public class NetworkTest {
	Start game = new Start();

	@After
	public void stop() {
		game.stop();
	}

	@Test
	public void registerListAndAccept() throws Exception {
		game.launch();
		// The first user the server registers gets id 1001
		game.server.addGift(1001, 2, 0, 0, 300, "shop");
		game.server.addGift(1001, 2, 0, 0, 500, "shop");
		Walk.toMenu(game);
		NetRwData net = Applet.netManager.netData;
		// Waits until the id is given and the network work queue is empty, so the user data record
		// below has been written.
		assertTrue(Walk.until(game, 10000, () -> Applet.userData.GetUniqueNum() == 1001 && net.GetNetRun() == 0 && net.GetWorkCount() == 0));
		// The id is kept in the user data record (saved by the network's worker thread, now done)
		Applet.userData.SetUniqueNum(0);
		// The id is zeroed first, so a 1001 afterwards can only come from the record read by kind
		// 9.
		Applet.LoadFile(9, 0, 0);
		assertEquals(1001, Applet.userData.GetUniqueNum());
		View_MessageBox.MessageBox_Gift box = Applet.messageBox.gift;
		assertTrue(Walk.until(game, 10000, () -> box.GetListServerCnt() == 2));
		long money = CharacterManager.defaultHeroData.GetMoney();

		game.tap(300, 1220);
		game.wait(1000);
		game.tap(560, 370);
		// Accepting the second row while the first accept is under way is refused
		game.tap(560, 495);
		assertTrue(Walk.until(game, 5000, () -> box.GetListServerCnt() == 1));
		// The extra wait shows the refused tap was not queued and applied later.
		game.wait(3000);
		assertEquals(1, box.GetListServerCnt());
		// Only the first gift, 300, was applied.
		assertEquals(money + 300, CharacterManager.defaultHeroData.GetMoney());
		game.tap(560, 370);
		assertTrue(Walk.until(game, 5000, () -> box.GetListServerCnt() == 0));
		// 300 + 500 = 800 over the starting money.
		assertEquals(money + 800, CharacterManager.defaultHeroData.GetMoney());

		// The server's list for this user is empty now
		ArrayList<redevilParam> ask = new ArrayList<>();
		ask.add(new redevilParam("type", "giftbox"));
		ask.add(new redevilParam("userid", "1001"));
		// "[]" is an empty JSON array, so both accepted gifts left the server's list.
		assertEquals("[]", net.SendReceiveNetwork(NetRwData.serverAddress + "/service/user/getUserInfo.jsp", ask));
	}
}
