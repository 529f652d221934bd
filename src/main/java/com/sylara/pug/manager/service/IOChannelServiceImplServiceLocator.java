/*
 * Builds IO channel stubs that belong to this service. The no-argument getter reads the endpoint
 * from ModuleConfiguration on each call, parses it and delegates to the URL overload, which only
 * constructs a stub. A malformed configured address surfaces as a ServiceException that wraps the
 * MalformedURLException.
 */
package com.sylara.pug.manager.service;

import java.net.MalformedURLException;
import java.net.URL;

import javax.xml.rpc.ServiceException;

import com.bribevel.archives.resource.ModuleConfiguration;

/**
 * Axis service that hands out port stubs, by default for the configured endpoint.uri.
 */
public class IOChannelServiceImplServiceLocator extends org.apache.axis.client.Service implements IOChannelServiceImplService
{
	public String getIOChannelServiceImplPortAddress()
	{
		return ModuleConfiguration.getWebServiceURI();
	}
	
	public IOChannelService getIOChannelServiceImplPort() throws ServiceException
	{
		try
		{
			return getIOChannelServiceImplPort(new URL(getIOChannelServiceImplPortAddress()));
		}
		catch (MalformedURLException malformedURLException)
		{
			throw new ServiceException(malformedURLException);
		}
	}
	
	public IOChannelService getIOChannelServiceImplPort(URL portAddress) throws ServiceException
	{
		// Passing this locator as the stub's service lets the stub create its Calls from it.
		return new IOChannelServiceImplPortBindingStub(portAddress, this);
	}
}
