/*
 * Keeps a result's JSON text and its parsed JSONObject for subclasses, which fill them through
 * initial or getResultFromFile and read fields with getIntResult or getStringResult. Result files
 * live in the backup folder as <name>.result, the same path built by saveResult2File,
 * getResultFile and UserResultUtil.
 */
package com.bribevel.archives.util;

import com.bribevel.archives.resource.ModuleConfiguration;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResultUtil {
	//A simple String for save the result
	protected String sResult;
	
	//A JSONObject which initial from String sResult
	protected JSONObject jResult;
	
	protected static final String fileExtend = "result";
	protected static final String backupFolder = ModuleConfiguration.getBackupFolder();
	
	/**
	 * Null or empty input leaves both fields unset, so the getters later throw "the result is not
	 * initial".
	 */
	protected void initial(String result){
		if(result == null || result.equals("")) return;
		this.sResult = result;
		resultString2JSON();
	}
	
	protected void resultString2JSON(){
		this.jResult = getJSONObject(this.sResult);
	}
	
	/**
	 * Returns null for null or blank input and, after printing the parse error, for text that is
	 * not valid JSON.
	 */
	public static JSONObject getJSONObject(String str){
		if(str == null || str.trim().length() == 0) return null;
		JSONObject jsonObject = null;
		try{
			jsonObject = new JSONObject(str);
		}catch(JSONException e){
			e.printStackTrace(System.err);
		}
		return jsonObject;
	}
	
	public void saveResult2File(String fileName){	
		try {
			File file = new File(backupFolder + fileName + "." + fileExtend);
			BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(file),"UTF-8"));
			writer.write(this.sResult);
			writer.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * A missing file or a read error leaves the empty string, and an empty file gives null from
	 * readLine; initial treats both as no result.
	 */
	protected void getResultFromFile(File file){
		String str = "";
		if(file.exists()){
			try {
				BufferedReader br = new BufferedReader(new InputStreamReader(new FileInputStream(file), "UTF-8"));
				str = br.readLine();
				br.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		initial(str);
	}
	
	public static File getResultFile(String dataFileSimpleName){
		return new File(backupFolder + dataFileSimpleName + "." + fileExtend);
	}

	/**
	 * JSONObject.getInt throws when the key is absent or its value is not numeric.
	 */
	protected int getIntResult(String key) throws Exception {
		if(this.sResult == null || this.sResult.equals("")) throw new Exception("the result is not initial");
		return this.jResult.getInt(key);
	}
	
	protected String getStringResult(String key) throws Exception{
		if(this.sResult == null || this.sResult.equals("")) throw new Exception("the result is not initial");
		return this.jResult.getString(key);
	}
}
