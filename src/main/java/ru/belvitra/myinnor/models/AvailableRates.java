/*
 * Plain Gson model for one tariff entry: each private field is bound by @SerializedName to the
 * JSON key of the same name, and the getters only return the parsed values.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AvailableRates {

    @Expose
    @SerializedName("rate_name")
    private String rate_name;
    @Expose
    @SerializedName("comment")
    private String comment;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("speed")
    private String speed;
    @Expose
    @SerializedName("ex_services")
    private String ex_services;

    public String getRate_name() {
        return rate_name;
    }

    public String getComment() {
        return comment;
    }

    public String getPrice() {
        return price;
    }

    public String getSpeed() {
        return speed;
    }

    public String getEx_services() {
        return ex_services;
    }
}
