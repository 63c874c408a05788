package com.dorvemex.girocheckout.response;

/**
 * Answer to a paydirekt transaction: its reference and the redirect to the payment form.
 */
public interface PaydirektTransactionResponse extends GiroCheckoutResponse {
    /**
     * Follow-up requests take this reference, not the redirect address.
     */
    String getReference();

    String getRedirect();
}
