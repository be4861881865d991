/*
 * Holds the account response as Gson maps it: each field takes the JSON key named in its
 * SerializedName, and Expose keeps the field when Gson is set to skip fields without that
 * annotation. The detailed account state sits in the nested data object, read through UserData.
 * The other lists and strings come from the top level of the response. Field getters return the
 * stored references, so a list read here is the same object Gson filled.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class User {

    /**
     * Null when the response has no data key, since Gson leaves unmatched fields at their default;
     * HelpFragment reads topics and notices through it.
     */
    @SerializedName("data")
    @Expose()
    private UserData data;

    @SerializedName("ip_addess")
    @Expose()
    private ArrayList<String> ip_addess;

    @SerializedName("setEquipment")
    @Expose()
    private ArrayList<String> setEquipment;

    @SerializedName("offers")
    @Expose()
    private ArrayList<String> offers;

    @SerializedName("from_utm")
    @Expose()
    private ArrayList<String> from_utm;

    @SerializedName("contragent_type_connect")
    @Expose()
    private String contragent_type_connect;

    @SerializedName("contragent_tv_type")
    @Expose()
    private String contragent_tv_type;

    @SerializedName("select_our_company")
    @Expose()
    private String select_our_company;

    @SerializedName("dogovors")
    @Expose()
    private ArrayList<String> dogovors;

    /**
     * Boxed Boolean, so it is null when the key is absent and unboxing it then throws.
     */
    @SerializedName("termination_contract")
    @Expose()
    private Boolean termination_contract;

    /**
     * Typed as Object so Gson accepts any JSON shape here and builds a map, list, string, number
     * or boolean to match; callers must check the runtime type.
     */
    @SerializedName("phone")
    @Expose()
    private Object phone;

    @SerializedName("statBelvitra")
    @Expose()
    private Object statBelvitra;

    @SerializedName("hd")
    @Expose()
    private Object hd;

    public String getDogovor(){
        return "123";
    }

    public String getBalance(){
        return "balance";
    }

    public String getToPay(){
        return "topay";
    }

    public String getAddress(){
        return "address";
    }

    public Object getPhone() {
        return phone;
    }

    public Object getHd() {
        return hd;
    }

    public Object getStatBelvitra() {
        return statBelvitra;
    }

    public UserData getData(){
        return data;
    }

    public Boolean getTermination_contract() {
        return termination_contract;
    }

    public ArrayList<String> getOffers() {
        return offers;
    }

    public ArrayList<String> getFrom_utm() {
        return from_utm;
    }

    public ArrayList<String> getIp_addess() {
        return ip_addess;
    }

    public String getContragent_type_connect() {
        return contragent_type_connect;
    }

    public String getContragent_tv_type() {
        return contragent_tv_type;
    }

    public String getSelect_our_company() {
        return select_our_company;
    }

    public ArrayList<String> getSetEquipment() {
        return setEquipment;
    }
}
