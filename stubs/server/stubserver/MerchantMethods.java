package stubserver;

/**
 * Merchants, goods, orders, addresses (gd.for_user.merchant.*, goods.*, order.*, payment.*, ih.base.shipping.*, ih.base.invoice.*).
 */
class MerchantMethods {

	static void register(final StubServer s) {
	}
}
