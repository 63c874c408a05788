/*
 * Builds and sends a PayPal payment request for a GCProject, then turns the JSON reply into a
 * GCPaypalTransactionResponse. The constructors check and store the payment values. getRequestUrl
 * supplies the endpoint from the project's merchant URL provider, and addParameters turns the
 * stored values into ordered key/value entries. execute calls the inherited executeRequest and
 * reads the reference and redirect strings from the reply. The object keeps no state besides the
 * values set at construction.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCPaypalTransactionResponse;
import com.dorvemex.girocheckout.request.PaypalTransactionRequest;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.dorvemex.girocheckout.response.PaypalTransactionResponse;

import java.util.ArrayList;

/**
 * Starts a PayPal payment. All six fields are mandatory; execute sends them and returns the
 * transaction reference and the redirect value from the reply. type and kassenzeichen (second
 * constructor) are optional.
 */
public class GCPaypalTransactionRequest extends GCGiroCheckoutRequest
  implements PaypalTransactionRequest
{
  /**
   * Parameter names sent to the service; addParameters pairs each one with the field of the same
   * meaning.
   */
  protected static final String MERCHANT_TX_ID = "merchantTxId";
  protected static final String AMOUNT = "amount";
  protected static final String CURRENCY = "currency";
  protected static final String PURPOSE = "purpose";
  protected static final String TYPE = "type";
  protected static final String URL_REDIRECT = "urlRedirect";
  protected static final String URL_NOTIFY = "urlNotify";
  protected static final String KASSENZEICHEN = "kassenzeichen";

  protected String merchantTxId;
  /**
   * Non-null after construction; addParameters sends it as a plain decimal string, e.g. 1250
   * becomes "1250".
   */
  protected Integer amount;
  protected String currency;
  protected String purpose;
  /**
   * Null unless given to the second constructor; a null value is left out of the parameter list
   * rather than sent empty.
   */
  protected String type;
  protected String urlRedirect;
  protected String urlNotify;
  protected String kassenzeichen;

  public GCPaypalTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String urlRedirect, String urlNotify)
  {
    super(project);
    // The arguments are checked in parameter order, and the first null one aborts construction
    // with a NullPointerException naming that field, so a half-built request is never returned.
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
  }

  /**
   * type and kassenzeichen may be null; each is sent only when set.
   */
  public GCPaypalTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String type, String urlRedirect, String urlNotify, String kassenzeichen)
  {
    // Delegating first runs all the mandatory checks before the optional values are stored.
    this(project, merchantTxId, amount, currency, purpose, urlRedirect, urlNotify);
    this.type = type;
    this.kassenzeichen = kassenzeichen;
  }

  protected String getRequestUrl()
  {
    // Each call in the chain must return non-null; a null at any step raises a
    // NullPointerException here.
    return getProject().getMerchant().getGiroCheckoutUrlProvider().getPaypalTransactionUrl();
  }

  /**
   * One entry per field is added, always in this order, keyed by the constants above. type and
   * kassenzeichen are added only when set.
   */
  protected void addParameters(ArrayList<RequestEntry> requestParameters)
  {
    requestParameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
    // Calling intValue cannot fail, because the constructor rejected a null amount.
    requestParameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount.intValue())));
    requestParameters.add(new RequestEntry(CURRENCY, this.currency));
    requestParameters.add(new RequestEntry(PURPOSE, this.purpose));
    // When set, type goes between purpose and urlRedirect, and the order of the other entries
    // stays the same.
    if (this.type != null) {
      requestParameters.add(new RequestEntry(TYPE, this.type));
    }
    requestParameters.add(new RequestEntry(URL_REDIRECT, this.urlRedirect));
    requestParameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
    if (this.kassenzeichen != null) {
      requestParameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
    }
  }

  public PaypalTransactionResponse execute()
    throws GiroCheckoutException, GiroCheckoutProtocolException
  {
    // Exceptions from executeRequest pass through unchanged, since this call sits outside the try
    // below.
    JsonObject response = executeRequest();

    String reference = null;
    String redirect = null;
    try
    {
      // Anything thrown while reading either value, including an Error, is wrapped in a
      // GiroCheckoutException with the original as its cause. The literal keys read here match
      // GCPaypalTransactionResponse.REFERENCE and REDIRECT.
      reference = JsonTools.getString(response, "reference");
      redirect = JsonTools.getString(response, "redirect");
    } catch (Throwable t) {
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }

    return new GCPaypalTransactionResponse(reference, redirect);
  }

  public String toString()
  {
    // Returns the fixed label "PaypalTransaction" and no field values, so the merchant transaction
    // id and the URLs never appear in the string.
    StringBuilder sb = new StringBuilder();
    sb.append("PaypalTransaction");
    return sb.toString();
  }
}
