/*
 * Holds the reference and redirect value that GCPaypalTransactionRequest.execute reads from the
 * PayPal reply.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.PaypalTransactionResponse;

public class GCPaypalTransactionResponse extends GCGiroCheckoutResponse
  implements PaypalTransactionResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * Stores both strings as given, without null checks, so either getter may return null.
   */
  public GCPaypalTransactionResponse(String reference, String redirect)
  {
    this.reference = reference;
    this.redirect = redirect;
  }

  public String getReference()
  {
    return this.reference;
  }

  public String getRedirect()
  {
    return this.redirect;
  }
}
