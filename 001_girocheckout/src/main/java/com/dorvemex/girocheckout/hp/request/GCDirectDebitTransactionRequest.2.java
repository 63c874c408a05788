package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCDirectDebitTransactionResponse;
import com.dorvemex.girocheckout.request.DirectDebitTransactionRequest;
import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Builds a direct debit request; the IBAN alone, or the bank code and account together, identify
 * the debited account.
 */
public class GCDirectDebitTransactionRequest extends GCGiroCheckoutRequest
    implements DirectDebitTransactionRequest {

  protected static final String MERCHANT_TX_ID = "merchantTxId";
  protected static final String AMOUNT = "amount";
  protected static final String CURRENCY = "currency";
  protected static final String PURPOSE = "purpose";
  protected static final String BANKCODE = "bankcode";
  protected static final String BANKACCOUNT = "bankaccount";
  protected static final String IBAN = "iban";
  protected static final String MANDATE_REFERENCE = "mandateReference";
  protected static final String MANDATE_SIGNED_ON = "mandateSignedOn";
  protected static final String MANDATE_RECEIVER_NAME = "mandateReceiverName";
  protected static final String MANDATE_SEQUENCE = "mandateSequence";
  protected static final String URL_NOTIFY = "urlNotify";


  protected String merchantTxId;
  protected Integer amount;
  protected String currency;
  protected String purpose;
  protected String bankcode;
  protected String bankaccount;
  protected String iban;
  protected String mandateReference;
  protected String mandateSignedOn;
  protected String mandateReceiverName;
  protected Integer mandateSequence;
  protected String urlNotify;

  public GCDirectDebitTransactionRequest(GCProject project, String merchantTxId, Integer amount,
      String currency, String purpose, String bankcode, String bankaccount, String iban,
      String mandateReference, String mandateSignedOn, String mandateReceiverName,
      Integer mandateSequence, String urlNotify) {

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

    // With an IBAN present, bank code and account may be null; without one, both are required and
    // each null is reported separately.
    if((iban == null) && (bankcode == null)) {
      throw new NullPointerException("'bankcode' is a mandatory field");
    }
    this.bankcode = bankcode;

    if((iban == null) && (bankaccount == null)) {
      throw new NullPointerException("'bankaccount' is a mandatory field");
    }
    this.bankaccount = bankaccount;

    // IBAN, mandate fields and notify URL are optional and stored as given, nulls included.
    this.iban = iban;
    this.mandateReference = mandateReference;
    this.mandateSignedOn = mandateSignedOn;
    this.mandateReceiverName = mandateReceiverName;
    this.mandateSequence = mandateSequence;
    this.urlNotify = urlNotify;
  }

  @Override
  protected String getRequestUrl() {
    return getProject().getMerchant().getGiroCheckoutUrlProvider().getDirectDebitTransactionUrl();
  }

  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    parameters.add(new RequestEntry(MERCHANT_TX_ID, merchantTxId));
    // The amount is an Integer sent as decimal text, for example 1250 becomes "1250"; no currency
    // scaling happens here.
    parameters.add(new RequestEntry(AMOUNT, Integer.toString(amount)));
    parameters.add(new RequestEntry(CURRENCY, currency));
    parameters.add(new RequestEntry(PURPOSE, purpose));

    if (bankcode != null) {
      parameters.add(new RequestEntry(BANKCODE, bankcode));
    }

    if (bankaccount != null) {
      parameters.add(new RequestEntry(BANKACCOUNT, bankaccount));
    }

    if (iban != null) {
      parameters.add(new RequestEntry(IBAN, iban));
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

    if (urlNotify != null) {
      parameters.add(new RequestEntry(URL_NOTIFY, urlNotify));
    }
  }

  @Override
  public DirectDebitTransactionResponse execute()
          throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonResponse = executeRequest();

    String reference = null;
    String backendTxId = null;
    String mandateReference = null;
    Integer resultPayment = null;

    try {
      reference = JsonTools.getString(jsonResponse, "reference");
      backendTxId = JsonTools.getString(jsonResponse, "backendTxId");
      mandateReference = JsonTools.getString(jsonResponse, "mandateReference");
      // A missing or non-numeric resultPayment makes valueOf throw, which the catch below turns
      // into the parse error.
      resultPayment = Integer.valueOf(JsonTools.getString(jsonResponse, "resultPayment"));
    } catch (Throwable th) {
      throw new GiroCheckoutException("Error parsing HTTP response", th);
    }

    return new GCDirectDebitTransactionResponse(reference, backendTxId, mandateReference, resultPayment);
  }

  @Override
  public String toString() {
    StringBuilder s = new StringBuilder();
    s.append("DirectDebitTransaction");

    return s.toString();
  }
}
