/*
 * Stand-in for the internet provider's server API that the app talks to (ServerApi through
 * NetworkService) and for the version check URL (Updater), written for running the app here.
 * It keeps the accounts of seed.json in memory; every answer is computed from that data, and
 * sendChange requests change it. Point the app at it with
 *   -Dmyinnor.api_url=http://127.0.0.1:PORT/api/  -Dmyinnor.version_url=http://127.0.0.1:PORT/api/get_version
 * Plain Java 17: com.sun.net.httpserver and Gson only.
 */
package providerstub;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ProviderServer {

    private static final String OPERATOR = "Служба поддержки";
    private static final String ON_LINE = "На сети - все отлично", LINE_PROBLEMS = "Есть проблемы на сети";
    private static final String ACTIVE = "Активен", SOON_STOPPED = "soon_stopped", STOPPED = "Приостановка";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd.MM.yyyy HH:mm");

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final HttpServer http;
    private final ExecutorService pool;
    private volatile int latestVersion;
    private boolean verbose;
    private JsonArray rates;
    private JsonArray accounts;
    private int nextTopicId;

    private record Reply(int code, String type, String text) {}

    private ProviderServer(int port, int latestVersion) throws IOException {
        this.latestVersion = latestVersion;
        reset();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "provider-stub"); t.setDaemon(true); return t; });
        http.setExecutor(pool);
        http.createContext("/api/", this::handle);
    }

    /** Binds 127.0.0.1:port (0 = any free port), loads the seed and starts serving. */
    public static ProviderServer start(int port, int latestVersion) {
        try {
            ProviderServer s = new ProviderServer(port, latestVersion);
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() { http.stop(0); pool.shutdownNow(); }

    public void setLatestVersion(int v) { latestVersion = v; }

    /** Drops every change and reloads the seed data. */
    public synchronized void reset() {
        try (InputStream in = ProviderServer.class.getResourceAsStream("/providerstub/seed.json")) {
            if (in == null) throw new IllegalStateException("/providerstub/seed.json is not on the classpath");
            JsonObject seed = gson.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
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
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        int version = args.length > 1 ? Integer.parseInt(args[1]) : 8;
        ProviderServer s = start(port, version);
        s.verbose = true;
        System.out.println("Provider API stub:  http://127.0.0.1:" + s.port() + "/api/");
        System.out.println("Version check URL:  http://127.0.0.1:" + s.port() + "/api/get_version  (latest " + version + ")");
        new CountDownLatch(1).await();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            String method = ex.getRequestMethod();
            String[] p = ex.getRequestURI().getPath().substring("/api/".length()).split("/");
            JsonObject body = null;
            if (method.equals("POST")) {
                String text = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonElement e = text.isBlank() ? null : gson.fromJson(text, JsonElement.class);
                body = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            synchronized (this) { r = route(method, p, body); }
            if (verbose) System.out.println(method + " " + ex.getRequestURI() + (body != null ? " " + body : "") + " -> " + r.code);
        } catch (RuntimeException e) {
            r = json(500, obj("success", false, "message", "Ошибка сервера: " + e));
        }
        byte[] out = r.text.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", r.type + "; charset=utf-8");
        ex.sendResponseHeaders(r.code, out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Reply route(String method, String[] p, JsonObject body) {
        String want = switch (p[0]) {
            case "checkPhone", "line_status", "list_messages", "get_version" -> "GET";
            case "checkPassword", "apiUser", "connect_status", "sendChange" -> "POST";
            default -> null;
        };
        if (want == null) return json(404, obj("success", false, "message", "Неизвестный метод API: " + p[0]));
        if (!want.equals(method)) return json(405, obj("success", false, "message", p[0] + " ждёт " + want));
        int need = switch (p[0]) { case "checkPhone", "list_messages" -> 2; case "line_status" -> 3; default -> 1; };
        if (p.length != need) return json(404, obj("success", false, "message", "Неверный путь"));
        return switch (p[0]) {
            case "checkPhone" -> checkPhone(p[1]);
            case "checkPassword" -> checkPassword(body);
            case "apiUser" -> apiUser(body);
            case "connect_status" -> connectStatus(body);
            case "line_status" -> lineStatus(p[1]);
            case "list_messages" -> listMessages(p[1]);
            case "sendChange" -> json(200, sendChange(body));
            default -> new Reply(200, "text/plain", latestVersion + "\n");
        };
    }

    // ---------------------------------------------------------------- login

    private Reply checkPhone(String phone) {
        if (!phone.matches("8\\d{10}")) return json(200, obj("success", "deny", "message", "Введите номер телефона полностью"));
        for (JsonObject a : each(accounts)) {
            if (str(a, "phone").equals(phone)) {
                String code = String.format("%04d", random.nextInt(10000));
                a.addProperty("sms_code", code);
                return json(200, obj("success", "allow", "login", str(a, "login"), "dogovor", str(a, "dogovor"),
                        "password", str(a, "password"), "sms_code", code, "name", str(a, "name")));
            }
        }
        return json(200, obj("success", "deny", "message", "Абонент с номером " + phone + " не найден"));
    }

    private Reply checkPassword(JsonObject b) {
        JsonObject a = byLogin(str(b, "login"));
        if (a == null || str(b, "password").isEmpty() || !str(a, "password").equals(str(b, "password")))
            return json(200, obj("success", "deny", "message", "Неверный логин или пароль"));
        JsonArray points = new JsonArray();
        points.add(point(a));
        points.addAll(points(a));
        return json(200, obj("success", "allow", "login", str(a, "login"), "dogovor", str(a, "dogovor"),
                "client_type", "Физическое лицо", "name", str(a, "name"), "points", points));
    }

    /** The account of body.dogovor, if body.login is its login. */
    private JsonObject session(JsonObject b) {
        JsonObject a = byDogovor(str(b, "dogovor"));
        return a != null && str(a, "login").equals(str(b, "login")) ? a : null;
    }

    // ---------------------------------------------------------------- reads

    private Reply apiUser(JsonObject b) {
        JsonObject a = session(b);
        if (a == null) return json(404, obj("message", "Договор " + str(b, "dogovor") + " с логином " + str(b, "login") + " не найден"));
        double balance = num(a, "balance");
        String status = status(a);
        boolean stopped = status.equals(STOPPED), minus = balance < 0, terminated = bool(a, "terminated", false);
        double due = due(a);
        JsonArray services = new JsonArray();
        for (JsonObject s : each(arr(a, "services"))) {
            boolean internet = isInternet(s);
            JsonObject rate = internet ? rate(str(s, "name")) : null;
            services.add(obj("id", s.get("id").getAsInt(), "service_data_id", 500 + s.get("id").getAsInt(),
                    "group_name", internet ? "Интернет" : str(s, "group"), "service_name", str(s, "name"),
                    "balance", money(balance), "full_name", str(a, "name"), "active_service_type", str(s, "type"),
                    "comment", rate != null ? str(rate, "speed") : str(s, "comment"), "is_blocked", stopped ? 1 : 0,
                    "service_link_id", 900 + s.get("id").getAsInt(), "basic_account", a.get("account").getAsInt(),
                    "login", str(a, "login"), "password", str(a, "password")));
        }
        JsonArray available = new JsonArray();
        String current = internetRate(a);
        for (JsonObject r : each(rates)) if (!str(r, "rate_name").equals(current)) available.add(r);
        JsonObject pays = a.has("pays") ? a.getAsJsonObject("pays") : new JsonObject();
        JsonObject history = new JsonObject();
        for (String k : new String[]{"userPays", "periodic", "once_services"}) history.add(k, arr(pays, k));
        JsonArray topics = new JsonArray();
        for (JsonObject t : each(arr(a, "topics"))) {
            String st = str(t, "state");
            JsonObject o = obj("id", t.get("id").getAsInt(), "topic", str(t, "topic"), "topic_Date", str(t, "date"),
                    "row_class", "topic-" + st, "new_fromClient", st.equals("sent"), "new_fromOperator", st.equals("answered"),
                    "new_fromClient_no_answer", st.equals("read"));
            o.add("list_messages", messages(a, t));
            topics.add(o);
        }
        String incident = str(a, "incident");
        String next = LocalDate.now().withDayOfMonth(1).plusMonths(1).format(DAY);
        boolean hasServices = arr(a, "services").size() > 0;
        JsonObject data = obj(
                "promise_payment", hasServices && !stopped && !terminated && !a.has("promise_until") && due > 0,
                "balance_is_minus", minus,
                "personal", obj("Kod", a.get("kod").getAsInt(), "PolnNaimenovanie", str(a, "name"), "Telefony", pretty(str(a, "phone")),
                        "INN", "", "Osnovnoy_dogovor", str(a, "dogovor"), "PochtovyyAdres2", str(a, "address"),
                        "coords", str(a, "coords"), "NameSurname", str(a, "short")),
                "several_points", points(a),
                "need_to_next_pay", money(due),
                "need_to_next_pay_string", "К оплате до " + next + ": ",
                "available_rates", available,
                "active_services_data", services,
                "payment_history_data", history,
                "ip_address", arr(a, "ip"),
                "contragent_service_status", obj("status", status,
                        "allow_stopping", status.equals(ACTIVE) && !minus && !terminated,
                        "allow_after_stopping", bool(a, "allow_after_stopping", true),
                        "allow_after_any_terminate", bool(a, "allow_after_any_terminate", false)),
                "view_to_pay_string", due > 0,
                "topics_messages", topics,
                "view_balance_notification", minus ? "Баланс отрицательный: " + money(balance) + " руб. Пополните счёт, чтобы не потерять доступ" : "",
                "incident", obj("svodka", incident, "user_in_incident", !incident.isEmpty()),
                "termination_contract", terminated);
        JsonArray dogovors = new JsonArray(), ips = new JsonArray();
        dogovors.add(str(a, "dogovor"));
        for (JsonElement d : arr(a, "points")) dogovors.add(d.getAsString());
        for (JsonObject ip : each(arr(a, "ip"))) ips.add(str(ip, "ip"));
        return json(200, obj("data", data, "termination_contract", terminated, "dogovors", dogovors, "ip_addess", ips,
                "phone", str(a, "phone"), "contragent_type_connect", "FTTB"));
    }

    /** Status text of the contract's line for connect_status, or "no" when there is no internet to watch. */
    private String lineText(JsonObject a) {
        if (internetRate(a) == null) return "no";
        if (status(a).equals(STOPPED)) return "Услуга приостановлена";
        return switch (str(a, "line")) {
            case "online" -> ON_LINE;
            case "problems" -> LINE_PROBLEMS;
            default -> "Нет соединения с сетью";
        };
    }

    private Reply connectStatus(JsonObject b) {
        JsonObject a = session(b);
        if (a == null) return json(404, obj("message", "Договор не найден"));
        return json(200, obj("status", lineText(a)));
    }

    private Reply lineStatus(String login) {
        JsonObject a = byLogin(login);
        if (a == null) return json(404, obj("status", "Логин " + login + " не найден", "status_rating", 0));
        String text = lineText(a);
        boolean up = text.equals(ON_LINE) || text.equals(LINE_PROBLEMS);
        return json(200, obj("status", text, "status_rating", up ? a.get("rating").getAsInt() : 0));
    }

    /** Messages of a topic; reading them marks the operator's answers as read by the client. */
    private Reply listMessages(String id) {
        for (JsonObject a : each(accounts)) {
            JsonObject t = topic(a, id);
            if (t == null) continue;
            for (JsonObject m : each(arr(t, "messages"))) if (str(m, "from").equals("operator")) m.addProperty("read", "1");
            JsonArray list = messages(a, t);
            if (str(t, "state").equals("answered")) t.addProperty("state", "open");
            return json(200, list);
        }
        return json(404, obj("message", "Обращение " + id + " не найдено"));
    }

    private JsonArray messages(JsonObject a, JsonObject t) {
        JsonArray out = new JsonArray();
        for (JsonObject m : each(arr(t, "messages")))
            out.add(obj("topic_id", t.get("id").getAsString(), "topic", str(t, "topic"),
                    "author", str(m, "from").equals("operator") ? OPERATOR : str(a, "name"),
                    "date_Message", str(m, "date"), "message", str(m, "text"), "read_Mes", str(m, "read")));
        return out;
    }

    // ---------------------------------------------------------------- sendChange

    private JsonObject sendChange(JsonObject b) {
        String type = str(b, "type");
        JsonObject d = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : new JsonObject();
        switch (type) {
            case "start_dogovor": return startDogovor(d);
            case "add_dogovor": return addDogovor(b);
            case "remove_dogovor": return removeDogovor(b);
            case "promise_activate": case "change_rate": case "stopped_service": case "cancel_stopped_service":
            case "change_user": case "new_topic": case "new_message": break;
            default: return fail("Неизвестный тип запроса: " + type);
        }
        JsonObject a = byDogovor(str(b, "dogovor"));
        if (a == null) return fail("Договор " + str(b, "dogovor") + " не найден");
        if (bool(a, "terminated", false) && !type.startsWith("new_")) return fail("Договор расторгнут");
        return switch (type) {
            case "promise_activate" -> promise(a, d);
            case "change_rate" -> changeRate(a, d);
            case "stopped_service" -> stopService(a, d);
            case "cancel_stopped_service" -> cancelStop(a);
            case "change_user" -> changeUser(a, d);
            case "new_topic" -> newTopic(a, d);
            default -> newMessage(a, d);
        };
    }

    private JsonObject startDogovor(JsonObject d) {
        JsonObject a = byDogovor(str(d, "Osnovnoy_dogovor"));
        if (a == null) return fail("Договор " + str(d, "Osnovnoy_dogovor") + " не найден");
        if (arr(a, "services").size() > 0 && !bool(a, "terminated", false)) return fail("Услуги по договору уже подключены");
        if (pending(a, "start_dogovor")) return fail("Заявка на подключение уже принята, ожидайте звонка");
        String phone = str(d, "Telefony").isEmpty() ? pretty(str(a, "phone")) : str(d, "Telefony");
        arr(a, "requests").add("start_dogovor");
        addTopic(a, "Заявка на подключение...", "Прошу подключить услуги по адресу: " + str(a, "address") + ". Телефон для связи: " + phone);
        return ok("Заявка на подключение принята. Мы перезвоним вам по номеру " + phone);
    }

    private JsonObject addDogovor(JsonObject b) {
        JsonObject me = byLogin(str(b, "login"));
        if (me == null) return fail("Логин " + str(b, "login") + " не найден");
        String number = str(b, "dogovor");
        JsonObject other = byDogovor(number);
        if (other == null) return fail("Договор " + number + " не найден");
        if (other == me) return fail("Это ваш текущий договор");
        if (linked(me, number)) return fail("Договор " + number + " уже добавлен");
        String digits = str(b, "phone").replaceAll("\\D", "");
        String theirs = str(other, "phone");
        if (digits.length() < 10 || !theirs.endsWith(digits.substring(digits.length() - 10)))
            return fail("Телефон не совпадает с телефоном владельца договора " + number);
        arr(me, "points").add(number);
        arr(other, "points").add(str(me, "dogovor"));
        return ok("Договор " + number + " (" + str(other, "address") + ") добавлен");
    }

    private JsonObject removeDogovor(JsonObject b) {
        JsonObject me = byLogin(str(b, "main_login")), other = byLogin(str(b, "point_login"));
        if (me == null || other == null) return fail("Логин не найден");
        if (me == other) return fail("Нельзя удалить договор, с которым вы сейчас работаете");
        if (!linked(me, str(other, "dogovor"))) return fail("Договор " + str(other, "dogovor") + " не привязан к вашему");
        unlink(me, str(other, "dogovor"));
        unlink(other, str(me, "dogovor"));
        return ok("Договор " + str(other, "dogovor") + " удалён из списка");
    }

    private JsonObject promise(JsonObject a, JsonObject d) {
        if (!str(d, "basic_account").equals(a.get("account").getAsString())) return fail("Лицевой счёт " + str(d, "basic_account") + " не относится к договору");
        if (a.has("promise_until")) return fail("Обещанный платёж уже активирован до " + str(a, "promise_until"));
        if (arr(a, "services").size() == 0 || status(a).equals(STOPPED)) return fail("Обещанный платёж доступен только при активных услугах");
        double sum = Math.ceil(due(a));
        if (sum <= 0) return fail("Средств на балансе достаточно, обещанный платёж не нужен");
        String until = LocalDate.now().plusDays(5).format(DAY);
        a.addProperty("balance", num(a, "balance") + sum);
        a.addProperty("promise_until", until);
        if (!a.has("pays")) a.add("pays", new JsonObject());
        JsonArray userPays = arr(a.getAsJsonObject("pays"), "userPays");
        userPays.add(obj("method", "Обещанный платёж", "payment_incurrency", money(sum), "credit_pay", money(sum),
                "payment_enter_date", LocalDate.now().format(DAY), "billing_pay_type", "Обещанный платёж"));
        return ok("Обещанный платёж " + money(sum) + " руб. зачислен до " + until + ". Не забудьте пополнить счёт");
    }

    private JsonObject changeRate(JsonObject a, JsonObject d) {
        String name = str(d, "new_rate");
        if (rate(name) == null) return fail("Тариф «" + name + "» не найден");
        JsonObject internet = null;
        for (JsonObject s : each(arr(a, "services"))) if (isInternet(s)) internet = s;
        if (internet == null) return fail("По договору не подключён интернет");
        if (str(internet, "name").equals(name)) return fail("Тариф «" + name + "» уже подключён");
        if (num(a, "balance") < 0) return fail("Для смены тарифа не хватает средств. Пополните баланс");
        if (status(a).equals(STOPPED)) return fail("Смена тарифа недоступна, пока услуги приостановлены");
        internet.addProperty("name", name);
        return ok("Тариф изменён на «" + name + "», абонентская плата " + str(rate(name), "price") + " руб./мес.");
    }

    private JsonObject stopService(JsonObject a, JsonObject d) {
        if (!status(a).equals(ACTIVE) || arr(a, "services").size() == 0) return fail("Услуги уже приостановлены или не подключены");
        if (num(a, "balance") < 0) return fail("Приостановка недоступна при отрицательном балансе");
        long seconds;
        try { seconds = d.get("start_date").getAsLong(); } catch (RuntimeException e) { return fail("Не указана дата приостановки"); }
        LocalDate from = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
        if (from.isBefore(LocalDate.now())) return fail("Дата приостановки уже прошла");
        a.addProperty("stop_from", from.toString());
        return ok("Услуги будут приостановлены с " + from.format(DAY) + ". Баланс на момент приостановки: " + money(num(a, "balance")) + " руб.");
    }

    private JsonObject cancelStop(JsonObject a) {
        if (!a.has("stop_from")) return fail("Услуги не приостановлены");
        if (!bool(a, "allow_after_stopping", true)) return fail("Отмена приостановки по этому договору возможна только в абонентском отделе");
        a.remove("stop_from");
        return ok("Приостановка отменена, услуги снова активны");
    }

    private JsonObject changeUser(JsonObject a, JsonObject d) {
        String name = str(d, "new_user_name").trim(), phone = str(d, "new_user_phone"), date = str(d, "new_user_date");
        if (name.isEmpty() || phone.isBlank() || date.isBlank()) return fail("Заполните имя, телефон и дату");
        if (phone.replaceAll("\\D", "").length() < 10) return fail("Неверный номер телефона нового владельца");
        try { LocalDate.parse(date, DateTimeFormatter.ofPattern("d.M.yyyy")); } catch (RuntimeException e) { return fail("Неверная дата: " + date); }
        if (pending(a, "change_user")) return fail("Заявка на переоформление уже подана");
        arr(a, "requests").add("change_user");
        String comment = str(d, "new_user_comment");
        addTopic(a, "Переоформление договора...", "Прошу переоформить договор " + str(a, "dogovor") + " на: " + name + ", тел. " + phone
                + ", с " + date + (comment.isBlank() ? "" : ". " + comment));
        return ok("Заявка на переоформление договора на " + name + " принята");
    }

    private JsonObject newTopic(JsonObject a, JsonObject d) {
        String body = str(d, "topicBody").trim();
        if (body.isEmpty()) return fail("Введите текст обращения");
        String title = str(d, "topicName");
        JsonObject t = addTopic(a, title.isBlank() || title.equals("...") ? body : title, body);
        return ok("Обращение №" + t.get("id").getAsInt() + " создано");
    }

    private JsonObject newMessage(JsonObject a, JsonObject d) {
        JsonObject t = topic(a, str(d, "id"));
        if (t == null) return fail("Обращение " + str(d, "id") + " не найдено по договору " + str(a, "dogovor"));
        if (str(t, "state").equals("closed")) return fail("Обращение закрыто, создайте новое");
        String body = str(d, "topicBody").trim();
        if (body.isEmpty()) return fail("Введите текст сообщения");
        arr(t, "messages").add(obj("from", "client", "date", LocalDateTime.now().format(STAMP), "text", body, "read", "0"));
        t.addProperty("state", "sent");
        return ok("Сообщение отправлено");
    }

    // ---------------------------------------------------------------- data helpers

    private JsonObject addTopic(JsonObject a, String title, String body) {
        String now = LocalDateTime.now().format(STAMP);
        JsonArray msgs = new JsonArray();
        msgs.add(obj("from", "client", "date", now, "text", body, "read", "0"));
        JsonObject t = obj("id", nextTopicId++, "topic", title, "date", now, "state", "sent", "messages", msgs);
        arr(a, "topics").add(t);
        return t;
    }

    /** "Активен", "soon_stopped" before the suspension day, "Приостановка" from it on, "Не подключен" without services. */
    private static String status(JsonObject a) {
        if (arr(a, "services").size() == 0) return "Не подключен";
        if (!a.has("stop_from")) return ACTIVE;
        return LocalDate.now().isBefore(LocalDate.parse(str(a, "stop_from"))) ? SOON_STOPPED : STOPPED;
    }

    /** What is still to pay for next month: monthly fees minus the balance, nothing while suspended. */
    private double due(JsonObject a) {
        if (status(a).equals(STOPPED)) return 0;
        double monthly = 0;
        for (JsonObject s : each(arr(a, "services"))) {
            JsonObject r = isInternet(s) ? rate(str(s, "name")) : null;
            monthly += r != null ? Double.parseDouble(str(r, "price")) : num(s, "price");
        }
        return Math.max(0, monthly - num(a, "balance"));
    }

    private static boolean isInternet(JsonObject s) { return str(s, "type").equals("Интернет"); }

    private String internetRate(JsonObject a) {
        for (JsonObject s : each(arr(a, "services"))) if (isInternet(s)) return str(s, "name");
        return null;
    }

    private JsonObject rate(String name) {
        for (JsonObject r : each(rates)) if (str(r, "rate_name").equals(name)) return r;
        return null;
    }

    private JsonArray points(JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonElement d : arr(a, "points")) {
            JsonObject p = byDogovor(d.getAsString());
            if (p != null) out.add(point(p));
        }
        return out;
    }

    private static JsonObject point(JsonObject a) {
        return obj("point_dogovor", str(a, "dogovor"), "point_address", str(a, "address"), "point_login", str(a, "login"));
    }

    private static boolean linked(JsonObject a, String dogovor) {
        for (JsonElement d : arr(a, "points")) if (d.getAsString().equals(dogovor)) return true;
        return false;
    }

    private static void unlink(JsonObject a, String dogovor) {
        JsonArray p = arr(a, "points");
        for (int i = p.size() - 1; i >= 0; i--) if (p.get(i).getAsString().equals(dogovor)) p.remove(i);
    }

    private static boolean pending(JsonObject a, String request) {
        for (JsonElement r : arr(a, "requests")) if (r.getAsString().equals(request)) return true;
        return false;
    }

    private static JsonObject topic(JsonObject a, String id) {
        for (JsonObject t : each(arr(a, "topics"))) if (t.get("id").getAsString().equals(id)) return t;
        return null;
    }

    private JsonObject byDogovor(String dogovor) { return find("dogovor", dogovor.trim()); }

    private JsonObject byLogin(String login) { return find("login", login.trim()); }

    private JsonObject find(String key, String value) {
        if (value.isEmpty()) return null;
        for (JsonObject a : each(accounts)) if (str(a, key).equals(value)) return a;
        return null;
    }

    // ---------------------------------------------------------------- JSON helpers

    /** The array under key, created (and stored) empty when missing. */
    private static JsonArray arr(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    private static Iterable<JsonObject> each(JsonArray a) {
        return () -> new java.util.Iterator<>() {
            int i;
            public boolean hasNext() { return i < a.size(); }
            public JsonObject next() { return a.get(i++).getAsJsonObject(); }
        };
    }

    /** A string or number under key as text; "" when missing or null. */
    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static double num(JsonObject o, String key) { return o.has(key) ? o.get(key).getAsDouble() : 0; }

    private static boolean bool(JsonObject o, String key, boolean def) { return o.has(key) ? o.get(key).getAsBoolean() : def; }

    private static String money(double v) { return String.format(Locale.US, "%.2f", v); }

    private static String pretty(String p) {
        return p.length() == 11 ? "+7 (" + p.substring(1, 4) + ") " + p.substring(4, 7) + "-" + p.substring(7, 9) + "-" + p.substring(9) : p;
    }

    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            String k = (String) kv[i];
            Object v = kv[i + 1];
            if (v instanceof JsonElement e) o.add(k, e);
            else if (v instanceof Number n) o.addProperty(k, n);
            else if (v instanceof Boolean b) o.addProperty(k, b);
            else if (v != null) o.addProperty(k, v.toString());
        }
        return o;
    }

    private static JsonObject ok(String message) { return obj("success", true, "message", message); }

    private static JsonObject fail(String message) { return obj("success", false, "message", message); }

    private Reply json(int code, JsonElement body) { return new Reply(code, "application/json", gson.toJson(body)); }
}
