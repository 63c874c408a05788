/*
 * There is one test per payment method, and each drives one project in a fixed order: starts, then
 * follow-ups, then null checks. Starts yield references, and later calls feed those references
 * into captures, refunds, cancels, sender info and PKN look-ups; each answer is compared with the
 * values that were sent. The closing assertThrows lambdas never call execute(): they expect the
 * request creator itself to throw NullPointerException for a missing required argument, so no
 * request is sent. Overloads that differ only by a trailing "K-" argument, or by argument order,
 * are each exercised.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.response.CreditCardCancelResponse;
import com.dorvemex.girocheckout.response.CreditCardCaptureResponse;
import com.dorvemex.girocheckout.response.CreditCardRecurringTransactionResponse;
import com.dorvemex.girocheckout.response.CreditCardRefundResponse;
import com.dorvemex.girocheckout.response.CreditCardSenderInfoResponse;
import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;
import com.dorvemex.girocheckout.response.DirectDebitCancelResponse;
import com.dorvemex.girocheckout.response.DirectDebitCaptureResponse;
import com.dorvemex.girocheckout.response.DirectDebitGetPKNResponse;
import com.dorvemex.girocheckout.response.DirectDebitRefundResponse;
import com.dorvemex.girocheckout.response.DirectDebitSenderInfoResponse;
import com.dorvemex.girocheckout.response.DirectDebitTransactionResponse;
import com.dorvemex.girocheckout.response.DirectDebitTransactionWithPaymentPageResponse;
import com.dorvemex.girocheckout.response.MaestroCaptureResponse;
import com.dorvemex.girocheckout.response.MaestroRefundResponse;
import com.dorvemex.girocheckout.response.MaestroTransactionResponse;
import org.junit.Test;

/**
 * Credit card, direct debit and Maestro against the stand-in: every creator's request runs; a capture, refund
 * or cancel succeeds only for a reference the stand-in kept (else rc 5034), and echoes amount and merchantTxId.
 */
public class CreditCardDirectDebitMaestroTest extends StandInTestBase {

    private static final String REDIRECT = "https://shop.example/back";
    private static final String NOTIFY = "https://shop.example/notify";
    /**
     * One IBAN serves the direct debit start and the later sender-info and PKN checks, which
     * compare against it.
     */
    private static final String IBAN = "DE02120300000000202051";

    @Test
    public void creditCard() throws Exception {
        // All calls in this test share one project, so the follow-ups reuse references that its
        // starts produced.
        Project p = project();
        // Full-form start with address fields and a trailing "K-1"; its redirect must end with the
        // new reference.
        CreditCardTransactionResponse tx = p.createCreditCardTransactionRequest("cc-1", 1000, "EUR", "Order cc-1", "AUTH", "de", 0, null, null, REDIRECT, NOTIFY, "Street 1", "12345", "Town", "DE", null, "K-1").execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        // Sent with "create" so that the later PKN look-up for this start's reference has a PKN to
        // return.
        CreditCardTransactionResponse withPkn = p.createCreditCardTransactionRequest("cc-2", 1500, "EUR", "Order cc-2", "SALE", "de", 1, "create", 0, null, REDIRECT, NOTIFY, null, null, null, null, null, null).execute();
        // MoTo start, used later for a partial capture and then a cancel.
        CreditCardTransactionResponse moto = p.createCreditCardMoToTransactionRequest("cc-3", 1700, "EUR", "Order cc-3", "AUTH", null, null, null, null, null, REDIRECT, NOTIFY, null, null, null, null, null, "K-3").execute();
        assertTrue(moto.getRedirect().endsWith(moto.getReference()));

        // The PKN from the second start drives both recurring payments below.
        String pkn = p.createCreditCardGetPKNRequest(withPkn.getReference()).execute().getPkn();
        // A recurring payment opens its own transaction, so its reference must differ from the one
        // the PKN came from.
        CreditCardRecurringTransactionResponse recurring = p.createCreditCardRecurringTransactionRequest("cc-4", 990, "EUR", "Abo", "SALE", pkn, 1, NOTIFY, "K-4").execute();
        assertNotEquals(withPkn.getReference(), recurring.getReference());
        // The overload without the trailing value must also answer resultPayment 4000.
        assertEquals(Integer.valueOf(4000), p.createCreditCardRecurringTransactionRequest("cc-5", 990, "EUR", "Abo", null, pkn, 1, NOTIFY).execute().getResultPayment());

        // Captures the full 1000 of cc-1; the answer echoes amount and merchantTxId.
        CreditCardCaptureResponse capture = p.createCreditCardCaptureRequest("cc-1", 1000, "EUR", null, tx.getReference(), "K-1").execute();
        assertEquals(Integer.valueOf(1000), capture.getAmount());
        assertEquals("cc-1", capture.getMerchantTxId());
        // Partial capture through the five-argument form: 600 of the 1700 MoTo start.
        assertEquals(Integer.valueOf(600), p.createCreditCardCaptureRequest("cc-3", 600, "EUR", "part", moto.getReference()).execute().getAmount());
        // Refunds 400 against the capture's reference, so a capture reference is also accepted as
        // a parent.
        CreditCardRefundResponse refund = p.createCreditCardRefundRequest("cc-1", 400, "EUR", "Return", capture.getReference(), null).execute();
        assertEquals(Integer.valueOf(400), refund.getAmount());
        // This refund goes straight against a start with no capture; the answer echoes cc-2.
        assertEquals("cc-2", p.createCreditCardRefundRequest("cc-2", 500, "EUR", null, withPkn.getReference()).execute().getMerchantTxId());
        // Cancels the MoTo start after the 600 capture; the answer still reports the start's full
        // 1700 and names the start as its parent.
        CreditCardCancelResponse cancel = p.createCreditCardCancelRequest("cc-3", moto.getReference()).execute();
        assertEquals(moto.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(1700), cancel.getAmount());
        CreditCardSenderInfoResponse sender = p.createCreditCardSenderInfoRequest(tx.getReference()).execute();
        // The masked PAN is 4 or 5 plus five digits, six asterisks and four digits, 16 characters
        // in all; the brand follows the first digit, 4 giving VISA and anything else MASTER.
        assertTrue(sender.getPan().matches("[45]\\d{5}\\*{6}\\d{4}"));
        assertEquals(sender.getPan().startsWith("4") ? "VISA" : "MASTER", sender.getBrand());

        // Creating the request, without executing it, must throw; here the redirect is null.
        assertThrows(NullPointerException.class, () -> p.createCreditCardTransactionRequest("cc-6", 1000, "EUR", "Order", null, null, null, null, null, null, NOTIFY, null, null, null, null, null, null));
        // MoTo creator with a null redirect.
        assertThrows(NullPointerException.class, () -> p.createCreditCardMoToTransactionRequest("cc-6", 1000, "EUR", "Order", null, null, null, null, null, null, null, NOTIFY, null, null, null, null, null, null));
        // Recurring creator with a null amount.
        assertThrows(NullPointerException.class, () -> p.createCreditCardRecurringTransactionRequest("cc-6", null, "EUR", "Abo", null, pkn, 1, NOTIFY, null));
        // Capture creator with no reference.
        assertThrows(NullPointerException.class, () -> p.createCreditCardCaptureRequest("cc-6", 1000, "EUR", null, null));
        // Refund creator with no currency.
        assertThrows(NullPointerException.class, () -> p.createCreditCardRefundRequest("cc-6", 1000, null, null, "ref", null));
        // Cancel creator with no merchantTxId.
        assertThrows(NullPointerException.class, () -> p.createCreditCardCancelRequest(null, "ref"));
        // Sender info creator with no reference.
        assertThrows(NullPointerException.class, () -> p.createCreditCardSenderInfoRequest(null));
    }

