package eu.fl.e.motd;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.file.Files;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.*;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.junit.jupiter.api.*;

// One enable for the whole JVM: Motd and MotdFile keep static state from the first one.
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class MotdTest {

	/**
	 * Server reads this object on every call, so keys set or loaded here later take effect on the
	 * next ping.
	 */
	static Properties properties = new Properties();
	static Server server = new Server(properties);
	static File motdFile = new File("target/EasyMotd/motd.txt");

	static class Sender extends ArrayList<String> implements CommandSender {
		boolean op;
		String permission;

		Sender(boolean op, String permission){
			this.op = op;
			this.permission = permission;
		}

		public void sendMessage(String message){
			add(message);
		}

		public boolean isOp(){
			return op;
		}

		public boolean hasPermission(String permission){
			return permission.equals(this.permission);
		}
	}

	@BeforeAll
	static void enable() throws Exception {
		// Deleted first so the first test only passes if enabling writes a new motd.txt.
		motdFile.delete();
		properties.setProperty("motd", "Server motd");
		Bukkit.setServer(server);
		server.enable(MotdTest.class.getClassLoader(), new File("target"));
	}

	static String reloadAndPing(Sender sender, String line) throws Exception {
		Files.writeString(motdFile.toPath(), line);
		server.dispatchCommand(sender, "motd reload");
		return server.ping();
	}

	@Test
	@Order(1)
	void enableCreatesMotdFileAndPingsKeepServerMotd(){
		assertTrue(motdFile.isFile());
		assertEquals("Server motd", server.ping());
	}

	@Test
	void reloadReadsFileForOpOrPermissionOnlyAndOtherArgumentsGetUsage() throws Exception {
		Sender op = new Sender(true, null), stranger = new Sender(false, null);
		assertEquals("Old", reloadAndPing(op, "Old"));
		assertEquals(List.of("§5[EasyMotd][V.1.0] §aMotd successfully reloaded."), op);
		// This sender is neither op nor holds emotd.reload, so it gets no message and the motd
		// keeps the earlier line.
		assertEquals("Old", reloadAndPing(stranger, "New"));
		assertEquals(List.of(), stranger);
		assertEquals("New", reloadAndPing(new Sender(false, "emotd.reload"), "New"));
		server.dispatchCommand(op, "motd foo");
		assertEquals("/motd reload", op.get(1));
	}

	@Test
	void disablePrintsItsLine(){
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true));
		Bukkit.getPluginManager().disablePlugins();
		System.setOut(console);
		assertTrue(out.toString().contains("Disabled EasyMotd successfully!"));
	}

	@Test
	void pingFillsCodesFromServerState() throws Exception {
		properties.load(new StringReader("worlds=world:clear,nether:storm,end:thunder\nserver-ip=127.0.0.1\nallow-nether=true\nwhite-list=true\nonline-players=Al, Bo\nwhitelisted-players=Cy"));
		String line = "%world:2% %weather:0% %weather:1% %weather:2%|%plugins% %ip% %version% %servername%|%nether%|%end%|%online% %onlinecount% %banned%|%whitelisted%|%foo% %world%";
		// Index 2 picks the third world, end; %banned% is empty as no banned-players key exists;
		// %foo% and the index-less %world% stay as written.
		assertEquals("end Sunny Stormy Stormy|EasyMotd 127.0.0.1 1.0-standin StandInServer|The Nether is enabled on this Server.|The End is not enabled on this Server.|Al, Bo 2 |Cy|%foo% %world%", reloadAndPing(new Sender(true, null), line));
		// The next ping comes without a reload, so its changed text shows codes are filled at ping
		// time from the current properties.
		properties.setProperty("white-list", "false");
		properties.setProperty("online-players", "");
		assertTrue(server.ping().endsWith("| 0 |Whitelist is not enabled on this Server.|%foo% %world%"));
	}

	@Test
	void timeShowsTwelveHourClockWithMarker() throws Exception {
		// An offset that makes it 15 o'clock now, so the 24-hour and 12-hour hours differ.
		TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(15 - ZonedDateTime.now(ZoneOffset.UTC).getHour())));
		// At 20 UTC the offset is -5, giving 15 local; the default zone stays changed for tests
		// run later in this JVM.
		assertTrue(reloadAndPing(new Sender(true, null), "%time% %hour%").matches("\\d\\d/\\d\\d/\\d{4} 03:\\d\\d PM 15"));
	}
}
