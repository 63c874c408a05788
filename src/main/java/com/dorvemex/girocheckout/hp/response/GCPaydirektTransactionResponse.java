/*
 * Holds the reference and redirect strings of a paydirekt transaction and returns them through
 * PaydirektTransactionResponse getters exactly as stored. Both are Strings passed by position, so
 * swapping them compiles.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.PaydirektTransactionResponse;

/**
 * Built by GCPaydirektTransactionRequest.execute; either value may be null.
 */
public class GCPaydirektTransactionResponse extends GCGiroCheckoutResponse implements PaydirektTransactionResponse {

    protected String reference;
    protected String redirect;

    public GCPaydirektTransactionResponse(String reference, String redirect) {
        this.reference = reference;
        this.redirect = redirect;
    }

    @Override
    public String getReference() {
        return this.reference;
    }

    @Override
    public String getRedirect() {
        return this.redirect;
    }
}
