/*
 * Stand-in for the internet provider's server API that the app talks to (ServerApi through
 * NetworkService) and for the version check URL (Updater), written for running the app here.
 * Accounts come from seed.json into memory; every answer is computed from them and sendChange
 * changes them. Point the app at it with -Dmyinnor.api_url=http://127.0.0.1:PORT/api/ and
 * -Dmyinnor.version_url=http://127.0.0.1:PORT/api/get_version. JDK HttpServer + Gson only.
 */
package providerstub;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.*;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.*;
import java.time.format.DateTimeFormatter;
import java.util.*;
import java.util.concurrent.CountDownLatch;

/**
 * Serves the provider's JSON API on the loopback address from accounts held in memory: handle
 * strips the /api/ prefix, splits the path and routes on a key of method, first segment and
 * segment count, so GET /api/checkPhone/89001234567 becomes "GET checkPhone/2". Requests and reset
 * take the same instance lock, so their reads and edits of accounts, rates and nextTopicId do not
 * interleave. Any RuntimeException becomes a 500 reply with success false, and a reply starting
 * with [ or { is sent as JSON, otherwise as plain text. Missing account fields read as empty or
 * zero, and missing arrays or objects are created when first used.
 */
public final class ProviderServer {

  static final String ON_LINE = "На сети - все отлично", PROBLEMS = "Есть проблемы на сети";
  static final String ACTIVE = "Активен", STOPPED = "Приостановка";
  static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy"), STAMP = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

  static final Gson GSON = new Gson();
  private final Random random = new Random();
  private HttpServer http;
  private volatile int latestVersion;
  private JsonArray rates, accounts;
  private int nextTopicId;

  private record Reply(int code, String text) {}

