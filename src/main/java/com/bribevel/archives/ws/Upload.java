/*
 * Command-line entry that submits one data file of tags through WSClient's checked upload. With
 * any argument count other than one, it prints usage.
 */
package com.bribevel.archives.ws;

public class Upload {

	public static void main(String[] args) {
		
    	if(args.length == 1) {
    		WSClient.upload(args[0]);
    	} else {
    		System.out.println("无效参数");
    		printHelp("upload");
    	}
	}
	
    /**
     * The command name only changes the example lines, so ForceUpload can print the same text
     * under its own name.
     */
    protected static void printHelp(String command){
		System.out.println("请指定要提交的文件名");
		System.out.println("文件名：    包含所有要提交的标签列表的dat文件名，请使用完整文件名");
		System.out.println("例如：");
		System.out.println("    入库: java " + command + " c:\\input\\20150511001.dat");
		System.out.println("    出库: java " + command + " c:\\input\\20150511001.dat");
	}
}
