/*
 * Forwards each IOChannelService call to a stub obtained from IOChannelServiceImplServiceLocator.
 * The stub is created in the constructor and, if that failed, again before each call, which throws
 * RemoteException when there is still none. The endpoint field and the stub's endpoint property
 * are kept in step by the init step and setEndpoint.
 */
package com.sylara.pug.manager.service;

import java.rmi.RemoteException;

import javax.xml.rpc.ServiceException;
import javax.xml.rpc.Stub;

public class IOChannelServiceProxy implements IOChannelService
{
	/**
	 * Null until it is given to a constructor or read back from a newly created stub.
	 */
	private String _endpoint = null;

	private IOChannelService iOChannelService = null;
	
	private ServiceException serviceException = null;
	
	public IOChannelServiceProxy()
	{
		_initIOChannelServiceProxy();
	}
	
	public IOChannelServiceProxy(String endpoint)
	{
		_endpoint = endpoint;
		_initIOChannelServiceProxy();
	}
	
	private void _initIOChannelServiceProxy()
	{
		// A ServiceException is kept and the stub stays null; the next call tries again and, failing
		// again, throws it as a RemoteException.
		try
		{
			iOChannelService = new IOChannelServiceImplServiceLocator().getIOChannelServiceImplPort();
			
			if (iOChannelService != null)
			{
				// A given endpoint overrides the stub's address; otherwise the field records the
				// stub's default, so getEndpoint shows the actual target.
				if (_endpoint != null)
				{
					((Stub) iOChannelService)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, _endpoint);
				}
				else
				{
					_endpoint = (String) ((Stub) iOChannelService)._getProperty(Stub.ENDPOINT_ADDRESS_PROPERTY);
				}
			}
		}
		catch (ServiceException serviceException)
		{
			this.serviceException = serviceException;
		}
	}
	
	public String getEndpoint()
	{
		return _endpoint;
	}
	
	/**
	 * Without a stub only the field changes; the next successful init then applies it.
	 */
	public void setEndpoint(String endpoint)
	{
		_endpoint = endpoint;
		
		if (iOChannelService != null)
		{
			((Stub) iOChannelService)._setProperty(Stub.ENDPOINT_ADDRESS_PROPERTY, _endpoint);
		}
	}
	
	public IOChannelService getIOChannelService()
	{
		// Retries creation but can still return null.
		if (iOChannelService == null)
		{
			_initIOChannelServiceProxy();
		}
		
		return iOChannelService;
	}
	
	private void checkIOChannelService() throws RemoteException
	{
		// Still no stub after the retry: the kept ServiceException goes to the caller as the cause.
		if (iOChannelService == null)
		{
			throw new RemoteException("IOChannelService stub could not be created", serviceException);
		}
	}
	
	public String checkOpt(String[] archives, String[] users) throws RemoteException
	{
		// Each forwarding method keeps this order: retry creation, fail if there is still no stub,
		// then delegate; the stub's own RemoteExceptions pass through unchanged.
		if (iOChannelService == null)
		{
			_initIOChannelServiceProxy();
		}
		checkIOChannelService();
		
		return iOChannelService.checkOpt(archives, users);
	}
	
	public void saveOpt(String[] archives, String[] users, int type, int pkid) throws RemoteException
	{
		if (iOChannelService == null)
		{
			_initIOChannelServiceProxy();
		}
		checkIOChannelService();
		
		iOChannelService.saveOpt(archives, users, type, pkid);
	}
	
	public String getUser(String userHexID) throws RemoteException
	{
		if (iOChannelService == null)
		{
			_initIOChannelServiceProxy();
		}
		checkIOChannelService();
		
		return iOChannelService.getUser(userHexID);
	}
	
	public void saveWarnLog(String[] archives) throws RemoteException
	{
		if (iOChannelService == null)
		{
			_initIOChannelServiceProxy();
		}
		checkIOChannelService();
		
		iOChannelService.saveWarnLog(archives);
	}
}
