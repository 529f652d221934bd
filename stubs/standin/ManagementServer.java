/*
 * STAND-IN for the archive management server, which cannot be had here. It is not the real
 * server: it serves IOChannelService over SOAP with Axis 1.4's SimpleAxisServer on the host, port
 * and path of endpoint.uri, and answers from a small registry read from stubs/registry.txt.
 * Compiled for release 8, since Axis reads the parameter names of this class from its bytecode.
 */
package standin;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.axis.configuration.XMLStringProvider;
import org.apache.axis.transport.http.SimpleAxisServer;
import org.json.JSONObject;

import com.bribevel.archives.resource.ModuleConfiguration;

public class ManagementServer
{
	static final Map<String, String[]> users = new HashMap<String, String[]>(); // tag -> {id, name}
	static final Map<String, Boolean> lentOut = new HashMap<String, Boolean>(); // archive tag -> lent out
	static int lastPkId = 0;
	
	public synchronized String checkOpt(String[] archives, String[] persons)
	{
		int pkid = ++lastPkId;
		int type = archives.length > 0 && Boolean.TRUE.equals(lentOut.get(archives[0])) ? 1 : 0;
		boolean known = persons.length > 0;
		for (String tag : persons) known &= users.containsKey(tag);
		for (String tag : archives) known &= lentOut.containsKey(tag);
		if (known) record("checkOpt", archives, persons, type, pkid);
		return new JSONObject().put("result", known ? 1 : 0).put("type", type).put("pkid", pkid).toString();
	}
	
	public synchronized void saveOpt(String[] archives, String[] persons, int type, int pkid)
	{
		record("saveOpt", archives, persons, type, pkid);
	}
	
	public synchronized String getUser(String tag)
	{
		String[] user = users.get(tag);
		if (user == null) throw new IllegalArgumentException("unknown user tag " + tag);
		return new JSONObject().put("userId", Integer.parseInt(user[0])).put("userName", user[1]).toString();
	}
	
	public synchronized void saveWarnLog(String[] archives)
	{
		System.out.println("WARNING: archives passed the door unchecked " + Arrays.toString(archives));
	}
	
	static void record(String operation, String[] archives, String[] persons, int type, int pkid)
	{
		for (String tag : archives) lentOut.put(tag, type == 0);
		System.out.println(operation + ": pkid " + pkid + (type == 1 ? " in " : " out ") + Arrays.toString(archives) + " by " + Arrays.toString(persons));
	}
	
	public static SimpleAxisServer start() throws Exception
	{
		BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream("stubs/registry.txt"), "UTF-8"));
		for (String line; (line = reader.readLine()) != null;)
		{
			String[] fields = line.trim().split("\\s+", 4);
			if (fields[0].equals("user")) users.put(fields[1], new String[] { fields[2], fields[3] });
			if (fields[0].equals("archive")) lentOut.put(fields[1], fields[2].equals("out"));
		}
		reader.close();
		
		URL endpoint = new URL(ModuleConfiguration.getWebServiceURI());
		String serviceName = endpoint.getPath().substring(endpoint.getPath().lastIndexOf('/') + 1);
		SimpleAxisServer server = new SimpleAxisServer();
		server.setMyConfig(new XMLStringProvider("<deployment xmlns=\"http://xml.apache.org/axis/wsdd/\""
				+ " xmlns:java=\"http://xml.apache.org/axis/wsdd/providers/java\">"
				+ "<service name=\"" + serviceName + "\" provider=\"java:RPC\">"
				+ "<parameter name=\"className\" value=\"" + ManagementServer.class.getName() + "\"/>"
				+ "<parameter name=\"allowedMethods\" value=\"checkOpt saveOpt getUser saveWarnLog\"/>"
				+ "<parameter name=\"scope\" value=\"application\"/></service></deployment>"));
		server.setServerSocket(new ServerSocket(endpoint.getPort(), 50, InetAddress.getByName(endpoint.getHost())));
		server.start();
		System.out.println("Management-server stand-in listening on " + endpoint);
		return server;
	}
	
	public static void main(String[] args) throws Exception
	{
		start();
	}
}
