package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCBlueCodeTransactionResponse;
import com.dorvemex.girocheckout.request.BlueCodeTransactionRequest;
import com.dorvemex.girocheckout.response.BlueCodeTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of the BlueCodeTransactionRequest.
 */
public class GCBlueCodeTransactionRequest extends GCGiroCheckoutRequest implements BlueCodeTransactionRequest {
  
  /** The key in the parameter map to the merchant transaction id. */
  protected static final String MERCHANT_TX_ID = "merchantTxId";
  /** The key in the parameter map to the amount. */
  protected static final String AMOUNT         = "amount";
  /** The key in the parameter map to the currency. */
  protected static final String CURRENCY       = "currency";
  /** The key in the parameter map to the purpose. */
  protected static final String PURPOSE        = "purpose";
  /** The key in the parameter map to the redirect url. */
  protected static final String URL_REDIRECT   = "urlRedirect";
  /** The key in the parameter map to the notify url. */
  protected static final String URL_NOTIFY     = "urlNotify";
  /** The key in the parameter map to the kassenzeichen. */
  protected static final String KASSENZEICHEN  = "kassenzeichen";

  /** The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id). */
  protected String merchantTxId;
  /** The amount to be withdrawn in cents. */
  protected Integer amount;
  /** The 3-letter ISO 4217 currency code of the transaction. */
  protected String currency;
  /** The purpose of the payment. */
  protected String purpose;
  /** The redirect url */
  protected String urlRedirect;
  /** The notify url */
  protected String urlNotify;
  /** The kassenzeichen */
  protected String kassenzeichen;
  
  /**
   * Constructor.
   * @param project The according project.
   * @param merchantTxId The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id).
   * @param amount The amount to be withdrawn in cents.
   * @param currency The 3-letter ISO 4217 currency code of the transaction.
   * @param purpose The purpose of the payment.
   * @param urlRedirect The redirect url which is used as soon as hp directs the end user back to the merchant website.
   * @param urlNotify The notify url which is used to inform the merchant about the payment processing result.
   * @param kassenzeichen the reference number
   */
  public GCBlueCodeTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify, String kassenzeichen) {
    // Mandatory fields are checked one at a time in declaration order, so with several nulls the
    // exception names the first of merchantTxId, amount, currency, purpose, urlRedirect,
    // urlNotify.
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
    
    if (purpose == null) {
      throw new NullPointerException("'purpose' is a mandatory field");
    }
    this.purpose = purpose;
    
    if (urlRedirect == null) {
      throw new NullPointerException("'urlRedirect' is a mandatory field");
    }
    this.urlRedirect = urlRedirect;
    
    if (urlNotify == null) {
      throw new NullPointerException("'urlNotify' is a mandatory field");
    }
    this.urlNotify = urlNotify;
    
    // kassenzeichen is the only optional field here; it may stay null and is then left out of the
    // request parameters.
    this.kassenzeichen = kassenzeichen; 
  }
 
  @Override
  protected String getRequestUrl() {
    // This request is sent to the credit card transaction URL of the merchant's URL provider, not
    // to a URL of its own.
    return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardTransactionUrl();
  }
  
  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
    // amount is sent as a plain whole number of cents, for example 1250 for 12.50; the constructor
    // guarantees it is not null, so unboxing cannot fail here.
    parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
    parameters.add(new RequestEntry(CURRENCY, this.currency));
    parameters.add(new RequestEntry(PURPOSE, this.purpose));
    parameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
    parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
    // The kassenzeichen key is omitted entirely when null rather than sent with an empty value.
    if (this.kassenzeichen != null) {
      parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
    }
  }
  
  @Override
  public BlueCodeTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
    // executeRequest runs the HTTP call; its failures surface as the declared checked exceptions
    // before any parsing starts.
    JsonObject jsonObject = executeRequest();
    
    String reference = null;
    String redirect = null;
    
    // Any failure while reading reference or redirect, including a missing field, is wrapped into
    // a GiroCheckoutException with the original cause.
    try {
      reference = JsonTools.getString(jsonObject, "reference");
      redirect = JsonTools.getString(jsonObject, "redirect");
    } catch (Throwable t) {
      // no field may be missing
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }
    
    BlueCodeTransactionResponse response = new GCBlueCodeTransactionResponse(reference, redirect);
    
    return response;
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // Only the operation name is printed, so no transaction data such as ids, amounts or URLs
    // appears in logs.
    builder.append("BlueCodeTransaction");
    
    return builder.toString();
  }
}
