/*
 * Holds the reference, backend transaction id, mandate reference and payment result of a direct
 * debit transaction reply, each set once in the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;

public class GCDirectDebitTransactionResponse extends GCGiroCheckoutResponse
  implements DirectDebitTransactionResponse
{
  public static final String REFERENCE = "reference";
  public static final String BACKEND_TX_ID = "backendTxId";
  public static final String MANDATE_REFERENCE = "mandateReference";
  public static final String RESULT_PAYMENT = "resultPayment";
  protected String reference;
  protected String backendTxId;
  protected String mandateReference;
  /**
   * Integer rather than int, so a missing result can be null, and unboxing it to int would throw a
   * NullPointerException.
   */
  protected Integer resultPayment;

  /**
   * The three leading parameters are all strings, so swapped arguments still compile; every value
   * is stored without checks.
   */
  public GCDirectDebitTransactionResponse(String reference, String backendTxId, String mandateReference, Integer resultPayment)
  {
    this.reference = reference;
    this.backendTxId = backendTxId;
    this.mandateReference = mandateReference;
    this.resultPayment = resultPayment;
  }

  public String getReference()
  {
    return this.reference;
  }

  public String getBackendTxId()
  {
    return this.backendTxId;
  }

  public String getMandateReference()
  {
    return this.mandateReference;
  }

  public Integer getResultPayment()
  {
    return this.resultPayment;
  }
}
