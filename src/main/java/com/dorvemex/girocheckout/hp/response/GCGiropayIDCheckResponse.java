/*
 * Holds the reference and redirect value of a giropay ID check reply, both set once in the
 * constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayIDCheckResponse;

public class GCGiropayIDCheckResponse extends GCGiroCheckoutResponse
  implements GiropayIDCheckResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * There are no null checks, so either getter may return null.
   */
  public GCGiropayIDCheckResponse(String reference, String redirect)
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
