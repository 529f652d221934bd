/*
 * Reads the endpoint URI and the exchange and backup folder paths from the CommunicationModule
 * resource bundle.
 */
package com.bribevel.archives.resource;

import java.util.ResourceBundle;

public class ModuleConfiguration {
	/**
	 * Loaded once, when the class is first initialized; getString throws for a missing key.
	 */
	final static ResourceBundle bundle = ResourceBundle.getBundle("CommunicationModule");
	
	public static String getWebServiceURI(){
		return bundle.getString("endpoint.uri");
	}

	public static String getExchangeFolder(){
		return bundle.getString("folder.for.exchange");
	}
	
	public static String getBackupFolder(){
		return bundle.getString("folder.for.backup");
	}
}
