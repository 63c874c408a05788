/*
 * Holds the girocode reference and the image string of an EPC create reply, both set once in the
 * constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.EpcCreateResponse;

public class GCEpcCreateResponse extends GCGiroCheckoutResponse
  implements EpcCreateResponse
{
  /**
   * The key is all lowercase, while the field uses camel case as girocodeReference.
   */
  public static final String GIROCODEREFERENCE = "girocodereference";
  public static final String IMAGE = "image";
  protected String girocodeReference;
  protected String image;

  /**
   * Stores both values as given, so either one may be null.
   */
  public GCEpcCreateResponse(String girocodeReference, String image)
  {
    this.girocodeReference = girocodeReference;
    this.image = image;
  }

  public String getGirocodeReference()
  {
    return this.girocodeReference;
  }

  public String getImage()
  {
    return this.image;
  }
}
