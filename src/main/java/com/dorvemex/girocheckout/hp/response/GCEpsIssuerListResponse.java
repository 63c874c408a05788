/*
 * Wraps the issuer map of an eps issuer list reply.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.EpsIssuerListResponse;

import java.util.Map;

public class GCEpsIssuerListResponse extends GCGiroCheckoutResponse
  implements EpsIssuerListResponse
{
  public static final String ISSUER = "issuer";
  protected Map<String, String> issuer;

  /**
   * Keeps the caller's map instance rather than a copy, so later changes to it show through
   * getIssuer, which returns that same instance.
   */
  public GCEpsIssuerListResponse(Map<String, String> issuer)
  {
    this.issuer = issuer;
  }

  public Map<String, String> getIssuer()
  {
    return this.issuer;
  }
}
