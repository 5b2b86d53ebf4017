/* Stand-in for the payment services (Alipay, WeChat Pay): keeps the last order, answers unpaid unless a test sets paid. */
package payment;

public class PaymentService {

    public static boolean paid;
    public static String lastOrder;

    public static boolean pay(String channel, String order) {
        lastOrder = channel + ":" + order;
        return paid;
    }
}
