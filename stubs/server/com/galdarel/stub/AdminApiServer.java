/*
 * An in-memory stand-in of the app's PHP admin API (admin_mobile_api/<name>.php), for tests and
 * local runs. Written from the app's callers (network/ApiService.kt and ui/); every value is kept
 * as a String, data is seeded at start and lost at stop.
 */
package com.galdarel.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class AdminApiServer {
  private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
  private static final String PREFIX = "/admin_mobile_api/";
  private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

  private record Reply(int code, Map<String, Object> body) {}

  private final HttpServer server;
  private final Map<String, List<Map<String, String>>> tables = new LinkedHashMap<>();
  /** Issued token -> admin id; logout removes the entry. */
  private final Map<String, String> tokens = new HashMap<>();

  private AdminApiServer(HttpServer server) {
    this.server = server;
    seed();
  }

  /** Binds 127.0.0.1 (0 = a free port) and serves fresh seeded data. */
  public static AdminApiServer start(int port) {
    try {
      HttpServer http = HttpServer.create(
          new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
      AdminApiServer s = new AdminApiServer(http);
      http.createContext("/", s::handle);
      http.start();
      return s;
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public String url() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

  public void stop() { server.stop(0); }

  /** The live stored rows of a table. */
  public List<Map<String, String>> rows(String table) {
    List<Map<String, String>> t = tables.get(table);
    if (t == null) throw new IllegalArgumentException("Unknown table: " + table);
    return t;
  }

  public static void main(String[] args) throws InterruptedException {
    AdminApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
    System.out.println("Admin API stub at " + s.url());
    System.out.println("Admin username: admin  password: admin123  PIN: 1234");
    Thread.currentThread().join(); // serve until the process is stopped
  }

  // ---- request handling ----

  private synchronized void handle(HttpExchange ex) throws IOException {
    Reply r;
    try {
      r = dispatch(ex);
    } catch (RuntimeException e) {
      r = fail(500, "Server error: " + e.getMessage());
    }
    byte[] out = GSON.toJson(r.body()).getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
    ex.sendResponseHeaders(r.code(), out.length);
    try (OutputStream os = ex.getResponseBody()) {
      os.write(out);
    }
  }

  private Reply dispatch(HttpExchange ex) throws IOException {
    String path = ex.getRequestURI().getPath();
    if (!path.startsWith(PREFIX) || !path.endsWith(".php")) return fail(404, "Not found");
    String name = path.substring(PREFIX.length(), path.length() - 4);
    Map<String, String> q = query(ex.getRequestURI().getRawQuery());
    JsonObject b = body(ex);
    if (b == null) return fail(400, "Invalid JSON body");
    if (name.equals("login")) return login(b);

    String auth = ex.getRequestHeaders().getFirst("Authorization");
    String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
    Map<String, String> admin = tokens.containsKey(token) ? byId("admins", tokens.get(token)) : null;
    if (admin == null) return fail(401, "Unauthorized");
    return route(name, q, b, admin, token);
  }

  private Reply route(String name, Map<String, String> q, JsonObject b,
      Map<String, String> admin, String token) {
    switch (name) {
      case "logout":
        tokens.remove(token);
        return ok("Logged out");
      case "today_report":
        return todayReport();
      case "pending_list":
        return list(filter(rows("pending"), r -> "Pending".equals(r.get("status"))), null);
      case "pending_action":
        return pendingAction(b);
      case "operator_list":
      case "net_op_list":
      case "modem_list":
      case "module_list":
      case "notice_list":
      case "recharge_history_services":
        return list(rows(switch (name) {
          case "operator_list" -> "operators";
          case "net_op_list" -> "net_ops";
          case "modem_list" -> "modems";
          case "module_list" -> "modules";
          case "notice_list" -> "notices";
          default -> "services";
        }), null);
      case "operator_save": {
        Map<String, String> row = upsert("operators", s(b, "id"));
        if (row == null) return fail("Operator not found");
        copy(b, row, "opname", "title_op", "pcode", "minimum", "maximum", "pin", "ex", "status");
        return ok("Operator saved");
      }
      case "operator_status":
        return setStatus("operators", b, null);
      case "operator_delete":
        return delete("operators", b, null);
      case "package_list":
        if (!isType(q.get("type"))) return fail("type must be net or drive");
        return list(filter(rows("packages"), r -> r.get("type").equals(q.get("type"))), null);
      case "package_save":
        return packageSave(b);
      case "package_status":
        return isType(s(b, "type")) ? setStatus("packages", b, s(b, "type"))
            : fail("type must be net or drive");
      case "package_delete":
        return isType(s(b, "type")) ? delete("packages", b, s(b, "type")) : fail("type must be net or drive");
      case "package_price_bulk":
        return priceBulk(b);
      case "reseller_levels":
        return resellerLevels(q);
      case "reseller_list":
        return resellerList(q);
      case "reseller_balance":
        return resellerBalance(b);
      case "reseller_password":
      case "reseller_pin": {
        String key = name.equals("reseller_pin") ? "pin" : "password";
        Map<String, String> r = byId("resellers", s(b, "id"));
        if (r == null) return fail("Reseller not found");
        if (s(b, key).isEmpty()) return fail(key + " is empty");
        r.put(key, s(b, key));
        return ok(key.equals("pin") ? "PIN updated" : "Password updated");
      }
      case "reseller_add":
        return resellerAdd(b, admin);
      case "modem_save": {
        if (!s(b, "admin_pin").equals(admin.get("pin"))) return fail("Wrong admin PIN");
        Map<String, String> m = upsert("modems", s(b, "id"));
        if (m == null) return fail("Modem not found");
        m.putIfAbsent("name", "");
        m.putIfAbsent("pcode", "");
        copy(b, m, "number", "pin", "tolerance", "status");
        m.put("simbalance", s(b, "balance"));
        m.put("modem_port", s(b, "sim_slot"));
        m.put("time", now());
        return ok("Modem updated");
      }
      case "trnx_senders": {
        Set<String> senders = new LinkedHashSet<>();
        rows("trnx").forEach(r -> senders.add(r.get("sender")));
        List<Map<String, String>> out = new ArrayList<>();
        senders.forEach(x -> out.add(row("sender", x)));
        return list(out, null);
      }
      case "trnx_list":
        return list(filter(rows("trnx"), r -> matches(q.get("q"),
            r.get("trnx"), r.get("user"), r.get("type"), r.get("message"), r.get("amount"))), q.get("limit"));
      case "trnx_add":
        return trnxAdd(b, admin);
      case "trnx_status": {
        if (!s(b, "action").equals("sold_out")) return fail("Unknown action");
        Map<String, String> t = byId("trnx", s(b, "id"));
        if (t == null) return fail("Trnx not found");
        if (!"0".equals(t.get("status"))) return fail("Only an unused trnx can be sold out");
        t.put("status", "2");
        t.put("status_text", "Sold Out");
        return ok("Marked as sold out");
      }
      case "notice_save": {
        if (s(b, "notice").isEmpty()) return fail("Notice is empty");
        Map<String, String> n = upsert("notices", s(b, "id"));
        if (n == null) return fail("Notice not found");
        n.putIfAbsent("date", now());
        n.put("notice", s(b, "notice"));
        return ok("Notice saved");
      }
      case "notice_delete":
        return rows("notices").removeIf(r -> r.get("id").equals(s(b, "id")))
            ? ok("Notice deleted") : fail("Notice not found");
      case "recharge_history_list":
        return historyList(q);
      case "device_list":
        return list(filter(rows("devices"), r -> matches(q.get("q"), r.get("user"))), q.get("limit"));
      case "device_action":
        return deviceAction(b);
      case "admin_password_change":
      case "admin_pin_change": {
        String key = name.equals("admin_pin_change") ? "pin" : "password";
        if (!s(b, "current_" + key).equals(admin.get(key))) return fail("Current " + key + " is wrong");
        if (s(b, "new_" + key).isEmpty()) return fail("New " + key + " is empty");
        admin.put(key, s(b, "new_" + key));
        return ok(key.equals("pin") ? "PIN changed" : "Password changed");
      }
      case "admin_add":
        return adminAdd(b, admin);
      case "notification_send":
        return notificationSend(b);
      default:
        return fail(404, "Unknown endpoint: " + name);
    }
  }

  private Reply login(JsonObject b) {
    Map<String, String> a = find("admins", "username", s(b, "username"));
    if (a == null || !a.get("password").equals(s(b, "password"))) return fail("Wrong username or password");
    if (!"1".equals(a.get("active"))) return fail("Account is inactive");
    String token = UUID.randomUUID().toString().replace("-", "");
    tokens.put(token, a.get("id"));
    Map<String, Object> m = map("status", true, "message", "Login successful", "token", token);
    m.put("admin", map("id", a.get("id"), "username", a.get("username"), "name", a.get("name")));
    return new Reply(200, m);
  }

  private Reply todayReport() {
    String today = LocalDate.now().toString();
    List<Map<String, String>> res = rows("resellers");
    // Successful recharges dated today.
    List<Map<String, String>> sold = filter(rows("history"),
        r -> r.get("date").startsWith(today) && "Success".equals(r.get("status")));
    Map<String, Object> data = map(
        // Amounts of the trnx rows whose time is today.
        "today_pay", sum(filter(rows("trnx"), r -> r.get("time").startsWith(today)), "amount"),
        // Balances summed over every reseller.
        "main_bal", sum(res, "balance"),
        "bank_bal", sum(res, "bank_balance"),
        "drive_bal", sum(res, "drive_bal"),
        // The "cost" and "amount" of today's successful history rows.
        "sell_cost", sum(sold, "cost"),
        "sell_amount", sum(sold, "amount"),
        // The level's opening charge stored on each reseller created today.
        "new_account_charge", sum(filter(res, r -> today.equals(r.get("created"))), "charge"));
    return new Reply(200, map("status", true, "message", "OK", "date", today, "data", data));
  }

  // Statuses: Pending (listed), Success, Cancelled. Cancel refunds the sender's main balance;
  // success on a cancelled request takes the amount again.
  private Reply pendingAction(JsonObject b) {
    Map<String, String> p = byId("pending", s(b, "id"));
    if (p == null) return fail("Request not found");
    String action = s(b, "action");
    String status = p.get("status");
    Map<String, String> r = find("resellers", "username", p.get("sender"));
    BigDecimal amount = dec(p.get("amount"));
    if (action.equals("cancel")) {
      if (!status.equals("Pending")) return fail("Only a pending request can be cancelled");
      if (r == null) return fail("Sender not found");
      r.put("balance", money(dec(r.get("balance")).add(amount)));
      p.put("status", "Cancelled");
      return ok("Request cancelled and refunded");
    }
    if (action.equals("success")) {
      if (status.equals("Success")) return fail("Request is already successful");
      if (status.equals("Cancelled")) {
        if (r == null) return fail("Sender not found");
        r.put("balance", money(dec(r.get("balance")).subtract(amount)));
      }
      p.put("status", "Success");
      return ok("Request marked as success");
    }
    return fail("Unknown action");
  }

  private Reply setStatus(String table, JsonObject b, String type) {
    String status = s(b, "status");
    if (!status.equals("0") && !status.equals("1")) return fail("status must be 0 or 1");
    List<Map<String, String>> hit = pick(table, b, type);
    if (hit.isEmpty()) return fail("Nothing selected");
    hit.forEach(r -> r.put("status", status));
    return ok(hit.size() + " updated");
  }

  private Reply delete(String table, JsonObject b, String type) {
    List<Map<String, String>> hit = pick(table, b, type);
    if (hit.isEmpty()) return fail("Nothing selected");
    rows(table).removeIf(hit::contains);
    return ok(hit.size() + " deleted");
  }

  private Reply packageSave(JsonObject b) {
    String type = s(b, "type");
    if (!isType(type)) return fail("type must be net or drive");
    if (byId("net_ops", s(b, "op")) == null) return fail("Unknown operator");
    if (dec(s(b, "price")) == null) return fail("Price must be a number");
    String id = s(b, "id");
    Map<String, String> old = id.isEmpty() ? null : byId("packages", id);
    if (!id.isEmpty() && (old == null || !type.equals(old.get("type")))) return fail("Package not found");
    Map<String, String> p = upsert("packages", id);
    p.put("type", type);
    copy(b, p, "op", "pk_name", "volume", "price", "comm", "charge", "exp", "status");
    return ok("Package saved");
  }

  // percent: price + price * value / 100; fixed: price + value. Refused if a price would go below 0.
  private Reply priceBulk(JsonObject b) {
    String type = s(b, "type");
    String mode = s(b, "mode");
    BigDecimal value = dec(s(b, "value"));
    if (!isType(type)) return fail("type must be net or drive");
    if (!mode.equals("percent") && !mode.equals("fixed")) return fail("mode must be percent or fixed");
    if (value == null || value.signum() == 0) return fail("value must be a non-zero number");
    List<Map<String, String>> hit = pick("packages", b, type);
    if (hit.isEmpty()) return fail("Nothing selected");
    Map<Map<String, String>, BigDecimal> next = new HashMap<>();
    for (Map<String, String> p : hit) {
      BigDecimal old = dec(p.get("price")) == null ? BigDecimal.ZERO : dec(p.get("price"));
      BigDecimal n = mode.equals("percent")
          ? old.add(old.multiply(value).divide(BigDecimal.valueOf(100))) : old.add(value);
      if (n.signum() < 0) return fail("Price of " + p.get("pk_name") + " would go below 0");
      next.put(p, n);
    }
    next.forEach((p, n) -> p.put("price", money(n)));
    return ok(hit.size() + " prices updated");
  }

  // Without "all": only levels that have at least one reseller; with "all" (any value): every level.
  private Reply resellerLevels(Map<String, String> q) {
    return list(filter(rows("levels"), l -> q.containsKey("all")
        || find("resellers", "level", l.get("level")) != null), null);
  }

  private Reply resellerList(Map<String, String> q) {
    String level = q.get("level");
    List<Map<String, String>> out = new ArrayList<>();
    for (Map<String, String> r : rows("resellers")) {
      if (level != null && !level.equals("all") && !level.equals(r.get("level"))) continue;
      if (!matches(q.get("q"), r.get("username"), r.get("name"))) continue;
      Map<String, String> copy = new LinkedHashMap<>(r);
      copy.remove("password");
      copy.remove("pin");
      out.add(copy);
    }
    return list(out, null);
  }

  private Reply resellerBalance(JsonObject b) {
    Map<String, String> r = byId("resellers", s(b, "id"));
    if (r == null) return fail("Reseller not found");
    String key = switch (s(b, "source")) {
      case "main" -> "balance";
      case "drive" -> "drive_bal";
      case "bank" -> "bank_balance";
      default -> null;
    };
    if (key == null) return fail("source must be main, drive or bank");
    BigDecimal amount = dec(s(b, "amount"));
    if (amount == null || amount.signum() <= 0) return fail("Amount must be greater than 0");
    BigDecimal cur = dec(r.get(key));
    BigDecimal n;
    if (s(b, "action").equals("add")) n = cur.add(amount);
    else if (s(b, "action").equals("return")) n = cur.subtract(amount);
    else return fail("action must be add or return");
    if (n.signum() < 0) return fail("Not enough balance to return");
    r.put(key, money(n));
    return ok("Balance updated");
  }

  private Reply resellerAdd(JsonObject b, Map<String, String> admin) {
    if (!s(b, "self_pin").equals(admin.get("pin"))) return fail("Wrong self PIN");
    String username = s(b, "username");
    if (username.isEmpty() || s(b, "password").isEmpty()) return fail("Username and password are required");
    if (find("resellers", "username", username) != null) return fail("Username already exists");
    Map<String, String> level = find("levels", "level", s(b, "level"));
    if (level == null) return fail("Unknown level");
    Map<String, String> r = row("id", nextId("resellers"), "username", username, "name", "",
        "level", level.get("level"), "balance", "0.00", "drive_bal", "0.00", "bank_balance", "0.00",
        "status", flag(b, "active"), "password", s(b, "password"), "pin", s(b, "pin"));
    copy(b, r, "mobile", "email", "permissions");
    for (String k : new String[] {"web_access", "apps_access", "oversale", "api_access"}) r.put(k, flag(b, k));
    r.put("created", LocalDate.now().toString());
    r.put("charge", level.get("charge"));
    rows("resellers").add(r);
    return ok("Reseller added");
  }

  // Trnx statuses: 0 Unused (can be sold out), 1 Used, 2 Sold Out. type is the sender.
  private Reply trnxAdd(JsonObject b, Map<String, String> admin) {
    if (!s(b, "pin").equals(admin.get("pin"))) return fail("Wrong PIN");
    if (s(b, "sender").isEmpty()) return fail("Sender is required");
    BigDecimal amount = dec(s(b, "amount"));
    if (amount == null || amount.signum() <= 0) return fail("Amount must be greater than 0");
    rows("trnx").add(0, row("id", nextId("trnx"), "trnx", s(b, "trnx_no"), "time", now(),
        "user", admin.get("username"), "message", s(b, "message"), "status", "0",
        "status_text", "Unused", "type", s(b, "sender"), "amount", money(amount),
        "sender", s(b, "sender"), "new_balance", s(b, "new_balance")));
    return ok("Trnx added");
  }

  // service/status "all" or absent = no filter; number is a substring; from1/to1 bound the date's
  // yyyy-MM-dd part (inclusive).
  private Reply historyList(Map<String, String> q) {
    String service = q.get("service");
    String status = q.get("status");
    String from = q.get("from1");
    String to = q.get("to1");
    return list(filter(rows("history"), r -> {
      String day = r.get("date").substring(0, 10);
      return (service == null || service.equals("all") || service.equals(r.get("serviceid")))
          && (status == null || status.equals("all") || status.equalsIgnoreCase(r.get("status")))
          && matches(q.get("number"), r.get("number"))
          && (from == null || from.isEmpty() || day.compareTo(from) >= 0)
          && (to == null || to.isEmpty() || day.compareTo(to) <= 0);
    }), q.get("limit"));
  }

  private Reply deviceAction(JsonObject b) {
    Map<String, String> d = byId("devices", s(b, "id"));
    if (d == null) return fail("Device not found");
    String action = s(b, "action");
    if (action.equals("delete")) {
      rows("devices").remove(d);
      return ok("Device deleted");
    }
    if (!action.equals("allow") && !action.equals("deny")) return fail("Unknown action");
    boolean allow = action.equals("allow");
    d.put("status", allow ? "1" : "0");
    d.put("status_text", allow ? "Active" : "Deactive");
    return ok(allow ? "Device allowed" : "Device denied");
  }

  private Reply adminAdd(JsonObject b, Map<String, String> admin) {
    if (!s(b, "self_pin").equals(admin.get("pin"))) return fail("Wrong self PIN");
    String username = s(b, "username");
    if (username.isEmpty() || s(b, "password").isEmpty()) return fail("Username and password are required");
    if (find("admins", "username", username) != null) return fail("Username already exists");
    Map<String, String> a = row("id", nextId("admins"), "active", flag(b, "active"));
    copy(b, a, "username", "password", "pin", "name", "mobile", "email", "permissions");
    rows("admins").add(a);
    return ok("Admin user added");
  }

  private Reply notificationSend(JsonObject b) {
    String target = s(b, "target");
    if (!target.equals("all") && !target.equals("single")) return fail(400, "target must be all or single");
    if (target.equals("single") && byId("resellers", s(b, "user_id")) == null) {
      return fail(404, "User not found");
    }
    if (s(b, "title").isEmpty() || s(b, "message").isEmpty()) return fail("Title and message are required");
    rows("notifications").add(row("id", nextId("notifications"), "title", s(b, "title"),
        "message", s(b, "message"), "target", target,
        "user_id", target.equals("single") ? s(b, "user_id") : "", "date", now()));
    return ok("Notification sent");
  }

  // ---- helpers ----

  private static Reply ok(String message) { return new Reply(200, map("status", true, "message", message)); }

  private static Reply fail(String message) { return fail(200, message); }

  private static Reply fail(int code, String message) {
    return new Reply(code, map("status", false, "message", message));
  }

  /** ListResponse; total counts every matching row, data holds at most limit of them. */
  private static Reply list(List<Map<String, String>> rows, String limit) {
    int n = rows.size();
    int lim = n;
    try {
      if (limit != null) lim = Math.max(0, Math.min(n, Integer.parseInt(limit.trim())));
    } catch (NumberFormatException ignored) {
      // not a number: no limit
    }
    return new Reply(200, map("status", true, "message", "OK", "total", n,
        "data", new ArrayList<>(rows.subList(0, lim))));
  }

  private static Map<String, Object> map(Object... kv) {
    Map<String, Object> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
    return m;
  }

  private static Map<String, String> row(String... kv) {
    Map<String, String> m = new LinkedHashMap<>();
    for (int i = 0; i < kv.length; i += 2) m.put(kv[i], kv[i + 1]);
    return m;
  }

  private static Map<String, String> query(String raw) {
    Map<String, String> q = new HashMap<>();
    if (raw == null || raw.isEmpty()) return q;
    for (String part : raw.split("&")) {
      int i = part.indexOf('=');
      String k = i < 0 ? part : part.substring(0, i);
      String v = i < 0 ? "" : part.substring(i + 1);
      q.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
    }
    return q;
  }

  /** The JSON object body ({} when empty), or null when it is not a JSON object. */
  private static JsonObject body(HttpExchange ex) throws IOException {
    String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    if (text.isBlank()) return new JsonObject();
    try {
      JsonElement e = JsonParser.parseString(text);
      return e.isJsonObject() ? e.getAsJsonObject() : null;
    } catch (JsonParseException e) {
      return null;
    }
  }

  /** A body value as text: "" when absent, arrays joined with ",", numbers as sent. */
  private static String s(JsonObject b, String key) {
    JsonElement e = b.get(key);
    if (e == null || e.isJsonNull()) return "";
    if (e.isJsonArray()) {
      List<String> parts = new ArrayList<>();
      for (JsonElement x : (JsonArray) e) parts.add(x.getAsString());
      return String.join(",", parts);
    }
    return e.isJsonPrimitive() ? e.getAsString() : e.toString();
  }

  /** A boolean body value stored as "1" or "0". */
  private static String flag(JsonObject b, String key) {
    String v = s(b, key);
    return v.equals("true") || v.equals("1") ? "1" : "0";
  }

  private static void copy(JsonObject b, Map<String, String> row, String... keys) {
    for (String k : keys) row.put(k, s(b, k));
  }

  /** Rows of a table whose id is in the body's ids[] (and whose type matches, when given). */
  private List<Map<String, String>> pick(String table, JsonObject b, String type) {
    Set<String> ids = new LinkedHashSet<>();
    JsonElement e = b.get("ids");
    if (e != null && e.isJsonArray()) e.getAsJsonArray().forEach(x -> ids.add(x.getAsString()));
    return filter(rows(table), r -> ids.contains(r.get("id")) && (type == null || type.equals(r.get("type"))));
  }

  /** The stored row with this id, or a new row (next id) appended when id is ""; null if unknown. */
  private Map<String, String> upsert(String table, String id) {
    if (!id.isEmpty()) return byId(table, id);
    Map<String, String> r = row("id", nextId(table));
    rows(table).add(r);
    return r;
  }

  private String nextId(String table) {
    long max = 0;
    for (Map<String, String> r : rows(table)) max = Math.max(max, Long.parseLong(r.get("id")));
    return String.valueOf(max + 1);
  }

  private Map<String, String> byId(String table, String id) { return find(table, "id", id); }

  private Map<String, String> find(String table, String key, String value) {
    for (Map<String, String> r : rows(table)) if (value.equals(r.get(key))) return r;
    return null;
  }

  private static List<Map<String, String>> filter(List<Map<String, String>> rows,
      Predicate<Map<String, String>> p) {
    List<Map<String, String>> out = new ArrayList<>();
    for (Map<String, String> r : rows) if (p.test(r)) out.add(r);
    return out;
  }

  /** True when q is blank or a case-insensitive substring of any of the values. */
  private static boolean matches(String q, String... values) {
    if (q == null || q.isBlank()) return true;
    String needle = q.trim().toLowerCase();
    for (String v : values) if (v != null && v.toLowerCase().contains(needle)) return true;
    return false;
  }

  private static boolean isType(String type) { return "net".equals(type) || "drive".equals(type); }

  private static BigDecimal dec(String v) {
    try {
      return v == null || v.isBlank() ? null : new BigDecimal(v.trim());
    } catch (NumberFormatException e) {
      return null;
    }
  }

  private static String money(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

  private static String sum(List<Map<String, String>> rows, String key) {
    BigDecimal total = BigDecimal.ZERO;
    for (Map<String, String> r : rows) if (dec(r.get(key)) != null) total = total.add(dec(r.get(key)));
    return money(total);
  }

  private static String now() { return LocalDateTime.now().format(TIME); }

  // ---- seed data ----

  /** Adds rows to a table: keys comma-separated, each row's values "|"-separated. */
  private void seed(String table, String keys, String... rowsText) {
    String today = LocalDate.now().toString();
    String yday = LocalDate.now().minusDays(1).toString();
    String[] k = keys.split(",");
    List<Map<String, String>> t = tables.computeIfAbsent(table, x -> new ArrayList<>());
    for (String text : rowsText) {
      String[] v = text.replace("TODAY", today).replace("YDAY", yday).split("\\|", -1);
      Map<String, String> r = new LinkedHashMap<>();
      for (int i = 0; i < k.length; i++) r.put(k[i], v[i]);
      t.add(r);
    }
  }

  private void seed() {
    seed("admins", "id,username,password,pin,name,mobile,email,active,permissions",
        "1|admin|admin123|1234|Main Admin|01700000000|admin@example.com|1|");
    seed("operators", "id,opname,title_op,pcode,minimum,maximum,pin,ex,status",
        "1|GP|Grameenphone|017|10|1000|||1",
        "2|BL|Banglalink|019|10|1000|||1",
        "3|RB|Robi|018|10|500|||0");
    seed("net_ops", "id,opname,prefix",
        "1|Grameenphone|017",
        "2|Robi|018",
        "3|Banglalink|019");
    seed("packages", "id,type,op,pk_name,volume,price,comm,charge,exp,status",
        "1|net|1|1GB 7 Days|1GB|98.00|2.00|0.00|TODAY|1",
        "2|net|2|5GB 30 Days|5GB|299.00|5.00|0.00|TODAY|1",
        "3|drive|1|10GB Drive|10GB|199.00|3.00|0.00|TODAY|1",
        "4|drive|2|300 Minutes|300 Min|250.00|4.00|0.00|TODAY|0");
    seed("levels", "level,label,charge",
        "1|Dealer|100.00",
        "2|Retailer|50.00",
        "3|Agent|20.00");
    seed("resellers", "id,username,name,level,balance,drive_bal,bank_balance,status,password,pin,mobile,email,created,charge",
        "1|dealer1|Rahim Store|1|5000.00|1200.00|300.00|1|pass1111|1111|01711111111||YDAY|100.00",
        "2|retail1|Karim Telecom|2|850.50|0.00|150.00|1|pass2222|2222|01822222222||TODAY|50.00",
        "3|retail2|Shapla Shop|2|20.00|75.00|0.00|0|pass3333|3333|01933333333||YDAY|50.00");
    seed("modules", "serviceid,title",
        "1|Flexiload",
        "2|Internet Pack",
        "4|Bill Pay");
    seed("pending", "id,number,amount,service,offer,status,sender,time",
        "1|01712345678|50.00|Flexiload||Pending|dealer1|TODAY 09:10:00",
        "2|01898765432|98.00|Internet Pack|1GB 7 Days|Pending|retail1|TODAY 09:25:00",
        "3|01911223344|20.00|Flexiload||Success|retail1|YDAY 18:00:00");
    seed("modems", "id,name,number,modem_port,pin,pcode,time,status,simbalance,tolerance",
        "1|Grameenphone|01700000001|1|1111|*566#|TODAY 08:00:00|1|5000.00|30",
        "2|Robi|01800000002|2|2222|*222#|YDAY 20:00:00|3|250.00|30");
    seed("trnx", "id,trnx,time,user,message,status,status_text,type,amount,sender,new_balance",
        "3|TX1003|TODAY 11:00:00|dealer1|Cash In Tk 1000.00 from 01711111111|1|Used|Nagad|1000.00|Nagad|8000.00",
        "2|TX1002|TODAY 10:00:00|admin|Cash In Tk 500.00 from 01822222222|0|Unused|bKash|500.00|bKash|12500.00",
        "1|TX1001|YDAY 16:30:00|admin|Cash In Tk 200.00 from 01933333333|0|Unused|bKash|200.00|bKash|12000.00");
    seed("notices", "id,date,notice",
        "1|YDAY 10:00:00|Server maintenance tonight from 1 AM to 2 AM.",
        "2|TODAY 08:30:00|New drive packs are available.");
    seed("services", "serviceid,title",
        "1|Flexiload",
        "2|Internet Pack");
    seed("history", "id,serviceid,number,offer,date,service,type,amount,cost,sender,balance,route,status",
        "4|1|01712345001|-|TODAY 10:05:00|Flexiload|Prepaid|100.00|98.00|dealer1|4900.00|modem|Success",
        "3|2|01812345002|1GB 7 Days|TODAY 09:40:00|Internet Pack|Prepaid|98.00|95.00|retail1|850.50|api|Success",
        "2|1|01912345003|-|TODAY 09:00:00|Flexiload|Postpaid|50.00|49.00|retail1|948.50|modem|Failed",
        "1|2|01712345004|5GB 30 Days|YDAY 15:00:00|Internet Pack|Prepaid|299.00|290.00|dealer1|5000.00|api|Success");
    seed("devices", "id,date,user,ip,browser_os,verify,status,status_text",
        "1|TODAY 08:00:00|admin|192.168.1.10|Chrome / Android|Yes|1|Active",
        "2|YDAY 21:15:00|dealer1|10.0.0.5|Firefox / Windows|No|0|Deactive",
        "3|TODAY 07:45:00|retail1|10.0.0.8|Chrome / Windows|No|1|Active");
    seed("notifications", "id,title,message,target,user_id,date",
        "1|Welcome|Thanks for joining.|all||YDAY 12:00:00",
        "2|Balance added|Your balance was topped up.|single|1|TODAY 08:15:00");
  }
}
