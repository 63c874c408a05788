/*
 * Runs one credit card payment and then reads that same payment back, printing what each step
 * returns. A merchant is built from the factory with a logging callback, a project is made from
 * it, and both requests come from that project. The read-back needs the reference from the payment
 * response, so the two calls must run in this order.
 */
package example;

import com.dorvemex.girocheckout.Merchant;
import com.dorvemex.girocheckout.MerchantFactory;
import com.dorvemex.girocheckout.Project;
import com.dorvemex.girocheckout.response.CreditCardTransactionResponse;
import com.dorvemex.girocheckout.response.ToolsGetTransactionResponse;

/**
 * Example: a credit card payment, then that payment's data read back through "tools get transaction".
 * Arguments (all optional): merchant id, project id, project password.
 */
public class CreditCardPaymentExample {

    public static void main(String[] args) throws Exception {
        // Each argument is used only if present; a non-numeric id makes Integer.parseInt throw
        // NumberFormatException, which leaves main through its throws clause.
        int merchantId = args.length > 0 ? Integer.parseInt(args[0]) : 1000;
        int projectId = args.length > 1 ? Integer.parseInt(args[1]) : 2000;
        String password = args.length > 2 ? args[2] : "secret-password";

        // Messages passed to this callback are printed with a "log: " prefix.
        Merchant merchant = MerchantFactory.createMerchant(merchantId, msg -> System.out.println("log: " + msg));
        Project project = merchant.createProject(projectId, password);

        CreditCardTransactionResponse payment = project.createCreditCardTransactionRequest("order-4711", 1999, "EUR",
                "Order 4711", "de", 0, null, null, "https://shop.example/return", "https://shop.example/notify").execute();
        System.out.println("payment reference: " + payment.getReference());
        System.out.println("redirect the customer to: " + payment.getRedirect());

        ToolsGetTransactionResponse data = project.createToolsGetTransactionRequest(payment.getReference()).execute();
        System.out.println("read back: reference " + data.getReference() + ", merchantTxId " + data.getMerchantTxId()
                + ", backendTxId " + data.getBackendTxId() + ", amount " + data.getAmount() + " " + data.getCurrency()
                + ", resultPayment " + data.getResultPayment());
    }
}
