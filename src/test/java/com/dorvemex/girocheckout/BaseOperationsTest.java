/*
 * Runs each operation's request once and reads every started transaction back through
 * createToolsGetTransactionRequest, so each start is checked against what the server kept and not
 * only against its own answer. Most tests follow one path: build a request from project(), call
 * execute(), take the reference from the answer, then pass it to assertKept with the merchantTxId
 * and amount that were sent. Some tests chain answers: the credit card PKN feeds the recurring
 * payment, and the girocode reference from the EPC create answer feeds the EPC get.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.response.CreditCardGetPKNResponse;
import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.EpcCreateResponse;
import com.dorvemex.girocheckout.response.EpcGetResponse;
import com.dorvemex.girocheckout.response.EpsBankstatusResponse;
import com.dorvemex.girocheckout.response.GiropayBankstatusResponse;
import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;
import org.junit.Test;

/**
 * The operations of 001's Project, each through MerchantFactory -> createProject -> creator -> execute().
 */
public class BaseOperationsTest extends StandInTestBase {

    private static final String BASE_URL = "https://shop.example/";

    /** Reads the transaction back and checks that the stand-in kept what the start sent. */
    private static ToolsGetTransactionResponse assertKept(String reference, String merchantTxId, Integer amount) throws Exception {
        // Checked first so that a missing reference fails here with a plain assertion, rather than
        // in the look-up below.
        assertNotNull(reference);
        // The look-up is sent and its kept reference, merchantTxId and amount are compared with
        // the given values; amount may be null, as it is for the ID check.
        ToolsGetTransactionResponse kept = project().createToolsGetTransactionRequest(reference).execute();
        assertEquals(reference, kept.getReference());
        assertEquals(merchantTxId, kept.getMerchantTxId());
        assertEquals(amount, kept.getAmount());
        // Returned so that callers can check more kept fields, as
        // toolsGetTransactionNamesTheOperation does with currency and ObvName.
        return kept;
    }

    @Test
    public void issuerListsNameTheBanksOfTheirMethod() throws Exception {
        // Each issuer list maps a BIC to a bank name; the test looks up one known entry per
        // method.
        assertEquals("Standin Bank Wien", project().createEpsIssuerListRequest().execute().getIssuer().get("XSTCATW1XXX"));
        assertEquals("Standin Bank Nord", project().createGiropayIssuerListRequest().execute().getIssuer().get("XSTADEB1XXX"));
        assertEquals("Standin Bank Amsterdam", project().createIdealIssuerListRequest().execute().getIssuer().get("XSTDNL2AXXX"));
    }

    @Test
    public void bankStatusesAnswerForTheSentBic() throws Exception {
        // The EPS status is asked for by BIC and must answer the bank name and an eps value of 1.
        EpsBankstatusResponse eps = project().createEpsBankstatusRequest("XSTCATW1XXX").execute();
        assertEquals("Standin Bank Wien", eps.getBankname());
        assertEquals(Integer.valueOf(1), eps.getEps());
        GiropayBankstatusResponse giropay = project().createGiropayBankstatusRequest("XSTBDEF1XXX").execute();
        assertEquals(Integer.valueOf(99910002), giropay.getBankcode());
        assertEquals(Integer.valueOf(1), giropay.getGiropay());
        assertEquals(Integer.valueOf(0), giropay.getGiropayid());
    }

    @Test
    public void epsTransaction() throws Exception {
        String reference = project().createEpsTransactionRequest("eps-1", 100, "EUR", "eps", "XSTCATW1XXX",
                BASE_URL + "return", BASE_URL + "notify").execute().getReference();
        assertKept(reference, "eps-1", 100);
    }

    @Test
    public void giropayIDCheck() throws Exception {
        // The ID check carries no amount, so assertKept expects the kept amount to be null.
        String reference = project().createGiropayIDCheckRequest("idcheck-1", "XSTADEB1XXX", null, "Label", null, null,
                null, null, "Text", null, null, null, null, BASE_URL + "return", BASE_URL + "notify").execute().getReference();
        assertKept(reference, "idcheck-1", null);
    }

    @Test
    public void giropayTransactions() throws Exception {
        String reference = project().createGiropayTransactionRequest("giropay-1", 200, "EUR", "giropay", "XSTADEB1XXX",
                null, null, null, null, null, null, null, null, null, null, null, BASE_URL + "return", BASE_URL + "notify")
                .execute().getReference();
        assertKept(reference, "giropay-1", 200);
        // The giropay ID variant takes the same arguments and is kept under its own reference,
        // with giropay-2 and 201.
        reference = project().createGiropayTransactionWithGiropayIDRequest("giropay-2", 201, "EUR", "giropay id",
                "XSTADEB1XXX", null, null, null, null, null, null, null, null, null, null, null, BASE_URL + "return",
                BASE_URL + "notify").execute().getReference();
        assertKept(reference, "giropay-2", 201);
    }

