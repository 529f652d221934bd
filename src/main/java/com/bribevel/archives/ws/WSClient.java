/*
 * Runs client operations against one remote service proxy: a checked upload of archive and person
 * tags from a data file, a forced upload, a warning-log upload and a user lookup. All calls share
 * the static proxy built from the configured endpoint when the class loads. When a check fails,
 * upload saves the result under the data file's name, and forceUpload later reads that result back
 * for its type and pkid. Each file-based operation moves the data file only after its remote call
 * returns without an exception.
 */
package com.bribevel.archives.ws;

import com.sylara.pug.manager.service.IOChannelServiceProxy;
import com.bribevel.archives.resource.ModuleConfiguration;
import com.bribevel.archives.util.CheckResultUtil;
import com.bribevel.archives.util.DataFileUtil;
import com.bribevel.archives.util.UserResultUtil;

import java.rmi.RemoteException;
import java.util.ArrayList;

/**
 * Web Service服务中有关人员和档案相关操作的接口
 */
public class WSClient {

	/**
	 * Static initializers run in textual order, so endpoint is read from the configuration before
	 * proxy is built with it.
	 */
	final static String endpoint = ModuleConfiguration.getWebServiceURI();
	final static IOChannelServiceProxy proxy = new IOChannelServiceProxy(endpoint);
		
    /**
     * Both lists are copied into arrays of exactly their size, so toArray fills these arrays
     * instead of allocating new ones. The service's check result text is returned unparsed.
     */
    public static String checkOpt(ArrayList<String> archives, ArrayList<String> users) throws Exception 
    { 
    	String[] sArchives= new String[archives.size()]; 
    	String[] sUsers= new String[users.size()]; 
    	archives.toArray(sArchives); 
    	users.toArray(sUsers); 
    	    	
    	return proxy.checkOpt(sArchives, sUsers);
    }

    /**
     * The type and pkid values are passed through unchanged; forceUpload takes them from a saved
     * check result.
     */
    public static void saveOpt(ArrayList<String> archives, ArrayList<String> users, int type, int pkid) throws Exception 
    { 
    	String[] sArchives= new String[archives.size()]; 
    	String[] sUsers= new String[users.size()]; 
    	archives.toArray(sArchives); 
    	users.toArray(sUsers);         		    	    			
			proxy.saveOpt(sArchives, sUsers, type, pkid);
    }
    
    public static void upload(String fileName) {
    	
    	DataFileUtil fileUtil = new DataFileUtil(fileName);
		try {
			String result = checkOpt(fileUtil.getArchiveTags(), fileUtil.getPersonTags());
			CheckResultUtil resultUtil = new CheckResultUtil(result);
			//自动判断检查结果是否成功，如果结果为OK，则移动文件。当结果是NG的时候提醒管理员
			if(resultUtil.getStatus() == 1){
				fileUtil.move(); 
			} else {
				// forceUpload later loads this saved result by the same file name to get the type
				// and pkid.
				resultUtil.saveResult2File(fileUtil.getDataFileName());
				System.out.println("FAILED: 上传失败，请使用forceUpload或与管理员联系检查系统");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    
    public static void checkUser(String userHexID){
    	String fileName = "user"; //用户信息文件的固定文件名
    	// The fixed result file is cleared before the remote call, so this happens even when
    	// getUser throws.
    	UserResultUtil.clearResultFile(fileName);    	
    	
		try {
			String result = proxy.getUser(userHexID);		
			UserResultUtil util = new UserResultUtil(result);
			util.saveResult2File(fileName);
		} catch (RemoteException e) {
			System.out.println("FAILED: 获取用户身份失败！");
			e.printStackTrace();
		}
    }
    
    public static void saveWarnLog(String fileName){
    	
    	DataFileUtil fileUtil = new DataFileUtil(fileName);
    	// A missing or blank file, like an empty tag list, returns without calling the service or
    	// moving the file.
    	if(fileUtil.getTagsClassification() == null) return;
    	ArrayList<String> archives = fileUtil.getArchiveTags();
    	if(archives.isEmpty()) return;
    	
    	String[] sArchives = new String[archives.size()]; 
    	archives.toArray(sArchives);
    	
		try {
			// The file is moved only after the service accepts the log, so a RemoteException
			// leaves it in place for another attempt.
			proxy.saveWarnLog(sArchives);
			fileUtil.move();
		} catch (RemoteException e) {
			System.out.println("FAILED: 上传警报日志失败！");
			e.printStackTrace();
		}
    }
    
    public static void forceUpload(String fileName){
    	
    	DataFileUtil fileUtil = new DataFileUtil(fileName);
		try {
			String fileSimpleName = fileUtil.getDataFileName();
			CheckResultUtil resultUtil = new CheckResultUtil(CheckResultUtil.getResultFile(fileSimpleName));
			saveOpt(fileUtil.getArchiveTags(), fileUtil.getPersonTags(), resultUtil.getType(), resultUtil.getPkId());
			// The move happens only if saveOpt returns. Any exception, such as one from loading
			// the saved result, skips the move and is only printed.
			fileUtil.move();
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
    /**
     * Connection smoke test: sends twelve fixed archive tags and one user tag to checkOpt and
     * prints the raw result. Success is reported whenever the call returns, without inspecting the
     * result.
     */
    public static void main(String[] args) throws Exception { 
           	        	       
    	System.out.println("[Start Testing WebService connection]");
    	System.out.println("Endpoint setting is: [" + proxy.getEndpoint() + "]");        	
    	
        ArrayList<String> archives = new ArrayList<String>();  //档案标签  
        archives.add("23235200000000060000001d");  
        archives.add("23235200000000070000001d");  
        archives.add("23235200000000080000001d");  
        archives.add("232352000000000a0000001d"); 
        archives.add("232352000000000b0000001d"); 
        archives.add("232352000000000b0000001d"); 
        archives.add("232352000000000c0000001d");   
        archives.add("232352000000000d0000001d"); 
        archives.add("232352000000000e0000001d"); 
        archives.add("232352000000000f0000001d"); 
        archives.add("23235200000000100000001d"); 
        archives.add("23235200000000110000001d"); 
        
        ArrayList<String> users = new ArrayList<String>();
        users.add("232355000000000000000001");   
        
        try {  
        	String result = checkOpt(archives, users);
        	System.out.println(result);
        	
        	System.out.println("SUCCESSFUL: congraulations, testing is SUCCESSFUL!!!"); 
        	
        } catch (Exception e) {
        	System.out.println("FAILED: testing FAILED, connect the remote system found some issue. Please see below detail!"); 
        	e.printStackTrace();        	
        }
    }
}
