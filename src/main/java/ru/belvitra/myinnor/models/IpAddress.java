/*
 * Gson model pairing an ip string with its gateway string, both read as-is from their JSON keys
 * and returned unchanged by the getters.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class IpAddress {
    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("gateway")
    private String gateway;

    public String getIp() {
        return ip;
    }

    public String getGateway() {
        return gateway;
    }
}
