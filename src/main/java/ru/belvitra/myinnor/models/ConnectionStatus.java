/*
 * Gson model holding a single status string read from the JSON key status.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ConnectionStatus {
    @Expose
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
