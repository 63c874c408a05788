/*
 * Wraps the issuer map of an iDEAL issuer list reply.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.IdealIssuerListResponse;

import java.util.Map;

public class GCIdealIssuerListResponse extends GCGiroCheckoutResponse
  implements IdealIssuerListResponse
{
  public static final String ISSUER = "issuer";
  protected Map<String, String> issuer;

  /**
   * Keeps the caller's map instance rather than a copy; getIssuer returns that same instance, so
   * changes made through either one are shared.
   */
  public GCIdealIssuerListResponse(Map<String, String> issuer)
  {
    this.issuer = issuer;
  }

  public Map<String, String> getIssuer()
  {
    return this.issuer;
  }
}
