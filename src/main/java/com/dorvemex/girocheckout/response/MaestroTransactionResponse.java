/*
 * Answer to a Maestro start: a reference and a redirect that ends in it.
 */
package com.dorvemex.girocheckout.response;

public interface MaestroTransactionResponse extends GiroCheckoutResponse {
    String getReference();

    String getRedirect();
}
