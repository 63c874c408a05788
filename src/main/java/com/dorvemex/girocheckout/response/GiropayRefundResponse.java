/*
 * Getter-only refund result: reference, merchant and backend ids, amount, currency, payment
 * result; no parent.
 */
package com.dorvemex.girocheckout.response;

public interface GiropayRefundResponse extends GiroCheckoutResponse {
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
