package com.dorvemex.girocheckout.response;

/**
 * Answer to a paydirekt capture; amount and resultPayment may be null.
 */
public interface PaydirektCaptureResponse extends GiroCheckoutResponse {
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    /**
     * Boxed, so check for null before unboxing to int.
     */
    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
