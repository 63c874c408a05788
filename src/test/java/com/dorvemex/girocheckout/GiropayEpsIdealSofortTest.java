/*
 * The tests check each bank method's starts, follow-ups and creator null checks, and compare
 * sender-info answers with the BIC and IBAN that were sent. The giropay cart test alone builds its
 * project through MerchantFactory with a log sink; the cart is not among the
 * GiropaySenderInfoResponse getters, so the test reads the raw logged answer. Follow-ups chain: a
 * capture's reference feeds the refund, and the start's reference feeds the cancel, sender info
 * and ToolsGetTransaction.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.response.EpsSenderInfoResponse;
import com.dorvemex.girocheckout.response.GiropayCancelResponse;
import com.dorvemex.girocheckout.response.GiropayCaptureResponse;
import com.dorvemex.girocheckout.response.GiropayRefundResponse;
import com.dorvemex.girocheckout.response.GiropaySenderInfoResponse;
import com.dorvemex.girocheckout.response.GiropayTransactionResponse;
import com.dorvemex.girocheckout.response.IdealPaymentRefundResponse;
import com.dorvemex.girocheckout.response.IdealSenderInfoResponse;
import com.dorvemex.girocheckout.response.SofortUwTransactionResponse;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * giropay, EPS, iDEAL and Sofort against the stand-in: follow-ups accept the reference of their
 * transaction, sender info answers the account the transaction was sent with.
 */
public class GiropayEpsIdealSofortTest extends StandInTestBase {

    private static final String REDIRECT = "https://shop.example/back";
    private static final String NOTIFY = "https://shop.example/notify";
    /**
     * Sent with the giropay start that has a merchant id, and expected back from its sender info.
     */
    private static final String IBAN = "DE02999100010000012345";

    /**
     * Builds one cart line as an anonymous ShoppingCartItem; quantity becomes a BigDecimal, and
     * grossAmount stays as given, null included.
     */
    private static ShoppingCartItem item(String name, String ean, int quantity, Integer grossAmount) {
        return new ShoppingCartItem() {
            public String getName() { return name; }
            public String getEan() { return ean; }
            public BigDecimal getQuantity() { return BigDecimal.valueOf(quantity); }
            public Integer getGrossAmount() { return grossAmount; }
        };
    }

    @Test
    public void giropayWithCartAndFollowUps() throws Exception {
        List<String> log = new ArrayList<>();
        // log::add collects every logged line, so the test can read the last one after a request.
        Project p = MerchantFactory.createMerchant(MERCHANT_ID, log::add).createProject(PROJECT_ID, PASSWORD);
        // Cart total 2 × 1500 + 1 × 500 = 3500, the amount sent below.
        ShoppingCartItem[] cart = { item("Book", "4006381333931", 2, 1500), item("Pen", null, 1, 500) };
        GiropayTransactionResponse tx = p.createGiropayTransactionRequest(null, "gp-1", 3500, "EUR", "Order 1", "AUTH", null, null, "PHYSICAL",
                "Erika", "Muster", null, null, "Hauptstr.", "1", "12345", "Berlin", "DE", null, "ORD-1", cart, null, REDIRECT, NOTIFY, "K-1", null).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        // the stand-in answers a look-up with all it kept, the cart among it
        p.createGiropaySenderInfoRequest(tx.getReference()).execute();
        // The last logged line belongs to the sender info call just made; it is passed as the
        // message so that a failure shows it.
        String kept = log.get(log.size() - 1);
        assertTrue(kept, kept.contains("[GiropaySenderInfo-Response]") && kept.contains("Book") && kept.contains("4006381333931") && kept.contains("Pen"));

        // Captures 3000 of the 3500 start.
        GiropayCaptureResponse capture = p.createGiropayCaptureRequest("gp-1", 3000, "EUR", "Capture 1", tx.getReference(), "R-1", true, null).execute();
        assertEquals(Integer.valueOf(3000), capture.getAmount());
        assertEquals("gp-1", capture.getMerchantTxId());
        // Refund of 1000 against the capture's reference.
        GiropayRefundResponse refund = p.createGiropayRefundRequest("gp-1", 1000, "EUR", "Return", capture.getReference(), null).execute();
        assertEquals(Integer.valueOf(1000), refund.getAmount());
        // Cancel after the capture and refund still reports the start's full 3500 and names the
        // start as its parent.
        GiropayCancelResponse cancel = p.createGiropayCancelRequest("gp-1", tx.getReference()).execute();
        assertEquals(tx.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(3500), cancel.getAmount());

        // With a cart and a redirect but no notify URL and most fields null, creation must throw.
        assertThrows(NullPointerException.class, () -> p.createGiropayTransactionRequest(null, "gp-2", 3500, "EUR", "Order 2", null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, cart, null, REDIRECT, null, null, null));
        assertThrows(NullPointerException.class, () -> p.createGiropayCaptureRequest("gp-2", 3000, "EUR", "Capture 2", null, null, null, null));
        // Unlike the credit card refunds, a null purpose here makes creation throw.
        assertThrows(NullPointerException.class, () -> p.createGiropayRefundRequest("gp-2", 1000, "EUR", null, "ref", null));
        assertThrows(NullPointerException.class, () -> p.createGiropayCancelRequest(null, "ref"));
    }

