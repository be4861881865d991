/*
 * Gson model for one billing account or service record: numeric ids, names, balance, owner data, a
 * block flag and credentials, all read-only once parsed. The getters return the stored values,
 * except getBalance, which formats the balance for display.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelecomService {
    /**
     * Primitive ints default to 0 when their keys are missing, so 0 cannot be told apart from an
     * absent id.
     */
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("service_data_id")
    private int service_data_id;
    @Expose
    @SerializedName("group_name")
    private String group_name;
    @Expose
    @SerializedName("service_name")
    private String service_name;
    @Expose
    @SerializedName("balance")
    private String balance;
    @Expose
    @SerializedName("full_name")
    private String full_name;
    @Expose
    @SerializedName("passport")
    private String passport;
    @Expose
    @SerializedName("active_service_type")
    private String active_service_type;
    @Expose
    @SerializedName("comment")
    private String comment;
    /**
     * The block flag is an int, not a boolean; an absent key leaves it at 0.
     */
    @Expose
    @SerializedName("is_blocked")
    private int is_blocked;
    @Expose
    @SerializedName("service_link_id")
    private int service_link_id;
    /**
     * Likewise an int read as sent, and 0 when the key is missing.
     */
    @Expose
    @SerializedName("basic_account")
    private int basic_account;
    @Expose
    @SerializedName("login")
    private String login;
    @Expose
    @SerializedName("password")
    private String password;

    public String getPassport() {
        return passport;
    }

    public String getFull_name() {
        return full_name;
    }

    public String getGroup_name() {
        return group_name;
    }

    /**
     * Appends a space and a fixed currency suffix to the raw string, so a balance of 150.00 shows
     * as "150.00 руб.". A missing balance yields "null руб.", because string concatenation prints
     * null as text.
     */
    public String getBalance() {
        return balance+" руб.";
    }

    public String getService_name() {
        return service_name;
    }

    public String getActive_service_type() {
        return active_service_type;
    }

    public String getComment() {
        return comment;
    }

    public int getIs_blocked() {
        return is_blocked;
    }

    public int getBasic_account() {
        return basic_account;
    }

    public int getId() {
        return id;
    }

    public int getService_data_id() {
        return service_data_id;
    }

    public int getService_link_id() {
        return service_link_id;
    }

    public String getLogin() {
        return login;
    }

    public String getPassword() {
        return password;
    }
}
