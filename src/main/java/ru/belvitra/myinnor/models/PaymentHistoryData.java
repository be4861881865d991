/*
 * Top-level Gson model for the payment history response, grouping three lists: user payments,
 * periodic charges and one-off services, each under its own JSON key.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentHistoryData {

    /**
     * A list stays null, not empty, when its key is absent from the JSON.
     */
    @Expose
    @SerializedName("userPays")
    private List<UserPays> userPays;
    @Expose
    @SerializedName("periodic")
    private List<PeriodicPayment> periodic;
    @Expose
    @SerializedName("once_services")
    private List<OnceServices> once_services;

    public List<UserPays> getUserPays() {
        return userPays;
    }

    public List<PeriodicPayment> getPeriodic() {
        return periodic;
    }

    public List<OnceServices> getOnce_services() {
        return once_services;
    }
}
