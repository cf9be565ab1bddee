/*
 * Offer wall ids; MALIWAPS, value 1, is the only id with a name.
 */
package s.b.c.w.w.b;

/**
 * 积分墙标识
 */
public class AdId {
	public static final int MALIWAPS = 1;

	/**
	 * @return 积分墙名称，未知标识返回null
	 */
	public static String getAdIdName(int adId) {
		switch (adId) {
		case MALIWAPS:
			return "MaliWaps";
		default:
			return null;
		}
	}
}
