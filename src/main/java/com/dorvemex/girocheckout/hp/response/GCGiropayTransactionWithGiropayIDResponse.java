/*
 * Holds the reference and redirect value of a giropay transaction with giropay ID reply, both set
 * once in the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayTransactionWithGiropayIDResponse;

public class GCGiropayTransactionWithGiropayIDResponse extends GCGiroCheckoutResponse
  implements GiropayTransactionWithGiropayIDResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * Stores both strings as given, without null checks, so either getter may return null.
   */
  public GCGiropayTransactionWithGiropayIDResponse(String reference, String redirect)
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
