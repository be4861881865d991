/*
 * Gson model for the account holder's profile: a numeric Kod plus string fields such as INN, the
 * contract, a postal address, coords and a display name, each bound to its JSON key exactly as
 * spelled, capitals included.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Personal {
    /**
     * Kod is a primitive int, so a missing or null JSON value leaves it at 0.
     */
    @Expose
    @SerializedName("Kod")
    private int Kod;
    @Expose
    @SerializedName("PolnNaimenovanie")
    private String PolnNaimenovanie;
    @Expose
    @SerializedName("Telefony")
    private String Telefony;
    @Expose
    @SerializedName("INN")
    private String INN;
    @Expose
    @SerializedName("Osnovnoy_dogovor")
    private String Osnovnoy_dogovor;
    @Expose
    @SerializedName("PochtovyyAdres2")
    private String PochtovyyAdres2;
    /**
     * Coordinates are kept as one string; any splitting into numbers is left to the caller.
     */
    @Expose
    @SerializedName("coords")
    private String coords;
    @Expose
    @SerializedName("NameSurname")
    private String NameSurname;

    public Personal() {
    }

    public int getKod() {
        return Kod;
    }

    public String getPolnNaimenovanie() {
        return PolnNaimenovanie;
    }

    public String getTelefony() {
        return Telefony;
    }

    public String getINN() {
        return INN;
    }

    public String getOsnovnoy_dogovor() {
        return Osnovnoy_dogovor;
    }

    public String getPochtovyyAdres2() {
        return PochtovyyAdres2;
    }

    public String getCoords() {
        return coords;
    }

    public String getNameSurname() {
        return NameSurname;
    }
}
