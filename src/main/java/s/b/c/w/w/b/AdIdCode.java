/*
 * Immutable pair of an offer wall id and the ad code used to start that wall.
 */
package s.b.c.w.w.b;

/**
 * 积分墙标识和广告码
 */
public class AdIdCode {
	private int adId;
	private String adCode;

	public AdIdCode(int adId, String adCode) {
		this.adId = adId;
		this.adCode = adCode;
	}

	public int getAdId() {
		return adId;
	}

	public String getAdCode() {
		return adCode;
	}
}
