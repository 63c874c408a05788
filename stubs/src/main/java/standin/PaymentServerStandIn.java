/*
 * Stand-in for the payment server, written for this project's tests and example. It is NOT the real
 * service: it only speaks the same wire protocol on this machine (loopback only) and answers from what it
 * was sent and keeps in memory, plus the made-up banks and projects in /standin/data.properties.
 *
 * Protocol: POST, form-encoded (merchantId, projectId, the request's parameters, sourceId, hash); the hash is
 * the lowercase hex HMAC-MD5, keyed by the project password, of every value but sourceId and hash joined
 * with no separator. The answer is a JSON object starting with rc and msg; a "hash" header carries the
 * HMAC-MD5 of the raw body. Ports and paths come from /META-INF/GiroCheckoutUrls.txt (key = operation +
 * "Url"); what an operation does is decided by the last word(s) of its name (see operate()).
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Year;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class PaymentServerStandIn {

	// return codes, named as in the client's response/ErrorNumbers
	private static final int HASH_UNGUELTIG = 5002;
	private static final int MERCHANTID_UNGUELTIG = 5020;
	private static final int PROJECTID_UNGUELTIG = 5021;
	private static final int BIC_UNGUELTIG = 5026;
	private static final int TRANSAKTION_NICHT_VORHANDEN = 5034;
	private static final int PSEUDO_KARTENNUMMER_NICHT_VORHANDEN = 5102;
	private static final int INTERNER_FEHLER = 9999;

	// result codes given to every transaction the stand-in keeps
	private static final String PAYMENT_OK = "4000";
	private static final String AVS_OK = "4020";

	// sent parameters that are not kept with a transaction
	private static final List<String> NOT_KEPT = Arrays.asList("merchantId", "projectId", "sourceId", "hash", "rc", "msg");

	private final Map<String, String> operations = new ConcurrentHashMap<>(); // path -> operation name
	private final Properties accounts = load("/standin/accounts.properties");
	private final Properties data = load("/standin/data.properties");
	private final Map<String, Kept> transactions = new ConcurrentHashMap<>(); // by reference
	private final Map<String, Kept> girocodes = new ConcurrentHashMap<>(); // by girocodereference
	private final AtomicLong backendTxIds = new AtomicLong(System.currentTimeMillis() / 1000 * 1000);
	private final int port;
	private final HttpServer server;
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/** What the stand-in keeps of a transaction or EPC data set: owner (merchant/project) and fields. */
	private static final class Kept {
		final String owner;
		final String operation;
		final Map<String, String> fields;

		Kept(String owner, String operation, Map<String, String> fields) {
			this.owner = owner;
			this.operation = operation;
			this.fields = fields;
		}
	}

	/** An answer with an rc other than 0. */
	private static final class Refusal extends RuntimeException {
		private static final long serialVersionUID = 1L;
		final int rc;

		Refusal(int rc, String msg) {
			super(msg);
			this.rc = rc;
		}
	}

	private PaymentServerStandIn() throws IOException {
		Properties urls = load("/META-INF/GiroCheckoutUrls.txt");
		int urlPort = -1;
		for (String key : urls.stringPropertyNames()) {
			if (!key.endsWith("Url"))
				continue;
			URI uri = URI.create(urls.getProperty(key).trim());
			if (uri.getPort() < 0 || (urlPort >= 0 && uri.getPort() != urlPort))
				throw new IOException("all URLs in /META-INF/GiroCheckoutUrls.txt need one explicit port: " + uri);
			urlPort = uri.getPort();
			operations.put(uri.getPath(), key.substring(0, key.length() - "Url".length()));
		}
		if (urlPort < 0)
			throw new IOException("no operation URL in /META-INF/GiroCheckoutUrls.txt");
		port = urlPort;
		server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		server.createContext("/", this::handle);
		server.setExecutor(executor);
	}

	/** Starts the stand-in on the loopback address and the port of the URL file. */
	public static PaymentServerStandIn start() throws IOException {
		PaymentServerStandIn standIn = new PaymentServerStandIn();
		standIn.server.start();
		return standIn;
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/**
	 * Starts the stand-in. With arguments, args[0] names a class whose main(String[]) is run with the other
	 * arguments; then the stand-in stops and the process exits with 0, or 1 when that main threw.
	 * Without arguments the stand-in runs until the process is killed.
	 */
	public static void main(String[] args) throws IOException {
		PaymentServerStandIn standIn = start();
		if (args.length == 0) {
			System.out.println("Payment server stand-in listening on http://localhost:" + standIn.port + "/");
			return; // the server's threads keep the process running
		}
		int status = 0;
		try {
			Class.forName(args[0]).getMethod("main", String[].class)
				.invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
		} catch (InvocationTargetException e) {
			e.getCause().printStackTrace();
			status = 1;
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
			status = 1;
		} finally {
			standIn.stop();
		}
		System.exit(status);
	}

	// ---------------------------------------------------------------- HTTP

	private void handle(HttpExchange exchange) throws IOException {
		try {
			String path = exchange.getRequestURI().getPath();
			String operation = operations.get(path);
			if (operation == null) {
				Kept shown = path.startsWith("/pay/") ? transactions.get(path.substring("/pay/".length())) : null;
				if (shown == null)
					send(exchange, 404, "text/plain; charset=UTF-8", "not found: " + path, null);
				else // the page a redirect leads to: shows what is kept, takes no input
					send(exchange, 200, "text/plain; charset=UTF-8", "Payment server stand-in, transaction "
						+ shown.fields.get("reference") + ": " + shown.fields + "\n", null);
				return;
			}
			if (!"POST".equals(exchange.getRequestMethod())) {
				send(exchange, 405, "text/plain; charset=UTF-8", "POST only", null);
				return;
			}
			List<String[]> sent = parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			Map<String, String> in = new LinkedHashMap<>();
			for (String[] entry : sent)
				in.putIfAbsent(entry[0], entry[1]);

			Map<String, Object> out = new LinkedHashMap<>();
			String password = null;
			try {
				String merchantPrefix = "merchant." + in.get("merchantId") + ".project.";
				if (accounts.stringPropertyNames().stream().noneMatch(k -> k.startsWith(merchantPrefix)))
					throw new Refusal(MERCHANTID_UNGUELTIG, "merchantId invalid");
				password = accounts.getProperty(merchantPrefix + in.get("projectId"));
				if (password == null)
					throw new Refusal(PROJECTID_UNGUELTIG, "projectId invalid");
				StringBuilder hashInput = new StringBuilder();
				for (String[] entry : sent)
					if (!entry[0].equals("sourceId") && !entry[0].equals("hash"))
						hashInput.append(entry[1]);
				if (!hmac(password, hashInput.toString()).equals(in.get("hash")))
					throw new Refusal(HASH_UNGUELTIG, "hash invalid");
				out.put("rc", 0);
				out.put("msg", "OK");
				operate(operation, in.get("merchantId") + "/" + in.get("projectId"), in, out);
			} catch (Refusal refusal) {
				out.clear();
				out.put("rc", refusal.rc);
				out.put("msg", refusal.getMessage());
			}
			send(exchange, 200, "application/json; charset=UTF-8", json(out), password);
		} catch (RuntimeException e) {
			Map<String, Object> out = new LinkedHashMap<>();
			out.put("rc", INTERNER_FEHLER);
			out.put("msg", "stand-in error: " + e);
			send(exchange, 200, "application/json; charset=UTF-8", json(out), null);
		} finally {
			exchange.close();
		}
	}

	/** Sends the body; with a password, the header "hash" carries the HMAC-MD5 of exactly that body. */
	private static void send(HttpExchange exchange, int status, String type, String body, String password)
			throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		if (password != null)
			exchange.getResponseHeaders().set("hash", hmac(password, body));
		exchange.sendResponseHeaders(status, bytes.length);
		exchange.getResponseBody().write(bytes);
	}

	/** Form fields in the order sent, names and values URL-decoded (UTF-8). */
	private static List<String[]> parseForm(String body) {
		List<String[]> fields = new ArrayList<>();
		for (String pair : body.split("&")) {
			if (pair.isEmpty())
				continue;
			int eq = pair.indexOf('=');
			String name = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.add(new String[] { URLDecoder.decode(name, StandardCharsets.UTF_8),
				URLDecoder.decode(value, StandardCharsets.UTF_8) });
		}
		return fields;
	}

	// ---------------------------------------------------------------- operations

	/** Decides the kind of operation by the end of its name and fills the answer. */
	private void operate(String operation, String owner, Map<String, String> in, Map<String, Object> out) {
		if (operation.endsWith("IssuerList"))
			issuerList(methodWord(operation, "IssuerList"), out);
		else if (operation.endsWith("Bankstatus"))
			bankstatus(in.get("bic"), out);
		else if (operation.endsWith("PaymentPageProjects"))
			out.put("projects", new ArrayList<Object>(records("project")));
		else if (operation.endsWith("EpcCreate"))
			epcCreate(owner, operation, in, out);
		else if (operation.endsWith("EpcGet"))
			epcGet(owner, in, out);
		else if (operation.endsWith("Capture") || operation.endsWith("Refund") || operation.endsWith("Cancel"))
			followUp(owner, operation, in, out);
		else if (operation.endsWith("GetTransaction") || operation.endsWith("SenderInfo") || operation.endsWith("GetPKN"))
			lookUp(owner, operation, in, out);
		else
			startTransaction(owner, operation, in, out);
	}

	/** A new transaction: keeps what was sent under a new reference. */
	private void startTransaction(String owner, String operation, Map<String, String> in, Map<String, Object> out) {
		Map<String, String> tx = keptFields(in);
		String reference = UUID.randomUUID().toString();
		tx.put("reference", reference);
		tx.put("backendTxId", Long.toString(backendTxIds.incrementAndGet()));
		tx.put("resultPayment", PAYMENT_OK);
		boolean pknCreated = "create".equals(in.get("pkn"));
		if (pknCreated)
			tx.put("pkn", digest("pkn", reference).substring(0, 32));
		transactions.put(reference, new Kept(owner, operation, tx));

		copy(tx, out, "reference", "backendTxId", "merchantTxId", "amount", "currency", "resultPayment", "mandateReference");
		if (pknCreated)
			out.put("pkn", tx.get("pkn"));
		out.put("redirect", "http://localhost:" + port + "/pay/" + reference);
		if (operation.endsWith("PaymentPage"))
			out.put("url", "http://localhost:" + port + "/pay/" + reference);
	}

	/** Capture, refund, cancel: a new transaction whose parent is the sent reference. */
	private void followUp(String owner, String operation, Map<String, String> in, Map<String, Object> out) {
		Kept parent = find(transactions, owner, in.get("reference"));
		Map<String, String> tx = keptFields(in);
		String reference = UUID.randomUUID().toString();
		tx.put("reference", reference);
		tx.put("referenceParent", parent.fields.get("reference"));
		for (String inherited : Arrays.asList("merchantTxId", "amount", "currency"))
			if (tx.get(inherited) == null && parent.fields.get(inherited) != null)
				tx.put(inherited, parent.fields.get(inherited));
		tx.put("backendTxId", Long.toString(backendTxIds.incrementAndGet()));
		tx.put("resultPayment", PAYMENT_OK);
		transactions.put(reference, new Kept(owner, operation, tx));
		copy(tx, out, "reference", "referenceParent", "merchantTxId", "backendTxId", "amount", "currency", "resultPayment");
	}

	/** Get transaction, sender info, get PKN: the kept fields plus the ones the client reads. */
	private void lookUp(String owner, String operation, Map<String, String> in, Map<String, Object> out) {
		Kept kept = find(transactions, owner, in.get("reference"));
		out.putAll(kept.fields);
		if (operation.endsWith("GetTransaction")) {
			out.put("resultAVS", AVS_OK);
			out.put("obvName", kept.operation);
			return;
		}
		Map<String, String> payer = payer(kept);
		if (operation.endsWith("SenderInfo")) {
			copy(payer, out, "accountholder", "iban", "bic", "bankcode", "bankaccount", "pan", "expdate", "BRAND");
			return;
		}
		if (kept.fields.get("pkn") == null)
			throw new Refusal(PSEUDO_KARTENNUMMER_NICHT_VORHANDEN, "no pseudo card number kept for this transaction");
		copy(payer, out, "holder", "iban", "bic", "bankcode", "bankaccount", "cardnumber", "expiremonth", "expireyear");
	}

	/**
	 * Payer details of a kept transaction: those it was sent with, the others made up from its reference
	 * (a German bank of the data file, its IBAN, masked card number, expiry date), so they stay the same on every look-up.
	 */
	private Map<String, String> payer(Kept kept) {
		Map<String, String> tx = kept.fields;
		String seed = digest("payer", tx.get("reference"));
		String iban = tx.get("iban");
		boolean ibanDE = iban != null && iban.matches("DE\\d{20}");
		String bankcode = tx.getOrDefault("bankcode", ibanDE ? iban.substring(4, 12) : null);
		String bankaccount = tx.getOrDefault("bankaccount", ibanDE ? iban.substring(12) : digits(seed.substring(8), 10));
		List<Map<String, String>> banks = records("bank");
		List<Map<String, String>> german = new ArrayList<>();
		for (Map<String, String> known : banks)
			if (known.get("bic").startsWith("DE", 4))
				german.add(known);
		Map<String, String> bank = german.isEmpty() ? Map.of() : german.get(Integer.parseInt(seed.substring(0, 4), 16) % german.size());
		for (Map<String, String> known : banks)
			if (known.get("bic").equalsIgnoreCase(String.valueOf(tx.get("bic"))) || known.get("bankcode").equals(bankcode))
				bank = known;
		if (bankcode == null)
			bankcode = bank.getOrDefault("bankcode", digits(seed, 8));
		String holder = tx.getOrDefault("accountHolder", tx.getOrDefault("accountholder", "Payer " + seed.substring(0, 8)));
		Map<String, String> payer = new LinkedHashMap<>();
		payer.put("accountholder", holder);
		payer.put("holder", holder);
		payer.put("iban", iban != null ? iban : germanIban(bankcode, bankaccount));
		payer.put("bic", tx.getOrDefault("bic", bank.get("bic")));
		payer.put("bankcode", bankcode);
		payer.put("bankaccount", bankaccount);
		String pan = (seed.charAt(20) < '8' ? "4" : "5") + digits(seed.substring(21), 5) + "******" + digits(seed.substring(12), 4);
		int month = 1 + Integer.parseInt(seed.substring(26, 28), 16) % 12;
		int year = Year.now().getValue() + 1 + Integer.parseInt(seed.substring(28, 30), 16) % 4;
		payer.put("pan", pan);
		payer.put("cardnumber", pan);
		payer.put("expdate", String.format("%02d/%02d", month, year % 100));
		payer.put("expiremonth", String.format("%02d", month));
		payer.put("expireyear", Integer.toString(year));
		payer.put("BRAND", pan.startsWith("4") ? "VISA" : "MASTER");
		return payer;
	}

	/** Issuer list: {bic: name} of the data file's banks that list the operation's method word. */
	private void issuerList(String method, Map<String, Object> out) {
		Map<String, Object> issuer = new LinkedHashMap<>();
		for (Map<String, String> bank : records("bank"))
			if (methods(bank).contains(method))
				issuer.put(bank.get("bic"), bank.get("name"));
		out.put("issuer", issuer);
	}

	/** Bank status by BIC: bankcode, bic, bankname and a 1/0 flag for every method word of the data file. */
	private void bankstatus(String bic, Map<String, Object> out) {
		List<Map<String, String>> banks = records("bank");
		for (Map<String, String> bank : banks) {
			if (!bank.get("bic").equalsIgnoreCase(String.valueOf(bic)))
				continue;
			out.put("bankcode", bank.get("bankcode"));
			out.put("bic", bank.get("bic"));
			out.put("bankname", bank.get("name"));
			for (Map<String, String> any : banks)
				for (String method : methods(any))
					out.put(method, methods(bank).contains(method) ? "1" : "0");
			return;
		}
		throw new Refusal(BIC_UNGUELTIG, "unknown bic: " + bic);
	}

	/** EPC create: keeps the sent data under a new girocodereference; image = Base64 of the EPC text. */
	private void epcCreate(String owner, String operation, Map<String, String> in, Map<String, Object> out) {
		Map<String, String> epc = keptFields(in);
		String reference = UUID.randomUUID().toString();
		epc.put("girocodereference", reference);
		epc.put("image", Base64.getEncoder().encodeToString(epcText(epc).getBytes(StandardCharsets.UTF_8)));
		girocodes.put(reference, new Kept(owner, operation, epc));
		copy(epc, out, "girocodereference", "image");
	}

	private void epcGet(String owner, Map<String, String> in, Map<String, Object> out) {
		String reference = in.getOrDefault("girocodereference", in.get("girocodeReference"));
		copy(find(girocodes, owner, reference).fields, out, "amount", "currency", "purposetext", "paymentreference",
			"purposecode", "infotext", "receivername", "receiveriban", "receiverbic", "girocodereference", "image");
	}

	/** The lines of an EPC credit transfer text (version 002, UTF-8, SCT); amount is in cents. */
	private static String epcText(Map<String, String> epc) {
		String amount = "";
		if (epc.get("amount") != null && epc.get("amount").matches("\\d+"))
			amount = epc.getOrDefault("currency", "EUR") + new BigDecimal(new BigInteger(epc.get("amount")), 2).toPlainString();
		return String.join("\n", "BCD", "002", "1", "SCT", epc.getOrDefault("receiverbic", ""),
			epc.getOrDefault("receivername", ""), epc.getOrDefault("receiveriban", ""), amount,
			epc.getOrDefault("purposecode", ""), epc.getOrDefault("paymentreference", ""),
			epc.getOrDefault("purposetext", ""), epc.getOrDefault("infotext", ""));
	}

	// ---------------------------------------------------------------- helpers

	private static Kept find(Map<String, Kept> kept, String owner, String reference) {
		Kept found = reference == null ? null : kept.get(reference);
		if (found == null || !found.owner.equals(owner))
			throw new Refusal(TRANSAKTION_NICHT_VORHANDEN, "no transaction with reference " + reference);
		return found;
	}

	private static Map<String, String> keptFields(Map<String, String> in) {
		Map<String, String> kept = new LinkedHashMap<>(in);
		kept.keySet().removeAll(NOT_KEPT);
		return kept;
	}

	private static void copy(Map<String, String> from, Map<String, Object> to, String... names) {
		for (String name : names)
			if (from.get(name) != null)
				to.put(name, from.get(name));
	}

	/** Operation name without its last word(s), lower case: "GiropayIssuerList" -> "giropay". */
	private static String methodWord(String operation, String suffix) {
		return operation.substring(0, operation.length() - suffix.length()).toLowerCase();
	}

	private static List<String> methods(Map<String, String> bank) {
		return Arrays.asList(bank.getOrDefault("methods", "").trim().split("\\s*,\\s*"));
	}

	/** Records of the data file with keys <kind>.<n>.<name>, ordered by <n>. */
	private List<Map<String, String>> records(String kind) {
		Map<String, Map<String, String>> byNumber = new TreeMap<>();
		for (String key : new TreeSet<>(data.stringPropertyNames())) {
			String[] parts = key.split("\\.", 3);
			if (parts.length == 3 && parts[0].equals(kind))
				byNumber.computeIfAbsent(parts[1], n -> new LinkedHashMap<>()).put(parts[2], data.getProperty(key).trim());
		}
		return new ArrayList<>(byNumber.values());
	}

	/** A German IBAN with correct check digits for the bank code (8 digits) and account number. */
	private static String germanIban(String bankcode, String account) {
		String bban = String.format("%8s%10s", bankcode, account).replace(' ', '0');
		int check = 98 - new BigInteger(bban + "131400").mod(BigInteger.valueOf(97)).intValue();
		return String.format("DE%02d%s", check, bban);
	}

	/** n decimal digits made from hex text. */
	private static String digits(String hex, int n) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; digits.length() < n; i++)
			digits.append(Character.digit(hex.charAt(i % hex.length()), 16) % 10);
		return digits.toString();
	}

	/** Hex MD5 of a purpose word and a value (to make up details that stay the same for that value). */
	private static String digest(String purpose, String value) {
		try {
			byte[] md5 = MessageDigest.getInstance("MD5").digest((purpose + ":" + value).getBytes(StandardCharsets.UTF_8));
			return String.format("%032x", new BigInteger(1, md5));
		} catch (java.security.NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lowercase hex HMAC-MD5 of the UTF-8 text, keyed by the UTF-8 password. */
	private static String hmac(String password, String text) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(password.getBytes(StandardCharsets.UTF_8), "HmacMD5"));
			return String.format("%032x", new BigInteger(1, mac.doFinal(text.getBytes(StandardCharsets.UTF_8))));
		} catch (java.security.GeneralSecurityException e) {
			throw new IllegalStateException(e);
		}
	}

	/** JSON of a String, Integer, Map (object) or List (array) value. */
	private static String json(Object value) {
		if (value instanceof Integer)
			return value.toString();
		if (value instanceof Map) {
			StringBuilder sb = new StringBuilder("{");
			for (Map.Entry<?, ?> member : ((Map<?, ?>) value).entrySet())
				sb.append(sb.length() > 1 ? "," : "").append(json(member.getKey())).append(':').append(json(member.getValue()));
			return sb.append('}').toString();
		}
		if (value instanceof List) {
			StringBuilder sb = new StringBuilder("[");
			for (Object element : (List<?>) value)
				sb.append(sb.length() > 1 ? "," : "").append(json(element));
			return sb.append(']').toString();
		}
		StringBuilder sb = new StringBuilder("\"");
		for (char c : String.valueOf(value).toCharArray()) {
			if (c == '"' || c == '\\')
				sb.append('\\').append(c);
			else if (c == '\n')
				sb.append("\\n");
			else if (c == '\r')
				sb.append("\\r");
			else if (c == '\t')
				sb.append("\\t");
			else if (c < 0x20 || c == '\u2028' || c == '\u2029')
				sb.append(String.format("\\u%04x", (int) c));
			else
				sb.append(c);
		}
		return sb.append('"').toString();
	}

	private static Properties load(String resource) throws IOException {
		try (InputStream stream = PaymentServerStandIn.class.getResourceAsStream(resource)) {
			if (stream == null)
				throw new IOException("classpath resource missing: " + resource);
			Properties properties = new Properties();
			properties.load(new java.io.InputStreamReader(stream, StandardCharsets.UTF_8));
			return properties;
		}
	}
}
