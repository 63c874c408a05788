/*
 * Drives Klarna, Apple Pay, Google Pay, direktubw and Wero through a Project from project()
 * against the local PaymentServerStandIn, which StandInTestBase starts once. Each chain feeds the
 * reference of one answer into the next request. The server finds the parent by that reference
 * under the same merchant and project, gives the follow-up a new reference and answers the
 * parent's reference as referenceParent. The closing assertThrows calls only create requests and
 * never execute them, so each NullPointerException must come from the creator before anything is
 * sent.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.response.ApplePayCancelResponse;
import com.dorvemex.girocheckout.response.ApplePayCaptureResponse;
import com.dorvemex.girocheckout.response.ApplePayRefundResponse;
import com.dorvemex.girocheckout.response.ApplePayTransactionResponse;
import com.dorvemex.girocheckout.response.DirektubwTransactionResponse;
import com.dorvemex.girocheckout.response.GooglePayCancelResponse;
import com.dorvemex.girocheckout.response.GooglePayCaptureResponse;
import com.dorvemex.girocheckout.response.GooglePayRefundResponse;
import com.dorvemex.girocheckout.response.GooglePayTransactionResponse;
import com.dorvemex.girocheckout.response.KlarnaCancelResponse;
import com.dorvemex.girocheckout.response.KlarnaCaptureResponse;
import com.dorvemex.girocheckout.response.KlarnaRefundResponse;
import com.dorvemex.girocheckout.response.KlarnaTransactionResponse;
import com.dorvemex.girocheckout.response.WeroRefundResponse;
import com.dorvemex.girocheckout.response.WeroTransactionResponse;
import org.junit.Test;

/**
 * Klarna, Apple Pay, Google Pay, direktubw and Wero against the stand-in: each transaction's reference is
 * accepted by its capture/refund/cancel, which answer it as referenceParent; a cancel without amount
 * gets the transaction's amount.
 */
public class KlarnaWalletsDirektubwWeroTest extends StandInTestBase {

    private static final String REDIRECT = "https://shop.example/back";
    private static final String NOTIFY = "https://shop.example/notify";
    private static final String BASKET = "{\"items\":[]}";

    @Test
    public void klarna() throws Exception {
        Project p = project();
        KlarnaTransactionResponse tx = p.createKlarnaTransactionRequest("kl-1", 3000, "EUR", "Order 1", "AUTH", REDIRECT, NOTIFY, "de", "{}", null, null, BASKET, null).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        // The capture sends 1200 of the 3000 started; the answer's amount is the one sent, because
        // the server only takes the parent's amount when none was sent.
        KlarnaCaptureResponse capture = p.createKlarnaCaptureRequest("kl-1", 1200, "EUR", null, tx.getReference(), null, BASKET, null).execute();
        assertEquals(tx.getReference(), capture.getReferenceParent());
        assertEquals(Integer.valueOf(1200), capture.getAmount());
        // The refund's parent is the capture, not the transaction: any reference kept for the same
        // merchant and project can serve as a parent.
        KlarnaRefundResponse refund = p.createKlarnaRefundRequest("kl-1", 500, "EUR", "Return", capture.getReference(), "K-7", null, null).execute();
        assertEquals(capture.getReference(), refund.getReferenceParent());
        assertEquals("kl-1", refund.getMerchantTxId());
        // With amount and currency left null the cancel takes them from the kept transaction, so
        // 3000 comes back although no amount was sent.
        KlarnaCancelResponse cancel = p.createKlarnaCancelRequest("kl-1", null, null, null, tx.getReference(), null, null, null).execute();
        assertEquals(tx.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(3000), cancel.getAmount());

        // Each call below leaves null one argument that the calls above filled, here the "AUTH"
        // type, then the amount, the currency and the parent reference, and expects the creator to
        // refuse it.
        assertThrows(NullPointerException.class, () -> p.createKlarnaTransactionRequest("kl-2", 3000, "EUR", "Order 2", null, REDIRECT, NOTIFY, null, null, null, null, null, null));
        assertThrows(NullPointerException.class, () -> p.createKlarnaCaptureRequest("kl-2", null, "EUR", null, "ref", null, null, null));
        assertThrows(NullPointerException.class, () -> p.createKlarnaRefundRequest("kl-2", 500, null, null, "ref", null, null, null));
        assertThrows(NullPointerException.class, () -> p.createKlarnaCancelRequest("kl-2", null, null, null, null, null, null, null));
    }

