/*
 * Checks that DataFileUtil sorts the lines of a data file into person, archive and shelf tag
 * lists, and covers whitespace-only files, missing files and tags too short to classify.
 */
package com.bribevel.archives.tag;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

import com.bribevel.archives.util.DataFileUtil;

public class TagFactoryTest {

	@Test
	public void classifiesTheTagsOfADataFileByPrefix() throws Exception {
		File file = File.createTempFile("tags", ".dat");
		file.deleteOnExit();
		// The empty line is skipped. The test expects the 232355 and 232375 lines to be person
		// tags, the 232352 line an archive tag, and the 3230 line a shelf tag.
		Files.write(file.toPath(), "232355000000000000000001\n\n23235200000000010000001d\n2323750000000001\n3230312C32302D31\n".getBytes("UTF-8"));
		DataFileUtil util = new DataFileUtil(file.getPath());
		assertEquals(Arrays.asList("232355000000000000000001", "2323750000000001"), util.getPersonTags());
		assertEquals(Arrays.asList("23235200000000010000001d"), util.getArchiveTags());
		assertEquals(Arrays.asList("3230312C32302D31"), util.getTagsClassification().get("ShelfTag"));
		assertTrue(util.getTagsClassification().get("OtherTag").isEmpty());

		Files.write(file.toPath(), " \n".getBytes("UTF-8"));
		// A file holding only whitespace gives a null classification, and so does a path that does
		// not exist.
		assertNull(new DataFileUtil(file.getPath()).getTagsClassification());
		assertNull(new DataFileUtil(file.getPath() + ".missing").getTagsClassification());
		try {
			// Four characters cannot hold the prefix byte, so getTag fails with
			// StringIndexOutOfBoundsException instead of returning a tag of an unknown kind.
			TagFactory.getTag("2323");
			fail("a tag without a prefix byte cannot be classified");
		} catch (StringIndexOutOfBoundsException expected) {
		}
	}
}
