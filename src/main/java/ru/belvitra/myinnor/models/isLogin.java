/*
 * Maps the login reply from JSON, including the credentials echoed back, a message, the contract
 * string, the client's points, client type, success flag, an SMS code and a name. Only success and
 * name can be changed after parsing, through their setters.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class isLogin {

    @SerializedName("login")
    @Expose()
    private String login;

    @SerializedName("password")
    @Expose()
    private String password;

    @SerializedName("message")
    @Expose()
    private String message;

    @SerializedName("dogovor")
    @Expose()
    private String dogovor;

    /**
     * Parsed with the same Points model that UserData uses for several_points.
     */
    @SerializedName("points")
    @Expose()
    private ArrayList<Points> points;

    @SerializedName("client_type")
    @Expose()
    private String client_type;

    /**
     * Kept as the string Gson reads for this key, not as a boolean.
     */
    @SerializedName("success")
    @Expose()
    private String success;

    @SerializedName("sms_code")
    @Expose()
    private String sms_code;

    @SerializedName("name")
    @Expose()
    private String name;

    public String getPassword() {
        return password;
    }

    public String getLogin() {
        return login;
    }

    public String getMessage() {
        return message;
    }

    public String getSms_code() {
        return sms_code;
    }

    public String getClient_type() {
        return client_type;
    }

    public String getSuccess() {
        return success;
    }

    /**
     * Stores the value and returns the same argument, so a caller can assign and use it in one
     * expression.
     */
    public String setSuccess(String success) {
        this.success = success;
        return success;
    }

    public String getName(){
        return name;
    }

    public void setName(String name){
        this.name = name;
    }

    public String getDogovor(){
        return dogovor;
    }

    public ArrayList<Points> getPoints() {
        return points;
    }
}
