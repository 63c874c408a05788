/*
 * Holds the eleven values of an EPC get reply, the amount as a primitive int and ten strings. All
 * of them are set once in the constructor and returned by plain getters.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.EpcGetResponse;

public class GCEpcGetResponse extends GCGiroCheckoutResponse
  implements EpcGetResponse
{
  /**
   * The key order here differs from the constructor's parameter order: PAYMENTREFERENCE comes
   * before PURPOSECODE, but the constructor takes purposecode first. The keys are all lowercase,
   * while some fields use camel case.
   */
  public static final String GIROCODEREFERENCE = "girocodereference";
  public static final String IMAGE = "image";
  public static final String AMOUNT = "amount";
  public static final String CURRENCY = "currency";
  public static final String PURPOSETEXT = "purposetext";
  public static final String PAYMENTREFERENCE = "paymentreference";
  public static final String PURPOSECODE = "purposecode";
  public static final String INFOTEXT = "infotext";
  public static final String RECEIVERNAME = "receivername";
  public static final String RECEIVERIBAN = "receiveriban";
  public static final String RECEIVERBIC = "receiverbic";
  /**
   * A primitive int, so it can never be null, unlike the Integer amount kept by the PayPal
   * request.
   */
  protected int amount;
  protected String currency;
  protected String purposetext;
  protected String purposecode;
  protected String paymentreference;
  protected String infotext;
  protected String receiverName;
  protected String receiverIban;
  protected String receiverBic;
  protected String girocodeReference;
  protected String image;

  /**
   * Nine adjacent string parameters mean a misordered call still compiles. girocodeReference and
   * image come last here, although their keys are listed first. The strings are stored without
   * checks.
   */
  public GCEpcGetResponse(int amount, String currency, String purposetext, String purposecode, String paymentreference, String infotext, String receiverName, String receiverIban, String receiverBic, String girocodeReference, String image)
  {
    this.amount = amount;
    this.currency = currency;
    this.purposetext = purposetext;
    this.purposecode = purposecode;
    this.paymentreference = paymentreference;
    this.infotext = infotext;
    this.receiverName = receiverName;
    this.receiverIban = receiverIban;
    this.receiverBic = receiverBic;
    this.girocodeReference = girocodeReference;
    this.image = image;
  }

  /**
   * Autoboxes the int, so the returned Integer is never null.
   */
  public Integer getAmount()
  {
    return this.amount;
  }

  public String getCurrency()
  {
    return this.currency;
  }

  public String getPurposetext()
  {
    return this.purposetext;
  }

  public String getPaymentreference()
  {
    return this.paymentreference;
  }

  public String getPurposecode()
  {
    return this.purposecode;
  }

  public String getInfotext()
  {
    return this.infotext;
  }

  public String getReceiverName()
  {
    return this.receiverName;
  }

  public String getReceiverIban()
  {
    return this.receiverIban;
  }

  public String getReceiverBic()
  {
    return this.receiverBic;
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
