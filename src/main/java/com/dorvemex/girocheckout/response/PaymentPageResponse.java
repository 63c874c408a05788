/*
 * Getter-only payment page result: a reference, a url and a qrcode value.
 */
package com.dorvemex.girocheckout.response;

public interface PaymentPageResponse extends GiroCheckoutResponse {
    String getReference();

    String getUrl();

    String getQrcode();
}
