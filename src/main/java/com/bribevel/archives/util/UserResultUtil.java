/*
 * Wraps a user lookup result with userId and userName and saves it as <name>.result in the backup
 * folder, with the id on the first line and the name on the second. Before writing,
 * clearResultFile renames any existing result to a timestamped name.
 */
package com.bribevel.archives.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class UserResultUtil extends ResultUtil{
	
	public UserResultUtil(String result){
		initial(result);
	}
	
	public int getUserID() throws Exception{
		return getIntResult("userId");
	}
	
	public String getUserName() throws Exception{
			return getStringResult("userName");
		
	}
	
	@Override
	public void saveResult2File(String fileName){	
		try {
			File file = new File(backupFolder + fileName + "." + fileExtend);
			// Runs before the fields are read, so an earlier result file is set aside even when
			// this call then fails.
			clearResultFile(fileName);
			// Both fields are read before the file is opened, so a result without them leaves no file.
			String userID = Integer.toString(this.getUserID());
			String userName = this.getUserName();
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF-8"));
			writer.write(userID);
			writer.newLine();
			//写入用户姓名
			writer.write(userName);
			
			writer.close();
		} catch (Exception e) {
			System.out.println("FAILED: 获取用户身份失败！");
			e.printStackTrace();
		}
	}
	
	//让结果文件失效化
	public static void clearResultFile(String fileName){
		File file  = new File(backupFolder + fileName + "." + fileExtend);
		if (file.exists() && file.isFile()) {
		    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		    // The new name drops the .result extension, e.g. u1.result becomes
		    // u1.<yyyyMMddHHmmss>, so getResultFile no longer finds it.
		    File newFile= new File(backupFolder + fileName + "."+dateFormat.format(new Date())) ;
		    if(true == file.renameTo(newFile))
		        file.delete();
		}
	}
}
