/*
 * Getter-only card sender details: account holder, pan, expdate and brand.
 */
package com.dorvemex.girocheckout.response;

public interface CreditCardSenderInfoResponse extends GiroCheckoutResponse {
    String getAccountholder();

    String getPan();

    String getExpdate();

    String getBrand();
}
