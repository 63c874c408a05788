/*
 * Runs PayPal, payment page, paydirekt and Blue Code requests against the local
 * PaymentServerStandIn and checks both the answers and what the server kept. Two helpers read
 * server state back. kept() fetches the page a redirect leads to, which prints the kept fields as
 * name=value pairs. obvName() sends a get-transaction request and reads back the name of the
 * operation that created a reference. Follow-up requests take their reference from an earlier
 * answer, so each test's calls must run in the order written. The closing assertThrows calls only
 * create requests and expect a NullPointerException.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.request.PaydirektTransactionRequest;
import com.dorvemex.girocheckout.request.ShoppingCartItem;
import com.dorvemex.girocheckout.response.BlueCodeRefundResponse;
import com.dorvemex.girocheckout.response.PaydirektCancelResponse;
import com.dorvemex.girocheckout.response.PaydirektCaptureResponse;
import com.dorvemex.girocheckout.response.PaymentPageCaptureResponse;
import com.dorvemex.girocheckout.response.PaymentPageProjectsResponse;
import com.dorvemex.girocheckout.response.PaymentPageRefundResponse;
import com.dorvemex.girocheckout.response.PaypalCaptureResponse;
import com.dorvemex.girocheckout.response.PaypalRefundResponse;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.junit.Test;

/**
 * PayPal, payment page, paydirekt and Blue Code, each through MerchantFactory -> createProject -> creator -> execute().
 */
public class PaypalPaymentPagePaydirektBlueCodeTest extends StandInTestBase {

    private static final String SHOP = "https://shop.example/";

