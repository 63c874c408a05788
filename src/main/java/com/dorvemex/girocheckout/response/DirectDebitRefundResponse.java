/*
 * Getter-only refund result: reference, backend id, amount, currency, payment result; no merchant
 * id.
 */
package com.dorvemex.girocheckout.response;

public interface DirectDebitRefundResponse extends GiroCheckoutResponse {
    String getReference();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
