/*
 * Getters for a direct debit cancel answer; getReferenceParent returns the cancelled transaction's
 * reference, as the tests check.
 */
package com.dorvemex.girocheckout.response;

public interface DirectDebitCancelResponse extends GiroCheckoutResponse {
    String getReference();

    String getReferenceParent();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