    @Test
    public void giropayWithMerchantIdAndSenderInfo() throws Exception {
        Project p = project();
        // Overload with merchant id GM-7, a BIC and an IBAN; sender info must answer the same BIC
        // and IBAN.
        GiropayTransactionResponse tx = p.createGiropayTransactionRequest("GM-7", "gp-3", 800, "EUR", "Order 3", "XSTADEB1XXX", IBAN,
                null, null, null, null, null, null, null, null, null, null, REDIRECT, NOTIFY).execute();
        GiropaySenderInfoResponse sender = p.createGiropaySenderInfoRequest(tx.getReference()).execute();
        assertEquals("XSTADEB1XXX", sender.getBic());
        assertEquals(IBAN, sender.getIban());

        // The same call with the BIC null.
        assertThrows(NullPointerException.class, () -> p.createGiropayTransactionRequest("GM-7", "gp-4", 800, "EUR", "Order 4", null, IBAN,
                null, null, null, null, null, null, null, null, null, null, REDIRECT, NOTIFY));
        assertThrows(NullPointerException.class, () -> p.createGiropaySenderInfoRequest(null));
    }

    @Test
    public void epsSenderInfo() throws Exception {
        Project p = project();
        // EPS sender info must answer the BIC the start was sent with.
        String reference = p.createEpsTransactionRequest("eps-1", 700, "EUR", "Order 5", "XSTCATW1XXX", REDIRECT, NOTIFY).execute().getReference();
        EpsSenderInfoResponse sender = p.createEpsSenderInfoRequest(reference).execute();
        assertEquals("XSTCATW1XXX", sender.getBic());

        assertThrows(NullPointerException.class, () -> p.createEpsSenderInfoRequest(null));
    }

    @Test
    public void idealPaymentRefundAndSenderInfo() throws Exception {
        Project p = project();
        String reference = p.createIdealPaymentRequest("ideal-1", 1200, "EUR", "Order 6", "XSTDNL2AXXX", REDIRECT, NOTIFY, "K-6").execute().getReference();
        // The refund gets its own reference, different from the payment's, while echoing
        // merchantTxId and amount.
        IdealPaymentRefundResponse refund = p.createIdealPaymentRefundRequest("ideal-1", 400, "EUR", reference).execute();
        assertNotEquals(reference, refund.getReference());
        assertEquals("ideal-1", refund.getMerchantTxId());
        assertEquals(Integer.valueOf(400), refund.getAmount());
        IdealSenderInfoResponse sender = p.createIdealSenderInfoRequest(reference).execute();
        // No IBAN was sent, so only the DE prefix is checked; the message shows the IBAN on
        // failure.
        assertTrue(sender.getIban(), sender.getIban().startsWith("DE"));

        // Payment creator with no issuer BIC.
        assertThrows(NullPointerException.class, () -> p.createIdealPaymentRequest("ideal-2", 1200, "EUR", "Order 7", null, REDIRECT, NOTIFY, "K-7"));
        assertThrows(NullPointerException.class, () -> p.createIdealPaymentRefundRequest("ideal-2", 400, "EUR", null));
        assertThrows(NullPointerException.class, () -> p.createIdealSenderInfoRequest(null));
    }

    @Test
    public void sofortTransaction() throws Exception {
        Project p = project();
        // The fifth argument may be null; the redirect ends with the reference.
        SofortUwTransactionResponse tx = p.createSofortUwTransactionRequest("so-1", 990, "EUR", "Order 8", null, REDIRECT, NOTIFY).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        // The kept amount must match the 990 sent.
        assertEquals(Integer.valueOf(990), p.createToolsGetTransactionRequest(tx.getReference()).execute().getAmount());

        // Start creator with no purpose.
        assertThrows(NullPointerException.class, () -> p.createSofortUwTransactionRequest("so-2", 990, "EUR", null, null, REDIRECT, NOTIFY));
    }
}
