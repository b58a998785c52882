/*
 * Holds the JSON response for ad and app settings once Gson has mapped it. The top level carries a
 * status string, a message and one Data object. Data carries per-app flags, ad unit strings
 * grouped by the FB, GAN and MO prefixes, app metadata and a list of CustomAdsAppListItem entries.
 * Each @SerializedName value must match its JSON key exactly, so a Java field can be renamed
 * freely but its annotation string cannot. Nothing is validated here: absent keys leave Strings
 * and lists null and primitives false or 0. The toString methods nest, so printing the outer
 * object also prints Data and every list item.
 */
package com.dalravik.bible.book.labibledejerusalem.customads.adsmethod;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Top-level envelope. Every setting sits one level down, so callers reach it through getData(),
 * which returns null when the "data" key is absent or null.
 */
public class AdSettingsResponce {

	@SerializedName("data")
	private Data data;

	@SerializedName("message")
	private String message;

	/**
	 * Kept as a String, unlike the boolean "status" inside Data. The two share a JSON key name but
	 * sit at different levels and are read separately.
	 */
	@SerializedName("status")
	private String status;

	public Data getData() {
		return data;
	}

	public String getMessage() {
		return message;
	}

	public String getStatus() {
		return status;
	}

	public void setData(Data data){
		this.data = data;
	}

	public void setMessage(String message){
		this.message = message;
	}

	public void setStatus(String status){
		this.status = status;
	}

	/**
	 * The label "init_AdModelResponce" differs from this class's name, so searching logs for the
	 * class name will not find these lines. Concatenating data calls Data.toString, or prints null
	 * when data is unset.
	 */
	@Override
 	public String toString(){
		return 
			"init_AdModelResponce{" + 
			"data = '" + data + '\'' + 
			",message = '" + message + '\'' + 
			",status = '" + status + '\'' + 
			"}";
		}

	/**
	 * Static nested, so Gson and other code can create it without an outer instance. Each *_ADS
	 * boolean and each ad unit string is an independent field. Nothing here ties a flag to its
	 * unit strings, so any rule such as reading a unit only when its flag is true must live in
	 * callers.
	 */
	public static class Data{

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("GAN_banner_ads")
		private String gANBannerAds;

		@SerializedName("app_more_apps")
		private String appMoreApps;

		@SerializedName("FB_banner_ads")
		private String fBBannerAds;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("FB_id")
		private String fBId;

		@SerializedName("GAN_native_banner")
		private String gANNativeBanner;

		/**
		 * Primitive, so a missing "FB_ADS" key, or one holding JSON null, leaves the field false
		 * rather than null. The same holds for every other boolean field below, such as MO_ADS,
		 * GAN_ADS, app_is_live and app_exit_status.
		 */
		@SerializedName("FB_ADS")
		private boolean fBADS;

		/**
		 * mappId and appId come from separate int keys. Both read 0 when absent, so a real 0
		 * cannot be told apart from a missing value.
		 */
		@SerializedName("mapp_id")
		private int mappId;

		/**
		 * A String, not a number, so comparing versions needs parsing first. A plain string
		 * comparison would put "10" before "9".
		 */
		@SerializedName("app_version_code")
		private String appVersionCode;

		@SerializedName("FB_interstitial_ads")
		private String fBInterstitialAds;

		@SerializedName("MO_ADS")
		private boolean mOADS;

		/**
		 * The keys "FB_rewareded_ads", "MO_rewareded_ads" and "GAN_rewareded_ads" must stay
		 * spelled exactly as the JSON sends them, or these fields stay null.
		 */
		@SerializedName("FB_rewareded_ads")
		private String fBRewarededAds;

		@SerializedName("MO_rewareded_ads")
		private String mORewarededAds;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("GAN_rewareded_ads")
		private String gANRewarededAds;

		@SerializedName("MO_native_banner")
		private String mONativeBanner;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		@SerializedName("MO_native_ads")
		private String mONativeAds;

		@SerializedName("FB_native_ads")
		private String fBNativeAds;

		@SerializedName("GAN_native_ads")
		private String gANNativeAds;

		@SerializedName("GAN_id")
		private String gANId;

		@SerializedName("FB_native_banner")
		private String fBNativeBanner;

		/**
		 * Gson builds each element as a CustomAdsAppListItem. A missing key leaves the list null
		 * rather than empty, so callers must check before iterating.
		 */
		@SerializedName("custom_ads_app_list")
		private List<CustomAdsAppListItem> customAdsAppList;

		@SerializedName("app_name")
		private String appName;

		@SerializedName("GAN_interstitial_ads")
		private String gANInterstitialAds;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("GAN_ADS")
		private boolean gANADS;

