/*
 * Runs the command-line entry points end to end against ManagementServer, which setup starts in
 * this JVM on the configured endpoint. Each test writes a uniquely named data file into the
 * exchange folder and captures System.out while a command's main runs. It then checks the printed
 * text, the saved result files, and whether the data file was moved to the backup folder. All
 * tests share one server, along with its registry and pkid counter.
 */
package com.bribevel.archives.ws;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

import com.bribevel.archives.resource.ModuleConfiguration;
import com.bribevel.archives.util.CheckResultUtil;
import com.bribevel.archives.util.UserResultUtil;

import standin.ManagementServer;

/**
 * Runs the commands against the management-server stand-in, started here in this JVM.
 */
public class CommandsTest {
	static final String USER = "232355000000000000000001";
	static final String backup = ModuleConfiguration.getBackupFolder();

	interface Command { void run() throws Exception; }

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Both folders must exist before any command writes or moves files there. mkdirs does
		// nothing when a folder already exists.
		new File(ModuleConfiguration.getExchangeFolder()).mkdirs();
		new File(backup).mkdirs();
		ManagementServer.start();
	}

	static String output(Command command) throws Exception {
		// The real stream is kept so the finally block can restore it even when the command
		// throws. The autoflush PrintStream pushes each println into the buffer before the buffer
		// is read.
		PrintStream out = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			command.run();
		} finally {
			System.setOut(out);
		}
		return buffer.toString("UTF-8");
	}

	static String dataFile(String name, String... tags) throws Exception {
		// The millisecond timestamp keeps names distinct across runs. Tags are joined with
		// newlines, with no trailing newline.
		File file = new File(ModuleConfiguration.getExchangeFolder() + name + System.currentTimeMillis() + ".dat");
		Files.write(file.toPath(), String.join("\n", tags).getBytes("UTF-8"));
		return file.getPath();
	}

	static boolean backedUp(String path) {
		String name = new File(path).getName();
		// True only when the original is gone and exactly one backup entry starts with the file
		// name followed by ".2". A second match or no match fails the check.
		return !new File(path).exists() && new File(backup).list((dir, file) -> file.startsWith(name + ".2")).length == 1;
	}

	@Test
	public void uploadAcceptedMovesTheFile() throws Exception {
		String path = dataFile("accepted", USER, "23235200000000010000001d", "23235200000000020000001d");
		String out = output(() -> Upload.main(new String[] { path }));
		assertFalse(out, out.contains("FAILED"));
		assertTrue(backedUp(path));
	}

	@Test
	public void uploadRefusedKeepsTheResultForForceUpload() throws Exception {
		String path = dataFile("refused", USER, "23235200000000990000001d");
		// No check result has been saved yet at this point, so ForceUpload must leave the file in
		// place.
		output(() -> ForceUpload.main(new String[] { path }));
		assertTrue("no saved result: the file stays", new File(path).exists());

		assertTrue(output(() -> Upload.main(new String[] { path })).contains("FAILED"));
		assertTrue(new File(path).exists());
		// The refused check leaves a result file with status 0. ForceUpload must send that
		// result's pkid back in saveOpt.
		CheckResultUtil result = new CheckResultUtil(CheckResultUtil.getResultFile(new File(path).getName()));
		assertEquals(0, result.getStatus());

		String out = output(() -> ForceUpload.main(new String[] { path }));
		assertTrue(out, out.contains("saveOpt: pkid " + result.getPkId() + " out [23235200000000990000001d] by [" + USER + "]"));
		assertTrue(backedUp(path));
	}

	@Test
	public void checkUserSavesAKnownUserOnly() throws Exception {
		File userResult = UserResultUtil.getResultFile("user");
		output(() -> CheckUser.main(new String[] { USER }));
		// Carriage returns are stripped so the comparison holds whatever line separator the result
		// writer uses.
		assertEquals("1\n张三", new String(Files.readAllBytes(userResult.toPath()), "UTF-8").replace("\r", ""));

		assertTrue(output(() -> CheckUser.main(new String[] { "232355000000000000000009" })).contains("FAILED"));
		// A failed lookup must also remove the earlier user's result file, so it does not remain
		// for the next reader.
		assertFalse(userResult.exists());
	}

	@Test
	public void uploadWarnLogSendsTheArchivesAndMovesTheFile() throws Exception {
		String path = dataFile("warn", "23235200000000040000001d", USER);
		String out = output(() -> UploadWarnLog.main(new String[] { path }));
		assertTrue(out, out.contains("WARNING: archives passed the door unchecked [23235200000000040000001d]"));
		assertTrue(backedUp(path));
	}

	@Test
	public void wsClientChecksTheConnection() throws Exception {
		// The connection check must print the configured endpoint, a JSON reply containing result
		// 1, and SUCCESSFUL.
		String out = output(() -> WSClient.main(new String[0]));
		assertTrue(out, out.contains("Endpoint setting is: [" + ModuleConfiguration.getWebServiceURI() + "]"));
		assertTrue(out, out.contains("\"result\":1"));
		assertTrue(out, out.contains("SUCCESSFUL"));
	}
}
