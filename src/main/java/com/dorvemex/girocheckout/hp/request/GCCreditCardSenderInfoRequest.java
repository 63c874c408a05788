/*
 * Asks the backend for the card details stored under one payment reference and turns the JSON
 * reply into a sender-info response. The constructor rejects a null reference. addParameters sends
 * only that reference to the URL from the merchant's URL provider. execute runs the inherited
 * executeRequest and reads four string fields from the reply.
 */
package com.dorvemex.girocheckout.hp.request;

import com.dorvemex.girocheckout.hp.GCProject;
import com.eclipsesource.json.JsonObject;
import com.dorvemex.girocheckout.hp.json.JsonTools;
import com.dorvemex.girocheckout.hp.response.GCCreditCardSenderInfoResponse;
import com.dorvemex.girocheckout.request.CreditCardSenderInfoRequest;
import com.dorvemex.girocheckout.response.CreditCardSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;

import java.util.ArrayList;

/**
 * Implementation of the CreditCardSenderInfoRequest.
 */
public class GCCreditCardSenderInfoRequest extends GCGiroCheckoutRequest implements CreditCardSenderInfoRequest {

  /** The key in the parameter map to the reference. */
  protected static final String REFERENCE = "reference";

  /** The internal payment reference. */
  protected String reference;

  /**
   * Constructor.
   * @param project The according project.
   * @param reference The internal payment reference.
   */
  public GCCreditCardSenderInfoRequest(GCProject project, String reference) {
    super(project);

    // A null reference fails here, before any request is sent, with a NullPointerException naming
    // the field.
    if (reference == null) {
      throw new NullPointerException("'reference' is a mandatory field");
    }
    this.reference = reference;
  }

  @Override
  protected String getRequestUrl() {
    return this.getProject().getMerchant().getGiroCheckoutUrlProvider().getCreditCardSenderInfoUrl();
  }

  @Override
  protected void addParameters(ArrayList<RequestEntry> parameters) {
    // The reference is the only parameter this request adds.
    parameters.add(new RequestEntry(REFERENCE, this.reference));
  }

  @Override
  public CreditCardSenderInfoResponse execute() throws GiroCheckoutException, GiroCheckoutProtocolException {
    JsonObject jsonObject = executeRequest();

    String accountholder = null;
    String pan = null;
    String expdate = null;
    String brand = null;

    // Any Throwable raised while reading the fields is wrapped in a GiroCheckoutException, so
    // callers only see the exception types that execute declares.
    try {
      accountholder = JsonTools.getString(jsonObject, "accountholder");
      pan = JsonTools.getString(jsonObject, "pan");
      expdate = JsonTools.getString(jsonObject, "expdate");
      // The brand is read from the upper-case key BRAND, unlike the lower-case keys above.
      brand = JsonTools.getString(jsonObject, "BRAND");
    } catch (Throwable t) {
      // a missing field stays null; a value of the wrong JSON type fails
      throw new GiroCheckoutException("Error parsing HTTP response", t);
    }

    return new GCCreditCardSenderInfoResponse(accountholder, pan, expdate, brand);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    // The text holds only the request name and none of the field values.
    builder.append("CreditCardSenderInfo");

    return builder.toString();
  }
}