    @Test
    public void directDebit() throws Exception {
        Project p = project();
        // Start by IBAN with a holder, mandate "M-1", a date and "create"; the mandate reference
        // must be echoed.
        DirectDebitTransactionResponse tx = p.createDirectDebitTransactionRequest("dd-1", 2000, "EUR", "Order dd-1", "SALE", null, null, IBAN, "Erika Payer", "M-1", "2026-01-02", "Shop", 1, "create", NOTIFY, "K-1").execute();
        assertEquals("M-1", tx.getMandateReference());
        // Start by bank code 12030000 and account 202051 with no IBAN; the sender info below
        // expects IBAN, whose digits after "DE02" are that bank code and the account padded to ten
        // digits.
        DirectDebitTransactionResponse byAccount = p.createDirectDebitTransactionRequest("dd-2", 2100, "EUR", "Order dd-2", null, "12030000", "202051", null, "Max Payer", null, null, null, null, null, NOTIFY).execute();
        // Payment page start; its redirect must end with its reference, which both captures below
        // use.
        DirectDebitTransactionWithPaymentPageResponse page = p.createDirectDebitTransactionWithPaymentPageRequest("dd-3", 2200, "EUR", "Order dd-3", "AUTH", "de", 0, "M-3", null, null, null, null, REDIRECT, NOTIFY, "K-3").execute();
        assertTrue(page.getRedirect().endsWith(page.getReference()));
        // Overload without the trailing value; only the echoed mandate reference is checked.
        assertEquals("M-4", p.createDirectDebitTransactionWithPaymentPageRequest("dd-4", 2300, "EUR", "Order dd-4", null, null, null, "M-4", null, null, null, null, REDIRECT, NOTIFY).execute().getMandateReference());

        // Full capture of 2200 on the page start; a second capture of 1000 on the same reference
        // is accepted as well.
        DirectDebitCaptureResponse capture = p.createDirectDebitCaptureRequest("dd-3", 2200, "EUR", null, page.getReference(), "K-3").execute();
        assertEquals(Integer.valueOf(2200), capture.getAmount());
        assertEquals(Integer.valueOf(1000), p.createDirectDebitCaptureRequest("dd-3", 1000, "EUR", "part", page.getReference()).execute().getAmount());
        // Refund of 800 made directly on the IBAN start.
        DirectDebitRefundResponse refund = p.createDirectDebitRefundRequest("dd-1", 800, "EUR", "Return", tx.getReference(), null).execute();
        assertEquals(Integer.valueOf(800), refund.getAmount());
        // Refund on the capture's reference; the currency is echoed.
        assertEquals("EUR", p.createDirectDebitRefundRequest("dd-3", 200, "EUR", null, capture.getReference()).execute().getCurrency());
        // Cancel of the account start: the parent is its reference and the amount is its full
        // 2100.
        DirectDebitCancelResponse cancel = p.createDirectDebitCancelRequest("dd-2", byAccount.getReference()).execute();
        assertEquals(byAccount.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(2100), cancel.getAmount());
        // Sender info for the account start answers the holder and an IBAN equal to IBAN.
        DirectDebitSenderInfoResponse sender = p.createDirectDebitSenderInfoRequest(byAccount.getReference()).execute();
        assertEquals("Max Payer", sender.getAccountholder());
        assertEquals(IBAN, sender.getIban());
        // The PKN for the IBAN start works the other way: from the IBAN alone it answers bank code
        // 12030000, the eight digits after "DE02".
        DirectDebitGetPKNResponse pkn = p.createDirectDebitGetPKNRequest(tx.getReference()).execute();
        assertEquals("Erika Payer", pkn.getHolder());
        assertEquals(IBAN, pkn.getIban());
        assertEquals("12030000", pkn.getBankcode());

        // IBAN given but no account holder.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitTransactionRequest("dd-5", 2000, "EUR", "Order", null, null, null, IBAN, null, null, null, null, null, null, NOTIFY, null));
        // Account number given without a bank code.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitTransactionRequest("dd-5", 2000, "EUR", "Order", null, null, "202051", null, "Max", null, null, null, null, null, NOTIFY));
        // Page start with neither a mandate reference nor a redirect.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitTransactionWithPaymentPageRequest("dd-5", 2000, "EUR", "Order", null, null, null, null, null, null, null, null, null, NOTIFY, null));
        // Capture creator with no reference.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitCaptureRequest("dd-5", 2000, "EUR", null, null, null));
        // Refund creator with no amount.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitRefundRequest("dd-5", null, "EUR", null, "ref"));
        // Cancel creator with no reference.
        assertThrows(NullPointerException.class, () -> p.createDirectDebitCancelRequest("dd-5", null));
        assertThrows(NullPointerException.class, () -> p.createDirectDebitSenderInfoRequest(null));
        assertThrows(NullPointerException.class, () -> p.createDirectDebitGetPKNRequest(null));
    }

