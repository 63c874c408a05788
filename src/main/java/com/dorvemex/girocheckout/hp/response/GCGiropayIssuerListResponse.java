/*
 * Wraps the issuer map of a giropay issuer list reply.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayIssuerListResponse;

import java.util.Map;

public class GCGiropayIssuerListResponse extends GCGiroCheckoutResponse
  implements GiropayIssuerListResponse
{
  public static final String ISSUER = "issuer";
  protected Map<String, String> issuer;

  /**
   * The map is stored by reference, so changes made through the caller's map, or through the one
   * getIssuer returns, affect this object.
   */
  public GCGiropayIssuerListResponse(Map<String, String> issuer)
  {
    this.issuer = issuer;
  }

  public Map<String, String> getIssuer()
  {
    return this.issuer;
  }
}
