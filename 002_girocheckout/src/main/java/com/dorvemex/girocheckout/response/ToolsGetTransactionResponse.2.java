package com.dorvemex.girocheckout.response;

public interface ToolsGetTransactionResponse extends GiroCheckoutResponse {
    String getReference();

    String getBackendTxId();

    Integer getAmount();

    String getCurrency();

    Integer getResultPayment();

    /**
     * A boxed result separate from getResultPayment; checking only one of them ignores the other.
     */
    Integer getResultAVS();

    String getObvName();
}
