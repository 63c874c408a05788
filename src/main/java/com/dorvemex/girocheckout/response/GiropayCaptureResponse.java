/*
 * Getter-only capture result: reference, merchant and backend ids, amount, currency, payment
 * result; no parent.
 */
package com.dorvemex.girocheckout.response;

public interface GiropayCaptureResponse extends GiroCheckoutResponse {
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
