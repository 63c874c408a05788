/*
 * Holds the four values of a credit card PKN reply as plain strings and returns them through
 * getters unchanged.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.CreditCardGetPKNResponse;

public class GCCreditCardGetPKNResponse extends GCGiroCheckoutResponse
  implements CreditCardGetPKNResponse
{
  /**
   * Public key names for the four values; all the keys are lowercase, like the field names here.
   */
  public static final String PKN = "pkn";
  public static final String CARD_NUMBER = "cardnumber";
  public static final String EXPIRE_MONTH = "expiremonth";
  public static final String EXPIRE_YEAR = "expireyear";
  protected String pkn;
  protected String cardnumber;
  protected String expiremonth;
  protected String expireyear;

  /**
   * Stores each argument as given with no null check, so any getter may return null; the expiry
   * month and year stay strings rather than numbers.
   */
  public GCCreditCardGetPKNResponse(String pkn, String cardnumber, String expiremonth, String expireyear)
  {
    this.pkn = pkn;
    this.cardnumber = cardnumber;
    this.expiremonth = expiremonth;
    this.expireyear = expireyear;
  }

  public String getPkn()
  {
    return this.pkn;
  }

  public String getCardnumber()
  {
    return this.cardnumber;
  }

  public String getExpiremonth()
  {
    return this.expiremonth;
  }

  public String getExpireyear()
  {
    return this.expireyear;
  }
}
