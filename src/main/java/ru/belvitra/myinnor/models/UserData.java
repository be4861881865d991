/*
 * Maps the nested data object of the user response: payment state, personal details, points,
 * rates, services, payment history, addresses, service status, support topics and incident data.
 * Gson fills each nested model type from the same JSON tree. HelpFragment reads its topic list,
 * balance notice and incident state from here on every user update.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class UserData {

    /**
     * Boxed flags like this one stay null when their key is missing, so unboxing them needs a null
     * check first.
     */
    @SerializedName("promise_payment")
    @Expose()
    private Boolean promise_payment;

    @SerializedName("balance_is_minus")
    @Expose()
    private Boolean balance_is_minus;

    @SerializedName("personal")
    @Expose()
    private Personal personal;

    @SerializedName("several_points")
    @Expose()
    private ArrayList<Points> several_points;

    @SerializedName("need_to_next_pay")
    @Expose()
    private String need_to_next_pay;

    @SerializedName("need_to_next_pay_string")
    @Expose()
    private String need_to_next_pay_string;

    @SerializedName("available_rates")
    @Expose()
    private List<AvailableRates> available_rates;

    /**
     * Read through getActive_services, whose name drops the _data suffix of the key.
     */
    @SerializedName("active_services_data")
    @Expose()
    private List<TelecomService> active_services_data;

    @SerializedName("payment_history_data")
    @Expose()
    private PaymentHistoryData payment_history_data;

    @SerializedName("ip_address")
    @Expose()
    private ArrayList<IpAddress> ip_address;

    @SerializedName("contragent_service_status")
    @Expose()
    private ServiceStatus contragent_service_status;

    @SerializedName("view_to_pay_string")
    @Expose()
    private Boolean view_to_pay_string;

    /**
     * HelpFragment iterates this list directly on every update, so it expects it present. It
     * copies every entry into its full list and the pending ones into its short list.
     */
    @SerializedName("topics_messages")
    @Expose()
    private List<Topics> topics_messages;

    /**
     * HelpFragment calls equals on this string and shows its balance notice whenever it is not
     * empty.
     */
    @SerializedName("view_balance_notification")
    @Expose()
    private String view_balance_notification;

    /**
     * HelpFragment checks this object and its user_in_incident flag for null before showing the
     * incident notice.
     */
    @SerializedName("incident")
    @Expose()
    private Incident incident;

    /**
     * The same key also exists at the top level in User; Gson maps the two copies independently.
     */
    @SerializedName("termination_contract")
    @Expose()
    private Boolean termination_contract;

    public ArrayList<Points> getSeveral_points() {
        return several_points;
    }

    public Boolean getTermination_contract() {
        return termination_contract;
    }

    public ArrayList<IpAddress> getIp_address() {
        return ip_address;
    }

    public Boolean getView_to_pay_string() {
        return view_to_pay_string;
    }

    public ServiceStatus getContragent_service_status() {
        return contragent_service_status;
    }

    public String getView_balance_notification() {
        return view_balance_notification;
    }

    public Incident getIncident() {
        return incident;
    }

    public List<Topics> getTopics_messages() {
        return topics_messages;
    }

    public Boolean getBalance_is_minus() {
        return balance_is_minus;
    }

    public List<TelecomService> getActive_services() {
        return active_services_data;
    }

    public Personal getPersonal(){
        return personal;
    }

    public Boolean getPromise_payment(){
        return promise_payment;
    }

    public String getNeed_to_next_pay(){
        return need_to_next_pay;
    }

    public String getNeed_to_next_pay_string(){
        return need_to_next_pay_string;
    }

    public List<AvailableRates> getAvailable_rates(){
        return available_rates;
    }

    public PaymentHistoryData getPayment_history_data(){
        return payment_history_data;
    }
}
