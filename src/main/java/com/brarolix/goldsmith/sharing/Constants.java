/*
 * Gathers static strings for sharing: message texts, Facebook app settings, and the Twitter OAuth
 * consumer credentials, endpoint addresses and callback parts.
 */
package com.brarolix.goldsmith.sharing;

public class Constants {

	public static final String TWITTER_MESSAGE = "Hi";
	public static final String FACEBOOK_MESSAGE = "Hi";

	public static final String FACEBOOK_APPID = "YOUR_FACEBOOK_APP_ID";
	public static final String FACEBOOK_PERMISSION = "publish_stream";
	
	//twitter
		public static final String CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
		public static final String CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
		public static final String REQUEST_URL = "http://api.twitter.com/oauth/request_token";
		public static final String ACCESS_URL = "http://api.twitter.com/oauth/access_token";
		public static final String AUTHORIZE_URL = "http://api.twitter.com/oauth/authorize";
		public static final String OAUTH_CALLBACK_SCHEME = "x-oauthflow-twitter";
		public static final String OAUTH_CALLBACK_HOST = "callback";
		/**
		 * Built when the class loads from the callback scheme, "://" and the callback host, so
		 * changing either of those constants also changes this value.
		 */
		public static final String OAUTH_CALLBACK_URL = OAUTH_CALLBACK_SCHEME
				+ "://" + OAUTH_CALLBACK_HOST;


}
