/*
 * Command-line entry that uploads the archive tags of one data file to the service as a warning
 * log. A wrong argument count prints usage.
 */
package com.bribevel.archives.ws;

public class UploadWarnLog extends Upload {

	public static void main(String[] args) {
		
    	if(args.length == 1) {
    		WSClient.saveWarnLog(args[0]);
    	} else {
    		System.out.println("无效参数");
    		printHelp("ForceUpload");
    	}
	}
	
    protected static void printHelp(String command){
		System.out.println("请指定要提交的文件名");
		System.out.println("文件名：    包含所有要提交的标签列表的dat文件名，请使用完整文件名");
		System.out.println("例如：");
		System.out.println("     java UploadWarnLog c:\\input\\20150511001.dat");
	}

}
