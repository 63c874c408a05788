/*
 * Holds the reference, mandate reference and redirect value of a direct debit with payment page
 * reply, each set once in the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;

public class GCDirectDebitTransactionWithPaymentPageResponse extends GCGiroCheckoutResponse
  implements DirectDebitTransactionWithPaymentPageResponse
{
  public static final String REFERENCE = "reference";
  public static final String MANDATE_REFERENCE = "mandateReference";
  public static final String REDIRECT = "redirect";
  protected String reference;
  protected String mandateReference;
  protected String redirect;

  /**
   * All three parameters are strings stored without checks, so passing them in the wrong order
   * compiles without notice, and any getter may return null.
   */
  public GCDirectDebitTransactionWithPaymentPageResponse(String reference, String mandateReference, String redirect)
  {
    this.reference = reference;
    this.mandateReference = mandateReference;
    this.redirect = redirect;
  }

  public String getReference()
  {
    return this.reference;
  }

  public String getMandateReference()
  {
    return this.mandateReference;
  }

  public String getRedirect()
  {
    return this.redirect;
  }
}
