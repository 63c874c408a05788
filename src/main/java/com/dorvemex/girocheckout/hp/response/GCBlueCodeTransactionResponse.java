/*
 * Holds the two values of a BlueCode transaction reply, a reference and a redirect, and returns
 * them as stored.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.BlueCodeTransactionResponse;

/**
 * Built by GCBlueCodeTransactionRequest.execute; either value may be null.
 */
public class GCBlueCodeTransactionResponse extends GCGiroCheckoutResponse implements BlueCodeTransactionResponse {

    protected String reference;
    protected String redirect;

    /**
     * No checks are made; the two String arguments must be passed in reference, redirect order.
     */
    public GCBlueCodeTransactionResponse(String reference, String redirect) {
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
