/*
 * Tag kind TagFactory never builds; its class name keys the unmatched group.
 */
package com.bribevel.archives.tag;

public class OtherTag extends Tag{

	public OtherTag(String tagNumber) {
		super(tagNumber);
	}

}