    @Test
    public void idealPayment() throws Exception {
        String reference = project().createIdealPaymentRequest("ideal-1", 300, "EUR", "ideal", "XSTDNL2AXXX",
                BASE_URL + "return", BASE_URL + "notify").execute().getReference();
        assertKept(reference, "ideal-1", 300);
    }

    @Test
    public void creditCardTransactionPknAndRecurringTransaction() throws Exception {
        // The "create" argument comes before the PKN look-up below, which expects a PKN for this
        // reference.
        String reference = project().createCreditCardTransactionRequest("cc-1", 400, "EUR", "card", "de", 0, "create", 1,
                BASE_URL + "return", BASE_URL + "notify").execute().getReference();
        assertKept(reference, "cc-1", 400);
        CreditCardGetPKNResponse pkn = project().createCreditCardGetPKNRequest(reference).execute();
        assertNotNull(pkn.getPkn());
        // The recurring payment is sent with the PKN in place of card entry; it must answer
        // resultPayment 4000 and is kept under its own reference with cc-2 and 401.
        CreditCardRecurringTransactionResponse recurring = project().createCreditCardRecurringTransactionRequest("cc-2", 401,
                "EUR", "card again", pkn.getPkn(), 1, BASE_URL + "notify").execute();
        assertEquals(Integer.valueOf(4000), recurring.getResultPayment());
        assertKept(recurring.getReference(), "cc-2", 401);
    }

    @Test
    public void directDebitTransactions() throws Exception {
        // Sent with an IBAN, a mandate reference and a date; the answer must echo the mandate
        // reference.
        DirectDebitTransactionResponse debit = project().createDirectDebitTransactionRequest("dd-1", 500, "EUR", "debit",
                null, null, "DE02120300000000202051", "mandate-1", "2026-12-01", "Shop", 1, BASE_URL + "notify").execute();
        assertEquals("mandate-1", debit.getMandateReference());
        assertKept(debit.getReference(), "dd-1", 500);
        // The payment page variant takes a language and a mandate instead of an IBAN, and it
        // answers a reference to read back.
        String reference = project().createDirectDebitTransactionWithPaymentPageRequest("dd-2", 501, "EUR", "debit page", "de",
                0, "mandate-2", "2026-12-01", "Shop", 1, BASE_URL + "return", BASE_URL + "notify").execute().getReference();
        assertKept(reference, "dd-2", 501);
    }

    @Test
    public void paypalTransaction() throws Exception {
        String redirect = project().createPaypalTransactionRequest("paypal-1", 600, "EUR", "paypal", BASE_URL + "return",
                BASE_URL + "notify").execute().getRedirect();
        // Only the redirect is read here; the reference is the text after its last '/', so the
        // redirect must end with "/" plus the reference.
        assertKept(redirect.substring(redirect.lastIndexOf('/') + 1), "paypal-1", 600);
    }

    @Test
    public void toolsGetTransactionNamesTheOperation() throws Exception {
        // The same PayPal start again, read back by its reference to check the currency and the
        // operation name that was stored.
        String reference = project().createPaypalTransactionRequest("paypal-2", 601, "EUR", "paypal", BASE_URL + "return",
                BASE_URL + "notify").execute().getReference();
        ToolsGetTransactionResponse kept = assertKept(reference, "paypal-2", 601);
        assertEquals("EUR", kept.getCurrency());
        // ObvName names the operation that started the transaction.
        assertEquals("PaypalTransaction", kept.getObvName());
    }

    @Test
    public void epcCreateAndGet() throws Exception {
        // Creates an EPC for 700 EUR with the purpose "Invoice 7" and the receiver's IBAN and BIC,
        // and asks for a png image.
        EpcCreateResponse created = project().createEpcCreateRequest(700, "EUR", "Invoice 7", null, null, null, "Shop",
                "DE02120300000000202051", "XSTADEB1XXX", "png", null).execute();
        assertNotNull(created.getImage());
        // The girocode reference from the create answer fetches the EPC again; amount, purpose and
        // IBAN must come back unchanged, with the IBAN checked only by its prefix.
        EpcGetResponse got = project().createEpcGetRequest(created.getGirocodeReference(), "png", null).execute();
        assertEquals(created.getGirocodeReference(), got.getGirocodeReference());
        assertEquals(Integer.valueOf(700), got.getAmount());
        assertEquals("Invoice 7", got.getPurposetext());
        assertTrue(got.getReceiverIban().startsWith("DE02"));
    }
}
