package stubserver;

/**
 * Events, lottery, coupons, stamp and foodie cards, plus-one (gd.for_user.event.*, promotion.*, plusone.*, recommend.*).
 */
class EventMethods {

	static void register(final StubServer s) {
	}
}
