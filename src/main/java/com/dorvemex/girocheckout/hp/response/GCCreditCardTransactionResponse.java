/*
 * Holds the reference and redirect value of a credit card transaction reply, both set once in the
 * constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;

public class GCCreditCardTransactionResponse extends GCGiroCheckoutResponse
  implements CreditCardTransactionResponse
{
  public static final String REFERENCE = "reference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String redirect;

  /**
   * Both arguments are stored as given, so either getter may return null.
   */
  public GCCreditCardTransactionResponse(String reference, String redirect)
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