		@SerializedName("MO_id")
		private String mOId;

		@SerializedName("MO_banner_ads")
		private String mOBannerAds;

		@SerializedName("app_exit_status")
		private boolean appExitStatus;

		@SerializedName("MO_interstitial_ads")
		private String mOInterstitialAds;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * Boolean here, while the outer "status" is a String; the same key name carries a
		 * different type at each level.
		 */
		@SerializedName("status")
		private boolean status;

		public String getAppFcm() {
			return appFcm;
		}

		public String getAppLink() {
			return appLink;
		}

		public String getAppIcon() {
			return appIcon;
		}

		public String getGANBannerAds() {
			return gANBannerAds;
		}

		public String getAppMoreApps() {
			return appMoreApps;
		}

		public String getFBBannerAds() {
			return fBBannerAds;
		}

		public String getAppPackage() {
			return appPackage;
		}

		public String getFBId() {
			return fBId;
		}

		public String getGANNativeBanner() {
			return gANNativeBanner;
		}

		public boolean isFBADS() {
			return fBADS;
		}

		public int getMappId() {
			return mappId;
		}

		public String getAppVersionCode() {
			return appVersionCode;
		}

		public String getFBInterstitialAds() {
			return fBInterstitialAds;
		}

		public boolean isMOADS() {
			return mOADS;
		}

		public String getFBRewarededAds() {
			return fBRewarededAds;
		}

		public String getMORewarededAds() {
			return mORewarededAds;
		}

		public String getAppData() {
			return appData;
		}

		public boolean isAppWebView() {
			return appWebView;
		}

		public int getAppId() {
			return appId;
		}

		public String getGANRewarededAds() {
			return gANRewarededAds;
		}

		public String getMONativeBanner() {
			return mONativeBanner;
		}

		public boolean isAppIsLive() {
			return appIsLive;
		}

		public String getMONativeAds() {
			return mONativeAds;
		}

		public String getFBNativeAds() {
			return fBNativeAds;
		}

		public String getGANNativeAds() {
			return gANNativeAds;
		}

		public String getGANId() {
			return gANId;
		}

		public String getFBNativeBanner() {
			return fBNativeBanner;
		}

		/**
		 * Returns the stored list itself, not a copy, so a caller that adds or removes items also
		 * changes this object.
		 */
		public List<CustomAdsAppListItem> getCustomAdsAppList() {
			return customAdsAppList;
		}

		public String getAppName() {
			return appName;
		}

		public String getGANInterstitialAds() {
			return gANInterstitialAds;
		}

		public String getAppPrivacyPolicy() {
			return appPrivacyPolicy;
		}

		public String getAppBanner() {
			return appBanner;
		}

		public boolean isGANADS() {
			return gANADS;
		}

		public String getMOId() {
			return mOId;
		}

		public String getMOBannerAds() {
			return mOBannerAds;
		}

		public boolean isAppExitStatus() {
			return appExitStatus;
		}

		public String getMOInterstitialAds() {
			return mOInterstitialAds;
		}

		public String getAppDescription() {
			return appDescription;
		}

