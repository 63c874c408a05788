/*
 * Holds the bank code, BIC, bank name, giropay value and giropayid value of a giropay bank status
 * reply, each set once in the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.GiropayBankstatusResponse;

public class GCGiropayBankstatusResponse extends GCGiroCheckoutResponse
  implements GiropayBankstatusResponse
{
  public static final String BANKCODE = "bankcode";
  public static final String BIC = "bic";
  public static final String BANKNAME = "bankname";
  public static final String GIROPAY = "giropay";
  public static final String GIROPAYID = "giropayid";
  /**
   * bankcode, giropay and giropayid are boxed Integers that may be null; unboxing a null one to
   * int throws a NullPointerException.
   */
  protected Integer bankcode;
  protected String bic;
  protected String bankname;
  protected Integer giropay;
  protected Integer giropayid;

  /**
   * The last two parameters are both Integer, so swapping them still compiles; every value is
   * stored without checks.
   */
  public GCGiropayBankstatusResponse(Integer bankcode, String bic, String bankname, Integer giropay, Integer giropayid)
  {
    this.bankcode = bankcode;
    this.bic = bic;
    this.bankname = bankname;
    this.giropay = giropay;
    this.giropayid = giropayid;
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

  public Integer getGiropay()
  {
    return this.giropay;
  }

  public Integer getGiropayid()
  {
    return this.giropayid;
  }
}
