/*
 * Keeps the signed-in client's session details in static fields shared across the whole process.
 * Its request methods forward to the Repository singleton and hand back its MutableLiveData for
 * callers to observe.
 */
package ru.belvitra.myinnor;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import ru.belvitra.myinnor.models.AvailableRates;
import ru.belvitra.myinnor.models.Connection;
import ru.belvitra.myinnor.models.Messages;
import ru.belvitra.myinnor.models.Points;
import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.User;

public class ClientDoInApps {

    public static String client_type;
    public static String login;
    public static String password;
    public static String dogovor;
    public static String name;
    public static int basic_account;
    public static String sms_code;
    public static int topic_id;
    public static ArrayList<Messages> messages;
    public static ArrayList<Points> points;
    /**
     * Stays null until a caller assigns a rate, so getSelectedrate can return null.
     */
    public static AvailableRates selectedrate = null;
    public static String main_login;
    public static Boolean termination_contract = false;

    public static MutableLiveData<ServerResponse> send(Map data) {
        return Repository.getInstance().sendClientChange(data);
    }

    public static MutableLiveData<ArrayList<Messages>> getMessages(int id) {
        return Repository.getInstance().getTopicMessage(id);
    }

    public static MutableLiveData<User> getUser() {
        return Repository.getInstance().getUser();
    }

    public static AvailableRates getSelectedrate() {
        return selectedrate;
    }

    /**
     * Returns the static list, which is null until assigned; the overload taking an id fetches
     * from the repository and never fills this field.
     */
    public static List<Messages> getMessages() {
        return messages;
    }

    /**
     * Sends the current static login, so login must be assigned first; until then null is passed.
     */
    public static MutableLiveData<Connection> getLineStatus() {
        return Repository.getInstance().getLineStatus(login);
    }
}
