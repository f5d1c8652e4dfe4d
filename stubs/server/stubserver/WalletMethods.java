package stubserver;

/**
 * The wallet and cashier (ih.user.wallet.*, ih.cardcenter.card.*, ih.boss.*, ih.ebp.*, ih.cbsticket.*).
 */
class WalletMethods {

	static void register(final StubServer s) {
	}
}
