/*
 * Mutable model for new-user data: four string fields bound to JSON keys, each with a getter and a
 * setter, so the same object can be filled by app code and serialized, or parsed from a response.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NewUser {
    @Expose
    @SerializedName("new_user_comment")
    private String new_user_comment;
    @Expose
    @SerializedName("new_user_name")
    private String new_user_name;
    @Expose
    @SerializedName("new_user_phone")
    private String new_user_phone;
    /**
     * The date is a plain string; no format is checked or enforced here.
     */
    @Expose
    @SerializedName("new_user_date")
    private String new_user_date;

    public String getNew_user_comment() {
        return new_user_comment;
    }

    public String getNew_user_name() {
        return new_user_name;
    }

    public String getNew_user_phone() {
        return new_user_phone;
    }

    public String getNew_user_date() {
        return new_user_date;
    }

    /**
     * Each setter stores the value as given, including null or empty strings, without validation.
     */
    public void setNew_user_comment(String new_user_comment) {
        this.new_user_comment = new_user_comment;
    }

    public void setNew_user_name(String new_user_name) {
        this.new_user_name = new_user_name;
    }

    public void setNew_user_phone(String new_user_phone) {
        this.new_user_phone = new_user_phone;
    }

    public void setNew_user_date(String new_user_date) {
        this.new_user_date = new_user_date;
    }


}
