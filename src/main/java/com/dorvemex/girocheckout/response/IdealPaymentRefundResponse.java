package com.dorvemex.girocheckout.response;

/**
 * Has no getReferenceParent, like the giropay refund response.
 */
public interface IdealPaymentRefundResponse extends GiroCheckoutResponse {
    /**
     * The refund's own reference, which differs from the refunded transaction's, as the test
     * checks.
     */
    String getReference();

    String getMerchantTxId();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();
}
