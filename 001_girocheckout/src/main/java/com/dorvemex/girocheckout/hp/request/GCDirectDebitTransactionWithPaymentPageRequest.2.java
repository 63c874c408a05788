package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.request.DirectDebitTransactionWithPaymentPageRequest;
import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Builds a direct debit request whose account data is entered on the payment page, so no bank
 * code, account or IBAN is sent here.
 */
public class GCDirectDebitTransactionWithPaymentPageRequest extends GCGiroCheckoutRequest
    implements DirectDebitTransactionWithPaymentPageRequest {

  protected static final String MERCHANT_TX_ID = "merchantTxId";
  protected static final String AMOUNT = "amount";
  protected static final String CURRENCY = "currency";
  protected static final String PURPOSE = "purpose";
  protected static final String LOCALE = "locale";
  protected static final String MOBILE = "mobile";
  protected static final String BANKCODE = "bankcode";
  protected static final String BANKACCOUNT = "bankaccount";
  protected static final String IBAN = "iban";
  protected static final String MANDATE_REFERENCE = "mandateReference";
  protected static final String MANDATE_SIGNED_ON = "mandateSignedOn";
  protected static final String MANDATE_RECEIVER_NAME = "mandateReceiverName";
  protected static final String MANDATE_SEQUENCE = "mandateSequence";
  protected static final String URL_REDIRECT = "urlRedirect";
  protected static final String URL_NOTIFY = "urlNotify";


  protected String merchantTxId;
  protected Integer amount;
  protected String currency;
  protected String purpose;
  protected String locale;
  protected Integer mobile;
  protected String mandateReference;
  protected String mandateSignedOn;
  protected String mandateReceiverName;
  protected Integer mandateSequence;
  protected String urlRedirect;
  protected String urlNotify;

  /**
   * Redirect and notify URLs are mandatory here, unlike the plain direct debit request, because
   * the payer is sent to a page and back.
   */
  public GCDirectDebitTransactionWithPaymentPageRequest(GCProject project, String merchantTxId, Integer amount,
      String currency, String purpose, String locale, Integer mobile, String mandateReference,
      String mandateSignedOn, String mandateReceiverName, Integer mandateSequence, String urlRedirect, String urlNotify) {

    super(project);

    if(merchantTxId == null) {
      throw new NullPointerException("'merchantTxId' is a mandatory field");
    }
    this.merchantTxId = merchantTxId;

    if(amount == null) {
      throw new NullPointerException("'amount' is a mandatory field");
    }
    this.amount = amount;

    if(currency == null) {
      throw new NullPointerException("'currency' is a mandatory field");
    }
    this.currency = currency;

    if(purpose == null) {
      throw new NullPointerException("'purpose' is a mandatory field");
    }
    this.purpose = purpose;

    // Locale, mobile and mandate fields are optional and may stay null.
    this.locale = locale;
    this.mobile = mobile;
    this.mandateReference = mandateReference;
    this.mandateSignedOn = mandateSignedOn;
    this.mandateReceiverName = mandateReceiverName;
    this.mandateSequence = mandateSequence;

    // This check runs after the optional fields are assigned; a null urlRedirect still aborts
    // construction before the object is usable.
    if(urlRedirect == null) {
      throw new NullPointerException("'urlRedirect' is a mandatory field");
    }
    this.urlRedirect = urlRedirect;

    if(urlNotify == null) {
      throw new NullPointerException("'urlNotify' is a mandatory field");
    }
    this.urlNotify = urlNotify;
  }

  @Override
  protected String getRequestUrl() {
    return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitTransactionWithPaymentPageUrl();
  }

  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
    parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
    parameters.add(new RequestEntry(CURRENCY, currency));
    parameters.add(new RequestEntry(PURPOSE, purpose));

    if (locale != null) {
      parameters.add(new RequestEntry(LOCALE, locale));
    }

    if (mobile != null) {
      // The mobile flag is sent as its decimal text, for example 1 becomes "1".
      parameters.add(new RequestEntry(MOBILE, Integer.toString(mobile)));
    }

    if (mandateReference != null) {
      parameters.add(new RequestEntry(MANDATE_REFERENCE, mandateReference));
    }

    if (mandateSignedOn != null) {
      parameters.add(new RequestEntry(MANDATE_SIGNED_ON, mandateSignedOn));
    }

    if (mandateReceiverName != null) {
      parameters.add(new RequestEntry(MANDATE_RECEIVER_NAME, mandateReceiverName));
    }

    if (mandateSequence != null) {
      parameters.add(new RequestEntry(MANDATE_SEQUENCE, Integer.toString(mandateSequence)));
    }

    parameters.add(new RequestEntry(URL_REDIRECT, urlRedirect));
    parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
  }

  @Override
  public DirectDebitTransactionWithPaymentPageResponse execute()
          throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonResponse = executeRequest();

    String reference = null;
    String mandateReference = null;
    String redirect = null;
    try {
      reference = JsonTools.getString(jsonResponse, "reference");
      mandateReference = JsonTools.getString(jsonResponse, "mandateReference");
      redirect = JsonTools.getString(jsonResponse, "redirect");
    } catch (Throwable th) {
      throw new GiroCheckoutException("Error parsing HTTP response", th);
    }

    return new GCDirectDebitTransactionWithPaymentPageResponse(reference, mandateReference, redirect);
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append("DirectDebitTransactionWithPaymentPage");

    return s.toString();
  }
}
