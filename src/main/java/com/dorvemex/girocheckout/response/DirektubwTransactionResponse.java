/*
 * Getter-only transaction result carrying a reference and a redirect value.
 */
package com.dorvemex.girocheckout.response;

public interface DirektubwTransactionResponse extends GiroCheckoutResponse {
    String getReference();

    String getRedirect();
}