    /** The stand-in's page of a kept transaction: every field it was sent, plus reference and referenceParent. */
    private static String kept(String reference) throws Exception {
        // The port is written out here, while the server takes its port from the client's URL
        // file, so the two must agree. The page prints the kept fields in Java map form
        // {name=value, ...}, which is why the tests search for "name=value" pieces.
        try (InputStream in = new URL("http://localhost:8765/pay/" + reference).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * The server answers a get-transaction with obvName set to the operation name under which the
     * reference was created, such as "PaymentPage" or "BlueCodeTransaction".
     */
    private static String obvName(String reference) throws Exception {
        return project().createToolsGetTransactionRequest(reference).execute().getObvName();
    }

    @Test
    public void paypalTransactionCaptureRefund() throws Exception {
        // The last argument, "KZ-8", reaches the server as the field kassenzeichen, as the next
        // line reads back.
        String reference = project().createPaypalTransactionRequest("pp-1", 800, "EUR", "paypal", "AUTH", SHOP + "return",
                SHOP + "notify", "KZ-8").execute().getReference();
        // Each kept() call is a separate GET of the same page. Both checks read the server's kept
        // copy, so they prove the fields left the client under these names and values.
        assertTrue(kept(reference).contains("type=AUTH") && kept(reference).contains("kassenzeichen=KZ-8"));
        // The capture sends its own merchantTxId and the amount 800, so nothing is inherited from
        // the parent, and the answer repeats 800.
        PaypalCaptureResponse capture = project().createPaypalCaptureRequest("pp-1c", 800, "EUR", reference, null, null).execute();
        assertEquals(reference, capture.getReferenceParent());
        assertEquals(Integer.valueOf(800), capture.getAmount());
        PaypalRefundResponse refund = project().createPaypalRefundRequest("pp-1r", 300, "EUR", capture.getReference(), "back").execute();
        assertEquals(capture.getReference(), refund.getReferenceParent());
        assertEquals(Integer.valueOf(300), refund.getAmount());

        // Refused: the transaction with its amount left null, then the capture and the refund with
        // the parent reference left null.
        assertThrows(NullPointerException.class, () -> project().createPaypalTransactionRequest("pp-2", null, "EUR", "paypal",
                null, SHOP + "return", SHOP + "notify", null));
        assertThrows(NullPointerException.class, () -> project().createPaypalCaptureRequest("pp-2", 1, "EUR", null, null, null));
        assertThrows(NullPointerException.class, () -> project().createPaypalRefundRequest("pp-2", 1, "EUR", null, null));
    }

    @Test
    public void paymentPagesProjectsCaptureRefund() throws Exception {
        // This long form carries "KZ-9" near its end and a 0 where the shorter form below carries
        // a 1. Both forms are answered with a reference.
        String reference = project().createPaymentPageRequest("page-1", 900, "EUR", "page", null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, SHOP + "ok", null, null, SHOP + "notify", null, null,
                null, null, null, null, null, null, null, null, "KZ-9", null, null, null, null, null).execute().getReference();
        // obvName proves the request reached the PaymentPage operation, not another transaction
        // kind.
        assertEquals("PaymentPage", obvName(reference));
        assertTrue(kept(reference).contains("kassenzeichen=KZ-9"));
        String url = project().createPaymentPageRequest("page-2", 901, "EUR", "page", null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, 1, null, null, null, null, null, null, null, SHOP + "ok",
                null, null, SHOP + "notify", null, null, null, null, null, null, null, null, null).execute().getUrl();
        assertTrue(url.startsWith("http://localhost:"));

        // The server builds the projects from the project records of its data file, ordered by
        // their record number; the count and the values checked below mirror that file.
        PaymentPageProjectsResponse.Project[] projects = project().createPaymentPageProjectsRequest().execute().getProjects();
        assertEquals(3, projects.length);
        assertEquals("3001", projects[0].getId());
        assertEquals("11", projects[0].getPayMethod());
        assertEquals("LIVE", projects[2].getMode());

        // The capture names the payment page's reference as its parent. The last argument, "tx-1",
        // is only sent and kept with the capture.
        PaymentPageCaptureResponse capture = project().createPaymentPageCaptureRequest("page-1c", 900, "EUR", reference,
                null, "tx-1").execute();
        assertEquals(reference, capture.getReferenceParent());
        // The refund names the capture, not the page, as its parent, so referenceParent is the
        // capture's reference.
        PaymentPageRefundResponse refund = project().createPaymentPageRefundRequest("page-1r", 400, "EUR",
                capture.getReference(), "back", null).execute();
        assertEquals(capture.getReference(), refund.getReferenceParent());
        assertEquals(Integer.valueOf(400), refund.getAmount());

        // the 42-argument request needs an amount, the 58-argument one the test flag
        assertThrows(NullPointerException.class, () -> project().createPaymentPageRequest("page-3", null, "EUR", "page", null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 1, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        assertThrows(NullPointerException.class, () -> project().createPaymentPageRequest("page-3", 1, "EUR", "page", null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, null, null));
        // The capture and the refund are refused with the parent reference left null.
        assertThrows(NullPointerException.class, () -> project().createPaymentPageCaptureRequest("page-3", 1, "EUR", null, null, null));
        assertThrows(NullPointerException.class, () -> project().createPaymentPageRefundRequest("page-3", 1, "EUR", null, null, null));
    }

    @Test
    public void paydirektTransactionsWithCarts() throws Exception {
        // The second item has no EAN. The assertion below shows a null EAN is left out of the cart
        // JSON rather than sent as null. The quantities 1 and 2, and 1.5 further on, appear as
        // plain numbers.
        ShoppingCartItem[] cart = { project().createShoppingCartItem("Book", "4006381333931", BigDecimal.ONE, 600),
            project().createShoppingCartItem("Pen", null, new BigDecimal(2), 200) };
        // This form takes a ShoppingCartItem[] and ends with "KZ-10". The later form takes a
        // PaydirektTransactionRequest.Item[] and has no kassenzeichen argument.
        String reference = project().createPaydirektTransactionRequest("pd-1", 1000, "EUR", "paydirekt", "AUTH", null, null,
                "ANONYMOUS_DONATION", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                "order-1", cart, null, null, null, SHOP + "return", SHOP + "notify", "KZ-10").execute().getReference();
        String sent = kept(reference);
        // The whole cart reaches the server as one JSON array in a single cart field, in array
        // order, each item with name, ean, quantity and grossAmount.
        assertTrue(sent.contains("cart=[{\"name\":\"Book\",\"ean\":\"4006381333931\",\"quantity\":1,\"grossAmount\":600},"
                + "{\"name\":\"Pen\",\"quantity\":2,\"grossAmount\":200}]"));
        assertTrue(sent.contains("kassenzeichen=KZ-10"));

        // An Item takes the EAN first and the name second ("A-1", "Mug"), yet it ends up in the
        // same cart JSON shape as a ShoppingCartItem.
        PaydirektTransactionRequest.Item[] items = {
            project().createPaydirektTransactionRequestItem("A-1", "Mug", new BigDecimal("1.5"), 300) };
        reference = project().createPaydirektTransactionRequest("pd-2", 450, "EUR", "paydirekt", null, "DIGITAL", null, null,
                "Erika", "Muster", null, null, null, null, null, null, null, "erika@shop.example", null, null, "order-2", items,
                "invoice-2", "erika@shop.example", null, SHOP + "return", SHOP + "notify").execute().getReference();
        assertTrue(kept(reference).contains("cart=[{\"name\":\"Mug\",\"ean\":\"A-1\",\"quantity\":1.5,\"grossAmount\":300}]"));
        assertEquals("PaydirektTransaction", obvName(reference));

        // Compared with the first paydirekt request, this one leaves the "order-1" and "KZ-10"
        // arguments null and is refused.
        assertThrows(NullPointerException.class, () -> project().createPaydirektTransactionRequest("pd-3", 1, "EUR", "x", "AUTH",
                null, null, "ANONYMOUS_DONATION", null, null, null, null, null, null, null, null, null, null, null, null, null,
                null, null, cart, null, null, null, SHOP + "return", SHOP + "notify", null));
        // Compared with the Item[] request above, this one leaves the return URL null and is
        // refused.
        assertThrows(NullPointerException.class, () -> project().createPaydirektTransactionRequest("pd-3", 1, "EUR", "x", "AUTH",
                "ANONYMOUS_DONATION", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                "order-3", items, null, null, null, null, SHOP + "notify"));
        // A cart item is refused when its name is null, and an Item when its quantity is null.
        assertThrows(NullPointerException.class, () -> project().createShoppingCartItem(null, null, BigDecimal.ONE, 1));
        assertThrows(NullPointerException.class, () -> project().createPaydirektTransactionRequestItem("A-2", "Cup", null, 1));
    }

    @Test
    public void paydirektCaptureRefundCancel() throws Exception {
        String reference = project().createPaydirektTransactionRequest("pd-4", 1100, "EUR", "paydirekt", "AUTH",
                "ANONYMOUS_DONATION", null, null, null, null, null, null, null, null, null, null, null, null, null, null,
                "order-4", null, null, null, null, SHOP + "return", SHOP + "notify").execute().getReference();
        // The 8-argument capture carries a final flag and "KZ-11". Boolean.FALSE arrives at the
        // server as final=false.
        PaydirektCaptureResponse capture = project().createPaydirektCaptureRequest("pd-4c", 600, "EUR", "capture", reference,
                "recon-1", Boolean.FALSE, "KZ-11").execute();
        assertEquals(Integer.valueOf(600), capture.getAmount());
        // referenceParent is set by the server from the parent it found; the client did not send
        // it under that name.
        assertTrue(kept(capture.getReference()).contains("referenceParent=" + reference));
        assertTrue(kept(capture.getReference()).contains("final=false"));
        // The 7-argument capture has no kassenzeichen. A second capture of the same parent is
        // accepted too, because the server keeps no captured total.
        capture = project().createPaydirektCaptureRequest("pd-4d", 500, "EUR", "rest", reference, null, Boolean.TRUE).execute();
        // The answer repeats the merchantTxId that was sent, "pd-4d", not the parent's "pd-4".
        assertEquals("pd-4d", capture.getMerchantTxId());

        // the reference reaches the stand-in as the reference, the reconciliation number as itself
        String refund = project().createPaydirektRefundRequest("pd-4r", 200, "EUR", "back", capture.getReference(), "recon-2")
                .execute().getReference();
        assertTrue(kept(refund).contains("referenceParent=" + capture.getReference()));
        assertTrue(kept(refund).contains("merchantReconciliationReferenceNumber=recon-2"));

        // The cancel names the original transaction even after two captures and a refund, and it
        // is still found.
        PaydirektCancelResponse cancel = project().createPaydirektCancelRequest("pd-4x", reference).execute();
        assertEquals(reference, cancel.getReferenceParent());

        // Each is refused with the parent reference left null: both capture forms, the refund, and
        // the cancel.
        assertThrows(NullPointerException.class, () -> project().createPaydirektCaptureRequest("pd-5", 1, "EUR", "x", null, null, null, null));
        assertThrows(NullPointerException.class, () -> project().createPaydirektCaptureRequest("pd-5", 1, "EUR", "x", null, null, null));
        assertThrows(NullPointerException.class, () -> project().createPaydirektRefundRequest("pd-5", 1, "EUR", "x", null, "recon-3"));
        assertThrows(NullPointerException.class, () -> project().createPaydirektCancelRequest("pd-5", null));
    }

    @Test
    public void blueCodeTransactionsAndRefund() throws Exception {
        // The long Blue Code form sends branch, slip and a date-time string. The short form below
        // sends none of them, but it does send a kassenzeichen.
        String reference = project().createBlueCodeTransactionRequest("bc-1", 1200, "EUR", "branch-1", "slip-1",
                "2026-12-12T10:00:00", "blue code", null, SHOP + "return", SHOP + "notify").execute().getReference();
        assertEquals("BlueCodeTransaction", obvName(reference));
        assertTrue(kept(reference).contains("slip=slip-1"));
        reference = project().createBlueCodeTransactionRequest("bc-2", 1201, "EUR", "blue code", SHOP + "return",
                SHOP + "notify", "KZ-12").execute().getReference();
        assertEquals("BlueCodeTransaction", obvName(reference));
        assertTrue(kept(reference).contains("kassenzeichen=KZ-12"));
        // An empty branch would still print as "branch=", so this shows the short form sends no
        // branch field at all.
        assertFalse(kept(reference).contains("branch="));

        // The amount 1201 is sent. backendTxId comes from the server's counter, which each kept
        // transaction advances.
        BlueCodeRefundResponse refund = project().createBlueCodeRefundRequest("bc-2r", 1201, "EUR", null, reference, null).execute();
        assertEquals(reference, refund.getReferenceParent());
        assertEquals(Integer.valueOf(1201), refund.getAmount());
        assertNotNull(refund.getBackendTxId());

        // Refused: the long form with its "branch-1" argument null, the short form with the notify
        // URL and kassenzeichen null, and the refund with its parent reference null.
        assertThrows(NullPointerException.class, () -> project().createBlueCodeTransactionRequest("bc-3", 1, "EUR", null,
                "slip", "2026-12-12T10:00:00", "x", null, SHOP + "return", SHOP + "notify"));
        assertThrows(NullPointerException.class, () -> project().createBlueCodeTransactionRequest("bc-3", 1, "EUR", "x",
                SHOP + "return", null, null));
        assertThrows(NullPointerException.class, () -> project().createBlueCodeRefundRequest("bc-3", 1, "EUR", "x", null, null));
    }
}
