/*
 * Stand-in for the wall-ad SDK's AdInfo: one wall ad, with the fields that the offer wall reads.
 */
package b.a.d;

import android.graphics.Bitmap;

public class AdInfo {
	private final String adId, adName, adPackage, adText, description, version, provider,
			filesize, action;
	private final Bitmap adIcon;
	private final String[] imageUrls;

	public AdInfo(String adId, String adName, String adPackage, String adText,
			String description, Bitmap adIcon, String version, String provider, String filesize,
			String action, String[] imageUrls) {
		this.adId = adId;
		this.adName = adName;
		this.adPackage = adPackage;
		this.adText = adText;
		this.description = description;
		this.adIcon = adIcon;
		this.version = version;
		this.provider = provider;
		this.filesize = filesize;
		this.action = action;
		this.imageUrls = imageUrls;
	}

	public String getAdId() {
		return adId;
	}

	public String getAdName() {
		return adName;
	}

	public String getAdPackage() {
		return adPackage;
	}

	public String getAdText() {
		return adText;
	}

	public String getDescription() {
		return description;
	}

	public Bitmap getAdIcon() {
		return adIcon;
	}

	public String getVersion() {
		return version;
	}

	public String getProvider() {
		return provider;
	}

	/** Megabytes as a decimal string, e.g. "2.5". */
	public String getFilesize() {
		return filesize;
	}

	public String getAction() {
		return action;
	}

	public String[] getImageUrls() {
		return imageUrls;
	}
}
