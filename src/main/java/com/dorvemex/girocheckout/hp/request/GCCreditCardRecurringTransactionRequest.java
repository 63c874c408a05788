package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.request.CreditCardRecurringTransactionRequest;
import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of the CreditCardRecurringTransactionRequest.
 */
public class GCCreditCardRecurringTransactionRequest extends GCGiroCheckoutRequest implements CreditCardRecurringTransactionRequest {
  
  /** The key in the parameter map to the merchant transaction id. */
  protected static final String MERCHANT_TX_ID = "merchantTxId";
  /** The key in the parameter map to the amount. */
  protected static final String AMOUNT         = "amount";
  /** The key in the parameter map to the currency. */
  protected static final String CURRENCY       = "currency";
  /** The key in the parameter map to the purpose. */
  protected static final String PURPOSE        = "purpose";
  /** The key in the parameter map to the type. */
  protected static final String TYPE           = "type";
  /** The key in the parameter map to the pkn. */
  protected static final String PKN            = "pkn";
  /** The key in the parameter map to the recurring. */
  protected static final String RECURRING      = "recurring";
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
  /** The type of the transaction. "SALE" or "AUTH". <code>Optional</code>. */
  protected String type;
  /** The internal payment reference (PKN). */
  protected String pkn;
  /** Flag that indicates that the initial transaction may be used for recurring payments. <code>Optional</code>. */
  protected Integer recurring;
  /** The notify url. */
  protected String urlNotify;
  /** The kassenzeichen. */
  protected String kassenzeichen;
  
  /**
   * Constructor.
   * @param project The according project.
   * @param merchantTxId The merchant transaction id. Must be a unique string that identifies the transaction (i.e. order id).
   * @param amount The amount to be withdrawn in cents.
   * @param currency The 3-letter ISO 4217 currency code of the transaction.
   * @param purpose The purpose of the payment.
   * @param type The type of the transaction. "SALE" or "AUTH". <code>Optional</code>.
   * @param pkn The internal payment reference (PKN).
   * @param recurring Flag that indicates that the initial transaction may be used for recurring payments. <code>Optional</code>.
   * @param urlNotify The notify url which is used to inform the merchant about the payment processing result.
   * @param kassenzeichen the reference number
   */
  public GCCreditCardRecurringTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String type, String pkn, Integer recurring, String urlNotify, String kassenzeichen) {
    // Only merchantTxId, amount, currency and purpose are mandatory here; every other field may be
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
    
    if (purpose == null) {
      throw new NullPointerException("'purpose' is a mandatory field");
    }
    this.purpose = purpose;
    
    // type stays null when not given; any value other than exactly "SALE" or "AUTH" is rejected,
    // and the comparison is case sensitive.
    if (type != null) {
      if ((type.equals("SALE")) || (type.equals("AUTH"))) {
        this.type = type;
      } else {
        throw new IllegalArgumentException("'type' is unknown");
      }
    }
    // pkn, recurring, urlNotify and kassenzeichen are stored as given without any checks.
    this.pkn = pkn;
    
    this.recurring = recurring;

    this.urlNotify = urlNotify;
    
    this.kassenzeichen = kassenzeichen;
  }

  /**
   * Constructor without kassenzeichen; type, pkn, recurring and urlNotify are optional.
   */
  public GCCreditCardRecurringTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String type, String pkn, Integer recurring, String urlNotify) {
    this(project, merchantTxId, amount, currency, purpose, type, pkn, recurring, urlNotify, null);
  }

  /**
   * Constructor without type and kassenzeichen; here pkn and recurring are mandatory.
   * @param project The according project.
   * @param merchantTxId The merchant transaction id.
   * @param amount The amount in cents.
   * @param currency The currency, e.g. EUR.
   * @param purpose The reference text, gets shown in customer's bank statement.
   * @param pkn The PKN. The PKN identifies the stored card, so this request cannot be built without it.
   * @param recurring n = 1: reaccurring transaction, otherwise transaction with enabled recurring. Unlike the plain transaction request, recurring is mandatory here and is always sent.
   * @param urlNotify The notification uri to notify merchant system after payment. urlNotify is optional. When null it is left out of the parameters instead of being sent empty.
   */
  public GCCreditCardRecurringTransactionRequest(GCProject project, String merchantTxId, Integer amount, String currency, String purpose, String pkn, Integer recurring, String urlNotify) {
    this(project, merchantTxId, amount, currency, purpose, null, pkn, recurring, urlNotify, null);
    // The mandatory fields are checked in declaration order. The first null one is the one
    // reported; the base constructor checks merchantTxId, amount, currency and purpose first.
    if (pkn == null) {
      throw new NullPointerException("'pkn' is a mandatory field");
    }

    if (recurring == null) {
      throw new NullPointerException("'recurring' is a mandatory field");
    }
  }
  
  @Override
  protected String getRequestUrl() {
    return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardRecurringTransactionUrl();
  }
  
  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    // The four mandatory fields are always sent first; each optional field that follows is sent
    // only when it is not null.
    parameters.add(new RequestEntry(MERCHANT_TX_ID, this.merchantTxId));
    parameters.add(new RequestEntry(AMOUNT, Integer.toString(this.amount)));
    parameters.add(new RequestEntry(CURRENCY, this.currency));
    parameters.add(new RequestEntry(PURPOSE, this.purpose));
    if (this.type != null) {
      parameters.add(new RequestEntry(TYPE, this.type));
    }
    if (this.pkn != null) {
      parameters.add(new RequestEntry(PKN, this.pkn));
    }
    if (this.recurring != null) {
      // recurring is sent as its decimal string, for example 1 becomes "1".
      parameters.add(new RequestEntry(RECURRING, Integer.toString(this.recurring)));
    }
    if (this.urlNotify != null) {
      parameters.add(new RequestEntry(URL_NOTIFY, this.urlNotify));
    }
    if (this.kassenzeichen != null) {
      parameters.add(new RequestEntry(KASSENZEICHEN, this.kassenzeichen));
    }
  }
  
  @Override
  public CreditCardRecurringTransactionResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonObject = executeRequest();
    
    String reference = null;
    String backendTxId = null;
    Integer resultPayment = null;
    
    try {
      // Only reference, backendTxId and resultPayment are read; resultPayment may be absent and
      // then stays null.
      reference = JsonTools.getString(jsonObject, "reference");
      backendTxId = JsonTools.getString(jsonObject, "backendTxId");
      resultPayment = getOptionalInteger(jsonObject, "resultPayment");
    } catch (Throwable t) {
      // Any parse failure becomes a GiroCheckoutException that keeps the original cause.
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }
    
    return new GCCreditCardRecurringTransactionResponse(reference, backendTxId, resultPayment);
  }
  
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("CreditCardRecurringTransaction");
    
    return builder.toString();
  }
}
