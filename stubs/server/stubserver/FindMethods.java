package stubserver;

/**
 * Find, district, favourites, cooperation, regions (gd.for_user.find.*, district.*, operation.*, help.*, ih.base.area.*).
 */
class FindMethods {

	static void register(final StubServer s) {
	}
}
