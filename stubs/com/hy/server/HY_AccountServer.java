package com.hy.server;

import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.security.SecureRandom;
import java.util.*;

/**
 * 替身: SDK 账号服务器, 只听本机回环地址, 数据存在内存里; 验证码短信打印为 "SMS <手机号> <内容>".
 * 启动: java stubs/com/hy/server/HY_AccountServer.java <端口> [管理员手机号,逗号分隔]
 */
public class HY_AccountServer {
	private static final Map<String, String> codes = new HashMap<>();
	// 手机号 -> {uid, 用户名, 密码}
	private static final Map<String, String[]> users = new HashMap<>();
	private static final SecureRandom random = new SecureRandom();
	private static List<String> admins;

	public static void main(String[] args) throws IOException {
		admins = Arrays.asList(args.length > 1 ? args[1].split(",") : new String[0]);
		HttpServer server = HttpServer.create(
				new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
		server.createContext("/api/phone/", HY_AccountServer::handle);
		server.start();
		System.out.println("账号服务器已启动 " + server.getAddress());
	}

	private static void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		for (String pair : new String(exchange.getRequestBody().readAllBytes(), "UTF-8").split("&")) {
			String[] kv = pair.split("=", 2);
			if (kv.length == 2) {
				params.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
			}
		}
		String path = exchange.getRequestURI().getPath();
		String reply;
		try {
			reply = "{\"code\":\"0\",\"msg\":\"成功\",\"data\":"
					+ answer(path.substring(path.lastIndexOf('/') + 1), params) + "}";
		} catch (IllegalArgumentException e) {
			String[] error = e.getMessage().split(" ", 2);
			reply = json("code", error[0], "msg", error[1]);
		}
		byte[] bytes = reply.getBytes("UTF-8");
		exchange.sendResponseHeaders(200, bytes.length);
		exchange.getResponseBody().write(bytes);
		exchange.close();
	}

	private static String answer(String action, Map<String, String> params) {
		String mobile = need(params, "mobile");
		String[] user = users.get(mobile);
		switch (action) {
			case "code":
				String code = String.format("%06d", random.nextInt(1000000));
				codes.put(mobile, code);
				System.out.println("SMS " + mobile + " 您的验证码是" + code + ",请勿泄露");
				return json("is_admin_mobile", admins.contains(mobile) ? "1" : "0");
			case "login":
				checkCode(params, mobile);
				if (user != null) {
					return userJson(mobile, user, "0");
				}
				user = new String[]{String.valueOf(10001 + users.size()), "hy" + mobile, String.format("%08x", random.nextInt())};
				users.put(mobile, user);
				return userJson(mobile, user, "1");
			case "resetpass":
				String password = need(params, "password");
				checkCode(params, mobile);
				if (user == null) {
					throw new IllegalArgumentException("1003 手机号未注册");
				}
				user[2] = password;
				return userJson(mobile, user, "0");
			case "superadmin":
				String userName = need(params, "username");
				if (!admins.contains(mobile)) {
					throw new IllegalArgumentException("1004 无内部登录权限");
				}
				checkCode(params, mobile);
				for (Map.Entry<String, String[]> entry : users.entrySet()) {
					if (entry.getValue()[1].equals(userName)) {
						return userJson(entry.getKey(), entry.getValue(), "0");
					}
				}
				throw new IllegalArgumentException("1003 用户不存在");
			default:
				throw new IllegalArgumentException("1000 未知请求");
		}
	}

	private static String need(Map<String, String> params, String key) {
		String value = params.get(key);
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException("1001 缺少参数" + key);
		}
		return value;
	}

	private static void checkCode(Map<String, String> params, String mobile) {
		if (!codes.remove(mobile, need(params, "code"))) {
			throw new IllegalArgumentException("1002 验证码错误");
		}
	}

	private static String userJson(String mobile, String[] user, String isCreate) {
		return json("uid", user[0], "userId", user[0], "userName", user[1], "username", user[1],
				"password", user[2], "mobile", mobile, "token", UUID.randomUUID().toString(), "session_id", UUID.randomUUID().toString(), "is_create", isCreate);
	}

	private static String json(String... keyValues) {
		StringBuilder sb = new StringBuilder("{");
		for (int i = 0; i < keyValues.length; i += 2) {
			sb.append(i == 0 ? "" : ",").append('"').append(keyValues[i]).append("\":\"")
					.append(keyValues[i + 1].replace("\\", "\\\\").replace("\"", "\\\"")).append('"');
		}
		return sb.append('}').toString();
	}
}
