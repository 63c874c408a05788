/*
 * Holds the reference and redirect value of an iDEAL payment reply, both set once in the
 * constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.IdealPaymentResponse;

public class GCIdealPaymentResponse extends GCGiroCheckoutResponse
  implements IdealPaymentResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * Stores both strings as given, without checks, so either getter may return null.
   */
  public GCIdealPaymentResponse(String reference, String redirect)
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
