package com.ellator.game.maniagost.stub;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the game server that social.NetRwData posts to (the real one is not to be had).
 * Listens on loopback only; the start and the tests run it and point NetRwData.serverAddress at
 * address(). It answers what NetRwData sends, from what it holds:
 * pushUser/addpro.jsp registers a user (or, with type=pushupdate, updates a known user's push id)
 * and answers [{user_id, push_id}]; user/getUserInfo.jsp answers the user's gift list (type
 * giftbox) or the gifts every user gets that this user has not accepted yet (type giftbox_all);
 * user/setUserInfo.jsp accepts gift seq from that list and answers [{result: "ok" or "no"}].
 */
public class GameServerStub implements HttpHandler {
	// User ids above 1000 are the ones NetRwData keeps
	private static final int FIRST_USER_ID = 1001;

	private static class User {
		int id;
		String phoneId = "", email = "", pushId = "";
		// seqs of the all-user gifts this user has accepted
		Set<Integer> acceptedAll = new HashSet<>();
	}

	private final HttpServer server;
	private final List<User> users = new ArrayList<>();
	// Gift lists by user id; id 0 holds the gifts every user gets
	private final Map<Integer, List<Map<String, String>>> gifts = new HashMap<>();
	private int lastSeq;

	public GameServerStub() throws IOException {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/service/", this);
		server.start();
	}

	public String address() {
		return "http://127.0.0.1:" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	/**
	 * Puts a gift in user userId's list (0: in the list every user gets) and returns its seq.
	 * giftType, subItem and value are an M_Compensation kind, param and count.
	 */
	public synchronized int addGift(int userId, int eventType, int giftType, int subItem, int value, String sendId) {
		Map<String, String> gift = new HashMap<>();
		gift.put("seq", Integer.toString(++lastSeq));
		gift.put("event_type", Integer.toString(eventType));
		gift.put("gift_type", Integer.toString(giftType));
		gift.put("giftSubItem", Integer.toString(subItem));
		gift.put("gift_value", Integer.toString(value));
		gift.put("send_id", sendId);
		giftList(userId).add(gift);
		return lastSeq;
	}

	private List<Map<String, String>> giftList(int userId) {
		return gifts.computeIfAbsent(userId, id -> new ArrayList<>());
	}

	// A user is known by any phone id, mail address or push id (3 or more characters) sent before
	private User findUser(Map<String, String> form) {
		for (User user : users) {
			if (same(form.get("phoneid"), user.phoneId) || same(form.get("emailaddr"), user.email) || same(form.get("pushid"), user.pushId)) return user;
		}
		return null;
	}

	private static boolean same(String sent, String held) {
		return sent != null && sent.length() >= 3 && sent.equals(held);
	}

	private User userById(String id) {
		for (User user : users) {
			if (Integer.toString(user.id).equals(id)) return user;
		}
		return null;
	}

	// The gifts this user may still accept, of the kind named by type
	private List<Map<String, String>> pending(User user, String type) {
		if (!"giftbox_all".equals(type)) return giftList(user.id);
		List<Map<String, String>> list = new ArrayList<>();
		for (Map<String, String> gift : giftList(0)) {
			if (!user.acceptedAll.contains(Integer.valueOf(gift.get("seq")))) list.add(gift);
		}
		return list;
	}

	private Object register(Map<String, String> form) {
		User user = findUser(form);
		if (user == null) {
			if ("pushupdate".equals(form.get("type"))) return new Object[] {};
			user = new User();
			user.id = FIRST_USER_ID + users.size();
			users.add(user);
		}
		if (form.containsKey("phoneid")) user.phoneId = form.get("phoneid");
		if (form.containsKey("emailaddr")) user.email = form.get("emailaddr");
		if (form.containsKey("pushid")) user.pushId = form.get("pushid");
		Map<String, String> reply = new HashMap<>();
		reply.put("user_id", Integer.toString(user.id));
		reply.put("push_id", user.pushId);
		return new Object[] {reply};
	}

	private Object accept(Map<String, String> form) {
		User user = userById(form.get("userid"));
		Map<String, String> accepted = null;
		if (user != null) {
			for (Map<String, String> gift : pending(user, form.get("type"))) {
				if (gift.get("seq").equals(form.get("seq"))) accepted = gift;
			}
		}
		if (accepted != null) {
			if ("giftbox_all".equals(form.get("type"))) user.acceptedAll.add(Integer.valueOf(accepted.get("seq")));
			else giftList(user.id).remove(accepted);
		}
		Map<String, String> reply = new HashMap<>();
		reply.put("result", accepted != null ? "ok" : "no");
		return new Object[] {reply};
	}

	@Override
	public synchronized void handle(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.ISO_8859_1);
		for (String pair : body.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.ISO_8859_1), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.ISO_8859_1));
		}

		String path = exchange.getRequestURI().getPath();
		Object reply = new Object[] {};
		if (path.equals("/service/pushUser/addpro.jsp")) {
			reply = register(form);
		}
		else if (path.equals("/service/user/getUserInfo.jsp")) {
			User user = userById(form.get("userid"));
			if (user != null) reply = pending(user, form.get("type"));
		}
		else if (path.equals("/service/user/setUserInfo.jsp")) {
			reply = accept(form);
		}

		byte[] out = new Gson().toJson(reply).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, out.length);
		try (OutputStream os = exchange.getResponseBody()) {
			os.write(out);
		}
	}
}
