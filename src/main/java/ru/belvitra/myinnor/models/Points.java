/*
 * Mutable model for one connection point: contract, address and login strings, readable from JSON
 * and settable by app code.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Points {
    @Expose
    @SerializedName("point_dogovor")
    private String point_dogovor;
    @Expose
    @SerializedName("point_address")
    private String point_address;
    @Expose
    @SerializedName("point_login")
    private String point_login;

    public String getPoint_dogovor() {
        return point_dogovor;
    }

    public String getPoint_address() {
        return point_address;
    }

    public String getPoint_login() {
        return point_login;
    }

    /**
     * Setters overwrite the value without checks, so null or empty strings are stored as given.
     */
    public void setPoint_dogovor(String point_dogovor) {
        this.point_dogovor = point_dogovor;
    }

    public void setPoint_address(String point_address) {
        this.point_address = point_address;
    }

    public void setPoint_login(String point_login) {
        this.point_login = point_login;
    }
}
