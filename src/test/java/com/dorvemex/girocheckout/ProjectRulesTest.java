/*
 * Checks the rules under every operation against the local PaymentServerStandIn: the request hash,
 * the server's refusal of a wrong password, the client's check of the answer hash, the logger,
 * proxy routing, timeouts and a refused null argument. For the proxy tests, a small
 * com.sun.net.httpserver proxy sits between client and server; it forwards each request and can
 * replace the answer's hash header. For the timeout test, a listening socket that never answers
 * stands in for the server.
 */
package com.dorvemex.girocheckout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.dorvemex.girocheckout.response.ErrorNumbers;
import com.dorvemex.girocheckout.response.GiroCheckoutException;
import com.dorvemex.girocheckout.response.GiroCheckoutProtocolException;
import com.sun.net.httpserver.HttpServer;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * The rules every operation rests on: hashes, answer checks, logging, proxy, timeouts and mandatory fields.
 */
public class ProjectRulesTest extends StandInTestBase {

    @Test
    public void getHashIsHmacMd5InLowercaseHex() throws Exception {
        // The expected value is the lowercase hex HMAC-MD5 of the text keyed by "Jefe", the same
        // form the server computes over the joined request values.
        Project project = MerchantFactory.createMerchant(MERCHANT_ID).createProject(PROJECT_ID, "Jefe");
        assertEquals("750c783e6ab0b503eaa86e310a5db738", project.getHash("what do ya want for nothing?"));
    }

    @Test
    public void wrongPasswordIsRefusedWithHashError() throws Exception {
        // The server keys its HMAC with the password stored for this merchant and project. A
        // request hashed with another password is answered with rc HASH_UNGUELTIG, and the client
        // raises that as a GiroCheckoutProtocolException carrying the rc.
        Project project = MerchantFactory.createMerchant(MERCHANT_ID).createProject(PROJECT_ID, "wrong-password");
        GiroCheckoutProtocolException e = assertThrows(GiroCheckoutProtocolException.class,
                () -> project.createEpsIssuerListRequest().execute());
        assertEquals(Integer.valueOf(ErrorNumbers.HASH_UNGUELTIG), e.getRc());
    }

    @Test
    public void mandatoryArgumentLeftNullIsRefused() throws Exception {
        // With the first argument left null the request is refused while it is being created, so
        // nothing is sent.
        assertThrows(NullPointerException.class, () -> project().createCreditCardTransactionRequest(null, 100, "EUR",
                "card", "de", 0, null, null, "https://shop.example/return", "https://shop.example/notify"));
    }

    @Test
    public void loggerReceivesRequestAndResponse() throws Exception {
        List<String> log = new ArrayList<>();
        // log::add receives one string per exchange holding both the request and the response, so
        // a single call yields exactly one entry.
        Project project = MerchantFactory.createMerchant(MERCHANT_ID, log::add).createProject(PROJECT_ID, PASSWORD);
        project.createIdealIssuerListRequest().execute();
        assertEquals(1, log.size());
        assertTrue(log.get(0), log.get(0).contains("[IdealIssuerList-Request],URL:[http://localhost:8765/"));
        assertTrue(log.get(0), log.get(0).contains("[IdealIssuerList-Response],Hash:["));
        // The bank name comes from the server's data file; it is listed because that bank offers
        // the method word ideal.
        assertTrue(log.get(0), log.get(0).contains("Standin Bank Amsterdam"));
    }

    /** An HTTP proxy that forwards to the stand-in, counts what it forwards and may spoil the answer's hash. */
    private static HttpServer proxy(List<String> forwarded, boolean spoilHash) throws Exception {
        // Port 0 lets the system pick a free port, which getAddress() later hands to the client.
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            forwarded.add(exchange.getRequestURI().toString());
            // A client that uses an HTTP proxy sends the absolute target URL as the request URI,
            // so it can be opened as it stands. NO_PROXY keeps this onward call direct.
            HttpURLConnection target = (HttpURLConnection) exchange.getRequestURI().toURL().openConnection(Proxy.NO_PROXY);
            target.setRequestMethod("POST");
            target.setDoOutput(true);
            try (InputStream in = exchange.getRequestBody()) {
                target.getOutputStream().write(in.readAllBytes());
            }
            byte[] body = target.getInputStream().readAllBytes();
            // With spoilHash the server's hash header is replaced by a fixed value, so the
            // client's check of the untouched body against it fails.
            exchange.getResponseHeaders().add("hash", spoilHash ? "00000000000000000000000000000000" : target.getHeaderField("hash"));
            // Status and body length pass through unchanged, so with spoilHash only the hash
            // header differs from the server's answer.
            exchange.sendResponseHeaders(target.getResponseCode(), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        proxy.start();
        return proxy;
    }

    @Test
    public void requestGoesThroughTheGivenProxy() throws Exception {
        List<String> forwarded = new ArrayList<>();
        HttpServer proxy = proxy(forwarded, false);
        try {
            Project project = project();
            project.setProxy(new Proxy(Proxy.Type.HTTP, proxy.getAddress()));
            assertEquals("Standin Bank Wien", project.createEpsIssuerListRequest().execute().getIssuer().get("XSTCATW1XXX"));
            // The list shows the proxy forwarded exactly one request, for the EpsIssuerList path
            // on the server's port.
            assertEquals(List.of("http://localhost:8765/girocheckout/EpsIssuerList"), forwarded);
        } finally {
            proxy.stop(0);
        }
    }

    @Test
    public void answerWithMismatchingHashIsRejected() throws Exception {
        HttpServer proxy = proxy(new ArrayList<>(), true);
        try {
            Project project = project();
            project.setProxy(new Proxy(Proxy.Type.HTTP, proxy.getAddress()));
            GiroCheckoutException e = assertThrows(GiroCheckoutException.class,
                    () -> project.createEpsIssuerListRequest().execute());
            assertEquals("Error response hash mismatch", e.getMessage());
        } finally {
            proxy.stop(0);
        }
    }

    /**
     * JUnit fails the test after 10 seconds rather than letting it hang.
     */
    @Test(timeout = 10000)
    public void readTimeoutAgainstSilentSocketEndsInGiroCheckoutException() throws Exception {
        // The socket listens but never accepts or answers. Whichever timeout fires, the client
        // must raise a GiroCheckoutException whose cause is the SocketTimeoutException.
        try (ServerSocket silent = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            Project project = project();
            project.setProxy(new Proxy(Proxy.Type.HTTP, silent.getLocalSocketAddress()));
            project.setConnectTimeout(1000);
            project.setReadTimeout(300);
            GiroCheckoutException e = assertThrows(GiroCheckoutException.class,
                    () -> project.createToolsGetTransactionRequest("any").execute());
            assertTrue(e.getCause() instanceof java.net.SocketTimeoutException);
        }
    }
}
