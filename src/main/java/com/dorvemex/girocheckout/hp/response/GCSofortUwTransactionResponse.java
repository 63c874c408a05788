package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.SofortUwTransactionResponse;

/**
 * Reference and redirect from starting a Sofort transfer, stored as passed with no null check.
 */
public class GCSofortUwTransactionResponse extends GCGiroCheckoutResponse
  implements SofortUwTransactionResponse
{
  protected String reference;
  protected String redirect;

  /**
   * Both parameters are Strings, so passing redirect first compiles and swaps what the getters
   * return.
   */
  public GCSofortUwTransactionResponse(String reference, String redirect)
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
