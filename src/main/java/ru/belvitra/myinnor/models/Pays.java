/*
 * Common read-only view over payment-history entries, letting different payment models be handled
 * in one list.
 */
package ru.belvitra.myinnor.models;

public interface Pays {
    String getDiscount_date();
    String getService_type();
    String getDiscount_with_tax();
    String getBillingPaysType();
    String getCredit_pay();
    String getMethod();
    String getPayment_enter_date();
    String getPayment_incurrency();

}
