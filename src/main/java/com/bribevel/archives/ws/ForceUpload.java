/*
 * Command-line entry that force-submits one data file through WSClient. It reuses Upload's usage
 * text under its own command name.
 */
package com.bribevel.archives.ws;

public class ForceUpload extends Upload {

	public static void main(String[] args) {
		
    	if(args.length == 1) {
    		WSClient.forceUpload(args[0]);
    	} else {
    		System.out.println("无效参数");
    		printHelp("ForceUpload");
    	}
	}

}
