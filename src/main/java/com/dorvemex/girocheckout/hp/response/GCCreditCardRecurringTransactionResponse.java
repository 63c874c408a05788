/*
 * Holds the reference, backend transaction id and payment result of a recurring credit card
 * transaction reply, each set once in the constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;

public class GCCreditCardRecurringTransactionResponse extends GCGiroCheckoutResponse
  implements CreditCardRecurringTransactionResponse
{
  public static final String REFERENCE = "reference";
  public static final String BACKEND_TX_ID = "backendTxId";
  public static final String RESULT_PAYMENT = "resultPayment";
  protected String reference;
  protected String backendTxId;
  /**
   * A boxed Integer, so it can be null, and a caller unboxing it to int then gets a
   * NullPointerException.
   */
  protected Integer resultPayment;

  /**
   * Stores the arguments as given, without null checks.
   */
  public GCCreditCardRecurringTransactionResponse(String reference, String backendTxId, Integer resultPayment)
  {
    this.reference = reference;
    this.backendTxId = backendTxId;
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

  public Integer getResultPayment()
  {
    return this.resultPayment;
  }
}
