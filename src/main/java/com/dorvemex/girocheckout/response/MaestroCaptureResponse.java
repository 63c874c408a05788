/*
 * Getters for a Maestro capture answer; the tests compare its amount and merchantTxId with those
 * sent.
 */
package com.dorvemex.girocheckout.response;

public interface MaestroCaptureResponse extends GiroCheckoutResponse {
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
