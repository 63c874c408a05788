/*
 * Getter-only transaction result carrying a reference and a redirect value.
 */
package com.dorvemex.girocheckout.response;

public interface KlarnaTransactionResponse extends GiroCheckoutResponse {
    String getReference();

    String getRedirect();
}
