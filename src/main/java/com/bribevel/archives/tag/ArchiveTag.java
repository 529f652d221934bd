/*
 * Tag kind that TagFactory creates when the decoded prefix is R.
 */
package com.bribevel.archives.tag;

public class ArchiveTag extends Tag{

	public ArchiveTag(String tagNumber) {
		super(tagNumber);
	}

}
