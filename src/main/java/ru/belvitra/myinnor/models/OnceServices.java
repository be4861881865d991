/*
 * Gson model for a one-off charge that also serves as a Pays row, so it can sit in one list or
 * view with other payment kinds. Its interface getters map onto its own fields, while the
 * payment-only getters return null.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OnceServices implements Pays{
    @Expose
    @SerializedName("discount_date")
    private String discount_date;
    @Expose
    @SerializedName("discount")
    private String discount;
    @Expose
    @SerializedName("discount_with_tax")
    private String discount_with_tax;
    @Expose
    @SerializedName("service_name")
    private String service_name;
    @Expose
    @SerializedName("billing_pay_type")
    private String billing_pay_type;

    public OnceServices() {
    }

    @Override
    public String getDiscount_date() {
        return discount_date;
    }

    /**
     * The interface's service type is answered with service_name, since this class reads no
     * separate service_type key.
     */
    @Override
    public String getService_type() {
        return service_name;
    }

    @Override
    public String getDiscount_with_tax() {
        return discount_with_tax;
    }

    @Override
    public String getBillingPaysType() {
        return billing_pay_type;
    }

    public String getService_name() {
        return service_name;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * Each of the four payment-only getters returns null here, so Pays consumers must tolerate
     * null for them.
     */
    @Override
    public String getCredit_pay() {
        return null;
    }

    @Override
    public String getMethod() {
        return null;
    }

    @Override
    public String getPayment_enter_date() {
        return null;
    }

    @Override
    public String getPayment_incurrency() {
        return null;
    }
}
