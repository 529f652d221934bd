/*
 * JAX-RPC service that gives IOChannelService ports at its default address or at a given URL, and
 * reports that default address.
 */
package com.sylara.pug.manager.service;

import java.net.URL;

import javax.xml.rpc.Service;
import javax.xml.rpc.ServiceException;

public interface IOChannelServiceImplService extends Service
{
	public String getIOChannelServiceImplPortAddress();
	
	public IOChannelService getIOChannelServiceImplPort() throws ServiceException;
	
	public IOChannelService getIOChannelServiceImplPort(URL portAddress) throws ServiceException;
}
