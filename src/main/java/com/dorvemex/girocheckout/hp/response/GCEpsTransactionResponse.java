/*
 * Holds the reference and redirect value of an eps transaction reply, both set once in the
 * constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.EpsTransactionResponse;

public class GCEpsTransactionResponse extends GCGiroCheckoutResponse
  implements EpsTransactionResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * Stores both strings as given, so either getter may return null.
   */
  public GCEpsTransactionResponse(String reference, String redirect)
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
