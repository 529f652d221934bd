/*
 * Command-line entry that takes exactly one hex user tag ID and has WSClient look it up. Any other
 * argument count prints an invalid-argument message and usage instead.
 */
package com.bribevel.archives.ws;

public class CheckUser {

	public static void main(String[] args) throws Exception {
		
    	if(args.length == 1) {
    		WSClient.checkUser(args[0]);
    	} else {
    		System.out.println("无效参数");
    		printHelp();
    	}
	}

	protected static void printHelp(){
		System.out.println("请正确输入用户16进制ID标签");
		System.out.println("用户16进制ID：  用户的16进制标签ID，例如：232355000000000000000001");
		System.out.println("例如：");
		System.out.println("   java CheckUser 232355000000000000000001");
	}
}
