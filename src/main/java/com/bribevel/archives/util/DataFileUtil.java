/*
 * Loads a tag data file, one hex tag number per line with blank lines skipped, and groups the
 * lines by tag kind through TagFactory when constructed. The getters return the stored list and
 * map themselves. move renames the file into the backup folder with a timestamp so it is set
 * aside.
 */
package com.bribevel.archives.util;

import com.bribevel.archives.resource.ModuleConfiguration;
import com.bribevel.archives.tag.ArchiveTag;
import com.bribevel.archives.tag.PersonTag;
import com.bribevel.archives.tag.TagFactory;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

public class DataFileUtil {
	private final ArrayList<String> data = new ArrayList<String>();
	private File dataFile;
	/**
	 * Stays null if the file is missing, is not a regular file, or has no non-blank lines.
	 */
	private Map<String,ArrayList<String>> classificationTable;
	private final String backupFolder = ModuleConfiguration.getBackupFolder();

	public DataFileUtil(String fileName) {
		this.dataFile = new File(fileName);
		if (this.dataFile.exists() && this.dataFile.isFile()) {
			loadFromFile(this.dataFile);
			this.classificationTable = TagFactory.getTagsClassification(this.data);
		}
	}

	private void loadFromFile(File dataFile) {
		BufferedReader br;
		try {
			br = new BufferedReader(new InputStreamReader(new FileInputStream(dataFile), "UTF-8"));
			String str = null;
			// Lines are stored untrimmed; an I/O error is printed and keeps the lines read before
			// it.
			while((str = br.readLine()) != null){
				//跳过空白行
				if(!str.trim().equals("")) this.data.add(str);
			}
			br.close();
		}catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	
	/**
	 * Renames the data file into the backup folder with a yyyyMMddHHmmss suffix, so it is not
	 * processed again.
	 */
	public void move(){
		if(this.dataFile == null) return;
		try {
			if (this.dataFile.exists() && this.dataFile.isFile()) {
				SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
				// The folder is joined without a separator, so the configured value must end with
				// one: /bak/ and tags.txt give /bak/tags.txt.<yyyyMMddHHmmss>.
				File newFile = new File(backupFolder + this.dataFile.getName() + "." +dateFormat.format(new Date())) ;
				if(true == this.dataFile.renameTo(newFile))
					this.dataFile.delete();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}

	}
	
	public ArrayList<String> getData(){
		return this.data;
	}
	
	public Map<String,ArrayList<String>> getTagsClassification(){
		return this.classificationTable;
	}
	
	/**
	 * Reads the table directly, so it needs a file that loaded at least one non-blank line.
	 */
	public ArrayList<String> getArchiveTags(){
		return this.classificationTable.get(ArchiveTag.class.getSimpleName());
	}

    public ArrayList<String> getPersonTags(){
		return this.classificationTable.get(PersonTag.class.getSimpleName());
	}
    
    public String getDataFileName(){
    	return this.dataFile.getName();
    }
}
