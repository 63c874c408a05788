/*
 * Holds the result of a transaction lookup as eight values that are set by the constructors and
 * read back by getters, with no setters. The two shorter constructors each pass null for the value
 * they leave out and forward to the full constructor.
 */
package com.dorvemex.girocheckout.hp.response;

import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

public class GCToolsGetTransactionResponse extends GCGiroCheckoutResponse
    implements ToolsGetTransactionResponse
{
	
  /**
   * These key names are spelled like the fields, one per field. Nothing in this class reads them.
   */
  public final static String REFERENCE = "reference";
  public final static String MERCHANT_TX_ID = "merchantTxId";
  public final static String BACKEND_TX_ID = "backendTxId";
  public final static String AMOUNT = "amount";
  public final static String CURRENCY = "currency";
  public final static String RESULT_PAYMENT = "resultPayment";
  public final static String RESULT_AVS = "resultAVS";
  public final static String OBV_NAME = "obvName";
  
  protected String reference;
  
  protected String merchantTxId;
  
  protected String backendTxId;
  
  protected Integer amount;
  
  protected String currency;
  
  protected Integer resultPayment;
  
  protected Integer resultAVS;
  
  protected String obvName;
  

/**
 * Every other constructor ends up here. Each of the eight values may be null, and its getter then
 * returns null.
 */
public GCToolsGetTransactionResponse(String reference, String merchantTxId,
    String backendTxId, Integer amount, String currency, Integer resultPayment,
    Integer resultAVS, String obvName)
{
 super();
 this.reference = reference;
 this.merchantTxId = merchantTxId;
 this.backendTxId = backendTxId;
 this.amount = amount;
 this.currency = currency;
 this.resultPayment = resultPayment;
 this.resultAVS = resultAVS;
 this.obvName = obvName;
}

/**
 * Creates response with parameters, without obvName.
 * 
 * @param reference
 * @param merchantTxId
 * @param backendTxId
 * @param amount
 * @param currency
 * @param resultPayment
 * @param resultAVS
 */
public GCToolsGetTransactionResponse(String reference, String merchantTxId,
    String backendTxId, Integer amount, String currency, Integer resultPayment,
    Integer resultAVS)
{
 // Leaves obvName null, so getObvName returns null for responses built this way.
 this(reference, merchantTxId, backendTxId, amount, currency, resultPayment, resultAVS, null);
}

/**
 * Creates response without merchantTxId. Each argument is stored as given, with no checks.
 * resultPayment and resultAVS are adjacent Integers, so swapping them still compiles.
 */
public GCToolsGetTransactionResponse(String reference, String backendTxId,
    Integer amount, String currency, Integer resultPayment, Integer resultAVS,
    String obvName)
{
 // This constructor's parameter types differ from the other seven-argument constructor's in
 // positions three, four, five and seven. A call passing bare null in all four positions is
 // ambiguous and won't compile.
 this(reference, null, backendTxId, amount, currency, resultPayment, resultAVS, obvName);
}

public String getReference()
{
  return this.reference;
}

/**
 * Null when the response was built with the constructor that has no merchantTxId.
 */
public String getMerchantTxId()
{
  return this.merchantTxId;
}

public String getBackendTxId()
{
  return this.backendTxId;
}

public Integer getAmount()
{
  return this.amount;
}

public String getCurrency()
{
  return this.currency;
}

public Integer getResultPayment()
{
  return this.resultPayment;
}
public Integer getResultAVS()
{
  return this.resultAVS;
}

public String getObvName()
{
  return this.obvName;
}

}
