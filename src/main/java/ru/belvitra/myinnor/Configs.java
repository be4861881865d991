/*
 * Translates internal screen and status keys into Russian display labels through a shared static
 * map. getKey refills that map with its sixteen fixed entries on every call before looking the key
 * up.
 */
package ru.belvitra.myinnor;

import java.util.HashMap;
import java.util.Map;

public class Configs {

    /**
     * Public, so outside code can add keys; each refill overwrites only the sixteen fixed keys.
     */
    public static Map<String, String> map = new HashMap();

    public static String getKey(String key) {
        map.put("main","");
        map.put("pay","Оплата");
        map.put("chat","Помощь");
        map.put("rates","Тарифы");
        map.put("change_service","Смена тарифа");
        map.put("messages","Сообщения");
        map.put("change_user","Переоформление");
        map.put("promise_payment","Обещанный платеж");
        map.put("stopped_service","Приостановление");
        map.put("cancel_stopped_service","Отмена приостановления");
        map.put("service_management","Управление услугами");
        map.put("testing_line","Проверка линии");
        map.put("add_dogovor","Добавить договор");
        map.put("is_blocked","Доступ приостановлен");
        map.put("server_error","Что-то пошло не так - попробуйте позже");
        map.put("deny","Неверный логин или пароль");

        // A key absent from the map yields null.
        return map.get(key);
    }
}
