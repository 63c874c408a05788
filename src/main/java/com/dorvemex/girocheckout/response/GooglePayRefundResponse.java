/*
 * Getter-only refund result: own and parent references, transaction ids, amount, currency and
 * payment result.
 */
package com.dorvemex.girocheckout.response;

public interface GooglePayRefundResponse extends GiroCheckoutResponse {
    String getReference();

    String getReferenceParent();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
