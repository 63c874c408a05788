/*
 * Holds the bank code, BIC, bank name and eps value of an eps bank status reply, each set once in
 * the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.EpsBankstatusResponse;

public class GCEpsBankstatusResponse extends GCGiroCheckoutResponse
  implements EpsBankstatusResponse
{
  public static final String BANKCODE = "bankcode";
  public static final String BIC = "bic";
  public static final String BANKNAME = "bankname";
  public static final String EPS = "eps";
  /**
   * bankcode and eps are boxed Integers, so they may be null, and unboxing either one to int would
   * then throw a NullPointerException.
   */
  protected Integer bankcode;
  protected String bic;
  protected String bankname;
  protected Integer eps;

  /**
   * Stores the arguments as given, without checks.
   */
  public GCEpsBankstatusResponse(Integer bankcode, String bic, String bankname, Integer eps)
  {
    this.bankcode = bankcode;
    this.bic = bic;
    this.bankname = bankname;
    this.eps = eps;
  }

  public Integer getBankcode()
  {
    return this.bankcode;
  }

  public String getBic()
  {
    return this.bic;
  }

  public String getBankname()
  {
    return this.bankname;
  }

  public Integer getEps()
  {
    return this.eps;
  }
}
