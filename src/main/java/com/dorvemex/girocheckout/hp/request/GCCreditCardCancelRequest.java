package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardCancelResponse;
import com.dorvemex.girocheckout.request.CreditCardCancelRequest;
import com.dorvemex.girocheckout.response.CreditCardCancelResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of the CreditCardCancelRequest.
 * Cancels a credit card transaction identified by the reference; both merchantTxId and reference
 * are mandatory.
 */
public class GCCreditCardCancelRequest extends GCGiroCheckoutRequest implements CreditCardCancelRequest {
  
  /** The key in the parameter map to the merchant transaction id. */
  protected static final String MERCHANT_TX_ID = "merchantTxId";
  /** The key in the parameter map to the reference. */
  protected static final String REFERENCE      = "reference";

  /** The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id). */
  protected String merchantTxId;
  /** The internal payment reference. */
  protected String reference;

  /**
   * Constructor.
   * A null merchantTxId or reference fails here with a NullPointerException naming the field.
   * @param project The according project.
   * @param merchantTxId The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id).
   * @param reference The internal payment reference (the reference of a previous SALE or AUTH).
   */
  public GCCreditCardCancelRequest(GCProject project, String merchantTxId, String reference) {
    // merchantTxId is checked before reference, so if both are null the message names
    // merchantTxId.
    super(project);
    
    if (merchantTxId == null) {
      throw new NullPointerException("'merchantTxId' is a mandatory field");
    }
    this.merchantTxId = merchantTxId;
    
    if (reference == null) {
      throw new NullPointerException("'reference' is a mandatory field");
    }
    this.reference = reference;
  }

  @Override
  protected String getRequestUrl() {
    // Cancel has its own endpoint from the merchant's URL provider.
    return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardCancelUrl();
  }
  
  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    // Both parameters are mandatory and always sent, merchantTxId first, then reference.
    parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
    parameters.add(new RequestEntry(REFERENCE, this.reference));
  }
  
  @Override
  public CreditCardCancelResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonObject = executeRequest();
    
    String reference = null;
    String referenceParent = null;
    String merchantTxId = null;
    String backendTxId = null;
    Integer amount = null;
    String currency = null;
    Integer resultPayment = null;
    
    // String fields are read through JsonTools, while amount and resultPayment go through
    // getOptionalInteger, so the numbers may be absent without failing the parse.
    try {
      reference = JsonTools.getString(jsonObject, "reference");
      referenceParent = JsonTools.getString(jsonObject, "referenceParent");
      merchantTxId = JsonTools.getString(jsonObject, "merchantTxId");
      backendTxId = JsonTools.getString(jsonObject, "backendTxId");
      amount = getOptionalInteger(jsonObject, "amount");
      currency = JsonTools.getString(jsonObject, "currency");
      resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    } catch (Throwable t) {
      // Any parsing error, not only a missing field, is turned into a GiroCheckoutException with
      // the original cause kept.
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }
    
    // referenceParent is returned alongside reference; it is present in the cancel response but
    // not in the capture or refund responses.
    return new GCCreditCardCancelResponse(reference, referenceParent, merchantTxId, backendTxId, amount, currency, resultPayment);
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("CreditCardCancel");
    
    return builder.toString();
  }
}
