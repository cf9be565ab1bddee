/*
 * Serializable value object for one offer-wall entry, filled through setters and read back through
 * getters with no checks. MaliWapsConfig builds these from two sources: server JSON entries with
 * adType 100, and local AdInfo entries with adType 1. The two sources fill different fields, so
 * code reading an entry should check adType before relying on fields such as baseUrl, apkReferer
 * or autoOpen.
 */
package b.m.b.m;

import java.io.Serializable;

public class OfferAd implements Serializable {
	/**
	 * Fixed serialization version; changing it, or changing fields incompatibly, stops older
	 * serialized instances from being read.
	 */
	private static final long serialVersionUID = 7151091428473815912L;

	/** 广告标识 */
	private String adId;
	/** 100-服务端推荐的广告，1-积分墙广告 */
	private int adType;
	/** 基本URL，服务端推荐的广告才有 */
	private String baseUrl;
	/** APK包名 */
	private String packageName;
	/** 标题 */
	private String title;
	/** 简介 */
	private String introduce;
	/** 描述 */
	private String description;
	/** APK文件名 */
	private String apkFileName;
	/** 本地APK文件全路径名 */
	private String localApkFileName;
	/** APK版本 */
	private String apkVersion;
	/** 提供商 */
	private String provider;
	/** APK文件大小 */
	private int apkFileSize;
	/** 奖励个数 */
	private int score;
	/** APK推荐来源 */
	private String apkReferer;
	/** icon文件名 */
	private String iconFileName;
	/** 是否自动打开 */
	private int autoOpen;
	/**
	 * Copied unchanged from the server's ac key or from AdInfo.getAction; nothing in this class
	 * interprets it.
	 */
	private String action;
	
	/**
	 * Comma-joined text: AdInfo entries put a comma after every item, e.g. "a,b,", while server
	 * entries keep the ifns text as sent.
	 */
	private String imageFileNames;
	
	public String getAction() {
		return action;
	}

	public String getAdId() {
		return adId;
	}

	public int getAdType() {
		return adType;
	}

	public String getApkFileName() {
		return apkFileName;
	}

	/**
	 * For AdInfo entries this is the reported size times 1,000,000, capped at Integer.MAX_VALUE by
	 * the cast.
	 */
	public int getApkFileSize() {
		return apkFileSize;
	}

	public String getApkReferer() {
		return apkReferer;
	}

	public String getApkVersion() {
		return apkVersion;
	}

	/**
	 * Stays 0 for every AdInfo entry and for server entries without a valid ao key, since only the
	 * server path sets it.
	 */
	public int getAutoOpen() {
		return autoOpen;
	}

	public String getBaseUrl() {
		return baseUrl;
	}

	public String getDescription() {
		return description;
	}

	public String getIconFileName() {
		return iconFileName;
	}

	public String getImageFileNames() {
		return imageFileNames;
	}

	public String getIntroduce() {
		return introduce;
	}

	public String getLocalApkFileName() {
		return localApkFileName;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getProvider() {
		return provider;
	}

	public int getScore() {
		return score;
	}

	public String getTitle() {
		return title;
	}

	public void setAction(String action) {
		this.action = action;
	}

	public void setAdId(String adId) {
		this.adId = adId;
	}

	public void setAdType(int adType) {
		this.adType = adType;
	}

	public void setApkFileName(String apkFileName) {
		this.apkFileName = apkFileName;
	}

	public void setApkFileSize(int apkFileSize) {
		this.apkFileSize = apkFileSize;
	}

	public void setApkReferer(String apkReferer) {
		this.apkReferer = apkReferer;
	}

	public void setApkVersion(String apkVersion) {
		this.apkVersion = apkVersion;
	}

	public void setAutoOpen(int autoOpen) {
		this.autoOpen = autoOpen;
	}

	public void setBaseUrl(String baseUrl) {
		this.baseUrl = baseUrl;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIconFileName(String iconFileName) {
		this.iconFileName = iconFileName;
	}

	public void setImageFileNames(String imageFileNames) {
		this.imageFileNames = imageFileNames;
	}

	public void setIntroduce(String introduce) {
		this.introduce = introduce;
	}

	public void setLocalApkFileName(String localApkFileName) {
		this.localApkFileName = localApkFileName;
	}

	public void setPackageName(String packageName) {
		this.packageName = packageName;
	}

	public void setProvider(String provider) {
		this.provider = provider;
	}

	public void setScore(int score) {
		this.score = score;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
