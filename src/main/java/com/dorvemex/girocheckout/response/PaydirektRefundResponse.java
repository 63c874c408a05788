package com.dorvemex.girocheckout.response;

/**
 * Answer to a paydirekt refund; amount and resultPayment may be null.
 */
public interface PaydirektRefundResponse extends GiroCheckoutResponse {
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    /**
     * May be null, so compare with equals or check before unboxing.
     */
    Integer getResultPayment();
}