		public boolean isStatus() {
			return status;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setGANBannerAds(String gANBannerAds){
			this.gANBannerAds = gANBannerAds;
		}

		public void setAppMoreApps(String appMoreApps){
			this.appMoreApps = appMoreApps;
		}

		public void setFBBannerAds(String fBBannerAds){
			this.fBBannerAds = fBBannerAds;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setFBId(String fBId){
			this.fBId = fBId;
		}

		public void setGANNativeBanner(String gANNativeBanner){
			this.gANNativeBanner = gANNativeBanner;
		}

		public void setFBADS(boolean fBADS){
			this.fBADS = fBADS;
		}

		public void setMappId(int mappId){
			this.mappId = mappId;
		}

		public void setAppVersionCode(String appVersionCode){
			this.appVersionCode = appVersionCode;
		}

		public void setFBInterstitialAds(String fBInterstitialAds){
			this.fBInterstitialAds = fBInterstitialAds;
		}

		public void setMOADS(boolean mOADS){
			this.mOADS = mOADS;
		}

		public void setFBRewarededAds(String fBRewarededAds){
			this.fBRewarededAds = fBRewarededAds;
		}

		public void setMORewarededAds(String mORewarededAds){
			this.mORewarededAds = mORewarededAds;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setGANRewarededAds(String gANRewarededAds){
			this.gANRewarededAds = gANRewarededAds;
		}

		public void setMONativeBanner(String mONativeBanner){
			this.mONativeBanner = mONativeBanner;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setMONativeAds(String mONativeAds){
			this.mONativeAds = mONativeAds;
		}

		public void setFBNativeAds(String fBNativeAds){
			this.fBNativeAds = fBNativeAds;
		}

		public void setGANNativeAds(String gANNativeAds){
			this.gANNativeAds = gANNativeAds;
		}

		public void setGANId(String gANId){
			this.gANId = gANId;
		}

		public void setFBNativeBanner(String fBNativeBanner){
			this.fBNativeBanner = fBNativeBanner;
		}

		/**
		 * Stores the given reference as is, so later changes to that list show up through
		 * getCustomAdsAppList.
		 */
		public void setCustomAdsAppList(List<CustomAdsAppListItem> customAdsAppList){
			this.customAdsAppList = customAdsAppList;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setGANInterstitialAds(String gANInterstitialAds){
			this.gANInterstitialAds = gANInterstitialAds;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setGANADS(boolean gANADS){
			this.gANADS = gANADS;
		}

		public void setMOId(String mOId){
			this.mOId = mOId;
		}

		public void setMOBannerAds(String mOBannerAds){
			this.mOBannerAds = mOBannerAds;
		}

		public void setAppExitStatus(boolean appExitStatus){
			this.appExitStatus = appExitStatus;
		}

		public void setMOInterstitialAds(String mOInterstitialAds){
			this.mOInterstitialAds = mOInterstitialAds;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		public void setStatus(boolean status){
			this.status = status;
		}

		/**
		 * Labels lower-case the first letter of upper-case keys, so "GAN_banner_ads" prints as
		 * "gAN_banner_ads" and logged text will not match the JSON key verbatim. Printing
		 * customAdsAppList calls each item's toString in list order.
		 */
		@Override
	 	public String toString(){
			return 
				"Data{" + 
				"app_fcm = '" + appFcm + '\'' + 
				",app_link = '" + appLink + '\'' + 
				",app_icon = '" + appIcon + '\'' + 
				",gAN_banner_ads = '" + gANBannerAds + '\'' + 
				",app_more_apps = '" + appMoreApps + '\'' + 
				",fB_banner_ads = '" + fBBannerAds + '\'' + 
				",app_package = '" + appPackage + '\'' + 
				",fB_id = '" + fBId + '\'' + 
				",gAN_native_banner = '" + gANNativeBanner + '\'' + 
				",fB_ADS = '" + fBADS + '\'' + 
				",mapp_id = '" + mappId + '\'' + 
				",app_version_code = '" + appVersionCode + '\'' + 
				",fB_interstitial_ads = '" + fBInterstitialAds + '\'' + 
				",mO_ADS = '" + mOADS + '\'' + 
				",fB_rewareded_ads = '" + fBRewarededAds + '\'' + 
				",mO_rewareded_ads = '" + mORewarededAds + '\'' + 
				",app_data = '" + appData + '\'' + 
				",app_web_view = '" + appWebView + '\'' + 
				",app_id = '" + appId + '\'' + 
				",gAN_rewareded_ads = '" + gANRewarededAds + '\'' + 
				",mO_native_banner = '" + mONativeBanner + '\'' + 
				",app_is_live = '" + appIsLive + '\'' + 
				",mO_native_ads = '" + mONativeAds + '\'' + 
				",fB_native_ads = '" + fBNativeAds + '\'' + 
				",gAN_native_ads = '" + gANNativeAds + '\'' + 
				",gAN_id = '" + gANId + '\'' + 
				",fB_native_banner = '" + fBNativeBanner + '\'' + 
				",custom_ads_app_list = '" + customAdsAppList + '\'' + 
				",app_name = '" + appName + '\'' + 
				",gAN_interstitial_ads = '" + gANInterstitialAds + '\'' + 
				",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
				",app_banner = '" + appBanner + '\'' + 
				",gAN_ADS = '" + gANADS + '\'' + 
				",mO_id = '" + mOId + '\'' + 
				",mO_banner_ads = '" + mOBannerAds + '\'' + 
				",app_exit_status = '" + appExitStatus + '\'' + 
				",mO_interstitial_ads = '" + mOInterstitialAds + '\'' + 
				",app_description = '" + appDescription + '\'' + 
				",status = '" + status + '\'' + 
				"}";
			}
		}

	/**
	 * Inner, non-static class, so code that constructs one directly needs an enclosing
	 * AdSettingsResponce instance, as in outer.new CustomAdsAppListItem(). Its fields repeat many
	 * of Data's app fields and add type, feature, status, website and user keys.
	 */
	public class CustomAdsAppListItem{

		@SerializedName("app_fcm")
		private String appFcm;

		@SerializedName("app_link")
		private String appLink;

		@SerializedName("app_icon")
		private String appIcon;

		@SerializedName("app_is_live")
		private boolean appIsLive;

		/**
		 * Keeps its snake_case name, so its accessors are getApp_type and setApp_type, unlike the
		 * camelCase accessors around it.
		 */
		@SerializedName("app_type")
		private String app_type;

		@SerializedName("app_package")
		private String appPackage;

		@SerializedName("app_name")
		private String appName;

		/**
		 * Like appIsLive and appStatus, this primitive flag reads false when the key is absent, so
		 * a missing key and an explicit false look the same.
		 */
		@SerializedName("app_is_features")
		private boolean appIsFeatures;

		@SerializedName("app_privacy_policy")
		private String appPrivacyPolicy;

		@SerializedName("app_status")
		private boolean appStatus;

		@SerializedName("app_banner")
		private String appBanner;

		@SerializedName("app_web_view")
		private boolean appWebView;

		@SerializedName("app_data")
		private String appData;

		@SerializedName("app_id")
		private int appId;

		@SerializedName("app_description")
		private String appDescription;

		/**
		 * websiteLink, user_type and user_id have getters below but no setters in this class.
		 */
		@SerializedName("website_link")
		private String websiteLink;

		@SerializedName("user_type")
		private String user_type;

		@SerializedName("user_id")
		private String user_id;

		public String getAppFcm() {
			return appFcm;
		}

		public String getAppLink() {
			return appLink;
		}

		public String getAppIcon() {
			return appIcon;
		}

		public boolean isAppIsLive() {
			return appIsLive;
		}

		public String getApp_type() {
			return app_type;
		}

		public String getAppPackage() {
			return appPackage;
		}

		public String getAppName() {
			return appName;
		}

		public boolean isAppIsFeatures() {
			return appIsFeatures;
		}

		public String getAppPrivacyPolicy() {
			return appPrivacyPolicy;
		}

		public boolean isAppStatus() {
			return appStatus;
		}

		public String getAppBanner() {
			return appBanner;
		}

		public boolean isAppWebView() {
			return appWebView;
		}

		public String getAppData() {
			return appData;
		}

		public int getAppId() {
			return appId;
		}

		public String getAppDescription() {
			return appDescription;
		}

		public String getWebsiteLink() {
			return websiteLink;
		}

		public String getUser_type() {
			return user_type;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setAppFcm(String appFcm){
			this.appFcm = appFcm;
		}

		public void setAppLink(String appLink){
			this.appLink = appLink;
		}

		public void setAppIcon(String appIcon){
			this.appIcon = appIcon;
		}

		public void setAppIsLive(boolean appIsLive){
			this.appIsLive = appIsLive;
		}

		public void setApp_type(String app_type){
			this.app_type = app_type;
		}

		public void setAppPackage(String appPackage){
			this.appPackage = appPackage;
		}

		public void setAppName(String appName){
			this.appName = appName;
		}

		public void setAppIsFeatures(boolean appIsFeatures){
			this.appIsFeatures = appIsFeatures;
		}

		public void setAppPrivacyPolicy(String appPrivacyPolicy){
			this.appPrivacyPolicy = appPrivacyPolicy;
		}

		public void setAppStatus(boolean appStatus){
			this.appStatus = appStatus;
		}

		public void setAppBanner(String appBanner){
			this.appBanner = appBanner;
		}

		public void setAppWebView(boolean appWebView){
			this.appWebView = appWebView;
		}

		public void setAppData(String appData){
			this.appData = appData;
		}

		/**
		 * appId is a primitive int, so an item built without this call or without the key keeps 0.
		 */
		public void setAppId(int appId){
			this.appId = appId;
		}

		public void setAppDescription(String appDescription){
			this.appDescription = appDescription;
		}

		/**
		 * The text runs from app_fcm to app_description but leaves out app_type, website_link,
		 * user_type and user_id. When inspecting an item, read those four through their getters.
		 */
		@Override
	 	public String toString(){
			return 
				"CustomAdsAppListItem{" + 
				"app_fcm = '" + appFcm + '\'' + 
				",app_link = '" + appLink + '\'' + 
				",app_icon = '" + appIcon + '\'' + 
				",app_is_live = '" + appIsLive + '\'' + 
				",app_package = '" + appPackage + '\'' + 
				",app_name = '" + appName + '\'' + 
				",app_is_features = '" + appIsFeatures + '\'' + 
				",app_privacy_policy = '" + appPrivacyPolicy + '\'' + 
				",app_status = '" + appStatus + '\'' + 
				",app_banner = '" + appBanner + '\'' + 
				",app_web_view = '" + appWebView + '\'' + 
				",app_data = '" + appData + '\'' + 
				",app_id = '" + appId + '\'' + 
				",app_description = '" + appDescription + '\'' + 
				"}";
			}
		}
}
