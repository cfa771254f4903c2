/* Stand-in for the AppNext offerwall SDK's settings: they are taken and nothing is shown. */
package com.qgpznzazs.hsqpzvmbb161732;

public class AdConfig {

	public enum EulaLanguage {
		ENGLISH
	}

	public static void setAppId(int appId) {
	}

	public static void setApiKey(String apiKey) {
	}

	public static void setCachingEnabled(boolean cachingEnabled) {
	}

	public static void setPlacementId(int placementId) {
	}

	public static void setEulaLanguage(EulaLanguage eulaLanguage) {
	}
}
