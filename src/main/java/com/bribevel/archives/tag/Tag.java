/*
 * Base of the tag kinds; stores the given hex tag number as is.
 */
package com.bribevel.archives.tag;

public abstract class Tag {
	String hexNumber;
	
	public Tag(String tagNumber){
		this.hexNumber = tagNumber;
	}
	
	public String getHexNumber(){
		return this.hexNumber;
	}
}
