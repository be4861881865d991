/*
 * Maps one payment entry from JSON and serves it through the Pays interface. Some interface
 * getters have no field of their own and return one of the parsed fields instead.
 */
package ru.belvitra.myinnor.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserPays implements Pays {

    @SerializedName("method")
    @Expose()
    private String method;

    @SerializedName("payment_incurrency")
    @Expose()
    private String payment_incurrency;

    @SerializedName("credit_pay")
    @Expose()
    private String credit_pay;

    @SerializedName("payment_enter_date")
    @Expose()
    private String payment_enter_date;

    @SerializedName("billing_pay_type")
    @Expose()
    private String billing_pay_type;

    @Override
    public String getPayment_enter_date() {
        return payment_enter_date;
    }

    @Override
    public String getDiscount_date() {
        // Returns payment_enter_date, so this and getPayment_enter_date always give the same
        // value.
        return payment_enter_date;
    }

    @Override
    public String getMethod() {
        return method;
    }

    @Override
    public String getCredit_pay() {
        return credit_pay;
    }

    @Override
    public String getPayment_incurrency() {
        return payment_incurrency;
    }

    @Override
    public String getService_type() {
        // Returns method; there is no separate service type field.
        return method;
    }

    @Override
    public String getDiscount_with_tax() {
        // Returns payment_incurrency, the same value as getPayment_incurrency.
        return payment_incurrency;
    }

    @Override
    public String getBillingPaysType(){
        return billing_pay_type;
    }
}
