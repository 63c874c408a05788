package com.dorvemex.girocheckout.response;

/**
 * Same getters as EpsSenderInfoResponse and IdealSenderInfoResponse, but a separate type.
 */
public interface GiropaySenderInfoResponse extends GiroCheckoutResponse {
    /**
     * Answers the account the transaction was sent with; the tests compare BIC and IBAN.
     */
    String getAccountholder();

    String getIban();

    String getBic();
}