    @Test
    public void applePay() throws Exception {
        Project p = project();
        ApplePayTransactionResponse tx = p.createApplePayTransactionRequest("ap-1", 2500, "EUR", "Order 3", "AUTH", REDIRECT, NOTIFY, "{}", null, null, BASKET, null).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        ApplePayCaptureResponse capture = p.createApplePayCaptureRequest("ap-1", 2500, "EUR", null, tx.getReference(), null, null, null).execute();
        assertEquals(tx.getReference(), capture.getReferenceParent());
        assertEquals(Integer.valueOf(2500), capture.getAmount());
        ApplePayRefundResponse refund = p.createApplePayRefundRequest("ap-1", 700, "EUR", null, capture.getReference(), null, null, null).execute();
        assertEquals(capture.getReference(), refund.getReferenceParent());
        assertEquals(Integer.valueOf(700), refund.getAmount());
        // The server keeps no balance per parent, so the cancel still answers the full 2500 after
        // a capture and a refund of that transaction.
        ApplePayCancelResponse cancel = p.createApplePayCancelRequest("ap-1", null, null, null, tx.getReference(), null, null, null).execute();
        assertEquals(tx.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(2500), cancel.getAmount());

        // Apple Pay is refused with the type, the amount, the parent reference and finally the
        // merchant transaction id ("ap-2" in the others) left null.
        assertThrows(NullPointerException.class, () -> p.createApplePayTransactionRequest("ap-2", 2500, "EUR", "Order 4", null, REDIRECT, NOTIFY, null, null, null, BASKET, null));
        assertThrows(NullPointerException.class, () -> p.createApplePayCaptureRequest("ap-2", null, "EUR", null, "ref", null, null, null));
        assertThrows(NullPointerException.class, () -> p.createApplePayRefundRequest("ap-2", 700, "EUR", null, null, null, null, null));
        assertThrows(NullPointerException.class, () -> p.createApplePayCancelRequest(null, null, null, null, "ref", null, null, null));
    }

    @Test
    public void googlePay() throws Exception {
        Project p = project();
        GooglePayTransactionResponse tx = p.createGooglePayTransactionRequest("gp-1", 1800, "EUR", "Order 5", "AUTH", REDIRECT, NOTIFY, "{}", null, null, BASKET, null).execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        GooglePayCaptureResponse capture = p.createGooglePayCaptureRequest("gp-1", 1800, "EUR", null, tx.getReference(), null, null, null).execute();
        assertEquals(tx.getReference(), capture.getReferenceParent());
        assertEquals(Integer.valueOf(1800), capture.getAmount());
        GooglePayRefundResponse refund = p.createGooglePayRefundRequest("gp-1", 300, "EUR", null, capture.getReference(), null, null, null).execute();
        assertEquals(capture.getReference(), refund.getReferenceParent());
        assertEquals(Integer.valueOf(300), refund.getAmount());
        GooglePayCancelResponse cancel = p.createGooglePayCancelRequest("gp-1", null, null, null, tx.getReference(), null, null, null).execute();
        assertEquals(tx.getReference(), cancel.getReferenceParent());
        assertEquals(Integer.valueOf(1800), cancel.getAmount());

        // Google Pay is refused with the type, the currency, the amount and the parent reference
        // left null, one at a time.
        assertThrows(NullPointerException.class, () -> p.createGooglePayTransactionRequest("gp-2", 1800, "EUR", "Order 6", null, REDIRECT, NOTIFY, "{}", null, null, null, null));
        assertThrows(NullPointerException.class, () -> p.createGooglePayCaptureRequest("gp-2", 1800, null, null, "ref", null, null, null));
        assertThrows(NullPointerException.class, () -> p.createGooglePayRefundRequest("gp-2", null, "EUR", null, "ref", null, null, null));
        assertThrows(NullPointerException.class, () -> p.createGooglePayCancelRequest("gp-2", null, null, null, null, null, null, null));
    }

    @Test
    public void direktubwAndWero() throws Exception {
        Project p = project();
        // direktubw is only started here; its redirect is checked the same way as the others'.
        DirektubwTransactionResponse direktubw = p.createDirektubwTransactionRequest("du-1", 900, "EUR", "Order 7", "SALE", REDIRECT, NOTIFY, null).execute();
        assertTrue(direktubw.getRedirect().endsWith(direktubw.getReference()));
        // Wero is started with the type argument left null and is still accepted, unlike the
        // refused cases of the other methods.
        WeroTransactionResponse tx = p.createWeroTransactionRequest("we-1", 4200, "EUR", "Order 8", null, REDIRECT, NOTIFY, "K-8").execute();
        assertTrue(tx.getRedirect().endsWith(tx.getReference()));
        // The refund names the Wero transaction itself as its parent and sends the full 4200,
        // which the answer repeats.
        WeroRefundResponse refund = p.createWeroRefundRequest("we-1", 4200, "EUR", "Return", tx.getReference(), null).execute();
        assertEquals(tx.getReference(), refund.getReferenceParent());
        assertEquals(Integer.valueOf(4200), refund.getAmount());

        // Refused: direktubw with both the type and the notify URL left null, Wero with the "Order
        // 8" and "K-8" arguments left null, and the Wero refund with its parent reference left
        // null.
        assertThrows(NullPointerException.class, () -> p.createDirektubwTransactionRequest("du-2", 900, "EUR", "Order 9", null, REDIRECT, null, null));
        assertThrows(NullPointerException.class, () -> p.createWeroTransactionRequest("we-2", 4200, "EUR", null, null, REDIRECT, NOTIFY, null));
        assertThrows(NullPointerException.class, () -> p.createWeroRefundRequest("we-2", 4200, "EUR", null, null, null));
    }
}
