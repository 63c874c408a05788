/*
 * Holds a reference, url and qrcode string for PaymentPageResponse and returns each through its
 * getter exactly as the constructor stored it, with no parsing or encoding.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.PaymentPageResponse;

/**
 * Built by GCPaymentPageRequest.execute; any value may be null.
 */
public class GCPaymentPageResponse extends GCGiroCheckoutResponse implements PaymentPageResponse {

    protected String reference;
    protected String url;
    protected String qrcode;

    /**
     * The three Strings are positional, so url and qrcode passed in reverse order compile and are
     * silently swapped.
     */
    public GCPaymentPageResponse(String reference, String url, String qrcode) {
        this.reference = reference;
        this.url = url;
        this.qrcode = qrcode;
    }

    @Override
    public String getReference() {
        return this.reference;
    }

    @Override
    public String getUrl() {
        return this.url;
    }

    @Override
    public String getQrcode() {
        return this.qrcode;
    }
}
