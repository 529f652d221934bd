/*
 * Reads the integer fields result, type and pkid from a check result, given either as JSON text or
 * as the first line of a result file.
 */
package com.bribevel.archives.util;

import java.io.File;

public class CheckResultUtil extends ResultUtil{
	
	public CheckResultUtil(String result){
		initial(result);
	}
	
	public CheckResultUtil(File resultFile){
		getResultFromFile(resultFile);
	}
	
	public int getStatus() throws Exception{
		return getIntResult("result");
	}
	
	public int getType() throws Exception{
		return getIntResult("type");
	}
	
	public int getPkId() throws Exception{
		return getIntResult("pkid");
	}
}
