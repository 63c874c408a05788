package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardRefundResponse;
import com.dorvemex.girocheckout.request.CreditCardRefundRequest;
import com.dorvemex.girocheckout.response.CreditCardRefundResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of the CreditCardRefundRequest.
 * Refunds an amount on a credit card transaction named by reference; purpose and kassenzeichen
 * are the optional fields.
 */
public class GCCreditCardRefundRequest extends GCGiroCheckoutRequest implements CreditCardRefundRequest {
  
  /** The key in the parameter map to the merchant transaction id. */
  protected static final String MERCHANT_TX_ID = "merchantTxId";
  /** The key in the parameter map to the amount. */
  protected static final String AMOUNT         = "amount";
  /** The key in the parameter map to the currency. */
  protected static final String CURRENCY       = "currency";
  /** The key in the parameter map to the purpose. */
  protected static final String PURPOSE        = "purpose";
  /** The key in the parameter map to the reference. */
  protected static final String REFERENCE      = "reference";
  /** The key in the parameter map to the kassenzeichen. */
  protected static final String KASSENZEICHEN  = "kassenzeichen";

  /** The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id). */
  protected String merchantTxId;
  /** The amount to be refunded in cents. */
  protected Integer amount;
  /** The 3-letter ISO 4217 currency code of the transaction. */
  protected String currency;
  /** The purpose of the payment. */
  protected String purpose;
  /** The internal payment reference. */
  protected String reference;
  /** The kassenzeichen */
  protected String kassenzeichen;
  
  /**
   * Constructor.
   * @param project The according project.
   * @param merchantTxId The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id).
   * @param amount The amount to be refunded in cents.
   * @param currency The 3-letter ISO 4217 currency code of the transaction.
   * @param purpose The purpose of the payment. Optional.
   * @param reference The internal payment reference (the reference of a previous SALE or CAPTURE).
   * @param kassenzeichen the reference number
   */
  public GCCreditCardRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference, String kassenzeichen) {
    // merchantTxId, amount, currency and reference are mandatory; purpose and kassenzeichen may be
    // null.
    super(project);
    
    if (merchantTxId == null) {
      throw new NullPointerException("'merchantTxId' is a mandatory field");
    }
    this.merchantTxId = merchantTxId;
    
    if (amount == null) {
      throw new NullPointerException("'amount' is a mandatory field");
    }
    this.amount = amount;
    
    if (currency == null) {
      throw new NullPointerException("'currency' is a mandatory field");
    }
    this.currency = currency;
    
    // purpose is optional for a refund and is stored without a null check.
    this.purpose = purpose;

    if (reference == null) {
      throw new NullPointerException("'reference' is a mandatory field");
    }
    this.reference = reference;
    
    this.kassenzeichen = kassenzeichen;
  }

  /**
   * Constructor without kassenzeichen.
   * merchantTxId, amount, currency and reference must not be null; purpose may be null and is
   * then not sent.
   */
  public GCCreditCardRefundRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String reference) {
    this(project, merchantTxId, amount, currency, purpose, reference, null);
  }

  @Override
  protected String getRequestUrl() {
    return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardRefundUrl();
  }
  
  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
    // amount is the refund in cents, for example 500 for 5.00.
    parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
    parameters.add(new RequestEntry(CURRENCY, this.currency));
	// A null purpose is omitted from the request.
	if (purpose != null)
		parameters.add(new RequestEntry(PURPOSE, this.purpose));
    parameters.add(new RequestEntry(REFERENCE, this.reference));
    if (this.kassenzeichen != null) {
      parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
    }
  }
  
  @Override
  public CreditCardRefundResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonObject = executeRequest();
    
    String reference = null;
    String merchantTxId = null;
    String backendTxId = null;
    Integer amount = null;
    String currency = null;
    Integer resultPayment = null;
    
    try {
      reference = JsonTools.getString(jsonObject, "reference");
      merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
      backendTxId = JsonTools.getString(jsonObject, "backendTxId");
      // amount and resultPayment are optional in the response and stay null when absent.
      amount = getOptionalInteger(jsonObject, "amount");
      currency = JsonTools.getString(jsonObject, "currency");
      resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    } catch (Throwable t) {
      // Any parse failure is rethrown as a GiroCheckoutException with its cause.
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }
    
    return new GCCreditCardRefundResponse(reference, merchantTxId, backendTxId, amount, currency, resultPayment);
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("CreditCardRefund");
    
    return builder.toString();
  }
}
