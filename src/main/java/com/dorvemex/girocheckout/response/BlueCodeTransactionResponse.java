package com.dorvemex.girocheckout.response;

/**
 * Answer to a Blue Code transaction: its reference and the redirect to the payment form.
 */
public interface BlueCodeTransactionResponse extends GiroCheckoutResponse {
    /**
     * Later look-ups such as ToolsGetTransaction take this reference, not the redirect.
     */
    String getReference();

    String getRedirect();
}
