/*
 * Mutable model of a service's state: a status string and three permission flags read from JSON,
 * each with a getter and a setter, so callers can also build or adjust an instance locally.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ServiceStatus {

    @Expose
    @SerializedName("status")
    private String status;
    /**
     * The flags are boxed Boolean, so each has three states: true, false, or null when the key is
     * missing. Unboxing a null flag throws NullPointerException.
     */
    @Expose
    @SerializedName("allow_stopping")
    private Boolean allow_stopping;
    @Expose
    @SerializedName("allow_after_stopping")
    private Boolean allow_after_stopping;
    @Expose
    @SerializedName("allow_after_any_terminate")
    private Boolean allow_after_any_terminate;

    public String getStatus() {
        return status;
    }

    /**
     * These getters return the raw Boolean and pass null through unchanged.
     */
    public Boolean getAllow_after_stopping() {
        return allow_after_stopping;
    }

    public Boolean getAllow_stopping() {
        return allow_stopping;
    }

    public Boolean getAllow_after_any_terminate() {
        return allow_after_any_terminate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setAllow_after_stopping(Boolean allow_after_stopping) {
        this.allow_after_stopping = allow_after_stopping;
    }

    public void setAllow_stopping(Boolean allow_stopping) {
        this.allow_stopping = allow_stopping;
    }

    public void setAllow_after_any_terminate(Boolean allow_after_any_terminate) {
        this.allow_after_any_terminate = allow_after_any_terminate;
    }
}
