/*
 * Client proxy for the IO channel web service. Each interface method packs its arguments into an
 * Object array, in the order the remote operation takes them, and passes them with the operation
 * name to the one private helper. The helper creates a fresh Axis Call for every request, points
 * it at the endpoint stored by the constructor, and invokes the operation in the fixed namespace.
 */
package com.sylara.pug.manager.service;

import java.net.URL;
import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;

import org.apache.axis.AxisFault;
import org.apache.axis.client.Call;
import org.apache.axis.client.Stub;

/**
 * Sends each operation as an RPC/encoded SOAP call to the endpoint address; transport failures
 * and SOAP faults reach the caller as AxisFault, a RemoteException.
 */
public class IOChannelServiceImplPortBindingStub extends Stub implements IOChannelService
{
	/**
	 * Namespace URI sent with every operation name in invoke.
	 */
	static final String NAMESPACE = "http://service.manager.pug.sylara.com/";
	
	public IOChannelServiceImplPortBindingStub(URL endpointURL, javax.xml.rpc.Service service)
	{
		super.cachedEndpoint = endpointURL;
		super.service = service;
	}
	
	/**
	 * A ServiceException from creating the Call is rewrapped as AxisFault, so every method reports
	 * failures only as RemoteException.
	 */
	private Object invoke(String operation, Object[] params) throws RemoteException
	{
		try
		{
			Call call = _createCall();
			call.setTargetEndpointAddress(cachedEndpoint);
			return call.invoke(NAMESPACE, operation, params);
		}
		catch (ServiceException serviceException)
		{
			throw new AxisFault("Failure trying to get the Call object", serviceException);
		}
	}
	
	public String checkOpt(String[] archives, String[] users) throws RemoteException
	{
		// The cast assumes the reply deserializes to a String. Any other reply type throws
		// ClassCastException here, not RemoteException.
		return (String) invoke("checkOpt", new Object[] { archives, users });
	}
	
	public void saveOpt(String[] archives, String[] users, int type, int pkid) throws RemoteException
	{
		// The ints are boxed because Call.invoke takes an Object array. The reply is ignored
		// because the operation returns nothing.
		invoke("saveOpt", new Object[] { archives, users, Integer.valueOf(type), Integer.valueOf(pkid) });
	}
	
	public String getUser(String userHexID) throws RemoteException
	{
		return (String) invoke("getUser", new Object[] { userHexID });
	}
	
	public void saveWarnLog(String[] archives) throws RemoteException
	{
		invoke("saveWarnLog", new Object[] { archives });
	}
}
