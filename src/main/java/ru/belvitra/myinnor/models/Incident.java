/*
 * Gson model for an incident reply: the svodka text plus a user_in_incident flag.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Incident {
    @Expose
    @SerializedName("svodka")
    private String svodka;
    /**
     * Boxed Boolean, so a missing key leaves null and callers must check before unboxing.
     */
    @Expose
    @SerializedName("user_in_incident")
    private Boolean user_in_incident;

    public String getSvodka() {
        return svodka;
    }

    public Boolean getUser_in_incident() {
        return user_in_incident;
    }
}