    @Test
    public void maestro() throws Exception {
        Project p = project();
        // Both start forms, with and without the trailing value, must answer a redirect that ends
        // in the reference.
        MaestroTransactionResponse tx = p.createMaestroTransactionRequest("ma-1", 3000, "EUR", "Order ma-1", "AUTH", "de", 0, REDIRECT, NOTIFY).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        MaestroTransactionResponse sale = p.createMaestroTransactionRequest("ma-2", 3100, "EUR", "Order ma-2", "SALE", null, null, REDIRECT, NOTIFY, "K-2").execute();
        assertTrue(sale.getRedirect().endsWith(sale.getReference()));

        // 003's form takes purpose before reference: a reference sent as purpose would be refused (rc 5034)
        MaestroCaptureResponse capture = p.createMaestroCaptureRequest("ma-1", 3000, "EUR", "Capture", tx.getReference()).execute();
        assertEquals(Integer.valueOf(3000), capture.getAmount());
        assertEquals("ma-1", capture.getMerchantTxId());
        // The six-argument form takes the reference fourth and the purpose fifth; a second capture
        // of 1000 on the same start is accepted.
        assertEquals(Integer.valueOf(1000), p.createMaestroCaptureRequest("ma-1", 1000, "EUR", tx.getReference(), null, "K-1").execute().getAmount());
        // The refund forms keep the same order: five arguments take purpose then reference, here
        // the capture's reference.
        MaestroRefundResponse refund = p.createMaestroRefundRequest("ma-1", 500, "EUR", "Return", capture.getReference()).execute();
        assertEquals(Integer.valueOf(500), refund.getAmount());
        // Six-argument refund with the reference fourth, made on the SALE start.
        assertEquals("ma-2", p.createMaestroRefundRequest("ma-2", 3100, "EUR", sale.getReference(), null, "K-2").execute().getMerchantTxId());

        // Start creator with no purpose.
        assertThrows(NullPointerException.class, () -> p.createMaestroTransactionRequest("ma-3", 3000, "EUR", null, null, null, null, REDIRECT, NOTIFY));
        // Start creator with a null notify URL and its other optional arguments also null.
        assertThrows(NullPointerException.class, () -> p.createMaestroTransactionRequest("ma-3", 3000, "EUR", "Order", null, null, null, REDIRECT, null, null));
        // Purpose-first capture with no reference.
        assertThrows(NullPointerException.class, () -> p.createMaestroCaptureRequest("ma-3", 3000, "EUR", "Capture", null));
        // Reference-first refund with no currency.
        assertThrows(NullPointerException.class, () -> p.createMaestroRefundRequest("ma-3", 3000, null, "ref", null, null));
    }
}
