/*
 * Gson model for a connection report: status and status_rating come from JSON, while four
 * ObservableInt ratings sit beside them for data binding.
 */
package ru.belvitra.myinnor.models;

import androidx.databinding.ObservableInt;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Connection {

    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("status_rating")
    private int status_rating;
    /**
     * These four are public, start at 0 and are not tied to any JSON key by annotation;
     * ObservableInt notifies bound views whenever set() changes its value.
     */
    public ObservableInt line_rating = new ObservableInt();
    public ObservableInt wifi_rating = new ObservableInt();
    public ObservableInt video_rating = new ObservableInt();
    public ObservableInt ping_rating = new ObservableInt();

    public String getStatus() {
        return status;
    }

    public int getStatus_rating() {
        return status_rating;
    }
}
