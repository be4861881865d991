/*
 * Gson model for a recurring subscription charge, exposed through Pays alongside the other payment
 * types.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PeriodicPayment implements Pays{
    @Expose
    @SerializedName("discount_date")
    private String discount_date;
    @Expose
    @SerializedName("discount_with_tax")
    private String discount_with_tax;
    @Expose
    @SerializedName("service_type")
    private String service_type;
    @Expose
    @SerializedName("billing_pay_type")
    private String billing_pay_type;

    /**
     * Gson uses this no-arg constructor to create an instance before filling its fields by
     * reflection.
     */
    public PeriodicPayment() {
    }

    @Override
    public String getDiscount_with_tax() {
        return discount_with_tax;
    }

    @Override
    public String getBillingPaysType() {
        return billing_pay_type;
    }

    @Override
    public String getDiscount_date() {
        return discount_date;
    }

    /**
     * Payment-only fields have no counterpart in this class, so these four getters return null.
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

    /**
     * Returns the same fixed Russian label for every instance rather than a parsed value.
     */
    @Override
    public String getService_type() {
        return "Абонентская плата";
    }
}