  /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
  public static ProviderServer start(int port, int latestVersion) {
    var s = new ProviderServer();
    s.latestVersion = latestVersion;
    s.reset();
    try {
      s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    s.http.createContext("/api/", s::handle);
    s.http.start();
    return s;
  }

  public int port() { return http.getAddress().getPort(); }

  public void stop() { http.stop(0); }

  public void setLatestVersion(int v) { latestVersion = v; }

  /** Drops every change and reloads the seed data. */
  public synchronized void reset() {
    try (InputStream in = ProviderServer.class.getResourceAsStream("/providerstub/seed.json")) {
      if (in == null) throw new IllegalStateException("no /providerstub/seed.json on the classpath");
      var seed = GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
      rates = seed.getAsJsonArray("rates");
      accounts = seed.getAsJsonArray("accounts");
      nextTopicId = 1;
      for (JsonObject a : each(accounts))
        for (JsonObject t : each(arr(a, "topics"))) nextTopicId = Math.max(nextTopicId, t.get("id").getAsInt() + 1);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static void main(String[] args) throws InterruptedException {
    var s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? Integer.parseInt(args[1]) : 8);
    System.out.println("API:     http://127.0.0.1:" + s.port() + "/api/");
    System.out.println("Version: http://127.0.0.1:" + s.port() + "/api/get_version (latest " + s.latestVersion + ")");
    new CountDownLatch(1).await();
  }

  // ---- HTTP

  private void handle(HttpExchange ex) throws IOException {
    Reply r;
    String m = ex.getRequestMethod();
    try {
      String[] p = ex.getRequestURI().getPath().substring(5).split("/");
      JsonObject body = null;
      if (m.equals("POST")) {
        var e = GSON.fromJson(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), JsonElement.class);
        body = e instanceof JsonObject o ? o : new JsonObject();
      }
      synchronized (this) { r = route(m + " " + p[0] + "/" + p.length, p, body); }
    } catch (RuntimeException e) {
      r = json(500, fail(e.toString()));
    }
    byte[] out = r.text.getBytes(StandardCharsets.UTF_8);
    ex.getResponseHeaders().set("Content-Type", (r.text.matches("(?s)[\\[{].*") ? "application/json" : "text/plain") + "; charset=utf-8");
    ex.sendResponseHeaders(r.code, out.length);
    try (OutputStream os = ex.getResponseBody()) { os.write(out); }
  }

  Reply route(String key, String[] p, JsonObject b) {
    var a = b == null ? null : byDogovor(str(b, "dogovor"));
    if (a != null && !str(a, "login").equals(str(b, "login"))) a = null; // apiUser, connect_status: dogovor + its login
    var none = json(404, fail("Договор не найден"));
    return switch (key) {
      case "GET get_version/1" -> new Reply(200, latestVersion + "\n");
      case "GET checkPhone/2" -> json(200, checkPhone(p[1]));
      case "POST checkPassword/1" -> json(200, checkPassword(b));
      case "POST apiUser/1" -> a == null ? none : json(200, user(a));
      case "POST connect_status/1" -> a == null ? none : json(200, obj("status", lineText(a)));
      case "GET line_status/3" -> lineStatus(byLogin(p[1]));
      case "GET list_messages/2" -> listMessages(p[1]);
      case "POST sendChange/1" -> json(200, sendChange(b));
      default -> json(404, fail("Нет метода " + key));
    };
  }

  Reply json(int code, JsonElement body) { return new Reply(code, GSON.toJson(body)); }

  // ---- login and reads

  JsonObject checkPhone(String phone) {
    var a = phone.matches("8\\d{10}") ? find("phone", phone) : null;
    if (a == null) return obj("success", "deny", "message", "Абонент с номером " + phone + " не найден");
    return obj("success", "allow", "login", str(a, "login"), "dogovor", str(a, "dogovor"), "password", str(a, "password"),
        "sms_code", String.format("%04d", random.nextInt(10000)));
  }

  JsonObject checkPassword(JsonObject b) {
    var a = byLogin(str(b, "login"));
    if (a == null || !str(a, "password").equals(str(b, "password"))) return obj("success", "deny", "message", "Неверный логин или пароль");
    var points = new JsonArray();
    points.add(point(a));
    points.addAll(points(a));
    return obj("success", "allow", "login", str(a, "login"), "dogovor", str(a, "dogovor"), "client_type", "Физическое лицо", "points", points);
  }

  JsonObject user(JsonObject a) {
    double balance = num(a, "balance"), due = due(a);
    String status = status(a), incident = str(a, "incident"), current = internetRate(a);
    boolean stopped = status.equals(STOPPED), minus = balance < 0, ended = bool(a, "terminated", false);
    JsonArray services = new JsonArray(), available = new JsonArray(), topics = new JsonArray();
    for (JsonObject s : each(arr(a, "services"))) {
      var rate = serviceRate(s);
      services.add(obj("id", s.get("id"), "group_name", rate != null ? "Интернет" : str(s, "group"),
          "service_name", str(s, "name"), "active_service_type", str(s, "type"), "comment", rate != null ? str(rate, "speed") : str(s, "comment"),
          "balance", money(balance), "is_blocked", stopped ? 1 : 0, "basic_account", a.get("account"),
          "login", str(a, "login"), "password", str(a, "password")));
    }
    for (JsonObject r : each(rates)) if (!str(r, "rate_name").equals(current)) available.add(r);
    JsonObject pays = sub(a, "pays"), history = new JsonObject();
    for (String k : new String[]{"userPays", "periodic", "once_services"}) history.add(k, arr(pays, k));
    for (JsonObject t : each(arr(a, "topics"))) {
      String st = str(t, "state");
      topics.add(obj("id", t.get("id"), "topic", str(t, "topic"), "topic_Date", str(t, "date"), "row_class", "topic-" + st,
          "new_fromClient", st.equals("sent"), "new_fromOperator", st.equals("answered"), "new_fromClient_no_answer", st.equals("read"),
          "list_messages", messages(a, t)));
    }
    var data = obj("promise_payment", !stopped && !ended && !a.has("promise_until") && current != null && due > 0,
        "balance_is_minus", minus, "view_to_pay_string", due > 0, "termination_contract", ended,
        "view_balance_notification", minus ? "Баланс " + money(balance) + " руб. Пополните счёт" : "",
        "need_to_next_pay", money(due), "need_to_next_pay_string", "К оплате до " + LocalDate.now().withDayOfMonth(1).plusMonths(1).format(DAY) + ": ",
        "personal", obj("Kod", a.get("kod"), "PolnNaimenovanie", str(a, "name"), "Telefony", str(a, "phone"),
            "Osnovnoy_dogovor", str(a, "dogovor"), "PochtovyyAdres2", str(a, "address"), "coords", str(a, "coords"), "NameSurname", str(a, "short")),
        "several_points", points(a), "available_rates", available, "active_services_data", services,
        "payment_history_data", history, "ip_address", arr(a, "ip"), "topics_messages", topics,
        "contragent_service_status", obj("status", status, "allow_stopping", status.equals(ACTIVE) && !minus && !ended,
            "allow_after_stopping", bool(a, "allow_after_stopping", true), "allow_after_any_terminate", bool(a, "allow_after_any_terminate", false)),
        "incident", obj("svodka", incident, "user_in_incident", !incident.isEmpty()));
    return obj("data", data, "termination_contract", ended);
  }

  /** connect_status text; "no" when there is no internet service to watch. */
  String lineText(JsonObject a) {
    if (internetRate(a) == null) return "no";
    if (status(a).equals(STOPPED)) return "Услуга приостановлена";
    return switch (str(a, "line")) { case "online" -> ON_LINE; case "problems" -> PROBLEMS; default -> "Нет соединения с сетью"; };
  }

  Reply lineStatus(JsonObject a) {
    if (a == null) return json(404, fail("Логин не найден"));
    String text = lineText(a);
    return json(200, obj("status", text, "status_rating", text.equals(ON_LINE) || text.equals(PROBLEMS) ? a.get("rating") : 0));
  }

  /** A topic's messages; reading marks the operator's answers read. */
  Reply listMessages(String id) {
    for (JsonObject a : each(accounts)) {
      var t = topic(a, id);
      if (t == null) continue;
      for (JsonObject m : each(arr(t, "messages"))) if (str(m, "from").equals("operator")) m.addProperty("read", "1");
      if (str(t, "state").equals("answered")) t.addProperty("state", "open");
      return json(200, messages(a, t));
    }
    return json(404, fail("Обращение " + id + " не найдено"));
  }

  JsonArray messages(JsonObject a, JsonObject t) {
    var out = new JsonArray();
    for (JsonObject m : each(arr(t, "messages")))
      out.add(obj("topic_id", str(t, "id"), "topic", str(t, "topic"), "author", str(m, "from").equals("operator") ? "Служба поддержки" : str(a, "name"),
          "date_Message", str(m, "date"), "message", str(m, "text"), "read_Mes", str(m, "read")));
    return out;
  }

  // ---- sendChange: changes what the next apiUser shows, or refuses

  JsonObject sendChange(JsonObject b) {
    String type = str(b, "type");
    JsonObject d = sub(b, "data"), a = byDogovor(str(b, "dogovor")), me, other;
    switch (type) {
      case "start_dogovor" -> { // data: Osnovnoy_dogovor, Telefony
        a = byDogovor(str(d, "Osnovnoy_dogovor"));
        if (a == null) return fail("Договор не найден");
        if (internetRate(a) != null) return fail("Услуги уже подключены");
        if (!request(a, "start_dogovor")) return fail("Заявка уже принята, ожидайте звонка");
        String phone = str(d, "Telefony").isBlank() ? str(a, "phone") : str(d, "Telefony");
        addTopic(a, "Заявка на подключение...", "Прошу подключить услуги по адресу: " + str(a, "address") + ". Телефон: " + phone);
        return ok("Заявка принята. Мы перезвоним по номеру " + phone);
      }
      case "add_dogovor" -> { // login (current), dogovor, phone
        me = byLogin(str(b, "login"));
        String digits = str(b, "phone").replaceAll("\\D", "");
        if (me == null || a == null) return fail("Договор не найден");
        if (a == me) return fail("Это ваш текущий договор");
        if (linked(me, a)) return fail("Договор уже добавлен");
        if (digits.length() < 10 || !str(a, "phone").endsWith(digits.substring(digits.length() - 10)))
          return fail("Телефон владельца не совпадает");
        arr(me, "points").add(a.get("dogovor"));
        arr(a, "points").add(me.get("dogovor"));
        return ok("Договор " + str(a, "dogovor") + " добавлен");
      }
      case "remove_dogovor" -> { // main_login (current), point_login
        me = byLogin(str(b, "main_login"));
        other = byLogin(str(b, "point_login"));
        if (me == null || other == null) return fail("Логин не найден");
        if (me == other) return fail("Нельзя удалить текущий договор");
        if (!linked(me, other)) return fail("Договор не привязан к вашему");
        arr(me, "points").remove(other.get("dogovor"));
        arr(other, "points").remove(me.get("dogovor"));
        return ok("Договор " + str(other, "dogovor") + " удалён");
      }
      case "promise_activate", "change_rate", "stopped_service", "cancel_stopped_service", "change_user", "new_topic", "new_message" -> {}
      default -> { return fail("Неизвестный тип запроса: " + type); }
    }
    if (a == null) return fail("Договор " + str(b, "dogovor") + " не найден");
    String status = status(a);
    boolean stopped = status.equals(STOPPED), minus = num(a, "balance") < 0;
    switch (type) {
      case "promise_activate" -> { // data: basic_account, summ (unused)
        double sum = Math.ceil(due(a));
        if (!str(d, "basic_account").equals(str(a, "account"))) return fail("Чужой лицевой счёт " + str(d, "basic_account"));
        if (a.has("promise_until")) return fail("Обещанный платёж уже действует до " + str(a, "promise_until"));
        if (internetRate(a) == null || stopped) return fail("Нет активных услуг");
        if (sum <= 0) return fail("Средств на балансе достаточно");
        String until = LocalDate.now().plusDays(5).format(DAY);
        a.addProperty("balance", num(a, "balance") + sum);
        a.addProperty("promise_until", until);
        arr(sub(a, "pays"), "userPays").add(obj("method", "Обещанный платёж", "payment_incurrency", money(sum), "credit_pay", money(sum),
            "payment_enter_date", LocalDate.now().format(DAY), "billing_pay_type", "Кредит"));
        return ok("Обещанный платёж " + money(sum) + " руб. зачислен до " + until);
      }
      case "change_rate" -> { // data: new_rate
        String name = str(d, "new_rate");
        JsonObject internet = null;
        for (JsonObject s : each(arr(a, "services"))) if (isInternet(s)) internet = s;
        if (rate(name) == null) return fail("Тариф «" + name + "» не найден");
        if (internet == null) return fail("Интернет по договору не подключён");
        if (str(internet, "name").equals(name)) return fail("Тариф «" + name + "» уже подключён");
        if (minus) return fail("Для смены тарифа не хватает средств");
        if (stopped) return fail("Услуги приостановлены");
        internet.addProperty("name", name);
        return ok("Тариф изменён на «" + name + "», " + str(rate(name), "price") + " руб./мес.");
      }
      case "stopped_service" -> { // data: start_date (s), balance_on_stop
        String seconds = str(d, "start_date");
        if (!status.equals(ACTIVE)) return fail("Услуги не активны");
        if (minus) return fail("Баланс отрицательный");
        if (!seconds.matches("\\d+")) return fail("Не указана дата приостановки");
        LocalDate from = Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate();
        if (from.isBefore(LocalDate.now())) return fail("Дата приостановки уже прошла");
        a.addProperty("stop_from", from.toString());
        return ok("Услуги будут приостановлены с " + from.format(DAY));
      }
      case "cancel_stopped_service" -> {
        if (!a.has("stop_from")) return fail("Услуги не приостановлены");
        if (!bool(a, "allow_after_stopping", true)) return fail("Отмена только в абонентском отделе");
        a.remove("stop_from");
        return ok("Приостановка отменена");
      }
      case "change_user" -> { // data: new_user_name, _phone, _date, _comment
        String name = str(d, "new_user_name").trim(), note = str(d, "new_user_comment");
        if (name.isEmpty() || str(d, "new_user_phone").isBlank() || str(d, "new_user_date").isBlank()) return fail("Заполните пустые поля");
        if (!request(a, "change_user")) return fail("Заявка уже подана");
        addTopic(a, "Переоформление договора...", "Прошу переоформить договор на " + name + ", тел. " + str(d, "new_user_phone")
            + ", с " + str(d, "new_user_date") + (note.isBlank() ? "" : ". " + note));
        return ok("Заявка на переоформление принята");
      }
      case "new_topic" -> { // data: topicName, author, topicType, id, topicBody
        String body = str(d, "topicBody").trim(), title = str(d, "topicName");
        if (body.isEmpty()) return fail("Введите текст обращения");
        return ok("Обращение №" + addTopic(a, title.length() > 3 ? title : body, body) + " создано");
      }
      default -> { // new_message, data as new_topic, id = topic id
        var t = topic(a, str(d, "id"));
        String body = str(d, "topicBody").trim();
        if (t == null) return fail("Обращение не найдено");
        if (str(t, "state").equals("closed")) return fail("Обращение закрыто");
        if (body.isEmpty()) return fail("Введите текст сообщения");
        arr(t, "messages").add(obj("from", "client", "date", LocalDateTime.now().format(STAMP), "text", body, "read", "0"));
        t.addProperty("state", "sent");
        return ok("Сообщение отправлено");
      }
    }
  }

  // ---- data

  /** Adds a topic holding the client's first message; returns its id. */
  int addTopic(JsonObject a, String title, String body) {
    String now = LocalDateTime.now().format(STAMP);
    var msgs = new JsonArray();
    msgs.add(obj("from", "client", "date", now, "text", body, "read", "0"));
    arr(a, "topics").add(obj("id", nextTopicId, "topic", title, "date", now, "state", "sent", "messages", msgs));
    return nextTopicId++;
  }

  /** Records a one-off request; false when it is already pending. */
  static boolean request(JsonObject a, String kind) {
    var r = arr(a, "requests");
    if (r.contains(new JsonPrimitive(kind))) return false;
    r.add(kind);
    return true;
  }

  /** Не подключен, Активен, or soon_stopped / Приостановка before / from the stop day. */
  static String status(JsonObject a) {
    if (arr(a, "services").size() == 0) return "Не подключен";
    if (!a.has("stop_from")) return ACTIVE;
    return LocalDate.now().isBefore(LocalDate.parse(str(a, "stop_from"))) ? "soon_stopped" : STOPPED;
  }

  /** Monthly fees minus the balance; nothing while suspended. */
  double due(JsonObject a) {
    if (status(a).equals(STOPPED)) return 0;
    double monthly = 0;
    for (JsonObject s : each(arr(a, "services"))) {
      var r = serviceRate(s);
      monthly += num(r != null ? r : s, "price");
    }
    return Math.max(0, monthly - num(a, "balance"));
  }

  static boolean isInternet(JsonObject s) { return str(s, "type").equals("Интернет"); }

  String internetRate(JsonObject a) {
    for (JsonObject s : each(arr(a, "services"))) if (isInternet(s)) return str(s, "name");
    return null;
  }

  /** The rate of an internet service; null for other services. */
  JsonObject serviceRate(JsonObject s) { return rate(isInternet(s) ? str(s, "name") : null); }

  JsonObject rate(String name) {
    for (JsonObject r : each(rates)) if (str(r, "rate_name").equals(name)) return r;
    return null;
  }

  JsonArray points(JsonObject a) {
    var out = new JsonArray();
    for (JsonElement d : arr(a, "points")) {
      var p = byDogovor(d.getAsString());
      if (p != null) out.add(point(p));
    }
    return out;
  }

  static JsonObject point(JsonObject a) {
    return obj("point_dogovor", str(a, "dogovor"), "point_address", str(a, "address"), "point_login", str(a, "login"));
  }

  static boolean linked(JsonObject a, JsonObject other) { return arr(a, "points").contains(other.get("dogovor")); }

  static JsonObject topic(JsonObject a, String id) {
    for (JsonObject t : each(arr(a, "topics"))) if (str(t, "id").equals(id)) return t;
    return null;
  }

  JsonObject byDogovor(String dogovor) { return find("dogovor", dogovor); }

  JsonObject byLogin(String login) { return find("login", login); }

  JsonObject find(String key, String value) {
    for (JsonObject a : each(accounts)) if (!value.isBlank() && str(a, key).equals(value.trim())) return a;
    return null;
  }

  // ---- JSON

  /** The array under key, stored empty first when missing. */
  static JsonArray arr(JsonObject o, String key) {
    if (!(o.get(key) instanceof JsonArray)) o.add(key, new JsonArray());
    return o.getAsJsonArray(key);
  }

  /** The object under key, stored empty first when missing. */
  static JsonObject sub(JsonObject o, String key) {
    if (!(o.get(key) instanceof JsonObject)) o.add(key, new JsonObject());
    return o.getAsJsonObject(key);
  }

  static Iterable<JsonObject> each(JsonArray a) {
    List<JsonObject> list = new ArrayList<>();
    for (JsonElement e : a) list.add(e.getAsJsonObject());
    return list;
  }

  /** A string or number under key as text; "" when missing or null. */
  static String str(JsonObject o, String key) {
    return o != null && o.get(key) instanceof JsonPrimitive p ? p.getAsString() : "";
  }

  static double num(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsDouble() : 0; }

  static boolean bool(JsonObject o, String key, boolean def) { return o.has(key) ? o.get(key).getAsBoolean() : def; }

  static String money(double v) { return String.format(Locale.US, "%.2f", v); }

  static JsonObject obj(Object... kv) {
    var o = new JsonObject();
    for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], kv[i + 1] instanceof JsonElement e ? e : GSON.toJsonTree(kv[i + 1]));
    return o;
  }

  static JsonObject ok(String message) { return obj("success", true, "message", message); }

  static JsonObject fail(String message) { return obj("success", false, "message", message); }
}
